/*
 * Runnable that calls loadQuestion(1) on its owner.
 */
package co.selrivo.gameedukasi3.asking;

class ColorAskStepOneTask implements Runnable {
	final ColorAsk owner;
	
	ColorAskStepOneTask(ColorAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.loadQuestion(1);
	}
}
