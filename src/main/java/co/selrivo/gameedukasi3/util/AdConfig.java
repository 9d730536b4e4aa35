package co.selrivo.gameedukasi3.util;

import android.content.Context;

/**
 * Ad settings shared by every screen that shows a banner.
 */
public class AdConfig {
	/** Banner unit every screen requests; the ad stand-in shows a placeholder for it. */
	public static String bannerAdUnitId = "banner";

	static Context appContext;

	/**
	 * Keeps the application's context rather than the screen's, so no screen is held after it
	 * closes.
	 */
	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext();
	}
}
