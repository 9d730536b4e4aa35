/*
 * Completion listener for the op_id_wrong sound. It releases the finished player, clears the
 * activity's mediaPlayer field and closes the popup. Unlike the right-answer path, it schedules no
 * next question.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class MinusWrongSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final MinusWrongSoundListener soundListener;

    MinusWrongSoundDoneListener(MinusWrongSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.mediaPlayer = null;
        soundListener.activity.dismissPopup();
    }
}
