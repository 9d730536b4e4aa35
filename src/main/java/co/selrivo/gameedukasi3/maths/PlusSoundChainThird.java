/*
 * Third step of the sequence: when secondSound ends, it releases that player and plays the head's
 * thirdSound on the activity's player field. It then attaches PlusSoundChainTail, which ends the
 * sequence.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class PlusSoundChainThird implements MediaPlayer.OnCompletionListener {
    /**
     * Reaches the activity and the sound ids through second.head; there are no copies of them
     * here.
     */
    final PlusSoundChainSecond second;

    PlusSoundChainThird(PlusSoundChainSecond second) {
        this.second = second;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        second.head.activity.player = null;
        if ((second.head.activity.player != null) && (second.head.activity.player.isPlaying())) {
            second.head.activity.player.stop();
            second.head.activity.player.reset();
            second.head.activity.player.release();
            second.head.activity.player = null;
        } else if (second.head.activity.player != null) {
            second.head.activity.player = null;
        }
        second.head.activity.player = MediaPlayer.create(second.head.activity, second.head.thirdSound);
        second.head.activity.player.start();
        // The tail keeps this step as its back-reference, so the step objects stay reachable from
        // the last player.
        second.head.activity.player.setOnCompletionListener(new PlusSoundChainTail(this));
    }
}
