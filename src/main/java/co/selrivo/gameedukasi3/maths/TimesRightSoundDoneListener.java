package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class TimesRightSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final TimesRightSoundListener soundListener;

    TimesRightSoundDoneListener(TimesRightSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.player = null;
        soundListener.activity.dismissResultPopup();
        // The activity's handler runs setupQuestion(2) 1000 ms, one second, after the popup closes;
        // onDestroy drops it if the screen is left first.
        soundListener.activity.handler.postDelayed(new TimesDelayedTaskTwo(this), 1000L);
    }
}
