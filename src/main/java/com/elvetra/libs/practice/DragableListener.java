/*
 * Callbacks fired by an item click: selection for an unselected item, removal for a selected one.
 */
package com.elvetra.libs.practice;

public interface DragableListener {
	void onItemSelected(DragableItem view);

	void onItemRemoved(DragableItem view);
}
