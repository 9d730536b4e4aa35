/*
 * Runnable posted by the delay listener; it calls chooseQuestion(2) on that listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class AlphaAskStepTwoTask implements Runnable {
	final AlphaAskCompletionDelayListener parent;
	
	AlphaAskStepTwoTask(AlphaAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.chooseQuestion(2);
	}	
}
