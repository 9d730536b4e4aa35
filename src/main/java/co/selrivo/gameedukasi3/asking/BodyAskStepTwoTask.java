/*
 * Runnable posted by the delay listener; it calls loadQuestion(2) on that listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class BodyAskStepTwoTask implements Runnable {
	final BodyAskCompletionDelayListener parent;
	
	BodyAskStepTwoTask(BodyAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.loadQuestion(2);
	}
}
