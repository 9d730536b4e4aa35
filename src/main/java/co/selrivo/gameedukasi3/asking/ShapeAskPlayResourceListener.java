/*
 * Second link of ShapeAsk.playSound's chain: when the question clip ends, it releases that player
 * and starts the clip in resId on a new player kept in owner.mediaPlayer.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class ShapeAskPlayResourceListener implements MediaPlayer.OnCompletionListener {
	final ShapeAsk owner;
	final int resId;
	
	ShapeAskPlayResourceListener(ShapeAsk owner, int resId) {
		this.owner = owner;
		this.resId = resId;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.mediaPlayer = null;
		
		if(owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
			owner.mediaPlayer.stop();
			owner.mediaPlayer.reset();
			owner.mediaPlayer.release();
			owner.mediaPlayer = null;
		} else if(owner.mediaPlayer != null) {
			owner.mediaPlayer = null;
		}
		
		// MediaPlayer.create returns a prepared player, so start can follow at once; the end
		// listener set next frees it when the name clip finishes.
		owner.mediaPlayer = MediaPlayer.create(owner, resId);
		owner.mediaPlayer.start();
		owner.mediaPlayer.setOnCompletionListener(new ShapeAskPlayResourceEndListener(this));
	}
}
