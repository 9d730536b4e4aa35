/*
 * Runnable that calls generateQuestion(1) on the stored MathMinus activity when run.
 */
package co.selrivo.gameedukasi3.maths;

class MinusDelayedTaskOne implements Runnable {
    final MathMinus activity;

    MinusDelayedTaskOne(MathMinus activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.generateQuestion(1);
    }
}
