/*
 * Runnable that calls loadQuestion(1) on its owner.
 */
package co.selrivo.gameedukasi3.asking;

class BodyAskStepOneTask implements Runnable {
	final BodyAsk owner;
	
	BodyAskStepOneTask(BodyAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.loadQuestion(1);
	}	
}
