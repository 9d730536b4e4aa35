/*
 * When a clip ends, releases it, clears the owner's mediaPlayer field, dismisses the popup, then
 * posts step two after 1000 ms.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ToolsAskCompletionDelayListener implements MediaPlayer.OnCompletionListener {
	final ToolsAsk owner;
	
	ToolsAskCompletionDelayListener(ToolsAsk owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		owner.dismissPopup();
		owner.handler.postDelayed(new ToolsAskStepTwoTask(this), 1000);
	}
}
