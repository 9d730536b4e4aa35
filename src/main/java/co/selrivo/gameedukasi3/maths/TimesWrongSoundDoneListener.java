/*
 * Completion listener for the op_id_wrong sound. It releases the finished player, clears the
 * activity's player field and closes the result popup. Unlike the right-answer path, it schedules
 * no next question.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class TimesWrongSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final TimesWrongSoundListener soundListener;

    TimesWrongSoundDoneListener(TimesWrongSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.player = null;
        soundListener.activity.dismissResultPopup();
    }
}
