/*
 * Shows a list of topics built from two parallel string resources, one of names and one of numeric
 * ids, through a HomeAdapter. onCreateView inflates the layout and pads the list with thin header
 * and footer views. It then fills the list at once and registers two receivers on the application
 * context: a HomeReceiver for "my-event" and a HomeDataReceiver for "purchase_update".
 * HomeReceiver reaches back into the package-visible adapter field to redraw the rows, so that
 * field is shared state between the two classes.
 */
package com.elvetra.english.vocabulary.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.adapter.HomeAdapter;
import com.elvetra.english.vocabulary.data.TopicItem;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

	View rootView;
	ListView listView;
	ProgressBar progressBar;
	HomeAdapter adapter;
	/**
	 * Raw list of TopicItem objects; loadTopics appends to it and the adapter is given this same
	 * list.
	 */
	ArrayList topics = new ArrayList();
	BroadcastReceiver eventReceiver;
	BroadcastReceiver purchaseReceiver;
	int defaultTopicId = 13;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		listView = (ListView) rootView.findViewById(R.id.list_view);

		// The 5-pixel empty header and footer leave a small gap above the first row and below the
		// last one.
		TextView headerView = new TextView(getActivity());
		headerView.setHeight(5);
		listView.addHeaderView(headerView);
		TextView footerView = new TextView(getActivity());
		footerView.setHeight(5);
		listView.addFooterView(footerView);

		loadTopics();

		// refresh the list when a progress event arrives
		eventReceiver = new HomeReceiver(HomeFragment.this);
		// Registered on the application context rather than the activity; onDestroyView
		// unregisters it from that same context.
		getActivity().getApplicationContext().registerReceiver(eventReceiver, new IntentFilter("my-event"));

		purchaseReceiver = new HomeDataReceiver(HomeFragment.this);
		getActivity().getApplicationContext().registerReceiver(purchaseReceiver, new IntentFilter("purchase_update"));

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Must use the same context as the registration, because unregistering a receiver that
		// context does not hold throws IllegalArgumentException.
		getActivity().getApplicationContext().unregisterReceiver(eventReceiver);
		super.onDestroyView();
	}

	private void loadTopics() {

		// The two arrays are paired by index: topic[i] is the name and topic_id[i] is its id.
		// topic_id must have at least as many entries as topic, and each entry must parse as an
		// int. Otherwise parseInt or the index lookup throws.
		String[] topicArray = getResources().getStringArray(R.array.topic);
		String[] topicIdArray = getResources().getStringArray(R.array.topic_id);
		for (int i = 0; i < topicArray.length; i++) {
			TopicItem item = new TopicItem();
			item.setName(topicArray[i]);
			item.setId(Integer.parseInt(topicIdArray[i]));
			topics.add(item);
		}

		//hide progress
		progressBar.setVisibility(View.GONE);
		adapter = new HomeAdapter(getActivity(), topics);
		listView.setAdapter(adapter);
	}

}
