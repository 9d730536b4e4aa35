/*
 * Completion listener that releases the finished player, clears the owner's reference, then calls
 * playSound with questionSound and currentSound and calls hidePopupDelayed.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ColorSoundCompletion implements MediaPlayer.OnCompletionListener {
	final ColorAsk owner;
	
	ColorSoundCompletion(ColorAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		
		owner.playSound(owner.questionSound, owner.currentSound);
		owner.hidePopupDelayed();
	}
}
