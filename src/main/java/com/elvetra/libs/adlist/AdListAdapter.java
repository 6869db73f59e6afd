/*
 * Shows a list of AdEntry objects as rows with a name, a description, an icon and an arrow that
 * shows or hides the description. Each arrow carries its entry as a tag, so AdCollapseListener can
 * flip that entry's collapsed flag and call notifyDataSetChanged. That call runs getView again,
 * which picks the arrow image and description visibility from the new flag.
 */
package com.elvetra.libs.adlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elvetra.libs.Drawables;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.ads.PopupAdsActivity;
import com.elvetra.libs.entry.AdEntry;

import java.util.ArrayList;

public class AdListAdapter extends BaseAdapter {

	private final Activity activity;
	/**
	 * An untyped list; getView casts each element to AdEntry, so it must hold only AdEntry
	 * objects.
	 */
	private final ArrayList items;
	private LayoutInflater inflater = null;

	public AdListAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return location;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		AdEntry entry = new AdEntry();

		entry = (AdEntry) items.get(position);
		View view = convertView;

		// A recycled row is reused when one is given, so every view below is set again on each
		// call.
		if (convertView == null)
			view = inflater.inflate(LayoutRes.ads_list_item, null);

		TextView txt_name = (TextView) view.findViewById(ViewIds.appName);
		TextView txt_des = (TextView) view.findViewById(ViewIds.appDes);
		ImageView img_icon = (ImageView) view.findViewById(ViewIds.img_logo);
		ImageView img_narrow = (ImageView) view
				.findViewById(ViewIds.img_narrow);
		// The tag is reset on each call; otherwise a recycled row would keep pointing at its
		// previous entry.
		img_narrow.setTag(entry);
		img_narrow.setOnClickListener(new AdCollapseListener(this));

		// A collapsed entry shows the down arrow and hides the description; an expanded one shows
		// the up arrow and the text.
		if (entry.isColapse()) {
			img_narrow.setImageResource(Drawables.narrow_down);
			txt_des.setVisibility(View.GONE);
		} else {
			img_narrow.setImageResource(Drawables.narrow_up);
			txt_des.setVisibility(View.VISIBLE);
		}
		txt_name.setText(entry.getAppname());
		txt_des.setText(entry.getDes());

		// Only icon paths longer than one character are loaded. The path is appended to a fixed
		// base address and loaded with the display options and listener shared from
		// PopupAdsActivity.
		if (entry.getIcon().length() > 1) {
			String icon = "http://files.example" + entry.getIcon();
			ImageLoader.getInstance().displayImage(icon, img_icon, PopupAdsActivity.displayOptions,
					PopupAdsActivity.loadingListener);
		}
		return view;
	}

}
