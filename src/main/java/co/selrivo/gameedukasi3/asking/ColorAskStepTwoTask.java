/*
 * Runnable posted by the delay listener; it calls loadQuestion(2) on that listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class ColorAskStepTwoTask implements Runnable {
	final ColorAskCompletionDelayListener parent;
	
	ColorAskStepTwoTask(ColorAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.loadQuestion(2);
	}
	
}
