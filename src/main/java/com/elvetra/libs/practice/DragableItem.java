/*
 * A FrameLayout item that shows a trimmed text, keeps a numeric status and a link to a duplicate
 * item, and reports clicks to a listener through ItemClickListener.
 */
package com.elvetra.libs.practice;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class DragableItem extends FrameLayout {
	public float getItemWidth(){
		return getWidth()+extraWidth;
	}
	public int getID() {
		return itemId;
	}

	public void setStatus(int _status) {
		this.status = _status; // 1 means selected
	}

	public int getStatus() {
		return this.status;
	}

	DragableListener dragableListener;
	private int itemId;
	private int extraWidth;
	public String getText() {
		return textView.getText().toString().trim();
	}

	public void setText(String string) {
		textView.setText(string);
	}

	/**
	 * Setting the listener also installs the click handler, so clicks are reported only after this
	 * call.
	 */
	public void setDragableListener(DragableListener dragableListener) {
		this.dragableListener = dragableListener;
		this.setOnClickListener(new ItemClickListener(this));
	}

	public DragableItem getDuplicateItem() {
		return duplicateItem;
	}

	public void setDuplicateItem(DragableItem duplicateItem) {
		this.duplicateItem = duplicateItem;
	}

	private TextView textView;
	int status;
	private DragableItem duplicateItem;

	protected DragableItem() {
		super(null);
	}
}
