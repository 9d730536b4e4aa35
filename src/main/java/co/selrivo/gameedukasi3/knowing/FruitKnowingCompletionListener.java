/*
 * Releases the completed MediaPlayer and clears the Fruit screen's player field, leaving no
 * released player referenced.
 */
package co.selrivo.gameedukasi3.knowing;

import android.media.MediaPlayer;

class FruitKnowingCompletionListener implements MediaPlayer.OnCompletionListener {
	final FruitKnowing screen;

	FruitKnowingCompletionListener(FruitKnowing activity) {
		screen = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mplayer) {
		mplayer.release();
		screen.player = null;
	}
}
