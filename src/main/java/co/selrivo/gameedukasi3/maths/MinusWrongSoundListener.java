/*
 * Completion listener that, when the sound on the activity's shared mediaPlayer field ends,
 * releases that player and plays op_id_wrong in its place. The new player gets a
 * MinusWrongSoundDoneListener, so the wrong-answer path ends with popup dismissal and no new
 * question.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

import co.selrivo.gameedukasi3.R;

class MinusWrongSoundListener implements MediaPlayer.OnCompletionListener {
    final MathMinus activity;

    MinusWrongSoundListener(MathMinus activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished player is released and the field cleared before the replacement is created.
        mp.release();
        activity.mediaPlayer = null;
        if ((activity.mediaPlayer != null) && (activity.mediaPlayer.isPlaying())) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        } else if (activity.mediaPlayer != null) {
            activity.mediaPlayer = null;
        }
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.op_id_wrong);
        activity.mediaPlayer.start();
        activity.mediaPlayer.setOnCompletionListener(new MinusWrongSoundDoneListener(this));
    }
}
