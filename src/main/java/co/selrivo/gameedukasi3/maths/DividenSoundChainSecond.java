/*
 * Second step of the sequence built by DividenSoundChainHead: when firstSound ends, it releases
 * that player, plays the head's secondSound on the activity's mediaPlayer field and passes control
 * to DividenSoundChainThird.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class DividenSoundChainSecond implements MediaPlayer.OnCompletionListener {
    /**
     * Back-reference to the activity and the sound ids; the later steps also reach them through
     * this field.
     */
    final DividenSoundChainHead head;

    DividenSoundChainSecond(DividenSoundChainHead head) {
        this.head = head;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        head.activity.mediaPlayer = null;
        if ((head.activity.mediaPlayer != null) && (head.activity.mediaPlayer.isPlaying())) {
            head.activity.mediaPlayer.stop();
            head.activity.mediaPlayer.reset();
            head.activity.mediaPlayer.release();
            head.activity.mediaPlayer = null;
        } else if (head.activity.mediaPlayer != null) {
            head.activity.mediaPlayer = null;
        }
        head.activity.mediaPlayer = MediaPlayer.create(head.activity, head.secondSound);
        head.activity.mediaPlayer.start();
        head.activity.mediaPlayer.setOnCompletionListener(new DividenSoundChainThird(this));
    }
}
