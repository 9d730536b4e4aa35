/*
 * Last step of the sequence: once thirdSound ends, it releases that player and clears the activity
 * field, and starts nothing more.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class DividenSoundChainTail implements MediaPlayer.OnCompletionListener {
    final DividenSoundChainThird third;

    DividenSoundChainTail(DividenSoundChainThird third) {
        this.third = third;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        third.second.head.activity.mediaPlayer = null;
    }
}
