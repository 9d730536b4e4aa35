/*
 * Runs an animal-sound listening quiz. chooseQuestion draws an index from 1 to 18 that differs
 * from the last correctly answered one, maps it to an animal clip, and plays the shared prompt
 * with that clip handed to the completion listener. Animal buttons go through trigger to
 * checkAnswer, which shows a correct or wrong popup and plays a feedback clip whose listener
 * drives the next step. onCreate sets up a smart banner ad and schedules the first step on handler
 * 3 seconds later. Indices and audio ids are static and shared by every instance.
 */
package co.selrivo.gameedukasi3.asking;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

public class AnimAsk extends Activity {
	static int questionAudioRes, askAudioRes, currentIndex=1, previousIndex=1;
	MediaPlayer player;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	/**
	 * Opened in onCreate from the private "datas" preferences file and read there only, under the
	 * key pageName.
	 */
	private SharedPreferences prefs;
	private AdView adView;
	String tag="3";
	String pageName="ge3_pg02";
	Boolean correctFlag=false;

	/**
	 * Gives an inclusive range using long arithmetic. For 1..18, a draw of 0.5 gives (long) 9.0 =
	 * 9, plus 1, which is 10.
	 */
	private static int randomInRange(int start, int end, Random random) {
	    if (start > end) {
	        throw new IllegalArgumentException("Start cannot exceed End.");
	    }
	    long range = (long) end - (long) start + 1;
	    long fraction = (long) (range * random.nextDouble());
	    return (int) (fraction + start);
	}
	void chooseQuestion(int whichQu){
		hidePopups();
		currentIndex = randomInRange(1,18,new Random());
		// Re-draws until the index differs from previousIndex, which checkAnswer sets only on a
		// correct answer, so a solved animal is not asked again straight away.
		while(currentIndex==previousIndex){
			currentIndex = randomInRange(1,18,new Random());
		}
		switch(currentIndex){
		case 1: questionAudioRes = R.raw.pet_id_snake; break;
		case 2: questionAudioRes = R.raw.pet_id_lion; break;
		case 3: questionAudioRes = R.raw.pet_id_horse; break;
		case 4: questionAudioRes = R.raw.pet_id_cat; break;
		case 5: questionAudioRes = R.raw.pet_id_dog; break;
		case 6: questionAudioRes = R.raw.pet_id_chicken; break;
		case 7: questionAudioRes = R.raw.pet_id_cow; break;
		case 8: questionAudioRes = R.raw.pet_id_bird; break;
		case 9: questionAudioRes = R.raw.pet_id_duck; break;
		case 10: questionAudioRes = R.raw.pet_id_elephant; break;
		case 11: questionAudioRes = R.raw.pet_id_frog; break;
		case 12: questionAudioRes = R.raw.pet_id_goat; break;
		case 13: questionAudioRes = R.raw.pet_id_fish; break;
		case 14: questionAudioRes = R.raw.pet_id_rabbit; break;
		case 15: questionAudioRes = R.raw.pet_id_cicak; break;
		case 16: questionAudioRes = R.raw.pet_id_zebra; break;
		case 17: questionAudioRes = R.raw.pet_id_camel; break;
		case 18: questionAudioRes = R.raw.pet_id_buterfly; break;
		}
		playQuestion();
	}
	/**
	 * A match shows the correct popup, plays the right-answer clip with the delay listener and
	 * records currentIndex as previousIndex. A mismatch plays the wrong-answer clip and keeps the
	 * current question.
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
			player.setOnCompletionListener(new AnimAskCompletionDelayListener(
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
			player.setOnCompletionListener(new AnimAskCompletionListener(this));
		}
	}
	//following function will play the specified resource
	final void playSound(int res, int next){
		// Stops and releases a clip that is still playing so it does not sound over res. next goes
		// to the completion listener, which lets playQuestion chain the prompt and the animal
		// clip.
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
		player.setOnCompletionListener(new AnimAskPlayResourceListener(this, next));
	}
	//this function will only playing the question based on current index (random)
	private void playQuestion(){
		playSound(askAudioRes, questionAudioRes);
	}
	@SuppressWarnings("deprecation")
	//this functions used to set up the banner ads
	public void setupAd(){

		adView = new AdView(this);
		// SMART_BANNER adapts to the screen width, so no size is computed here. The layout must
		// already be inflated for adsLayout to be found.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AdConfig.bannerAdUnitId);
		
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
	 * Shows the mask and one result button, then slides the popup in over 500 ms.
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
	 * The buttons go GONE so the next showResult reveals only one.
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

		// Hides the mask 300 ms in while the 500 ms slide-out runs. The fresh Handler keeps this
		// off the field handler that onDestroy clears.
		new Handler().postDelayed(new AnimAskHideMaskTask(this), 300);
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
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_animal);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Hands the app context to AdConfig before any ad is built.
		AdConfig.setAppContext(this);
		prefs = getSharedPreferences("datas", MODE_PRIVATE);
		// Every stored value, including the default of 1 when the key is absent, leads to setupAd,
		// so the ad is set up on each launch.
		switch(prefs.getInt(pageName, 1)){
		case 1:
			setupAd();
			break;
		case 2:
			setupAd();
			break;
		case 3:
			setupAd();
			break;
		default:
			setupAd();
			break;
		}
		askAudioRes = R.raw.ask_where_anim;
		// The first step runs 3 seconds after the ad and prompt clip are in place, and onDestroy
		// removes it if it is still pending.
		handler.postDelayed(new AnimAskStepOneTask(this), 3000);
	}
	@Override
	public void onDestroy(){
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
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
		adView.resume();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	public void trigger(View v){
		hidePopups();
		ViewEffects.bounceView(v);
		// The buttons are listed out of index order, but each passes the index that chooseQuestion
		// gives that animal; for example, btn_fish gives 13, matching case 13 and pet_id_fish.
		switch(v.getId()){
		case R.id.btn_cat:
			checkAnswer(4, R.raw.pet_id_cat);
			break;
		case R.id.btn_dog:
			checkAnswer(5, R.raw.pet_id_dog);
			break;
		case R.id.btn_chicken:
			checkAnswer(6, R.raw.pet_id_chicken);
			break;
		case R.id.btn_fish:
			checkAnswer(13, R.raw.pet_id_fish);
			break;
		case R.id.btn_cow:
			checkAnswer(7, R.raw.pet_id_cow);
			break;
		case R.id.btn_bird:
			checkAnswer(8, R.raw.pet_id_bird);
			break;
		case R.id.btn_duck:
			checkAnswer(9, R.raw.pet_id_duck);
			break;
		case R.id.btn_rabbit:
			checkAnswer(14, R.raw.pet_id_rabbit);
			break;
		case R.id.btn_elephant:
			checkAnswer(10, R.raw.pet_id_elephant);
			break;
		case R.id.btn_frog:
			checkAnswer(11, R.raw.pet_id_frog);
			break;
		case R.id.btn_goat:
			checkAnswer(12, R.raw.pet_id_goat);
			break;
		case R.id.btn_cicak:
			checkAnswer(15, R.raw.pet_id_cicak);
			break;
		case R.id.btn_snake:
			checkAnswer(1, R.raw.pet_id_snake);
			break;
		case R.id.btn_lion:
			checkAnswer(2, R.raw.pet_id_lion);
			break;
		case R.id.btn_horse:
			checkAnswer(3, R.raw.pet_id_horse);
			break;
		case R.id.btn_zebra:
			checkAnswer(16, R.raw.pet_id_zebra);
			break;
		case R.id.btn_camel:
			checkAnswer(17, R.raw.pet_id_camel);
			break;
		case R.id.btn_butterfly:
			checkAnswer(18, R.raw.pet_id_buterfly);
			break;
		}
	}
}
