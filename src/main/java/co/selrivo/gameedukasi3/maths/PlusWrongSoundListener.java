/*
 * Plays the wrong clip once the tapped number's clip ends, then hands off to
 * PlusWrongSoundDoneListener, which reaches the same screen through this listener's activity
 * field.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

import co.selrivo.gameedukasi3.R;

class PlusWrongSoundListener implements MediaPlayer.OnCompletionListener {
    final MathPlus activity;

    PlusWrongSoundListener(MathPlus activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished clip's player is released and the field cleared first, so the screen never
        // keeps a released player.
        mp.release();
        activity.player = null;
        if ((activity.player != null) && (activity.player.isPlaying())) {
            activity.player.stop();
            activity.player.reset();
            activity.player.release();
            activity.player = null;
        } else if (activity.player != null) {
            activity.player = null;
        }
        activity.player = MediaPlayer.create(activity, R.raw.op_id_wrong);
        activity.player.start();
        activity.player.setOnCompletionListener(new PlusWrongSoundDoneListener(this));
    }
}
