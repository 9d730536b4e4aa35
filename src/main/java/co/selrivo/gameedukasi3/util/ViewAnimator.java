package co.selrivo.gameedukasi3.util;

import android.view.View;

/**
 * Slides popups in and out. direction is the way the view moves: "down" or "up".
 */
public class ViewAnimator {
	/** Shows the view and slides it into place, moving in the given direction. */
	public static void slideInView(View view, int ms, String direction) {
		view.setTranslationY(-offset(view, direction));
		view.setVisibility(View.VISIBLE);
		view.animate().translationY(0f).setDuration(ms);
	}

	/** Slides the view away in the given direction and leaves it INVISIBLE when done. */
	public static void slideOutView(final View view, int ms, String direction) {
		view.animate().translationY(offset(view, direction)).setDuration(ms)
				.withEndAction(new Runnable() {
					public void run() {
						view.setVisibility(View.INVISIBLE);
					}
				});
	}

	/** How far the view travels: from its own place to off the screen's edge. */
	private static float offset(View view, String direction) {
		float distance = view.getRootView().getHeight();
		return "up".equals(direction) ? -distance : distance;
	}
}
