/*
 * Runnable posted 3000 ms after MathDividen.onCreate that draws and speaks the first division
 * question.
 */
package co.selrivo.gameedukasi3.maths;

class DividenDelayedTaskOne implements Runnable {
    final MathDividen activity;

    DividenDelayedTaskOne(MathDividen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupQuestion(1);
    }
}
