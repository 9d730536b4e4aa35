/*
 * When a clip ends, releases it, clears the owner's mediaPlayer field, plays questionSoundId with
 * currentSoundId, then dismisses the popup.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ShapeAskCompletionListener implements MediaPlayer.OnCompletionListener {
	final ShapeAsk owner;
	
	ShapeAskCompletionListener(ShapeAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		
		owner.playSound(owner.questionSoundId, owner.currentSoundId);
		owner.dismissPopup();
	}
}
