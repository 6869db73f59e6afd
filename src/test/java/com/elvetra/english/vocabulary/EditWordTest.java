/*
 * Before each test, saves an "apple" word into the remind list under -2. The tests drive
 * EditWordActivity to edit that row, to cancel, or to add a new word, then read the rows back from
 * the database. The pronounce path goes through EnterPronounceActivity built from the intent the
 * editor starts.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditWordTest {
	VocabularyDbHelper db;
	WordDetail word = new WordDetail();

	@Before
	public void remindWord() {
		word.setIndex(7);
		word.setCls(6);
		word.setText("apple");
		word.setSoundName("quả táo");
		word.setTitle("n");
		word.setMeaning("An apple a day.");
		db = new VocabularyDbHelper(RuntimeEnvironment.getApplication());
		// Every test starts with exactly this one row under -2.
		db.saveEntry(word, -2);
	}

	ActivityController<EditWordActivity> editor(Intent intent) {
		return Robolectric.buildActivity(EditWordActivity.class, intent).setup();
	}

	static void type(EditWordActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void editedWordAndTypedPhoneticAreSavedInTheRemindRow() {
		ActivityController<EditWordActivity> controller = editor(new Intent().putExtra("EXTRA_PUT_ENTRY", word));
		EditWordActivity edit = controller.get();
		edit.findViewById(R.id.img_pronounce).performClick();
		Intent keys = shadowOf(edit).getNextStartedActivity();
		EnterPronounceActivity pronounce = Robolectric.buildActivity(EnterPronounceActivity.class, keys).setup().get();
		GridView grid = (GridView) pronounce.findViewById(R.id.grid_view_key);
		// Three key taps followed by delete leave two symbols, and OK stores them between slashes
		// as /æp/.
		grid.performItemClick(null, 3, 3);
		grid.performItemClick(null, 18, 18);
		grid.performItemClick(null, 11, 11);
		pronounce.findViewById(R.id.delete).performClick();
		pronounce.findViewById(R.id.btnOK).performClick();
		assertTrue(pronounce.isFinishing());
		// The phonetic reaches the saved row as soon as OK is pressed on the key screen, before
		// the editor itself is confirmed.
		assertEquals("/æp/", db.loadEntries(-2).get(0).getTranslation());

		// Pausing and resuming makes the editor show the phonetic that the key screen saved.
		controller.pause().resume();
		assertEquals("/æp/", ((TextView) edit.findViewById(R.id.tv_pronounce)).getText().toString());
		type(edit, R.id.edt_word, "apples");
		// The meaning field is stored in soundName, as the asserts below read it back.
		type(edit, R.id.edt_mean, "những quả táo");
		type(edit, R.id.edt_type, "n pl");
		type(edit, R.id.edt_example, "Two apples.");
		edit.findViewById(R.id.btnOK).performClick();

		assertTrue(edit.isFinishing());
		ArrayList<WordDetail> rows = db.loadEntries(-2);
		// Editing updates the existing row in place, so the list still holds one row.
		assertEquals(1, rows.size());
		WordDetail row = rows.get(0);
		assertEquals("apples", row.getText());
		assertEquals("những quả táo", row.getSoundName());
		assertEquals("n pl", row.getTitle());
		assertEquals("Two apples.", row.getMeaning());
		assertEquals("/æp/", row.getTranslation());
	}

	@Test
	public void cancelLeavesTheRowAsItWas() {
		EditWordActivity edit = editor(new Intent().putExtra("EXTRA_PUT_ENTRY", word)).get();
		type(edit, R.id.edt_word, "pear");
		edit.findViewById(R.id.btnCancel).performClick();

		assertTrue(edit.isFinishing());
		// Cancel writes nothing, so the typed "pear" never reaches the row.
		assertEquals("apple", db.loadEntries(-2).get(0).getText());
	}

	@Test
	public void addModeSavesANewUserWordUnderLevel14() {
		EditWordActivity edit = editor(new Intent().putExtra("EXTRA_PUT_TYPE_ADD_WORD", true)).get();
		type(edit, R.id.edt_word, "kite");
		type(edit, R.id.edt_mean, "con diều");
		edit.findViewById(R.id.btnOK).performClick();

		ArrayList<WordDetail> rows = db.loadEntries(-2);
		assertEquals(2, rows.size());
		// The order of the two rows is not fixed, so the added word is found by its level, 14.
		WordDetail added = rows.get(0).getCls() == 14 ? rows.get(0) : rows.get(1);
		assertEquals("kite", added.getText());
		assertEquals("con diều", added.getSoundName());
		// The new word gets its own index and does not reuse the edited row's 7.
		assertTrue(added.getIndex() != word.getIndex());
	}
}
