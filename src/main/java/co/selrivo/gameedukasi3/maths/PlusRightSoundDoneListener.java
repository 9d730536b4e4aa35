package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;
import android.os.Handler;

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
        // Handler() uses the calling thread's Looper; setupQuestion(2) runs there 1000 ms, one
        // second, after the popup closes.
        new Handler().postDelayed(new PlusDelayedTaskTwo(this), 1000L);
    }
}
