/*
 * When a clip ends, releases it, clears the owner's player field, calls hidePopupDelayed, then
 * posts step two after a 1000 ms delay.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class TransportAskCompletionDelayListener implements MediaPlayer.OnCompletionListener {
	final TransportAsk owner;
	
	TransportAskCompletionDelayListener(TransportAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.player = null;
		owner.hidePopupDelayed();
		owner.handler.postDelayed(new TransportAskStepTwoTask(this), 1000);
	}
}
