/*
 * Releases the finished MediaPlayer and clears ToolsKnowing's mediaPlayer field, so playSound and
 * onDestroy see nothing to stop.
 */
package co.selrivo.gameedukasi3.knowing;

import android.media.MediaPlayer;

class ToolsKnowingCompletionListener implements MediaPlayer.OnCompletionListener {
	final ToolsKnowing screen;

	ToolsKnowingCompletionListener(ToolsKnowing activity) {
		screen = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mplayer) {
		mplayer.release();
		screen.mediaPlayer = null;
	}
}
