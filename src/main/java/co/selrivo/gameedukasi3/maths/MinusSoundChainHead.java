/*
 * Listener attached to a player; when that player finishes, it releases it and starts a three-step
 * sequence on the activity's mediaPlayer field. Each step plays one sound and attaches the next
 * step. The head plays firstSound, MinusSoundChainSecond plays secondSound, MinusSoundChainThird
 * plays thirdSound, and MinusSoundChainTail only releases the last player and clears the field.
 */
package co.selrivo.gameedukasi3.maths;

import android.media.MediaPlayer;

// Plays three sound resources one after another.
class MinusSoundChainHead implements MediaPlayer.OnCompletionListener {
    final MathMinus activity;
    /**
     * Raw resource ids for MediaPlayer.create; later steps read them through their back-references
     * to this head.
     */
    final int firstSound;
    final int secondSound;
    final int thirdSound;

    MinusSoundChainHead(MathMinus activity, int firstSound, int secondSound, int thirdSound) {
        this.activity = activity;
        this.firstSound = firstSound;
        this.secondSound = secondSound;
        this.thirdSound = thirdSound;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.mediaPlayer = null;
        if ((activity.mediaPlayer != null) && (activity.mediaPlayer.isPlaying())) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        } else if (activity.mediaPlayer != null) {
            activity.mediaPlayer = null;
        }
        activity.mediaPlayer = MediaPlayer.create(activity, firstSound);
        activity.mediaPlayer.start();
        // Attaching the next step is what carries the sequence on; each player links only to the
        // step after it.
        activity.mediaPlayer.setOnCompletionListener(new MinusSoundChainSecond(this));
    }
}
