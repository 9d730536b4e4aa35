/*
 * Second step of the sequence built by TimesSoundChainHead: when firstSound ends, it releases that
 * player, plays the head's secondSound on the activity's player field and passes control to
 * TimesSoundChainThird.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

class TimesSoundChainSecond implements MediaPlayer.OnCompletionListener {
    /**
     * Back-reference to the activity and the sound ids; the later steps also reach them through
     * this field.
     */
    final TimesSoundChainHead head;

    TimesSoundChainSecond(TimesSoundChainHead head) {
        this.head = head;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        head.activity.player = null;
        if ((head.activity.player != null) && (head.activity.player.isPlaying())) {
            head.activity.player.stop();
            head.activity.player.reset();
            head.activity.player.release();
            head.activity.player = null;
        } else if (head.activity.player != null) {
            head.activity.player = null;
        }
        head.activity.player = MediaPlayer.create(head.activity, head.secondSound);
        head.activity.player.start();
        head.activity.player.setOnCompletionListener(new TimesSoundChainThird(this));
    }
}
