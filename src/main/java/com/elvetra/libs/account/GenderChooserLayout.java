/*
 * A LinearLayout that inflates a male/female radio pair and stores the choice as an int: 0 male, 1
 * female, and anything else read as 2, other. Each constructor calls initViews, and the
 * checked-change listeners on both buttons get this layout.
 */
package com.elvetra.libs.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.mywidget.RadioButton;

public class GenderChooserLayout extends LinearLayout {
	RadioButton maleButton;
	RadioButton femaleButton;
	/**
	 * -1 means nothing is chosen yet; getSelected and getSelectedString both report it as other.
	 */
	int selectedValue = -1;

	public GenderChooserLayout(Context context) {
		super(context);
		initViews();
	}

	public GenderChooserLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public GenderChooserLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes.gender_chooser, this);
		maleButton = (RadioButton) findViewById(ViewIds.rdb_male);
		femaleButton = (RadioButton) findViewById(ViewIds.rdb_female);
		femaleButton.setOnCheckedChangeListener(new SecondGenderListener(this));
		maleButton.setOnCheckedChangeListener(new FirstGenderListener(this));
	}

	/**
	 * Folds any value other than 0 or 1 into 2, so -1 gives 2.
	 */
	public int getSelected() {
		return selectedValue == 1 ? 1
				: selectedValue == 0 ? 0
						: 2;
	}

	public String getSelectedString() {
		return selectedValue == 1 ? getContext().getResources().getString(
				StringRes.gender_female) : selectedValue == 0 ? getContext()
				.getResources().getString(StringRes.gender_male) : getContext()
				.getResources().getString(StringRes.gender_other);
	}

	/**
	 * Each button is checked only when its index matches, so index 2 unchecks both. selectedValue
	 * is assigned after the setChecked calls, so the index given here is the value that stays.
	 */
	public void setSelected(int index) {
		femaleButton.setChecked(index == 1);
		maleButton.setChecked(index == 0);
		selectedValue = index;
	}
}
