/*
 * Checks randomInRange against a Random with a fixed fraction, so each draw is predictable: both
 * ends of the range are reachable, the widest int range does not overflow, and a start after the
 * end is refused.
 */
package co.selrivo.gameedukasi3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Random;
import org.junit.Test;

public class RandomUtilTest {
	/** A Random whose nextDouble always gives the same fraction. */
	static Random fixed(final double fraction) {
		return new Random() {
			@Override
			public double nextDouble() {
				return fraction;
			}
		};
	}

	@Test
	public void bothEndsAreDrawn() {
		assertEquals(1, RandomUtil.randomInRange(1, 9, fixed(0.0)));
		assertEquals(9, RandomUtil.randomInRange(1, 9, fixed(0.9999999)));
		assertEquals(4, RandomUtil.randomInRange(4, 4, fixed(0.9999999)));
	}

	@Test
	public void widestRangeDoesNotOverflow() {
		assertEquals(Integer.MIN_VALUE, RandomUtil.randomInRange(Integer.MIN_VALUE, Integer.MAX_VALUE, fixed(0.0)));
		assertEquals(Integer.MAX_VALUE,
				RandomUtil.randomInRange(Integer.MIN_VALUE, Integer.MAX_VALUE, fixed(0.99999999999)));
	}

	@Test
	public void startAfterEndIsRefused() {
		assertThrows(IllegalArgumentException.class, () -> RandomUtil.randomInRange(10, 1, new Random()));
	}
}
