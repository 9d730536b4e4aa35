/*
 * Releases the MediaPlayer when playback finishes and clears the Profession screen's player field,
 * so the screen keeps no stale player.
 */
package co.selrivo.gameedukasi3.knowing;

import android.media.MediaPlayer;

class ProfessionKnowingCompletionListener implements MediaPlayer.OnCompletionListener {
	final ProfessionKnowing screen;

	ProfessionKnowingCompletionListener(ProfessionKnowing activity) {
		screen = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mplayer) {
		mplayer.release();
		screen.player = null;
	}
}
