/*
 * Stand-in for the ad SDK's AdSize: the banner sizes the screens ask for, in dp. Not the SDK; it
 * lets the app build and run without it.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** Width that fills the screen's width, as a smart banner does. */
	public static final int FULL_WIDTH = -1;

	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
