/*
 * Releases the completed MediaPlayer and sets TransportKnowing's mediaPlayer field to null so
 * later taps start fresh.
 */
package co.selrivo.gameedukasi3.knowing;

import android.media.MediaPlayer;

class TransportKnowingCompletionListener implements MediaPlayer.OnCompletionListener {
	final TransportKnowing screen;

	TransportKnowingCompletionListener(TransportKnowing activity) {
		screen = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mplayer) {
		mplayer.release();
		screen.mediaPlayer = null;
	}
}
