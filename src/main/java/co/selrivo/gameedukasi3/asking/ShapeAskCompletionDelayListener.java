/*
 * Runs when ShapeAsk's right-answer clip ends: frees that player, slides the popup out, then asks
 * the next question 1000 ms later, after the 500 ms slide-out.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ShapeAskCompletionDelayListener implements MediaPlayer.OnCompletionListener {
	final ShapeAsk owner;
	
	ShapeAskCompletionDelayListener(ShapeAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		owner.dismissPopup();
		owner.handler.postDelayed(new ShapeAskStepTwoTask(this), 1000);
	}
}
