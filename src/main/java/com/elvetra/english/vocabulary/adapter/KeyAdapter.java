/*
 * Adapter that shows an array of strings, one per row, in item_key layouts, each drawn in the
 * Arial font loaded from the app's assets.
 */
package com.elvetra.english.vocabulary.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.dialog.AppHelper;

public class KeyAdapter extends BaseAdapter {
	/**
	 * Per instance, so each adapter holds only its own inflater.
	 */
	private LayoutInflater inflater = null;
	private final String[] keys;
	Activity activity;
	Resources resources;

	public KeyAdapter(Activity activity, String[] items) {
		this.keys = items;
		this.activity = activity;
		resources = activity.getResources();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public int getCount() {
		return keys.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the string, so callers read keys through their own array.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflates only when no recycled view is given; findViewById then runs on every bind.
		if (convertView == null)
			view = inflater.inflate(R.layout.item_key, null);
		TextView txtKey = (TextView) view.findViewById(R.id.key);
		// The typeface is applied on every bind, including on recycled views.
		AppHelper.applyTypeface(activity, "font/arial.ttf", txtKey);
		txtKey.setText(keys[position]);
		return view;
	}

}
