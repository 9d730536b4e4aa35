/*
 * When a clip ends, releases it, clears the owner's player field, plays questionSoundId with
 * answerSoundId, then calls hidePopupDelayed.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class TransportAskCompletionListener implements MediaPlayer.OnCompletionListener {
	final TransportAsk owner;
	
	TransportAskCompletionListener(TransportAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.player = null;
		owner.playSound(owner.questionSoundId, owner.answerSoundId);
		owner.hidePopupDelayed();
	}	
}
