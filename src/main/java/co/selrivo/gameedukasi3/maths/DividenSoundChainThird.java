/*
 * Third step of the sequence: when secondSound ends, it releases that player and plays the head's
 * thirdSound on the activity's mediaPlayer field. It then attaches DividenSoundChainTail, which
 * ends the sequence.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class DividenSoundChainThird implements MediaPlayer.OnCompletionListener {
    /**
     * Reaches the activity and the sound ids through second.head; there are no copies of them
     * here.
     */
    final DividenSoundChainSecond second;

    DividenSoundChainThird(DividenSoundChainSecond second) {
        this.second = second;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        second.head.activity.mediaPlayer = null;
        if ((second.head.activity.mediaPlayer != null) && (second.head.activity.mediaPlayer.isPlaying())) {
            second.head.activity.mediaPlayer.stop();
            second.head.activity.mediaPlayer.reset();
            second.head.activity.mediaPlayer.release();
            second.head.activity.mediaPlayer = null;
        } else if (second.head.activity.mediaPlayer != null) {
            second.head.activity.mediaPlayer = null;
        }
        second.head.activity.mediaPlayer = MediaPlayer.create(second.head.activity, second.head.thirdSound);
        second.head.activity.mediaPlayer.start();
        // The tail keeps this step as its back-reference, so the whole chain of step objects stays
        // reachable from the last player.
        second.head.activity.mediaPlayer.setOnCompletionListener(new DividenSoundChainTail(this));
    }
}
