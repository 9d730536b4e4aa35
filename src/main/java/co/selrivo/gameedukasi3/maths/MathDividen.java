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
 * Division quiz: speaks "first divided by second" and waits for the quotient on the number
 * buttons. The second number is at least 1 and divides the first exactly, and every number stays
 * within 0 to 10.
 */
public class MathDividen extends Activity {

	MediaPlayer mediaPlayer;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	int firstNumber, secondNumber, answer;
	private AdView adView;

	/**
	 * Draws a divisor from 1 and a quotient that keeps the first number at most 10, then plays the
	 * prompt followed by the question.
	 */
	void setupQuestion(int step) {
		hidePopup();
		Random random = new Random();
		secondNumber = RandomUtil.randomInRange(1, 10, random);
		answer = RandomUtil.randomInRange(0, 10 / secondNumber, random);
		firstNumber = secondNumber * answer;

		stopSound();
		mediaPlayer = MediaPlayer.create(this, R.raw.ask_where);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new DividenSoundChainHead(this,
				MathPlus.numberSounds[firstNumber], R.raw.op_id_divide, MathPlus.numberSounds[secondNumber]));
	}

	/** A clip that is still playing is stopped first so two never overlap. */
	private void stopSound() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		mediaPlayer = null;
	}

	/**
	 * Says the tapped number, then the right or wrong clip. Only a right answer moves on to a new
	 * question.
	 */
	private void checkAnswer(int value) {
		showPopup(value == answer);
		stopSound();
		mediaPlayer = MediaPlayer.create(this, MathPlus.numberSounds[value]);
		mediaPlayer.start();
		if (value == answer) {
			mediaPlayer.setOnCompletionListener(new DividenRightSoundListener(this));
		} else {
			mediaPlayer.setOnCompletionListener(new DividenWrongSoundListener(this));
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

	public void dismissPopup() {
		ViewAnimator.slideOutView(findViewById(R.id.single_pop_layout), 500, "up");

		// The mask is hidden 300 ms into the 500 ms slide-out.
		new Handler().postDelayed(new DividenHideMaskTask(this), 300);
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
		handler.postDelayed(new DividenDelayedTaskOne(this), 3000);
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
		for (int i = 0; i < MathPlus.buttons.length; i++) {
			if (MathPlus.buttons[i] == view.getId()) {
				checkAnswer(i);
			}
		}
	}
}
