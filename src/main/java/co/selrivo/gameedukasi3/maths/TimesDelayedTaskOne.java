/*
 * Runnable that calls setupQuestion(1) on the stored MathTimes activity when run.
 */
package co.selrivo.gameedukasi3.maths;

class TimesDelayedTaskOne implements Runnable {
    final MathTimes activity;

    TimesDelayedTaskOne(MathTimes activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupQuestion(1);
    }
}
