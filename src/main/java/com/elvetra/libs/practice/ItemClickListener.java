/*
 * Passes a click on its item to the item's listener. It calls removal when status is 1 and
 * selection for any other status. With no listener the click is ignored.
 */
package com.elvetra.libs.practice;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final DragableItem item;
	
	 ItemClickListener(DragableItem item) {
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		if (item.dragableListener!=null) {
			if (item.status ==1) {
				item.dragableListener.onItemRemoved(item);
			}else {
				item.dragableListener.onItemSelected(item);
			}
		}
	}
}
