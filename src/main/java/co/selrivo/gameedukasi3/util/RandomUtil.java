package co.selrivo.gameedukasi3.util;

import java.util.Random;

public class RandomUtil {
	/**
	 * Returns a value from start to end with both ends included. The long arithmetic keeps end -
	 * start + 1 from overflowing for extreme int bounds.
	 */
	public static int randomInRange(int start, int end, Random random) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		long range = (long) end - (long) start + 1;
		long fraction = (long) (range * random.nextDouble());
		return (int) (fraction + start);
	}
}
