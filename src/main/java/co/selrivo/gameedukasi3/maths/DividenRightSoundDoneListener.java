package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;
import android.os.Handler;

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
        // Handler() uses the calling thread's Looper; setupQuestion(2) runs there 1000 ms, one
        // second, after the popup closes.
        new Handler().postDelayed(new DividenDelayedTaskTwo(this), 1000L);
    }
}
