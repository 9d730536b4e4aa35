/*
 * Runnable that makes the owner's mask_pop_layout INVISIBLE, so the view keeps taking its layout
 * space.
 */
package co.selrivo.gameedukasi3.asking;

import android.view.View;

import co.selrivo.gameedukasi3.R;

class ColorHideMaskTask implements Runnable {
	final ColorAsk owner;
	
	ColorHideMaskTask(ColorAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
	}
}
