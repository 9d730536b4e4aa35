/*
 * Runnable that calls askNextQuestion(1) on its owner when run.
 */
package co.selrivo.gameedukasi3.asking;

class ToolsAskStepOneTask implements Runnable {
	final ToolsAsk owner;
	
	ToolsAskStepOneTask(ToolsAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.askNextQuestion(1);
	}
}
