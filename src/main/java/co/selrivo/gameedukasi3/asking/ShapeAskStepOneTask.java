/*
 * Runnable posted from ShapeAsk.onCreate that asks the first question, step 1.
 */
package co.selrivo.gameedukasi3.asking;

class ShapeAskStepOneTask implements Runnable {
	final ShapeAsk owner;
	
	ShapeAskStepOneTask(ShapeAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.askNextQuestion(1);
	}
}
