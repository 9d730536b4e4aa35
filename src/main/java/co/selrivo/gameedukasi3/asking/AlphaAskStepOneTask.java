/*
 * Runnable that calls chooseQuestion with step 1 on the owning AlphaAsk.
 */
package co.selrivo.gameedukasi3.asking;

class AlphaAskStepOneTask implements Runnable {
	final AlphaAsk owner;
	
	AlphaAskStepOneTask(AlphaAsk owner) {
		this.owner = owner;
	}

	public void run() {
		owner.chooseQuestion(1);
	}
}
