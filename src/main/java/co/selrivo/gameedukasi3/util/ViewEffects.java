package co.selrivo.gameedukasi3.util;

import android.view.View;

/**
 * Short tap animations on the tapped view.
 */
public class ViewEffects {
	/** Grows the view a little and lets it spring back. */
	public static void bounceView(final View view) {
		view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction(new Runnable() {
			public void run() {
				view.animate().scaleX(1f).scaleY(1f).setDuration(100);
			}
		});
	}

	/** Turns the view once around its vertical axis. */
	public static void flipView(View view) {
		view.setRotationY(0f);
		view.animate().rotationY(360f).setDuration(300);
	}
}
