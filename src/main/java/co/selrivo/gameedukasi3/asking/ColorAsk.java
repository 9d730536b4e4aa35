/*
 * Runs a colour-naming quiz with twelve buttons. onCreate sizes and loads a banner ad, registers
 * the activity as the click listener for every colour button, and posts a step task three seconds
 * out. loadQuestion draws an index from 1 to 12 that differs from the last correct answer, maps it
 * to a colour clip, and plays the shared prompt before handing that clip to a completion listener.
 * onClick maps each button to the same index, and checkAnswer compares it with currentIndex to
 * choose the right or wrong feedback popup and clip. The index and sound fields are static and
 * shared by every instance of the activity.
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
import android.widget.Button;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewAnimator;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ColorAsk extends Activity implements View.OnClickListener {

	/**
	 * Set in setupAd, which onCreate calls. onPause and onResume use it without a null check.
	 */
	private AdView adView;

	MediaPlayer mediaPlayer;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	String streamCode = "3";
	String prefKey = "ge3_pg02";
	Boolean flag = false;

	static int questionSound;
	static int currentSound;
	static int currentIndex = 1;
	/**
	 * Starts at 1, so in a fresh process the first question is never red until a correct answer
	 * updates it.
	 */
	static int previousIndex = 1;

	/**
	 * Returns a uniform value in the inclusive range from start to end. Arguments in reverse order
	 * throw.
	 */
	private static int randomInRange(int start, int end, Random rng) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range, casting to long to avoid overflow problems
		long range = (long) end - (long) start + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * rng.nextDouble());
		// For example, with start 1 and end 12, the range is 12. A nextDouble of 0.99 gives a
		// fraction of 11, which returns 12, and 0.0 returns 1.
		return (int) (fraction + start);
	}

	/**
	 * Picks the largest ad size whose dp dimensions, scaled by screen density, fit within the
	 * display's pixel width and height.
	 */
	public static Integer getAdSizeIndex(Activity context) {

		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		double density = outMetrics.density;
		double screenW = outMetrics.widthPixels;
		double screenH = outMetrics.heightPixels;

		// { size index, width in dp, height in dp }, largest first
		int[][] adSizes = { { 3, 728, 90 }, { 2, 468, 60 }, { 1, 320, 50 } };

		// Used when no size fits, the same as the smallest entry.
		Integer adSizeIndex = 1;
		for (int i = 0; i < adSizes.length; i++) {

			// For example, at density 2 on a 1080-pixel-wide screen, 728 dp needs 1456 px and
			// fails, while 468 dp needs 936 px. If the height of 120 px also fits, the result is
			// 2.
			if (adSizes[i][1] * density <= screenW && adSizes[i][2] * density <= screenH) {
				adSizeIndex = adSizes[i][0];
				break;
			}
		}

		return adSizeIndex;
	}

	/**
	 * The tts argument is not read here. The prompt always comes from questionSound.
	 */
	void loadQuestion(int tts) {
		hidePopup();
		currentIndex = randomInRange(1, 12, new Random());
		while (currentIndex == previousIndex) {
			currentIndex = randomInRange(1, 12, new Random());
		}
		// Each index must name the colour that onClick assigns to the same index, or a correct tap
		// would be judged wrong. Any value outside 1 to 12 keeps the previous currentSound.
		switch (currentIndex) {
		case 1:
			currentSound = R.raw.color_id_red;
			break;
		case 2:
			currentSound = R.raw.color_id_yellow;
			break;
		case 3:
			currentSound = R.raw.color_id_green;
			break;
		case 4:
			currentSound = R.raw.color_id_blue;
			break;
		case 5:
			currentSound = R.raw.color_id_jingga;
			break;
		case 6:
			currentSound = R.raw.color_id_purple;
			break;
		case 7:
			currentSound = R.raw.color_id_brown;
			break;
		case 8:
			currentSound = R.raw.color_id_black;
			break;
		case 9:
			currentSound = R.raw.color_id_white;
			break;
		case 10:
			currentSound = R.raw.color_id_pink;
			break;
		case 11:
			currentSound = R.raw.color_id_bluelight;
			break;
		case 12:
			currentSound = R.raw.color_id_gray;
			break;
		default:
			break;
		}
		playQuestionSound();
	}

	/**
	 * Plays the prompt clip tts first. The colour clip audio goes to the completion listener,
	 * which is attached after start.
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
		mediaPlayer.setOnCompletionListener(new ColorAskPlayResourceListener(this, audio));
	}

	/**
	 * value is the tapped button's index. For example, buttonPink passes 10, which matches only
	 * when the question drew index 10 and played the pink clip.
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
			mediaPlayer.setOnCompletionListener(new ColorAskCompletionDelayListener(this));
			// Only a correct answer moves previousIndex, so the next draw skips the colour just
			// answered.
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
			mediaPlayer.setOnCompletionListener(new ColorSoundCompletion(this));

		}
	}

	private void playQuestionSound() {
		playSound(questionSound, currentSound);
	}

	public void setupAd() {
		// Adsize decision

		AdSize adSize;
		// The index from getAdSizeIndex maps 1, 2 and 3 to increasingly wide standard banners.
		// Anything else falls back to the smallest.
		switch (getAdSizeIndex(this)) {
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

		// Requires the layout from setContentView, so setupAd must run after it in onCreate.
		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
		adsLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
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

		ViewAnimator.slideInView(findViewById(R.id.single_pop_layout), 500, "down");
	}

	public void hidePopup() {
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}

	/**
	 * The popup slides out over 500 ms while the mask task fires at 300 ms. That task sits on its
	 * own Handler, out of reach of the cleanup in onDestroy.
	 */
	public void hidePopupDelayed() {
		ViewAnimator.slideOutView(findViewById(R.id.single_pop_layout), 500, "up");

		new Handler().postDelayed(new ColorHideMaskTask(this), 300);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
	}

	@Override
	public void onClick(View view) {
		hidePopup();
		ViewEffects.bounceView(view);
		switch (view.getId()) {
		case R.id.button1:
			checkAnswer(1, R.raw.color_id_red);
			break;
		case R.id.button2:
			checkAnswer(2, R.raw.color_id_yellow);
			break;
		case R.id.button3:
			checkAnswer(3, R.raw.color_id_green);
			break;
		case R.id.button4:
			checkAnswer(4, R.raw.color_id_blue);
			break;
		case R.id.button5:
			checkAnswer(5, R.raw.color_id_jingga);
			break;
		case R.id.button6:
			checkAnswer(6, R.raw.color_id_purple);
			break;
		case R.id.button7:
			checkAnswer(7, R.raw.color_id_brown);
			break;
		case R.id.button8:
			checkAnswer(8, R.raw.color_id_black);
			break;
		case R.id.button9:
			checkAnswer(9, R.raw.color_id_white);
			break;
		case R.id.buttonPink:
			checkAnswer(10, R.raw.color_id_pink);
			break;
		case R.id.buttonBlueLight:
			checkAnswer(11, R.raw.color_id_bluelight);
			break;
		case R.id.buttonAbu:
			checkAnswer(12, R.raw.color_id_gray);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_color);

		// Set Volume Control

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Runs before questionSound and the listeners are set. It needs only the layout, which is
		// already in place.
		setupAd();

		// Set question sound
		questionSound = R.raw.ask_where_color;

		Button button1 = (Button) findViewById(R.id.button1);
		Button button2 = (Button) findViewById(R.id.button2);
		Button button3 = (Button) findViewById(R.id.button3);
		Button button4 = (Button) findViewById(R.id.button4);
		Button button5 = (Button) findViewById(R.id.button5);
		Button button6 = (Button) findViewById(R.id.button6);
		Button button7 = (Button) findViewById(R.id.button7);
		Button button8 = (Button) findViewById(R.id.button8);
		Button button9 = (Button) findViewById(R.id.button9);
		Button buttonp = (Button) findViewById(R.id.buttonPink);
		Button buttonb = (Button) findViewById(R.id.buttonBlueLight);
		Button buttona = (Button) findViewById(R.id.buttonAbu);

		// The buttons share this activity as their listener, and onClick tells them apart by view
		// id.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		buttonp.setOnClickListener(this);
		buttonb.setOnClickListener(this);
		buttona.setOnClickListener(this);

		// Questions start only after this delay. onDestroy removes the task if the activity closes
		// first.
		handler.postDelayed(new ColorAskStepOneTask(this), 3000);

	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		// Unlike onPause and onResume, this guard tolerates a missing adView.
		if (adView != null) {
			adView.destroy();
		}

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}

		// The player is released only if it is still playing. A stopped player just has its
		// reference dropped before the superclass teardown.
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

}
