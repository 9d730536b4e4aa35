package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class PlusRightSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final PlusRightSoundListener soundListener;

    PlusRightSoundDoneListener(PlusRightSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.player = null;
        soundListener.activity.dismissResultPopup();
        // The activity's handler runs setupQuestion(2) 1000 ms, one second, after the popup closes;
        // onDestroy drops it if the screen is left first.
        soundListener.activity.handler.postDelayed(new PlusDelayedTaskTwo(this), 1000L);
    }
}
