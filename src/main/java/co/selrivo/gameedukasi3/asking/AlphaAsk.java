/*
 * Runs a letter-listening quiz. chooseQuestion picks a random index from 1 to 26, maps it to a
 * letter clip, and plays the shared prompt clip, handing the letter clip to the completion
 * listener. Each letter button goes through trigger to checkAnswer, which compares its index with
 * currentIndex, raises a correct or wrong popup and plays a feedback clip whose listener carries
 * the flow onward. onCreate sets up a screen-sized banner ad and schedules the first step 3
 * seconds later. The index and audio fields are static, so every instance in the process shares
 * them.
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

public class AlphaAsk extends Activity {
	/**
	 * Static, so the values outlive this activity instance. previousIndex changes only on a
	 * correct answer, and chooseQuestion uses it to avoid asking that letter again straight away.
	 */
	static int questionAudioRes, askAudioRes, currentIndex=1, previousIndex=1;
	MediaPlayer player;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	private AdView adView;
	String tag="3";
	String pageName="ge3_pg02";
	Boolean correctFlag=false;

	/**
	 * Returns a uniform value in start..end inclusive, and end - start + 1 is computed in long so
	 * it cannot overflow int. nextDouble lies in [0,1), so for 1..26 a draw of 0.0 gives 1, and a
	 * draw of 0.999 gives (long) 25.974 = 25, plus 1, which is 26.
	 */
	private static int randomInRange(int start, int end, Random random) {
	    if (start > end) {
	        throw new IllegalArgumentException("Start cannot exceed End.");
	    }
	    long range = (long) end - (long) start + 1;
	    long fraction = (long) (range * random.nextDouble());
	    return (int) (fraction + start);
	}
	//returns 3 for leaderboard, 2 for full banner and 1 for banner, depending on what fits the screen
	public static Integer adSizeFor(Activity context) {
	    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);

	    double density = outMetrics.density;
	    double widthPixels = outMetrics.widthPixels;
	    double heightPixels = outMetrics.heightPixels;

	    // try to fill the screen: {size code, width in dp, height in dp}
	    int[][] potentials = {{3, 728, 90}, {2, 468, 60}, {1, 320, 50}};
	    // Candidates are tried largest first, and the first whose dp width and height, scaled by
	    // density, fit inside the screen pixels wins. For example, density 2.0 on 1080 x 1920
	    // rejects 728*2=1456 but accepts 468*2=936 and 60*2=120, so the result is 2.
	    for (int i=0; i<potentials.length; i++){
	        if (potentials[i][1] * density <= widthPixels &&
	                potentials[i][2] * density <= heightPixels){
	        	return potentials[i][0];
	        }
	    }

	    // Reached when even 320 dp does not fit, for example 600 px wide at density 2.0, which
	    // needs 640; the smallest code is returned anyway.
	    return 1;
	}
	void chooseQuestion(int whichQu){
		// Clears any result popup left from the previous answer before the new question plays.
		hidePopups();
		currentIndex = randomInRange(1,26,new Random());
		// Re-draws until the index differs from previousIndex. The switch below covers every value
		// 1 to 26, so questionAudioRes is always set before playQuestion.
		while(currentIndex==previousIndex){
			currentIndex = randomInRange(1,26,new Random());
		}
		switch(currentIndex){
		case 1:questionAudioRes = R.raw.al_a;break;
		case 2:questionAudioRes = R.raw.al_b;break;
		case 3:questionAudioRes = R.raw.al_c;break;
		case 4:questionAudioRes = R.raw.al_d;break;
		case 5:questionAudioRes = R.raw.al_e;break;
		case 6:questionAudioRes = R.raw.al_f;break;
		case 7:questionAudioRes = R.raw.al_g;break;
		case 8:questionAudioRes = R.raw.al_h;break;
		case 9:questionAudioRes = R.raw.al_i;break;
		case 10:questionAudioRes = R.raw.al_j;break;
		case 11:questionAudioRes = R.raw.al_k;break;
		case 12:questionAudioRes = R.raw.al_l;break;
		case 13:questionAudioRes = R.raw.al_m;break;
		case 14:questionAudioRes = R.raw.al_n;break;
		case 15:questionAudioRes = R.raw.al_o;break;
		case 16:questionAudioRes = R.raw.al_p;break;
		case 17:questionAudioRes = R.raw.al_q;break;
		case 18:questionAudioRes = R.raw.al_r;break;
		case 19:questionAudioRes = R.raw.al_s;break;
		case 20:questionAudioRes = R.raw.al_t;break;
		case 21:questionAudioRes = R.raw.al_u;break;
		case 22:questionAudioRes = R.raw.al_v;break;
		case 23:questionAudioRes = R.raw.al_w;break;
		case 24:questionAudioRes = R.raw.al_x;break;
		case 25:questionAudioRes = R.raw.al_y;break;
		case 26:questionAudioRes = R.raw.al_z;break;
		}
		playQuestion();
	}
	//following function will play the specified resource
	final void playSound(int res, int next){
		// Plays res now and hands next to the completion listener, which is how playQuestion
		// chains the prompt clip and the letter clip. A clip still playing is stopped and released
		// first so it does not sound over the new one.
		if(player!=null && player.isPlaying()){
			player.stop();
			player.reset();
			player.release();
			player=null;
		}else if(player!=null){
			player=null;
		}
		player = MediaPlayer.create(this, res);
		player.start();
		player.setOnCompletionListener(new AlphaSoundCompletion(this, next));
	}
	/**
	 * Only what is compared. A match plays the right-answer clip with the delay listener and
	 * records the index in previousIndex. Anything else plays the wrong-answer clip with the plain
	 * listener and leaves both indices unchanged, so the same question stays current.
	 */
	private void checkAnswer(int what, int audio){
		if(what==currentIndex){
			showResult(true);
			if(player!=null && player.isPlaying()){
				player.stop();
				player.reset();
				player.release();
				player=null;
			}else if(player!=null){
				player=null;
			}
			player=MediaPlayer
					.create(this, R.raw.op_id_right);
			player.start();
			player.setOnCompletionListener(new AlphaAskCompletionDelayListener(
					this));
			previousIndex=currentIndex;
		}else{
			showResult(false);
			if(player!=null && player.isPlaying()){
				player.stop();
				player.reset();
				player.release();
				player=null;
			}else if(player!=null){
				player=null;
			}
			player=MediaPlayer
					.create(this, R.raw.op_id_wrong);
			player.start();
			player.setOnCompletionListener(new AlphaAskCompletionListener(this));
		}
	}
	//this function will only playing the question based on current index (random)
	private void playQuestion(){
		// The prompt clip plays first, and the letter clip for currentIndex travels as next to the
		// completion listener.
		playSound(askAudioRes, questionAudioRes);
	}
	@SuppressWarnings("deprecation")
	//this functions used to set up the banner ads
	public void setupAd(){
		AdSize size = null;
		// adSizeFor only returns 1, 2 or 3, so the default branch guards only against other
		// values.
		switch(adSizeFor(this)){
		case 1:
			size = AdSize.BANNER;
			break;
		case 2:
			size = AdSize.FULL_BANNER;
			break;
		case 3:
			size = AdSize.LEADERBOARD;
			break;
		default:
			size = AdSize.BANNER;
			break;
		}

		adView = new AdView(this);
		adView.setAdSize(size);
		adView.setAdUnitId(AdConfig.bannerAdUnitId);
		
		// Needs the content view already inflated, so setupAd must run after setContentView in
		// onCreate.
		LinearLayout layout = (LinearLayout)findViewById(R.id.adsLayout);
		layout.addView(adView);
		
		//Load the advertisement
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("97E62924FEE12DCA07688AAF560C0D9B")
	    .addTestDevice("01B101F8838249408B8757ECE15F8D25")
	    .addTestDevice("E006D67A7D01CB6A196D2841E3CD515F")
	    .build();
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
	}
	/**
	 * Shows the mask, reveals one of the two result buttons and slides the popup in over 500 ms.
	 * hidePopups must have set both buttons to GONE beforehand, so only the chosen one shows.
	 */
	public void showResult(Boolean isCorrect){
		View popupMaskLayout = findViewById(R.id.mask_pop_layout);
		popupMaskLayout.setVisibility(View.VISIBLE);
		if(isCorrect){
			View btnCorrect = findViewById(R.id.btn_correct);
			btnCorrect.setVisibility(View.VISIBLE);
		}else{
			View btnWrong = findViewById(R.id.btn_wrong);
			btnWrong.setVisibility(View.VISIBLE);
		}
		View popupLayout = findViewById(R.id.single_pop_layout);
		ViewAnimator.slideInView(popupLayout, 500, "down");
	}
	/**
	 * Resets the popup to its idle state. The buttons become GONE rather than INVISIBLE, so they
	 * take no space when showResult reveals just one.
	 */
	public void hidePopups(){
		View popupMaskLayout = findViewById(R.id.mask_pop_layout);
		popupMaskLayout.setVisibility(View.INVISIBLE);
		View popupLayout = findViewById(R.id.single_pop_layout);
		popupLayout.setVisibility(View.INVISIBLE);
		View btnCorrect = findViewById(R.id.btn_correct);
		btnCorrect.setVisibility(View.GONE);
		View btnWrong = findViewById(R.id.btn_wrong);
		btnWrong.setVisibility(View.GONE);
	}
	//this function used to dismiss the popup
	public void dismissPopup(){
		View myPopupLayout = findViewById(R.id.single_pop_layout);
		ViewAnimator.slideOutView(myPopupLayout, 500, "up");

		// Hides the mask 300 ms in, before the 500 ms slide-out ends. This runs on a new Handler,
		// so onDestroy's removal of the field handler's callbacks does not cancel it.
		new Handler().postDelayed(new AlphaAskHideMaskTask(this), 300);
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		super.finish();
	}
	//when activity created or started
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Must come before setContentView, because window features can only be requested before
	    // content is added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_alpha);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setupAd();
		askAudioRes = R.raw.ask_where_alfa;
		// askAudioRes is set first so it is ready when the step task runs 3 seconds later on the
		// field handler.
		handler.postDelayed(new AlphaAskStepOneTask(this), 3000);
	}
	@Override
	public void onDestroy(){
		// Passing null removes every pending callback and message on handler, so no delayed step
		// fires after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		if(adView!=null){adView.destroy();}
		if(player!=null && player.isPlaying()){
			player.stop();
			player.reset();
			player.release();
			player=null;
		}else if(player!=null){
			player=null;
		}
		super.onDestroy();
	}
	@Override
	public void onPause(){
		if(adView!=null){adView.pause();}
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
		if(adView!=null){adView.resume();}
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	public void trigger(View v){
		hidePopups();
		ViewEffects.bounceView(v);
		// Each button passes the index that chooseQuestion assigns to the same letter; for
		// example, buttonC gives 3, matching case 3 and al_c. Other ids do nothing beyond the
		// popup reset and the bounce.
		switch(v.getId()){
		case R.id.buttonA:
			checkAnswer(1, R.raw.al_a);
			break;
		case R.id.buttonB:
			checkAnswer(2, R.raw.al_b);
			break;
		case R.id.buttonC:
			checkAnswer(3, R.raw.al_c);
			break;
		case R.id.buttonD:
			checkAnswer(4, R.raw.al_d);
			break;
		case R.id.buttonE:
			checkAnswer(5, R.raw.al_e);
			break;
		case R.id.buttonF:
			checkAnswer(6, R.raw.al_f);
			break;
		case R.id.buttonG:
			checkAnswer(7, R.raw.al_g);
			break;
		case R.id.buttonH:
			checkAnswer(8, R.raw.al_h);
			break;
		case R.id.buttonI:
			checkAnswer(9, R.raw.al_i);
			break;
		case R.id.buttonJ:
			checkAnswer(10, R.raw.al_j);
			break;
		case R.id.buttonK:
			checkAnswer(11, R.raw.al_k);
			break;
		case R.id.buttonL:
			checkAnswer(12, R.raw.al_l);
			break;
		case R.id.buttonM:
			checkAnswer(13, R.raw.al_m);
			break;
		case R.id.buttonN:
			checkAnswer(14, R.raw.al_n);
			break;
		case R.id.buttonO:
			checkAnswer(15, R.raw.al_o);
			break;
		case R.id.buttonP:
			checkAnswer(16, R.raw.al_p);
			break;
		case R.id.buttonQ:
			checkAnswer(17, R.raw.al_q);
			break;
		case R.id.buttonR:
			checkAnswer(18, R.raw.al_r);
			break;
		case R.id.buttonS:
			checkAnswer(19, R.raw.al_s);
			break;
		case R.id.buttonT:
			checkAnswer(20, R.raw.al_t);
			break;
		case R.id.buttonU:
			checkAnswer(21, R.raw.al_u);
			break;
		case R.id.buttonV:
			checkAnswer(22, R.raw.al_v);
			break;
		case R.id.buttonW:
			checkAnswer(23, R.raw.al_w);
			break;
		case R.id.buttonX:
			checkAnswer(24, R.raw.al_x);
			break;
		case R.id.buttonY:
			checkAnswer(25, R.raw.al_y);
			break;
		case R.id.buttonZ:
			checkAnswer(26, R.raw.al_z);
			break;
		}
	}
}
