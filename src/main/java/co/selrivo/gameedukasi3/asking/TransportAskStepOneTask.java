/*
 * Runnable that calls askNextQuestion(1) on its owner when run.
 */
package co.selrivo.gameedukasi3.asking;

class TransportAskStepOneTask implements Runnable {
	final TransportAsk owner;
	
	TransportAskStepOneTask(TransportAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.askNextQuestion(1);
	}
}
