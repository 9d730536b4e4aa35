/*
 * Runnable that, when run, calls generateQuestion(2) on the MathMinus activity reached through the
 * stored right-answer completion listener.
 */
package co.selrivo.gameedukasi3.maths;

class MinusDelayedTaskTwo implements Runnable {
    final MinusRightSoundDoneListener doneListener;

    MinusDelayedTaskTwo(MinusRightSoundDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public void run() {
        doneListener.soundListener.activity.generateQuestion(2);
    }
}
