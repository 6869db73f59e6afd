package com.elvetra.english.vocabulary.listener;

import com.elvetra.english.vocabulary.data.WordDetail;

/**
 * called with the entry after its item has slid out
 */
public interface FavoriteCallback {
	/**
	 * The row is already translated off screen when this runs; removing it is up to the receiver.
	 */
	void onFavorite(WordDetail entry);
}
