/*
 * Reacts to a favorite callback by removing the given word from its adapter's backing list and
 * telling the list view to redraw.
 */
package com.elvetra.english.vocabulary.adapter;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.listener.FavoriteCallback;

class RemoveWordCallback implements FavoriteCallback {
	@Override
	public void onFavorite(WordDetail w) {
		
		adapter.words.remove(w);
		adapter.notifyDataSetChanged();
	}
	
	final WordListAdapter adapter;
	
	RemoveWordCallback(WordListAdapter a) {
		adapter = a;
	}
}
