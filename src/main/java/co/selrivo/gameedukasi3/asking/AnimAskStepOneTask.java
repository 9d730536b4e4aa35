/*
 * Runnable that calls chooseQuestion(1) on its owner.
 */
package co.selrivo.gameedukasi3.asking;

class AnimAskStepOneTask implements Runnable {
	final AnimAsk owner;
	
	AnimAskStepOneTask(AnimAsk owner) {
		this.owner = owner;
	}

	public void run() {		
		owner.chooseQuestion(1);
	}	 
}
