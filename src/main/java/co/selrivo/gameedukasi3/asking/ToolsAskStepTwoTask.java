/*
 * Runnable posted by the delay listener; it calls askNextQuestion(2) on that listener's owner.
 */
package co.selrivo.gameedukasi3.asking;

class ToolsAskStepTwoTask implements Runnable {
	final ToolsAskCompletionDelayListener parent;
	
	ToolsAskStepTwoTask(ToolsAskCompletionDelayListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.owner.askNextQuestion(2);
	}
}
