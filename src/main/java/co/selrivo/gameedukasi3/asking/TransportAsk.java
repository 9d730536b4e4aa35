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
 * Quiz screen that names a vehicle aloud and waits for its button. A vehicle's index is its place
 * in buttons and in sounds.
 */
public class TransportAsk extends Activity {

	static final int[] buttons = { R.id.btn_heli, R.id.btn_car, R.id.btn_motor, R.id.btn_bus,
			R.id.btn_truck, R.id.btn_train, R.id.btn_plane, R.id.btn_ship, R.id.btn_bajaj, R.id.btn_bike,
			R.id.btn_becak, R.id.btn_delman };
	static final int[] sounds = { R.raw.tra_helicopter, R.raw.tra_car, R.raw.tra_motor, R.raw.tra_bus,
			R.raw.tra_truck, R.raw.tra_train, R.raw.tra_plane, R.raw.tra_ship, R.raw.tra_bajaj,
			R.raw.tra_bike, R.raw.tra_becak, R.raw.tra_delman };

	MediaPlayer player;
	// Posts the delayed questions; onDestroy drops those still waiting.
	final Handler handler = new Handler();
	int questionSoundId = R.raw.ask_where;
	int answerSoundId;
	int currentIndex = -1;
	int previousIndex = -1;
	private AdView adView;

	/**
	 * Picks a vehicle other than the last correctly answered one, then plays the question clip
	 * followed by that vehicle's name.
	 */
	void askNextQuestion(int step) {
		hidePopup();
		do {
			currentIndex = RandomUtil.randomInRange(0, sounds.length - 1, new Random());
		} while (currentIndex == previousIndex);
		answerSoundId = sounds[currentIndex];
		playSound(questionSoundId, answerSoundId);
	}

	/**
	 * Plays tts now and passes audio to the completion listener, so the second clip starts only
	 * after the first ends.
	 */
	final void playSound(int tts, int audio) {
		stopSound();
		player = MediaPlayer.create(this, tts);
		player.start();
		player.setOnCompletionListener(new TransportAskPlayResourceListener(this, audio));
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

	private void checkAnswer(int index) {
		stopSound();
		if (index == currentIndex) {
			showPopup(true);
			player = MediaPlayer.create(this, R.raw.op_id_right);
			player.start();
			player.setOnCompletionListener(new TransportAskCompletionDelayListener(this));
			// Set only on a correct answer, so the next question drawn avoids this vehicle.
			previousIndex = currentIndex;
		} else {
			showPopup(false);
			player = MediaPlayer.create(this, R.raw.op_id_wrong);
			player.start();
			player.setOnCompletionListener(new TransportAskCompletionListener(this));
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

	public void hidePopupDelayed() {
		ViewAnimator.slideOutView(findViewById(R.id.single_pop_layout), 500, "up");

		// The mask is hidden 300 ms into the 500 ms slide-out.
		new Handler().postDelayed(new TransportAskHideMaskTask(this), 300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_transport);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setupAd();

		// The first question is asked 3 s after the screen is created.
		handler.postDelayed(new TransportAskStepOneTask(this), 3000);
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
	 * Click handler for the vehicle buttons, named in playing_transport.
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
