package com.fenmenia.util;

import com.badlogic.gdx.math.MathUtils;

public class Common {

	public static class FormatTime {
		public int minutes;
		public int seconds;
	}

	/**
	 * Builds an object of the class through its no-argument constructor.
	 */
	public static Object createObject(Class type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Whole minutes and the seconds left over, fractions dropped: 125.7 gives 2 and 5.
	 */
	public static FormatTime getFormatTime(float time) {
		FormatTime ft = new FormatTime();
		int total = (int) time;
		ft.minutes = total / 60;
		ft.seconds = total % 60;
		return ft;
	}

	/**
	 * Pads text on the left with fill up to length: ("150", 7, "0") gives 0000150.
	 */
	public static String fillcharLeft(String text, int length, String fill) {
		StringBuilder sb = new StringBuilder(text);
		while (sb.length() < length) {
			sb.insert(0, fill);
		}
		return sb.toString();
	}

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int randomInt(int min, int max) {
		return MathUtils.random(min, max);
	}
}
