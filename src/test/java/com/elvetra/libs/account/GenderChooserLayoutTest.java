/*
 * Checks that the gender chooser holds one choice at a time. It starts at 2, female gives 1, male
 * gives 0 and unchecks female, tapping the already checked male keeps it, and a disabled button
 * ignores taps.
 */
package com.elvetra.libs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenderChooserLayoutTest {

	/**
	 * Sends a touch down and up at (1, 1) rather than calling performClick, so the chooser's own
	 * touch handling decides the result.
	 */
	private static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void oneGenderIsChosenAtATimeAndTheChoiceNeverGoesEmpty() {
		GenderChooserLayout chooser = new GenderChooserLayout(RuntimeEnvironment.getApplication());
		assertEquals(2, chooser.getSelected());

		tap(chooser.femaleButton);
		assertEquals(1, chooser.getSelected());
		assertEquals("Female", chooser.getSelectedString());

		tap(chooser.maleButton);
		assertEquals(0, chooser.getSelected());
		assertFalse(chooser.femaleButton.isChecked());

		tap(chooser.maleButton);
		assertTrue(chooser.maleButton.isChecked());
		assertEquals(0, chooser.getSelected());

		chooser.femaleButton.setEnabled(false);
		tap(chooser.femaleButton);
		assertFalse(chooser.femaleButton.isChecked());
		assertEquals(0, chooser.getSelected());
	}
}
