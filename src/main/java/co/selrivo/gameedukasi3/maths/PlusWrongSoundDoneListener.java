/*
 * Ends the wrong-answer sequence: once the wrong clip finishes, it releases that player, clears
 * the screen's reference and calls dismissResultPopup on the screen.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class PlusWrongSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final PlusWrongSoundListener soundListener;

    PlusWrongSoundDoneListener(PlusWrongSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.player = null;
        soundListener.activity.dismissResultPopup();
    }
}
