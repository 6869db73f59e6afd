/*
 * Fills the remind list with three words of chosen add dates, then opens the main screen with an
 * alarm word id and checks the remind tab. The checks cover order, the highlighted row, deleting
 * one word, adding one through the editor and deleting all. Each action is followed by settle, so
 * background reloads reach the list before rows are read.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemindTabTest {
	/**
	 * Writes go straight to the same database the screen reads.
	 */
	VocabularyDbHelper db = new VocabularyDbHelper(RuntimeEnvironment.getApplication());
	/**
	 * Set once the screen is up; row and word read from it.
	 */
	ListView list;

	void remind(int id, int level, String text, String date) {
		WordDetail w = new WordDetail();
		w.setIndex(id);
		w.setCls(level);
		w.setText(text);
		// -2 puts the word in the remind list.
		db.saveEntry(w, -2);
		// Overwrites the stored add date so the test fixes the order.
		db.getWritableDatabase().execSQL("update remind_tbl set add_date = ? where word = ?", new Object[] {date, text});
	}

	void settle(int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			Thread.sleep(20);
			// Each round sleeps 20 ms, then advances the main looper by 100 ms for delayed tasks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The row of position p, header aside. */
	View row(int p) {
		// getChildAt indexes visible children only, so the first visible position is taken off;
		// only on-screen rows can be reached.
		return list.getChildAt(p + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	String word(int p) {
		// List positions count the header, so the word index is shifted past it.
		return ((WordDetail) list.getItemAtPosition(p + list.getHeaderViewsCount())).getText();
	}

	@Test
	public void remindTabListsHighlightsDeletesAndAdds() throws Exception {
		remind(1, 6, "apple", "2024/01/01");
		remind(2, 6, "book", "2025/01/01");
		// Same index as book but another level; both entries stay, three in all.
		remind(2, 7, "cat", "2023/01/01");
		// item_id_alarm 1 matches apple's index.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("item_id_alarm", 1)).setup();
		MainActivity main = screen.get();
		settle(30);
		// The alarm extra opens page 1, the remind tab.
		assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		list = main.wordListFragment.getListView();
		// Newest add date first, oldest last.
		assertEquals("book", word(0));
		assertEquals("apple", word(1));
		assertEquals("cat", word(2));
		// The row of the alarm's word is shown in red.
		assertEquals(main.getResources().getColor(R.color.red), ((TextView) row(1).findViewById(R.id.txtName)).getCurrentTextColor());

		// The header delete button puts a delete icon on each row.
		main.findViewById(R.id.imgDeleteHeaderLayout).performClick();
		settle(5);
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.imgDeleteItem).getVisibility());
		// Deletes the first row, book.
		row(0).findViewById(R.id.imgDeleteItem).performClick();
		settle(10);
		assertEquals(2, db.loadEntries(-2).size());
		assertEquals("apple", word(0));

		// Drains earlier starts so the next one read is the editor's.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the main screen's popup ad, when a test before fetched one
		}
		main.findViewById(R.id.imgAddHeaderLayout).performClick();
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(EditWordActivity.class.getName(), add.getComponent().getClassName());
		assertTrue(add.getBooleanExtra("EXTRA_PUT_TYPE_ADD_WORD", false));
		// Paused here and resumed after the save, so the main screen goes through a resume as it
		// would on returning.
		screen.pause();
		EditWordActivity editor = Robolectric.buildActivity(EditWordActivity.class, add).setup().get();
		((TextView) editor.findViewById(R.id.edt_word)).setText("kite");
		editor.findViewById(R.id.btnOK).performClick();
		screen.resume();
		settle(10);
		// The new word is the newest, so it comes first.
		assertEquals("kite", word(0));

		main.findViewById(R.id.lnDeleteAll).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(20);
		assertEquals(0, db.loadEntries(-2).size());
		// The empty-list text shows once no words are left.
		assertEquals(View.VISIBLE, main.findViewById(R.id.textNotEntry).getVisibility());
	}
}
