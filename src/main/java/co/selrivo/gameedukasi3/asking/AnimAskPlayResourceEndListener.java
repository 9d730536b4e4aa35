/*
 * Last step of the resource chain: when the second clip ends, releases it and clears the player
 * field of the parent's owner.
 */
package co.selrivo.gameedukasi3.asking;

import android.media.MediaPlayer;

class AnimAskPlayResourceEndListener implements MediaPlayer.OnCompletionListener {
	final AnimAskPlayResourceListener parent;
	
	AnimAskPlayResourceEndListener(AnimAskPlayResourceListener parent) {
		this.parent = parent;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.release();
		parent.owner.player = null;
	}
}
