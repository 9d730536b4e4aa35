/*
 * Completion listener that, when the sound on the activity's shared player field ends, releases it
 * and plays op_id_right in its place. The new player gets a PlusRightSoundDoneListener, which
 * closes the result popup and runs setupQuestion(2) one second later.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

import co.selrivo.gameedukasi3.R;

class PlusRightSoundListener implements MediaPlayer.OnCompletionListener {
    final MathPlus activity;

    PlusRightSoundListener(MathPlus activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished player is released and the field cleared before the replacement is created.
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
        activity.player = MediaPlayer.create(activity, R.raw.op_id_right);
        activity.player.start();
        activity.player.setOnCompletionListener(new PlusRightSoundDoneListener(this));
    }
}
