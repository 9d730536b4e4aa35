/*
 * Runs a body-part listening quiz. onCreate posts a step task 1.5 seconds out, and loadQuestion
 * draws an index from RandomUtil with bounds 1 and 9, redrawing until it differs from the last
 * correct answer. playSound then plays the shared prompt and hands that part's clip to a
 * completion listener. A tap goes through playing to checkAnswer, which compares the button's
 * fixed index with currentIndex, shows the right or wrong popup and plays the feedback clip. The
 * index and sound fields are static, so every instance of the activity shares them.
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
import co.selrivo.gameedukasi3.util.RandomUtil;
import co.selrivo.gameedukasi3.util.ViewAnimator;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class BodyAsk extends Activity{

	/**
	 * The one clip the activity currently owns. Each play path stops and releases it if it is
	 * still playing before creating the next clip.
	 */
	MediaPlayer mediaPlayer;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	String streamCode = "3";
	/**
	 * Key read from the "datas" preferences in onCreate. A missing value defaults to 1.
	 */
	String prefKey = "ge3_pg02";
	Boolean flag = false;
	// Ad Mob
	private AdView adView;

	private SharedPreferences prefs;

	static int questionSound;
	static int currentSound;
	/**
	 * Both indices start at 1, so in a fresh process the first draw rejects index 1, which is the
	 * ear slot, until a correct answer changes previousIndex.
	 */
	static int currentIndex = 1;
	static int previousIndex = 1;
	/**
	 * Slots 1 to 9 are filled in onCreate. Slot 0 is left unset.
	 */
	static int[] bodySounds = new int[10];

	void loadQuestion(int tts) {
		hidePopup();
		currentIndex = RandomUtil.randomInRange(1, 9, new Random());
		// previousIndex only changes on a correct answer, so this loop keeps the part just
		// answered correctly from being asked again straight away.
		while (currentIndex == previousIndex) {
			currentIndex = RandomUtil.randomInRange(1, 9, new Random());
		}
		currentSound = bodySounds[currentIndex];
		playSound(questionSound, currentSound);
	}

	/**
	 * tts is the prompt clip that plays first; audio is the part clip, passed to the completion
	 * listener that is attached after start.
	 */
	final void playSound(int tts, int audio) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(this, tts);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new BodyAskPlayResourceListener(this, audio));
	}

	/**
	 * value is the tapped button's fixed index. For example, the mouth button passes 8, which is
	 * correct only if the last question drew index 8 and played bodySounds[8].
	 */
	private void checkAnswer(int value, int audio) {
		if (value == currentIndex) {
			// correct ?
			showPopup(true);

			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new BodyAskCompletionDelayListener(this));

			// Recorded only on success, so the next loadQuestion avoids repeating this part.
			previousIndex = currentIndex;
		} else {

			// wrong answer
			showPopup(false);

			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new BodyAskCompletionListener(this));

		}
	}

	/**
	 * Looks up adsLayout, so it must run after setContentView. It also sets adView, which onPause,
	 * onResume and onDestroy use without a null check.
	 */
	public void setupAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AdConfig.bannerAdUnitId);

		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
		adsLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")
				.addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")
				.addTestDevice("E06480E23CD8D175EF43A0138AC938DA").build();
		// Start loading the ad in the background.

		adView.loadAd(adRequest);
	}

	public void showPopup(Boolean isCorrect) {
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		if (isCorrect)
			findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);

		// The popup slides in over 500 ms after the mask and the matching mark become visible.
		ViewAnimator.slideInView(findViewById(R.id.single_pop_layout), 500, "down");
	}

	public void hidePopup() {
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}

	/**
	 * The mask-hiding task goes on a fresh Handler, not the field, so the
	 * removeCallbacksAndMessages call in onDestroy does not cancel it.
	 */
	public void hidePopupDelayed() {
		ViewAnimator.slideOutView(findViewById(R.id.single_pop_layout), 500, "up");

		new Handler().postDelayed(new BodyAskHideMaskTask(this), 300);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_body);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		AdConfig.setAppContext(this);

		// Load Preferences

		prefs = getSharedPreferences("datas", MODE_PRIVATE);
		// Every branch, default included, calls setupAd, so the banner is built whatever the
		// stored value is.
		switch (prefs.getInt(prefKey, 1)) {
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

		questionSound = R.raw.ask_where;

		// Ask
		// Anything this task reads from bodySounds is filled in below before it can run, because a
		// posted task only runs after onCreate returns on the main thread.
		handler.postDelayed(new BodyAskStepOneTask(this), 1500);

		bodySounds[1] = R.raw.bo_ear;
		bodySounds[2] = R.raw.bo_eye;
		bodySounds[3] = R.raw.bo_foot;
		bodySounds[4] = R.raw.bo_footfing;
		bodySounds[5] = R.raw.bo_hair;
		bodySounds[6] = R.raw.bo_hand;
		bodySounds[7] = R.raw.bo_handfing;
		bodySounds[8] = R.raw.bo_mouth;
		bodySounds[9] = R.raw.bo_nouse;

	}

	@Override
	public void onDestroy() {

		// Pending delayed steps are dropped before the ad and the player are torn down.
		handler.removeCallbacksAndMessages(null);
		adView.destroy();
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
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

	public void playing(View view) {
		hidePopup();
		ViewEffects.bounceView(view);
		// Each button's index must match the bodySounds slot onCreate fills for the same part. For
		// example, btn_foot passes 3 and bo_foot is in slot 3. Any id not listed here is ignored.
		switch (view.getId()) {
		case R.id.btn_eye:
			checkAnswer(2, R.raw.bo_eye);
			break;

		case R.id.btn_ear:
			checkAnswer(1, R.raw.bo_ear);
			break;

		case R.id.btn_mouth:
			checkAnswer(8, R.raw.bo_mouth);
			break;

		case R.id.btn_nouse:
			checkAnswer(9, R.raw.bo_nouse);
			break;

		case R.id.btn_hair:
			checkAnswer(5, R.raw.bo_hair);
			break;

		case R.id.btn_hand:
			checkAnswer(6, R.raw.bo_hand);
			break;

		case R.id.btn_handfing:
			checkAnswer(7, R.raw.bo_handfing);
			break;

		case R.id.btn_foot:
			checkAnswer(3, R.raw.bo_foot);
			break;

		case R.id.btn_footfing:
			checkAnswer(4, R.raw.bo_footfing);
			break;

		default:
			break;
		}
	}

}
