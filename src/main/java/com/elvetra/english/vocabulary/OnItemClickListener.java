package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Callback for list item clicks, carrying the item's position, id and data object.
 */
public interface OnItemClickListener {
	/**
	 * Called when an item is clicked
	 * @param v View
	 * @param position Current position
	 * @param id Item id
	 * @param data Data source
	 */
	void onItemClick(View v, int position, long id, Object data);
}
