/*
 * Runnable that, when run, calls setupQuestion(2) on the activity reached through the stored
 * right-answer completion listener.
 */
package co.selrivo.gameedukasi3.maths;

class DividenDelayedTaskTwo implements Runnable {
    /**
     * Back-reference used only to reach the activity.
     */
    final DividenRightSoundDoneListener doneListener;

    DividenDelayedTaskTwo(DividenRightSoundDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public void run() {
        doneListener.soundListener.activity.setupQuestion(2);
    }
}
