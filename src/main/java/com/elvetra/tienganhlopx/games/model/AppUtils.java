/*
 * Static helpers for the games: Java serialization to and from byte arrays, inclusive random ints,
 * and splitting question text into the parts the player taps.
 */
package com.elvetra.tienganhlopx.games.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

	/**
	 * Returns null when writing fails, e.g. an object that is not Serializable; the error is only
	 * printed.
	 */
	public static byte[] serialize(Object obj) {
		byte[] SensorData = null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(out);
			os.writeObject(obj);
			SensorData = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SensorData;
	}

	/**
	 * Returns null on any failure, including a null array, which makes the ByteArrayInputStream
	 * constructor throw.
	 */
	public static Object deserialize(byte[] SensorData) {

		Object ret = null;
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(SensorData);
			ObjectInputStream is = new ObjectInputStream(in);
			ret = is.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Arguments are max first, then min; the result lies in min..max inclusive, e.g. (5, 1) gives
	 * 1 to 5.
	 */
	public static int randomInt(final int max, final int min) {
		int	rand = (int) (Math.random() * (max - min + 1) + min);
		return rand;
	}


    /**
     * With a space, splits on single spaces: "a  b" gives a, an empty string and b, and trailing
     * spaces are dropped. Without one, split("") yields characters and empty strings are dropped,
     * e.g. "cat" gives c, a, t. Null text throws at contains.
     */
    public static List splitWords(String text)
    {
        List ret = new ArrayList();

        boolean splitByWords = true;

        if (!text.contains(" ")) {
            splitByWords = false;
        }

        if (splitByWords) {
            String[] toks = text.split(" ");

            for (String s : toks)
                ret.add(s);
        } else {
            String[] toks = text.split("");

            for (String s : toks) {
                if (!s.isEmpty()) {
                    ret.add(s);
                }
            }
        }

        return ret;
    }
}
