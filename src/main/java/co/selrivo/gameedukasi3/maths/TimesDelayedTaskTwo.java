/*
 * Runnable that, when run, calls setupQuestion(2) on the MathTimes activity reached through the
 * stored right-answer completion listener.
 */
package co.selrivo.gameedukasi3.maths;

class TimesDelayedTaskTwo implements Runnable {
    final TimesRightSoundDoneListener doneListener;

    TimesDelayedTaskTwo(TimesRightSoundDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public void run() {
        doneListener.soundListener.activity.setupQuestion(2);
    }
}
