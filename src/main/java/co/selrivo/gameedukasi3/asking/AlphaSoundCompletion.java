package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

/**
 * Plays the clip next as a follow-up once the current sound completes.
 */
class AlphaSoundCompletion implements MediaPlayer.OnCompletionListener {
	final AlphaAsk ask;
	final int next;
	
	AlphaSoundCompletion(AlphaAsk ask, int next) {
		this.ask = ask;
		this.next = next;
	}

	/**
	 * The finished player is released first, so at most one player is held at a time.
	 */
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		ask.player = MediaPlayer.create(ask, next);
		ask.player.start();
		// The end listener releases this follow-up player and clears ask.player again.
		ask.player.setOnCompletionListener(new SoundAskPlayEndListener(this));
	}
}
