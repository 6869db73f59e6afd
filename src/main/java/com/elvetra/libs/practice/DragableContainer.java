/*
 * A LinearLayout that holds an ordered list of items and a list of selected items, and joins the
 * item texts into one string. reset empties both lists and the layout.
 */
package com.elvetra.libs.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class DragableContainer extends LinearLayout{
	float offset = 0f;		
	private boolean dragging = false;		
	private ArrayList items;
	private ArrayList selectedItems;
	private RelativeLayout realLayout;
	@SuppressWarnings("unused")
	private final Context context;
	private LinearLayout currentRow;
	private DragableListener dragableListener;

	/**
	 * Joins each item's trimmed text in list order with no separator. Example: "I" and "go" give
	 * "Igo". Every element is cast to DragableItem.
	 */
	public String getSentence() {
		if (items == null || items.size() == 0) {
			return "";
		}
		String result = "";
		for (Object object : items) {
			result += ((DragableItem) object).getText();
		}

		return result;
	}

	public void setDragableListener(DragableListener dragableListener) {
		this.dragableListener = dragableListener;
	}

	public RelativeLayout getRealLayout() {
		return realLayout;
	}

	public void setRealLayout(RelativeLayout _realLayout) {
		this.realLayout = _realLayout;
	}

	/**
	 * Every constructor ends here, so a new container starts with no child views, empty lists and
	 * no current row.
	 */
	private void setup() {
		reset();
	}

	public void reset() {
		this.removeAllViews();
		items = new ArrayList();
		selectedItems = new ArrayList();
		
		currentRow = null;
	}


	public DragableContainer(Context context) {
		super(context);
		this.context = context;
		setup();

	}

	public DragableContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setup();
	}

	/**
	 * defStyleRes is accepted, but only defStyleAttr reaches the superclass.
	 */
	public DragableContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		setup();
	}

	public DragableContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setup();
	}
}
