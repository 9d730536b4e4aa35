/*
 * When a clip ends, releases its player, clears the owner's player field, dismisses the popup,
 * then posts step two after 1000 ms.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class AlphaAskCompletionDelayListener implements MediaPlayer.OnCompletionListener {	
	final AlphaAsk owner;
	
	AlphaAskCompletionDelayListener(AlphaAsk owner) {
		this.owner = owner;
	}
	
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.player = null;	
		
		owner.dismissPopup();
		owner.handler.postDelayed(new AlphaAskStepTwoTask(this), 1000);
	}
}
