/*
 * Runs the profession screen: it shows playing_profession full screen with a banner ad and plays
 * one raw clip per profession tapped. onCreate prepares the window and the layout and then calls
 * loadAd. loadAd uses getAdSizeCode to choose the banner size and attaches the AdView to
 * adsLayout. playing routes a view id to its clip through playSound, which keeps one MediaPlayer
 * in player. The lifecycle overrides forward pause, resume and destroy to adView and clear the
 * player on destroy.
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

public class ProfessionKnowing extends Activity {
	/**
	 * Created in loadAd from onCreate. onPause and onResume rely on it being set.
	 */
	private AdView adView;
	/**
	 * Holds the one clip player for this screen. It is replaced on every playSound call.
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

	 // The default code, returned when no row fits.
	 Integer adCode = 1;
	 // Rows are checked largest first against the density-scaled width and height. Example: at
	 // density 3.0 on a 1080-pixel-wide screen, 728*3 = 2184 and 468*3 = 1404 are too wide, but
	 // 320*3 = 960 fits, so the result is 1.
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
		AdSize adsize;
		// The default branch keeps adsize definitely assigned, and it matches code 1.
		switch (getAdSizeCode(this)) {
			case 3:
				adsize = AdSize.LEADERBOARD;
				break;
			case 2:
				adsize = AdSize.FULL_BANNER;
				break;
			case 1:
				adsize = AdSize.BANNER;
				break;
			
			default:
				adsize = AdSize.BANNER;
		}
		
	    adView = new AdView(this);
	    adView.setAdSize(adsize);
	    adView.setAdUnitId(AdConfig.bannerAdUnitId);
	    
	    // adsLayout is looked up in the inflated playing_profession, so setContentView has to come
	    // first.
	    LinearLayout bannerContainer = (LinearLayout)this.findViewById(R.id.adsLayout);
	    bannerContainer.addView(adView);
	    
	    // The emulator and the listed device ids are registered as test devices for this request.
	    AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			  .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")  // Android Device 1
			  .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")  // Android Device 2
			  .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")  // Android Device 3
	    	.build();
	    adView.loadAd(adRequest);
	}

	public void playSound(int id){
		// A clip that is still playing is stopped and released first, so taps never stack sounds.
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
		// A fresh player is created per tap, started, and given a completion listener that holds
		// this activity.
		player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new ProfessionKnowingCompletionListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform refuses window features after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_profession);
		// While this screen is shown, the volume keys act on the media stream used by the clips.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Needs the inflated layout for its adsLayout lookup, so it comes last.
		loadAd();
	}
	
	@Override
	public void onDestroy() {
		// Only destroyed if loadAd got far enough to assign adView.
		if(adView != null){
			adView.destroy();
		}
		// A playing clip is stopped and released. Otherwise the field is just cleared.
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
	 * Public, void and with one View parameter, the shape a layout onClick attribute needs. No
	 * listener is set for it in this class.
	 */
	public void playing(View v){
		ViewEffects.bounceView(v);
		// Eight profession ids have a case. Any other id bounces but plays nothing.
		switch (v.getId()){
			case R.id.btn_doctor:
				playSound(R.raw.pro_doctor);
				break;
				
			case R.id.btn_police:
				playSound(R.raw.pro_police);
				break;
				
			case R.id.btn_pilot:
				playSound(R.raw.pro_pilot);
				break;	
				
			case R.id.btn_post:
				playSound(R.raw.pro_post);
				break;	
				
			case R.id.btn_tentara:
				playSound(R.raw.pro_tentara);
				break;	
				
			case R.id.btn_teacher:
				playSound(R.raw.pro_teacher);
				break;
					
			case R.id.btn_masinis:
				playSound(R.raw.pro_masinis);
				break;
					
			case R.id.btn_petani:
				playSound(R.raw.pro_petani);
				break;
					
					
		}	
	}
	
	@Override
	public void onPause(){
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume(){
		adView.resume();
		super.onResume();
	}
}
