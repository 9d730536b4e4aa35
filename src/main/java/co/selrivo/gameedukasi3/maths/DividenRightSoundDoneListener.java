package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class DividenRightSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final DividenRightSoundListener soundListener;

    DividenRightSoundDoneListener(DividenRightSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.mediaPlayer = null;
        soundListener.activity.dismissPopup();
        // The activity's handler runs setupQuestion(2) 1000 ms, one second, after the popup closes;
        // onDestroy drops it if the screen is left first.
        soundListener.activity.handler.postDelayed(new DividenDelayedTaskTwo(this), 1000L);
    }
}
