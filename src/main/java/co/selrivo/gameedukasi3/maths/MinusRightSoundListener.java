/*
 * Completion listener that, when the sound on the activity's shared mediaPlayer field ends,
 * releases that player and plays op_id_right in its place. The new player gets a
 * MinusRightSoundDoneListener, so the right-answer path runs: earlier sound, right sound, popup
 * dismissal, then generateQuestion(2) one second later.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

import co.selrivo.gameedukasi3.R;

class MinusRightSoundListener implements MediaPlayer.OnCompletionListener {
    final MathMinus activity;

    MinusRightSoundListener(MathMinus activity) {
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
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.op_id_right);
        activity.mediaPlayer.start();
        activity.mediaPlayer.setOnCompletionListener(new MinusRightSoundDoneListener(this));
    }
}
