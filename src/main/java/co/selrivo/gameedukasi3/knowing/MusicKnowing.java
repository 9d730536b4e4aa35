/*
 * Runs the musical-instrument screen: it shows playing_music full screen with a banner ad and
 * plays one raw clip per instrument tapped. onCreate sets up the window and the layout and then
 * calls loadAd. loadAd turns the size code from getAdSizeCode into an AdSize and adds the AdView
 * to the adsLayout container. playing maps a view id to a clip and passes it to playSound, which
 * keeps a single MediaPlayer in player. The pause, resume and destroy overrides forward to adView,
 * and onDestroy also lets go of the player.
 */
package co.selrivo.gameedukasi3.knowing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MusicKnowing extends Activity{
	// Declaration variable
	private AdView adView;
	/**
	 * Holds the clip player for the latest tap. It is replaced by playSound and cleared in
	 * onDestroy.
	 */
	MediaPlayer player;
	
	// Get Admob Size Code
	public static Integer getAdSizeCode(Activity activity) {

	 Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

	 DisplayMetrics metrics = new DisplayMetrics();
	 display.getMetrics(metrics);

	 double widthPixels = metrics.widthPixels;
	 double heightPixels = metrics.heightPixels;
	 double density = metrics.density;

	 // size code, width and height in dp
	 int[][] sizes = {
	     {3, 728, 90},
	     {2, 468, 60},
	     {1, 320, 50}
	 };

	 // Used when none of the rows below fits the screen.
	 Integer adCode = 1;
	 // The first row that fits both dimensions after scaling by density wins. Example: at density
	 // 1.5 on a 1280 by 800 screen, 728*1.5 = 1092 fits within 1280 and 90*1.5 = 135 fits within
	 // 800, so the result is code 3.
	 for (int i = 0; i < sizes.length; i++) {
	     if (sizes[i][1] * density <= widthPixels && sizes[i][2] * density <= heightPixels) {
	         adCode = sizes[i][0];
	         break;
	     }
	 }
	 return adCode;
	}

	// Add One AD
	public void loadAd() {
		AdSize adSize;
			// Code 3 gives LEADERBOARD, 2 gives FULL_BANNER and 1 gives BANNER. The default keeps
			// adSize definitely assigned for the compiler.
			switch (getAdSizeCode(this)) {
				case 3:
					adSize = AdSize.LEADERBOARD;
					break;
				case 2:
					adSize = AdSize.FULL_BANNER;
					break;
				case 1:
					adSize = AdSize.BANNER;
					break;
				
				default:
					adSize = AdSize.BANNER;
			}
			
	    adView = new AdView(this);
	    adView.setAdSize(adSize);
	    adView.setAdUnitId(AdConfig.bannerAdUnitId);
	    
	    // The adsLayout container is found in the layout set by onCreate, so this call must follow
	    // setContentView.
	    LinearLayout bannerContainer = (LinearLayout)this.findViewById(R.id.adsLayout);
	    bannerContainer.addView(adView);
	    
	    // The emulator and the listed device ids receive test ads rather than live ones.
	    AdRequest adRequest = new AdRequest.Builder()
		    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				  .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")  // Android Device 1
				  .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")  // Android Device 2
				  .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")  // Android Device 3
		    	.build();
	    adView.loadAd(adRequest);
	}

	public void playSound(int id){
		// Stopping and releasing a clip that is still playing makes a new tap cut it off instead
		// of overlapping it.
		if (player != null && player.isPlaying()){
				player.stop();
				player.reset();
				player.release();
				player = null;
		} else {
			if (player != null){
				player = null;
			}
		}
		// MediaPlayer.create prepares the player from the raw resource. The completion listener is
		// attached after start.
		player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new MusicKnowingCompletionListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_music);
		// While this screen is in front, the volume keys control the media stream used by the
		// clips.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Runs after setContentView because the banner container lives in playing_music.
		loadAd();
	}
	
	@Override
	public void onDestroy() {
		// Called without a null check, so it relies on adView having been assigned by loadAd in
		// onCreate.
		adView.destroy();
		if (player != null && player.isPlaying()){
			player.stop();
			player.reset();
			player.release();
			player = null;
		} else {
			if (player != null){
				player = null;
			}
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Public, void and taking one View, the form a layout onClick attribute needs. This class sets
	 * no listener for it itself.
	 */
	public void playing(View v){
		ViewEffects.bounceView(v);
		// Eleven instrument ids have a case. Any other id still gets the bounce from the line
		// above but plays no sound.
		switch (v.getId()){
			case R.id.btn_angklung:
				playSound(R.raw.mus_angklung);
				break;
				
			case R.id.btn_biola:
				playSound(R.raw.mus_biola);
				break;
				
			case R.id.btn_drum:
				playSound(R.raw.mus_drum);
				break;	
				
			case R.id.btn_gendang:
				playSound(R.raw.mus_gendang);
				break;
					
			case R.id.btn_guitar:
				playSound(R.raw.mus_guitar);
				break;
					
			case R.id.btn_harmonica:
				playSound(R.raw.mus_harmonica);
				break;
					
			case R.id.btn_harpa:
				playSound(R.raw.mus_harpa);
				break;
					
			case R.id.btn_piano:
				playSound(R.raw.mus_piano);
				break;
					
			case R.id.btn_suling:
				playSound(R.raw.mus_seruling);
				break;
					
			case R.id.btn_tamborin:
				playSound(R.raw.mus_tamborin);
				break;
					
			case R.id.btn_trumpet:
				playSound(R.raw.mus_trumpet);
				break;					
		}	
	}
	
	@Override
	public void onPause(){
		// adView is created in onCreate, which always runs before the first onPause.
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume(){
		adView.resume();
		super.onResume();
	}
}
