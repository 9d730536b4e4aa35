package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class MinusRightSoundDoneListener implements MediaPlayer.OnCompletionListener {
    final MinusRightSoundListener soundListener;

    MinusRightSoundDoneListener(MinusRightSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        soundListener.activity.mediaPlayer = null;
        soundListener.activity.dismissPopup();
        // The activity's handler runs generateQuestion(2) 1000 ms, one second, after the popup closes;
        // onDestroy drops it if the screen is left first.
        soundListener.activity.handler.postDelayed(new MinusDelayedTaskTwo(this), 1000L);
    }
}
