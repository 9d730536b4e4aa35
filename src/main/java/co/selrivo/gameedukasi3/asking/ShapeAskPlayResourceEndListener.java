/*
 * Ends the two-clip chain from ShapeAsk.playSound: releases the finished name clip and clears the
 * owner's player so stopSound skips it.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ShapeAskPlayResourceEndListener implements MediaPlayer.OnCompletionListener {
	final ShapeAskPlayResourceListener parent;
	
	ShapeAskPlayResourceEndListener(ShapeAskPlayResourceListener parent) {
		this.parent = parent;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		parent.owner.mediaPlayer = null;
	}	
}
