/*
 * Runs a listen-and-tap quiz with fifteen fruit items: a spoken prompt plays, then a fruit clip,
 * and the player taps the matching button. onCreate builds the screen and banner ad, then posts
 * FruitStartTask, which calls nextQuestion to pick an item and chain the prompt and question clips
 * through FruitSoundCompletion. trigger turns the tapped button into an item number, and
 * checkAnswer compares it with currentItem. A right answer plays a clip, then
 * FruitAnswerCompletion moves on to a new question; a wrong answer plays a clip, then
 * FruitQuestionCompletion replays the same one. The question state is kept in static fields shared
 * by every instance in the process, and the single player field holds whichever clip is sounding.
 */
package co.selrivo.gameedukasi3.asking;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewAnimator;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class FruitAsk extends Activity {
	
	/**
	 * promptSoundId is set once in onCreate. questionSoundId is set by nextQuestion and read again
	 * when a wrong answer replays the question. Both are static, so they outlive one activity
	 * instance.
	 */
	static int promptSoundId, questionSoundId;
	
	// initial random
	static int currentItem = 1, previousItem = 1;
	/**
	 * The clip now sounding, or null once a completion listener has released it; each new clip
	 * replaces it.
	 */
	MediaPlayer player;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
    /**
     * Created by loadAd in onCreate; onPause and onResume call it directly, so that creation must
     * come first.
     */
    private AdView adView;

	
	/** ADS **/
	 
	private static int randomInRange(int startRange, int endRange, Random random) 
	   throws IllegalArgumentException {
	  // Start equal to end is allowed: range is then 1, the fraction is always 0, and start is
	  // returned.
	  if(startRange > endRange) {
	   throw new IllegalArgumentException("Start cannot exceed End.");
	  }
	  //get the range, casting to long to avoid overflow problems
	  long range = (long)endRange - (long)startRange + 1;
	  //compute a fraction of the range, 0 <= frac < range
	  long fraction = (long)(range * random.nextDouble());
	  // Both ends are inclusive. For (1, 15) the range is 15 and nextDouble lies in [0, 1), so
	  // fraction is 0 to 14 and the result is 1 to 15; a draw of 0.5 gives 7.5, truncated to 7,
	  // returned as 8.
	  return (int)(fraction + startRange);
	}
	
	//Methode to select right ad size to display 
	public static Integer pickAdSizeIndex(final Activity activity) {
	 
	    // Metrics are in physical pixels, while the table sizes are in density-independent units,
	    // so each size is multiplied by density before it is compared.
	    final Display display = ( (WindowManager) 
	          activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    final DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);
	 
	    final double density = outMetrics.density; 
	    final double widthPixels = outMetrics.widthPixels;
	    final double heightPixels = outMetrics.heightPixels;
	 
	    //The current ad sizes as defined by google play: size code, width, height
	    int[][] mAdSizes = new int[][] {{3, 728, 90},{2, 468, 60},{1, 320, 50}};
	    Integer index = 1; //Defaultto banner
	 
	    //Select the largest ad which fits into the screen
	    for(int i=0; i < mAdSizes.length;i++){
	        // The table runs from largest to smallest and the first fit wins. Example: density 2.0
	        // on a 1080 by 1920 screen: 728 x 2 = 1456 exceeds 1080, but 468 x 2 = 936 and 60 x 2
	        // = 120 fit, so code 2 is returned. If even 320 x 50 fails, the default 1 stays.
	        if(mAdSizes[i][1]*density<=widthPixels && mAdSizes[i][2]*density<=heightPixels){
	            index= mAdSizes[i][0];
	            break;
	        }  
	    }
	    return index;
	}
	
    /**
     * Posted after the opening delay and after each right answer; it clears any popup before the
     * new question is chosen.
     */
    private class FruitStartTask implements Runnable {
        FruitAsk fruitask;
    	public FruitStartTask(FruitAsk mfruitask) {
    		this.fruitask = mfruitask;
		}
    	@Override
        public void run() {
            fruitask.hidePopups();
        	fruitask.nextQuestion(currentItem);
        }
	};

	/**
	 * Second half of hideFeedback: it runs 300 ms after the slide-out starts and hides the mask
	 * and both result images.
	 */
	private class FruitHideMaskTask implements Runnable {
        FruitAsk fruitask;
    	public FruitHideMaskTask(FruitAsk mfruitask) {
    		this.fruitask = mfruitask;
		}
    	@Override
        public void run() {
            fruitask.hidePopups();
        }
	};

    /**
     * Releases the finished prompt and plays nextid; when that ends, releases it too. nextid 0
     * marks the question clip itself, after which nothing follows.
     */
    private class FruitSoundCompletion implements MediaPlayer.OnCompletionListener {
        FruitAsk fruitask;
        int nextid;
    	public FruitSoundCompletion(FruitAsk mfruitask, int nextid) {
    		this.fruitask = mfruitask;
    		this.nextid = nextid;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            // The field is nulled after release, so later checks of player find null rather than a
            // released instance.
            mp.release();
            fruitask.player = null;
            if(nextid != 0){
            	fruitask.player = MediaPlayer.create(fruitask, nextid);
            	fruitask.player.start();
            	fruitask.player.setOnCompletionListener(new FruitSoundCompletion(fruitask, 0));
            }
        }
	};

	/**
	 * After the right-answer clip: hides the popup and asks the next question a second later.
	 */
	private class FruitAnswerCompletion implements MediaPlayer.OnCompletionListener {
        FruitAsk fruitask;
    	public FruitAnswerCompletion(FruitAsk mfruitask) {
    		this.fruitask = mfruitask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            fruitask.player = null;
            fruitask.hideFeedback();
            // The 1000 ms wait outlasts the 500 ms slide-out and the 300 ms mask hide. It is
            // posted on handler, so onDestroy can cancel it if the screen closes first.
            fruitask.handler.postDelayed(new FruitStartTask(fruitask), 1000);
        }
	};

	/**
	 * After the wrong-answer clip: asks the same question again and hides the popup.
	 */
	private class FruitQuestionCompletion implements MediaPlayer.OnCompletionListener {
        FruitAsk fruitask;
    	public FruitQuestionCompletion(FruitAsk mfruitask) {
    		this.fruitask = mfruitask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            fruitask.player = null;
            // The same clips come back because a wrong answer leaves currentItem and
            // questionSoundId unchanged.
            fruitask.playSound(promptSoundId, questionSoundId);
            fruitask.hideFeedback();
        }
	};
	
	/** random **/
	private void nextQuestion(int item){
		hidePopups();
		// The draw repeats until the item differs from previousItem, which only a right answer
		// updates. In a new process previousItem starts at 1, so the first question is never item
		// 1.
		currentItem = randomInRange(1, 15, new Random());
		// ganti sampai ketemu nilai yang berbeda
		while(currentItem == previousItem){
			currentItem = randomInRange(1, 15, new Random());
		}
		
		// These item numbers must match the numbers trigger passes for each button; for example,
		// 10 is durian both here and for button0.
		switch (currentItem) {
		case 1:			
			questionSoundId = R.raw.fruit_id_apple;
			break;
		case 2:			
			questionSoundId = R.raw.fruit_id_grape;
			break;
		case 3:			
			questionSoundId = R.raw.fruit_id_strawberry;
			break;
		case 4:			
			questionSoundId = R.raw.fruit_id_watermelon;
			break;
		case 5:			
			questionSoundId = R.raw.fruit_id_banana;
			break;
		case 6:			
			questionSoundId = R.raw.fruit_id_melon;
			break;
		case 7:			
			questionSoundId = R.raw.fruit_id_orange;
			break;
		case 8:			
			questionSoundId = R.raw.fruit_id_avocado;
			break;
		case 9:			
			questionSoundId = R.raw.fruit_id_jambu;
			break;
		case 10:			
			questionSoundId = R.raw.fruit_id_durian;
			break;
		case 11:			
			questionSoundId = R.raw.fruit_id_pineaple;
			break;
		case 12:			
			questionSoundId = R.raw.fruit_id_chery;
			break;
		case 13:			
			questionSoundId = R.raw.fruit_id_kiwi;
			break;
		case 14:			
			questionSoundId = R.raw.fruit_id_mangga;
			break;
		case 15:			
			questionSoundId = R.raw.fruit_id_pear;
			break;		
		// Not reached while randomInRange returns 1 to 15; questionSoundId would keep the previous
		// question's clip.
		default:
			break;
		}
		
		playPrompt();
	}

	final void playSound(int resid, int nextid) {
	    // Plays resid now and nextid after it through FruitSoundCompletion; nextid 0 plays nothing
	    // further. Only a player that is still playing is stopped and released here; one whose
	    // clip has ended was already released by its completion listener.
	    if (player != null && player.isPlaying()) {
	    	player.stop();
	    	player.reset();
	    	player.release();
	    	player=null;        
	    } else {
	    	if(player != null){
	    		player=null; 
	    	}
	    }

	    // MediaPlayer.create returns a player that is already prepared, so start can follow at
	    // once.
	    player = MediaPlayer.create(this, resid);
	    player.start();
	    player.setOnCompletionListener(new FruitSoundCompletion(this, nextid));
	}
	
	/*
	 * pilihId => id pilihan obyek klik oleh user
	 * > checkAnswer(1, R.raw.fruit_id_apple);
	 */
	private void checkAnswer(int pilihId, int questionId){		
		// A right pick copies currentItem into previousItem, so the next question differs. A wrong
		// pick changes neither, so the same question is asked again.
		if(pilihId == currentItem){
			showFeedback(true);
			// Cuts off a prompt or question still sounding, so the feedback clip plays alone.
			if (player != null && player.isPlaying()) {
		    	player.stop();
		    	player.reset();
		    	player.release();
		    	player=null;        
		    } else {
		    	if(player != null){
		    		player=null; 
		    	}
		    }
		    player = MediaPlayer.create(this, R.raw.op_id_right);
		    player.start();
		    player.setOnCompletionListener(new FruitAnswerCompletion(this));
		    
		    previousItem = currentItem;
		}else{
			showFeedback(false);
			if (player != null && player.isPlaying()) {
		    	player.stop();
		    	player.reset();
		    	player.release();
		    	player=null;        
		    } else {
		    	if(player != null){
		    		player=null; 
		    	}
		    }
		    player = MediaPlayer.create(this, R.raw.op_id_wrong);
		    player.start();
		    player.setOnCompletionListener(new FruitQuestionCompletion(this));
		}
	}
	
	private void playPrompt(){
		playSound(promptSoundId, questionSoundId);
	}
	
	public void loadAd(){
		AdSize adSize;
		 // Turns the size code from pickAdSizeIndex into an AdSize; any other value falls back to
		 // the standard banner.
		 switch (pickAdSizeIndex(this)) {
         case 1:
             adSize = AdSize.BANNER;
             break;
         case 2:
             adSize = AdSize.FULL_BANNER;
             break;
         case 3:
             adSize = AdSize.LEADERBOARD;
             break;
         default:
             adSize = AdSize.BANNER;
             break;
		 }
         
         adView = new AdView(this);		    		
		 adView.setAdSize(adSize);		    
		 adView.setAdUnitId(AdConfig.bannerAdUnitId);		    
		    
		 // Needs the layout from setContentView, which is why onCreate calls loadAd only after it.
		 LinearLayout adsLayout = (LinearLayout)findViewById(R.id.adsLayout);		    
		 adsLayout.addView(adView);
		    
		 //Initiate a generic request to load it with an ad		    
		 AdRequest adRequest = new AdRequest.Builder()		    
		                          .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		    		                          		   
		                          .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")		    
		                          .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")
		                          .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")		    
		                          .build();		    
		    
		 adView.loadAd(adRequest);
	}
	
   /**
    * Shows the mask and one result image, then slides the popup in downward over 500 ms;
    * hidePopups or hideFeedback undo it.
    */
   public void showFeedback(Boolean result){
		
		// bikin bimoonmaskpop tampak
        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        
        if(result){
        	findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
    	}else{
    		findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
    	}
 		
	    View moon = findViewById(R.id.single_pop_layout);
	    ViewAnimator.slideInView(moon, 500, "down");
	}

   /**
    * The mask and popup become INVISIBLE and keep their layout space, while both result images are
    * taken out of layout with GONE.
    */
   public void hidePopups(){
	    findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
	    findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
	    findViewById(R.id.btn_correct).setVisibility(View.GONE);
	    findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	
	/**
	 * Hide pop up di game 
	 */
	public void hideFeedback(){
		// The slide-out takes 500 ms, but the parts are hidden at 300 ms, before it ends.
		View moon = findViewById(R.id.single_pop_layout);
		ViewAnimator.slideOutView(moon, 500, "up");
	    new Handler().postDelayed(new FruitHideMaskTask(this), 300);
	}
	
	/** OVERRIDE **/
	
	@Override
	public void onBackPressed() {
		// tangkap tombol kembali
		super.onBackPressed();
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The title and fullscreen settings above must be applied before this call. The layout it
		// inflates holds the ad container that loadAd needs.
		setContentView(R.layout.playing_fruit);
		// The hardware volume keys then adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		this.loadAd();

		promptSoundId = R.raw.ask_where_fruit;
		
	    // The first question starts 3 s after creation.
	    handler.postDelayed(new FruitStartTask(this), 3000);
	}

	@Override
	public void onDestroy() {
		// Pending start tasks are removed first, so no question begins on a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
		if (player != null && player.isPlaying()) {
	    	player.stop();
	    	player.reset();
	    	player.release();
	    	player=null;        
	    } else {
	    	if(player != null){
	    		player=null; 
	    	}
	    }
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Click handler for the fruit buttons. hidePopups runs first, so a tap during a result popup
	 * starts from a cleared overlay before checkAnswer shows new feedback.
	 */
	public void trigger(View v){
		this.hidePopups();
		
		ViewEffects.bounceView(v);
		
        // Each button id maps to the item number that nextQuestion assigns to the same fruit clip.
        switch(v.getId()){
		case R.id.button1:
			checkAnswer(1, R.raw.fruit_id_apple);
			break;
		case R.id.button2:
			checkAnswer(2, R.raw.fruit_id_grape);
			break;
		case R.id.button3:
			checkAnswer(3, R.raw.fruit_id_strawberry);
			break;
		case R.id.button4:
			checkAnswer(4, R.raw.fruit_id_watermelon);
			break;
		case R.id.button5:
			checkAnswer(5, R.raw.fruit_id_banana);
			break;
		case R.id.button6:
			checkAnswer(6, R.raw.fruit_id_melon);
			break;
		case R.id.button7:
			checkAnswer(7, R.raw.fruit_id_orange);
			break;
		case R.id.button8:
			checkAnswer(8, R.raw.fruit_id_avocado);
			break;
		case R.id.button9:
			checkAnswer(9, R.raw.fruit_id_jambu);
			break;		
		case R.id.button0:
			checkAnswer(10, R.raw.fruit_id_durian);
			break;
		case R.id.button11:
			checkAnswer(11, R.raw.fruit_id_pineaple);
			break;
		case R.id.button12:
			checkAnswer(12, R.raw.fruit_id_chery);
			break;
		case R.id.btn_kiwi:
			checkAnswer(13, R.raw.fruit_id_kiwi);
			break;
		case R.id.btn_mango:
			checkAnswer(14, R.raw.fruit_id_mangga);
			break;
		case R.id.btn_pear:
			checkAnswer(15, R.raw.fruit_id_pear);
			break;
		}
	}
}
