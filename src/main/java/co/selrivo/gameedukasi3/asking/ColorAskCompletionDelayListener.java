/*
 * When a clip ends, releases it, clears the owner's mediaPlayer field, calls hidePopupDelayed,
 * then posts step two after 1000 ms.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ColorAskCompletionDelayListener implements MediaPlayer.OnCompletionListener {
	final ColorAsk owner;
	
	ColorAskCompletionDelayListener(ColorAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		owner.hidePopupDelayed( );
		owner.handler.postDelayed(new ColorAskStepTwoTask(this), 1000);	
	}	
}
