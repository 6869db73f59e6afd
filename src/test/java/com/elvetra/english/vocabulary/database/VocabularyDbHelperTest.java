/*
 * Saves one word twice into the list with key -2 and checks four things: it is kept only once,
 * every field reads back unchanged, the loaded word is marked as played, and the list with key -1
 * stays empty.
 */
package com.elvetra.english.vocabulary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvetra.english.vocabulary.data.WordDetail;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VocabularyDbHelperTest {

	@Test
	public void aWordAddedTwiceToTheRemindListIsStoredOnceAndReadBack() {
		WordDetail word = new WordDetail();
		word.setIndex(7);
		word.setCls(6);
		word.setText("apple");
		word.setSoundName("quả táo");
		word.setTranslation("/ˈæp.əl/");
		word.setHint("apple.mp3");

		VocabularyDbHelper helper = new VocabularyDbHelper(RuntimeEnvironment.getApplication());
		helper.saveEntry(word, -2);
		// Saving the same word a second time must not add a second row, so the list still holds
		// one entry.
		helper.saveEntry(word, -2);

		ArrayList<WordDetail> reminds = helper.loadEntries(-2);
		assertEquals(1, reminds.size());
		WordDetail read = reminds.get(0);
		assertEquals(7, read.getIndex());
		assertEquals(6, read.getCls());
		assertEquals("apple", read.getText());
		assertEquals("quả táo", read.getSoundName());
		assertEquals("/ˈæp.əl/", read.getTranslation());
		assertEquals("apple.mp3", read.getHint());
		assertTrue(read.isPlayed());
		assertEquals(0, helper.loadEntries(-1).size());
	}
}
