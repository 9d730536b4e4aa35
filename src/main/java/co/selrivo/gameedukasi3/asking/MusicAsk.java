/*
 * Runs the same listen-and-tap quiz with eleven musical instruments, picked at random and played
 * as a prompt clip followed by the instrument clip. onCreate builds the screen and banner ad,
 * fills the soundIds table, and posts MusicStartTask. That task calls nextQuestion, which picks an
 * item and chains the two clips through MusicSoundCompletion. playing turns the tapped button into
 * an item number for checkAnswer. MusicAnswerCompletion then moves to a new question after a right
 * answer, and MusicQuestionCompletion replays the same one after a wrong answer. The question
 * state and the clip table are static, so they are shared by every instance in the process.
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
import co.selrivo.gameedukasi3.util.RandomUtil;
import co.selrivo.gameedukasi3.util.ViewAnimator;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MusicAsk extends Activity {
	
	/**
	 * Set once in onCreate and replayed before every question.
	 */
	static int promptSoundId;
	/**
	 * The current question's clip, taken from soundIds; it is kept so a wrong answer can replay
	 * it.
	 */
	static int questionSoundId;
	
	
	// initial random
	static int currentItem = 1;
	static int previousItem = 1;
	/**
	 * Clip for each item number, stored at indexes 1 to 11 in onCreate; nextQuestion looks it up
	 * by currentItem.
	 */
	static int[] soundIds = new int[12];
	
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
	        // The largest size is tried first and the first fit wins. Example: density 1.5 on a
	        // 720 by 1280 screen: 728 x 1.5 = 1092 is too wide, while 468 x 1.5 = 702 and 60 x 1.5
	        // = 90 fit, so code 2 is returned.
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
    private class MusicStartTask implements Runnable {
        MusicAsk musicask;
    	public MusicStartTask(MusicAsk mmusicask) {
    		this.musicask = mmusicask;
		}
    	@Override
        public void run() {
            musicask.hidePopups();
        	musicask.nextQuestion(currentItem);
        }
	};

	/**
	 * Second half of hideFeedback: it runs 300 ms after the slide-out starts and hides the mask
	 * and both result images.
	 */
	private class MusicHideMaskTask implements Runnable {
        MusicAsk musicask;
    	public MusicHideMaskTask(MusicAsk mmusicask) {
    		this.musicask = mmusicask;
		}
    	@Override
        public void run() {
            musicask.hidePopups();
        }
	};

    /**
     * Releases the finished prompt and plays nextid; when that ends, releases it too. nextid 0
     * marks the question clip itself, after which nothing follows.
     */
    private class MusicSoundCompletion implements MediaPlayer.OnCompletionListener {
        MusicAsk musicask;
        int nextid;
    	public MusicSoundCompletion(MusicAsk mmusicask, int nextid) {
    		this.musicask = mmusicask;
    		this.nextid = nextid;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            // The field is nulled after release, so later checks of player find null rather than a
            // released instance.
            mp.release();
            musicask.player = null;
            if(nextid != 0){
            	musicask.player = MediaPlayer.create(musicask, nextid);
            	musicask.player.start();
            	musicask.player.setOnCompletionListener(new MusicSoundCompletion(musicask, 0));
            }
        }
	};

	/**
	 * After the right-answer clip: hides the popup and asks the next question a second later.
	 */
	private class MusicAnswerCompletion implements MediaPlayer.OnCompletionListener {
        MusicAsk musicask;
    	public MusicAnswerCompletion(MusicAsk mmusicask) {
    		this.musicask = mmusicask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            musicask.player = null;
            musicask.hideFeedback();
            // The 1000 ms wait outlasts the 500 ms slide-out. It is posted on handler, so
            // onDestroy can cancel it.
            musicask.handler.postDelayed(new MusicStartTask(musicask), 1000);
        }
	};

	/**
	 * After the wrong-answer clip: asks the same question again and hides the popup.
	 */
	private class MusicQuestionCompletion implements MediaPlayer.OnCompletionListener {
        MusicAsk musicask;
    	public MusicQuestionCompletion(MusicAsk mmusicask) {
    		this.musicask = mmusicask;
		}
    	@Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
            musicask.player = null;
            // Because a wrong answer changes neither currentItem nor questionSoundId, the same
            // instrument is asked again.
            musicask.playSound(promptSoundId, questionSoundId);
            musicask.hideFeedback();
        }
	};
	
	/** random **/
	private void nextQuestion(int item){
		hidePopups();
		// RandomUtil.randomInRange is called for 1 to 11, and the draw repeats while it equals
		// previousItem, which only a right answer updates.
		currentItem = RandomUtil.randomInRange(1, 11, new Random());
		// ganti sampai ketemu nilai yang berbeda
		while(currentItem == previousItem){
			currentItem = RandomUtil.randomInRange(1, 11, new Random());
		}
				
		// The item number is used directly as the index, so the soundIds entries must line up with
		// the numbers that playing passes for each button.
		questionSoundId = soundIds[currentItem];	
		playSound(promptSoundId, questionSoundId);	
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
	    // nextid is played after resid ends; with nextid 0, nothing follows.
	    player.setOnCompletionListener(new MusicSoundCompletion(this, nextid));
	}
	
	/*
	 * pilihId => id pilihan obyek klik oleh user
	 * > checkAnswer(1, R.raw.mus_angklung);
	 */
	private void checkAnswer(int pilihId, int questionId){		
		// A right pick copies currentItem into previousItem, so the next question differs. A wrong
		// pick leaves both unchanged.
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
		    player.setOnCompletionListener(new MusicAnswerCompletion(this));
		    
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
		    player.setOnCompletionListener(new MusicQuestionCompletion(this));
		}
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
	    new Handler().postDelayed(new MusicHideMaskTask(this), 300);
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
        // needs the container it inflates.
        setContentView(R.layout.playing_music);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		this.loadAd();

		promptSoundId = R.raw.ask_where;
		
        // The task is posted before soundIds is filled below. This works because handler runs the
        // task on this thread only after onCreate returns, 1.5 s later.
        handler.postDelayed(new MusicStartTask(this), 1500);
	    
        soundIds[1] = R.raw.mus_angklung;
        soundIds[2] = R.raw.mus_biola;
        soundIds[3] = R.raw.mus_drum;
        soundIds[4] = R.raw.mus_gendang;
        soundIds[5] = R.raw.mus_guitar;
        soundIds[6] = R.raw.mus_harmonica;
        soundIds[7] = R.raw.mus_harpa;
        soundIds[8] = R.raw.mus_piano;
        soundIds[9] = R.raw.mus_seruling;
        soundIds[10] = R.raw.mus_tamborin;
        soundIds[11] = R.raw.mus_trumpet;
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
		adView.resume();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Click handler for the instrument buttons. hidePopups runs first, so a tap during a result
	 * popup clears it before checkAnswer shows new feedback.
	 */
	public void playing(View v){
        this.hidePopups();

        ViewEffects.bounceView(v);
        
        // Each button maps to the item number whose soundIds entry holds that instrument's clip;
        // for example, btn_suling is 9, which is mus_seruling.
        switch(v.getId()){
        case R.id.btn_angklung:
        	checkAnswer(1, R.raw.mus_angklung);
            break;
        case R.id.btn_biola:
        	checkAnswer(2, R.raw.mus_biola);
            break;
        case R.id.btn_drum:
        	checkAnswer(3, R.raw.mus_drum);
            break;
        case R.id.btn_gendang:
        	checkAnswer(4, R.raw.mus_gendang);
            break;
        case R.id.btn_guitar:
        	checkAnswer(5, R.raw.mus_guitar);
            break;
        case R.id.btn_harmonica:
        	checkAnswer(6, R.raw.mus_harmonica);
            break;
        case R.id.btn_harpa:
        	checkAnswer(7, R.raw.mus_harpa);
            break;
        case R.id.btn_piano:
        	checkAnswer(8, R.raw.mus_piano);
            break;
        case R.id.btn_suling:
        	checkAnswer(9, R.raw.mus_seruling);
            break;
        case R.id.btn_tamborin:
        	checkAnswer(10, R.raw.mus_tamborin);
            break;
        case R.id.btn_trumpet:
        	checkAnswer(11, R.raw.mus_trumpet);
            break;
        }
    }
}
