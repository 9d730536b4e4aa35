/*
 * Runnable that hides the mask_pop_layout view of a MathDividen screen; INVISIBLE keeps the view's
 * space in the layout, unlike GONE.
 */
package co.selrivo.gameedukasi3.maths;

import android.view.View;

import co.selrivo.gameedukasi3.R;

class DividenHideMaskTask implements Runnable {
    final MathDividen activity;

    DividenHideMaskTask(MathDividen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
    }
}
