/*
 * Random helpers: an inclusive-range integer picker and an in-place shuffle built from random pair
 * swaps.
 */
package com.elvetra.libs.dialog;

import java.util.ArrayList;
import java.util.Collections;

public class ShuffleUtils {
	/*
	 min, max included
	 */
	public static int randomInRange(int min, int max) {
		// Math.random() stays below 1, so the value stays below max + 1 and truncation yields
		// min..max; the clamps only guard rounding.
		double result = min + (Math.random() * ((max - min) + 1));
		if (result > max){
			result = max;
		}
		if (result < min){
			result = min;
		}
		return (int) result;
	}

	public static void shuffleList(ArrayList list, int times) {
		for (int i = 0; i < System.currentTimeMillis() % 100; i++) {
			Math.random();
		}

		if (list == null || list.size() <= 2)
			return;

		for (int i = 0; i < times; i++) {
			int length = list.size();
			int left = randomInRange(0, length - 1);
			int right = randomInRange(0, length - 1);
			if (right == left)
				continue;
			Collections.swap(list, left, right);
		}
	}
}
