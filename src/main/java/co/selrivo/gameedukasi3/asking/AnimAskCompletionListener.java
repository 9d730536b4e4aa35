/*
 * When a clip ends, releases it, clears the owner's player field, plays the owner's ask and
 * question sounds, then dismisses the popup.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class AnimAskCompletionListener implements MediaPlayer.OnCompletionListener {
	final AnimAsk owner;
	
	AnimAskCompletionListener(AnimAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.player = null;
		owner.playSound(owner.askAudioRes, owner.questionAudioRes);
		owner.dismissPopup();
	}	 
}
