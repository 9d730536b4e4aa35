/*
 * Runs the same listen-and-tap quiz for the digits, with eleven items: one to ten, and zero as
 * item 11. onCreate builds the screen and banner ad, then posts NumberStartTask, which calls
 * nextQuestion to pick an item and chain the prompt and number clips through
 * NumberSoundCompletion. trigger turns the tapped button into an item number, and checkAnswer
 * compares it with currentItem. A right answer leads through NumberAnswerCompletion to a new
 * question; a wrong one leads through NumberQuestionCompletion to a replay of the same question.
 * The question state is kept in static fields shared by every instance in the process.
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

public class NumberAsk extends Activity {
	
	/**
	 * promptSoundId is set once in onCreate. questionSoundId is set by nextQuestion and reused
	 * when a wrong answer replays the question.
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
	  // Start equal to end is allowed and then always returns start, since the fraction is 0.
	  if(startRange > endRange) {
	   throw new IllegalArgumentException("Start cannot exceed End.");
	  }
	  //get the range, casting to long to avoid overflow problems
	  long range = (long)endRange - (long)startRange + 1;
	  //compute a fraction of the range, 0 <= frac < range
	  long fraction = (long)(range * random.nextDouble());
	  // Both ends are inclusive. For (1, 11) the range is 11, so the fraction is 0 to 10 and the
	  // result is 1 to 11; a draw of 0.95 gives 10.45, truncated to 10, returned as 11, which is
	  // zero.
	  return (int)(fraction + startRange);
	}
	
	//Methode to select right ad size to display 
	public static Integer pickAdSizeIndex(final Activity activity) {
	 
	    // Metrics are in physical pixels, while the table sizes are in density-independent units,
	    // so each size is scaled by density before it is compared.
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
	        // The first size that fits both dimensions wins. Example: density 3.0 on a 1080 by
	        // 1920 screen: 728 x 3 = 2184 and 468 x 3 = 1404 are too wide, while 320 x 3 = 960 and
	        // 50 x 3 = 150 fit, so code 1 is returned.
	        if(mAdSizes[i][1]*density<=widthPixels && mAdSizes[i][2]*density<=heightPixels){
	            index= mAdSizes[i][0];
	            break;
	        }  
	    }
	    return index;
	}
	
    /**
     * Posted after the opening delay and after each right answer; it clears popups before the new
     * question is chosen.
     */
    private class NumberStartTask implements Runnable {
        NumberAsk numberask;
    	public NumberStartTask(NumberAsk mnumberask) {
    		this.numberask = mnumberask;
		}
    	@Override
        public void run() {
            numberask.hidePopups();
        	numberask.nextQuestion(currentItem);
        }
	};

	/**
	 * Second half of hideFeedback: it runs 300 ms after the slide-out starts and hides the mask
	 * and both result images.
	 */
	private class NumberHideMaskTask implements Runnable {
        NumberAsk numberask;
    	public NumberHideMaskTask(NumberAsk mnumberask) {
    		this.numberask = mnumberask;
		}
    	@Override
        public void run() {
            numberask.hidePopups();
        }
	};

    /**
     * Releases the finished prompt and plays nextid; when that ends, releases it too. nextid 0
     * marks the question clip itself, after which nothing follows.
     */
    private class NumberSoundCompletion implements MediaPlayer.OnCompletionListener {
        NumberAsk numberask;
        int nextid;
    	public NumberSoundCompletion(NumberAsk mnumberask, int nextid) {
    		this.numberask = mnumberask;
    		this.nextid = nextid;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            // The field is nulled after release, so later checks of player find null rather than a
            // released instance.
            mp.release();
            numberask.player = null;
            if(nextid != 0){
            	numberask.player = MediaPlayer.create(numberask, nextid);
            	numberask.player.start();
            	numberask.player.setOnCompletionListener(new NumberSoundCompletion(numberask, 0));
            }
        }
	};

	/**
	 * After the right-answer clip: hides the popup and asks the next question a second later.
	 */
	private class NumberAnswerCompletion implements MediaPlayer.OnCompletionListener {
        NumberAsk numberask;
    	public NumberAnswerCompletion(NumberAsk mnumberask) {
    		this.numberask = mnumberask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            numberask.player = null;
            numberask.hideFeedback();
            // The 1000 ms wait outlasts the 500 ms slide-out. It is posted on handler, so
            // onDestroy can cancel it.
            numberask.handler.postDelayed(new NumberStartTask(numberask), 1000);
        }
	};

	/**
	 * After the wrong-answer clip: asks the same question again and hides the popup.
	 */
	private class NumberQuestionCompletion implements MediaPlayer.OnCompletionListener {
        NumberAsk numberask;
    	public NumberQuestionCompletion(NumberAsk mnumberask) {
    		this.numberask = mnumberask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            numberask.player = null;
            // The same number is asked again because a wrong answer leaves currentItem and
            // questionSoundId unchanged.
            numberask.playSound(promptSoundId, questionSoundId);
            numberask.hideFeedback();
        }
	};
	
	/** random **/
	private void nextQuestion(int item){
		hidePopups();
		// The draw repeats until the item differs from previousItem, which only a right answer
		// updates. In a new process previousItem is 1, so the first question is never one.
		currentItem = randomInRange(1, 11, new Random());
		// ganti sampai ketemu nilai yang berbeda
		while(currentItem == previousItem){
			currentItem = randomInRange(1, 11, new Random());
		}
		
		// Items 1 to 10 are the numbers one to ten and item 11 is zero; trigger maps button0 to 11
		// and button10 to 10 to match.
		switch (currentItem) {
		case 1:			
			questionSoundId = R.raw.number_id_one;
			break;
		case 2:			
			questionSoundId = R.raw.number_id_two;
			break;
		case 3:			
			questionSoundId = R.raw.number_id_three;
			break;
		case 4:			
			questionSoundId = R.raw.number_id_four;
			break;
		case 5:			
			questionSoundId = R.raw.number_id_five;
			break;
		case 6:			
			questionSoundId = R.raw.number_id_six;
			break;
		case 7:			
			questionSoundId = R.raw.number_id_seven;
			break;
		case 8:			
			questionSoundId = R.raw.number_id_eight;
			break;
		case 9:			
			questionSoundId = R.raw.number_id_nine;
			break;
		case 10:			
			questionSoundId = R.raw.number_id_ten;
			break;
		case 11:			
			questionSoundId = R.raw.number_id_zero;
			break;
		// Not reached while randomInRange returns 1 to 11; the previous question's clip would stay
		// in questionSoundId.
		default:
			break;
		}
		
		playPrompt();
	}

	final void playSound(int resid, int nextid) {
	    // Only a player that is still playing is stopped and released here; one whose clip has
	    // ended was already released by its completion listener.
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

	    player = MediaPlayer.create(this, resid);
	    player.start();
	    // nextid plays after resid ends; with nextid 0, the chain stops after resid.
	    player.setOnCompletionListener(new NumberSoundCompletion(this, nextid));
	}
	
	/*
	 * pilihId => id pilihan obyek klik oleh user
	 * > checkAnswer(1, R.raw.number_id_one);
	 */
	private void checkAnswer(int pilihId, int questionId){		
		// A right pick copies currentItem into previousItem, so the next question differs; a wrong
		// pick keeps the same question.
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
		    player.setOnCompletionListener(new NumberAnswerCompletion(this));
		    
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
		    player.setOnCompletionListener(new NumberQuestionCompletion(this));
		}
	}
	
	private void playPrompt(){
		playSound(promptSoundId, questionSoundId);
	}
	
	public void loadAd(){
		AdSize adSize;
		 // Turns the size code into an AdSize; any other value falls back to the standard banner.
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
    * Shows the mask and one result image, then slides the popup in downward over 500 ms.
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
    * The mask and popup become INVISIBLE and keep their space; the result images are removed from
    * layout with GONE.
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
	    new Handler().postDelayed(new NumberHideMaskTask(this), 300);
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

		// The title and fullscreen settings above must be applied before this call, and loadAd
		// needs the ad container it inflates.
		setContentView(R.layout.playing_number);
		// The hardware volume keys then adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		this.loadAd();

		promptSoundId = R.raw.ask_where_number;
		
	    // The first question starts 3 s after creation; onDestroy removes it if the screen closes
	    // sooner.
	    handler.postDelayed(new NumberStartTask(this), 3000);
	}

	@Override
	public void onDestroy() {
		// Pending start tasks are removed first, so no question begins after destruction.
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
	 * Click handler for the digit buttons. hidePopups runs first, so a tap during a result popup
	 * clears it before checkAnswer shows new feedback.
	 */
	public void trigger(View v){
		this.hidePopups();
		
		ViewEffects.bounceView(v);
		
        // Each button maps to the item number that nextQuestion assigns to the same number clip.
        switch(v.getId()){
		case R.id.button1:
			checkAnswer(1, R.raw.number_id_one);
			break;
		case R.id.button2:
			checkAnswer(2, R.raw.number_id_two);
			break;
		case R.id.button3:
			checkAnswer(3, R.raw.number_id_three);
			break;
		case R.id.button4:
			checkAnswer(4, R.raw.number_id_four);
			break;
		case R.id.button5:
			checkAnswer(5, R.raw.number_id_five);
			break;
		case R.id.button6:
			checkAnswer(6, R.raw.number_id_six);
			break;
		case R.id.button7:
			checkAnswer(7, R.raw.number_id_seven);
			break;
		case R.id.button8:
			checkAnswer(8, R.raw.number_id_eight);
			break;
		case R.id.button9:
			checkAnswer(9, R.raw.number_id_nine);
			break;		
		case R.id.button0:
			// zero is question item 11
			checkAnswer(11, R.raw.number_id_zero);
			break;
		case R.id.button10:
			checkAnswer(10, R.raw.number_id_ten);
			break;
		}
	}
}
