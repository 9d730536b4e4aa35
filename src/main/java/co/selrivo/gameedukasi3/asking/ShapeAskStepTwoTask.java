/*
 * Runnable that reaches ShapeAsk through its parent listener and asks the next question, step 2.
 */
package co.selrivo.gameedukasi3.asking;

class ShapeAskStepTwoTask implements Runnable {
	final ShapeAskCompletionDelayListener parent;
	
	ShapeAskStepTwoTask(ShapeAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.askNextQuestion(2);
	}
}
