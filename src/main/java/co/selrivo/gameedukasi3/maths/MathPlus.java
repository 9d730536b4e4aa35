package co.selrivo.gameedukasi3.maths;

import android.app.Activity;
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

/**
 * Addition quiz: speaks "first plus second" and waits for the sum on the number buttons. Every
 * number and every sum stays within 0 to 10, the numbers the buttons and clips have.
 */
public class MathPlus extends Activity {

	static final int[] buttons = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10 };
	static final int[] numberSounds = { R.raw.number_id_zero, R.raw.number_id_one, R.raw.number_id_two,
			R.raw.number_id_three, R.raw.number_id_four, R.raw.number_id_five, R.raw.number_id_six,
			R.raw.number_id_seven, R.raw.number_id_eight, R.raw.number_id_nine, R.raw.number_id_ten };

	MediaPlayer player;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	int firstNumber, secondNumber, answer;
	private AdView adView;

	/**
	 * Draws two numbers whose sum is at most 10, then plays the prompt followed by the question.
	 */
	void setupQuestion(int step) {
		hidePopup();
		Random random = new Random();
		firstNumber = RandomUtil.randomInRange(0, 10, random);
		secondNumber = RandomUtil.randomInRange(0, 10 - firstNumber, random);
		answer = firstNumber + secondNumber;

		stopSound();
		player = MediaPlayer.create(this, R.raw.ask_where);
		player.start();
		player.setOnCompletionListener(new PlusSoundChainHead(this, numberSounds[firstNumber],
				R.raw.op_id_plus, numberSounds[secondNumber]));
	}

	/** A clip that is still playing is stopped first so two never overlap. */
	private void stopSound() {
		if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
		}
		player = null;
	}

	/**
	 * Says the tapped number, then the right or wrong clip. Only a right answer moves on to a new
	 * question.
	 */
	private void checkAnswer(int value) {
		showPopup(value == answer);
		stopSound();
		player = MediaPlayer.create(this, numberSounds[value]);
		player.start();
		if (value == answer) {
			player.setOnCompletionListener(new PlusRightSoundListener(this));
		} else {
			player.setOnCompletionListener(new PlusWrongSoundListener(this));
		}
	}

	public void setupAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AdConfig.bannerAdUnitId);

		LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
		adsLayout.addView(adView);

		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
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

	public void dismissResultPopup() {
		ViewAnimator.slideOutView(findViewById(R.id.single_pop_layout), 500, "up");

		// The mask is hidden 300 ms into the 500 ms slide-out.
		new Handler().postDelayed(new PlusHideMaskTask(this), 300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_number);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setupAd();

		// The first question is asked 3 s after the screen is created.
		handler.postDelayed(new PlusDelayedTaskOne(this), 3000);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		adView.destroy();
		stopSound();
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

	/**
	 * Click handler for the number buttons, named in playing_number; button0 is 0 here.
	 */
	public void trigger(View view) {
		hidePopup();
		ViewEffects.bounceView(view);
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == view.getId()) {
				checkAnswer(i);
			}
		}
	}
}
