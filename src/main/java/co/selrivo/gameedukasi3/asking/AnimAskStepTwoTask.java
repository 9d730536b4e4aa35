/*
 * Runnable posted by the delay listener; it calls chooseQuestion(2) on that listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class AnimAskStepTwoTask implements Runnable {
	final AnimAskCompletionDelayListener parent;
	
	AnimAskStepTwoTask(AnimAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.chooseQuestion(2);
	}
}
