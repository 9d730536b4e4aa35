package co.selrivo.gameedukasi3.asking;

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
 * Quiz screen that names a thing at home aloud and waits for its button. A thing's index is its
 * place in buttons and in sounds; btn_heli is the spoon here, as in ToolsKnowing.
 */
public class ToolsAsk extends Activity {

	static final int[] buttons = { R.id.btn_garpu, R.id.btn_book, R.id.btn_pencil, R.id.btn_chair,
			R.id.btn_clock, R.id.btn_bag, R.id.btn_gunting, R.id.btn_table, R.id.btn_tv, R.id.btn_lemari,
			R.id.btn_heli, R.id.btn_kulkas };
	static final int[] sounds = { R.raw.to_garpu, R.raw.to_book, R.raw.to_pencil, R.raw.to_chair,
			R.raw.to_clock, R.raw.to_bag, R.raw.to_gunting, R.raw.to_table, R.raw.to_tv, R.raw.to_lemari,
			R.raw.to_sendok, R.raw.to_kulkas };

	MediaPlayer mediaPlayer;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	int questionSoundId = R.raw.ask_where;
	int currentSoundId;
	int currentIndex = -1;
	int previousIndex = -1;
	private AdView adView;

	/**
	 * Picks a thing other than the last correctly answered one, then plays the question clip
	 * followed by that thing's name.
	 */
	void askNextQuestion(int step) {
		hidePopup();
		do {
			currentIndex = RandomUtil.randomInRange(0, sounds.length - 1, new Random());
		} while (currentIndex == previousIndex);
		currentSoundId = sounds[currentIndex];
		playSound(questionSoundId, currentSoundId);
	}

	/**
	 * Plays tts now and passes audio to the completion listener, so the second clip starts only
	 * after the first ends.
	 */
	final void playSound(int tts, int audio) {
		stopSound();
		mediaPlayer = MediaPlayer.create(this, tts);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new ToolsAskPlayResourceListener(this, audio));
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

	private void checkAnswer(int index) {
		stopSound();
		if (index == currentIndex) {
			showPopup(true);
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new ToolsAskCompletionDelayListener(this));
			// Set only on a correct answer, so the next question drawn avoids this thing.
			previousIndex = currentIndex;
		} else {
			showPopup(false);
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new ToolsAskCompletionListener(this));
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
		new Handler().postDelayed(new ToolsAskHideMaskTask(this), 300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_tools);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setupAd();

		// The first question is asked 3 s after the screen is created.
		handler.postDelayed(new ToolsAskStepOneTask(this), 3000);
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
	 * Click handler for the thing buttons, named in playing_tools.
	 */
	public void playing(View view) {
		hidePopup();
		ViewEffects.bounceView(view);
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == view.getId()) {
				checkAnswer(i);
			}
		}
	}
}
