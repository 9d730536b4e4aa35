/*
 * Listener attached to a player; when that player finishes, it releases it and starts a three-step
 * sequence on the activity's player field. Each step plays one sound and attaches the next step.
 * The head plays firstSound, TimesSoundChainSecond plays secondSound, TimesSoundChainThird plays
 * thirdSound, and TimesSoundChainTail only releases the last player and clears the field.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

// Plays three sound resources one after another.
class TimesSoundChainHead implements MediaPlayer.OnCompletionListener {
    final MathTimes activity;
    /**
     * Raw resource ids for MediaPlayer.create; later steps read them through their back-references
     * to this head.
     */
    final int firstSound;
    final int secondSound;
    final int thirdSound;

    TimesSoundChainHead(MathTimes activity, int firstSound, int secondSound, int thirdSound) {
        this.activity = activity;
        this.firstSound = firstSound;
        this.secondSound = secondSound;
        this.thirdSound = thirdSound;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.player = null;
        if ((activity.player != null) && (activity.player.isPlaying())) {
            activity.player.stop();
            activity.player.reset();
            activity.player.release();
            activity.player = null;
        } else if (activity.player != null) {
            activity.player = null;
        }
        activity.player = MediaPlayer.create(activity, firstSound);
        activity.player.start();
        // Attaching the next step is what carries the sequence on; each player links only to the
        // step after it.
        activity.player.setOnCompletionListener(new TimesSoundChainSecond(this));
    }
}
