/*
 * Runnable posted by the delay listener after 1000 ms; it calls askNextQuestion(2) on that
 * listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class TransportAskStepTwoTask implements Runnable {
	final TransportAskCompletionDelayListener parent;
	
	TransportAskStepTwoTask(TransportAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.askNextQuestion(2);
	}
}
