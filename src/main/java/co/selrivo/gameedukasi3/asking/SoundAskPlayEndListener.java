/*
 * When playback ends, releases the finished player and clears the player field reached through the
 * owner's ask field.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class SoundAskPlayEndListener implements
		MediaPlayer.OnCompletionListener {
	final AlphaSoundCompletion owner;
			
	SoundAskPlayEndListener(AlphaSoundCompletion owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.ask.player = null;
	}
}
