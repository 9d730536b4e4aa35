/*
 * Plays a clip after another: when the first player finishes, it is released, and a new player for
 * resId is created on the owner and started.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class AnimAskPlayResourceListener implements MediaPlayer.OnCompletionListener {
	final AnimAsk owner;
	final int resId;
	
	AnimAskPlayResourceListener(AnimAsk owner, int resId) {
		this.owner = owner;
		this.resId = resId;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		owner.player = null;
		
		if(owner.player != null && owner.player.isPlaying()) {
			owner.player.stop();
			owner.player.reset();
			owner.player.release();
			owner.player = null;
		} else if(owner.player != null) {
			owner.player = null;
		}
		
		owner.player = MediaPlayer.create(owner, resId);
		owner.player.start();
		// Passing this lets the end listener reach the same owner through its parent field and
		// clear the player there.
		owner.player.setOnCompletionListener(new AnimAskPlayResourceEndListener(this));
	}	 	
}
