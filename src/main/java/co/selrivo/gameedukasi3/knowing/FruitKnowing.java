/*
 * Runs the fruit screen: it shows the playing_fruit layout full screen, adds a banner ad sized to
 * the display, and plays one raw audio clip for each fruit button tapped. onCreate sets up the
 * window, inflates the layout and then calls loadAd. loadAd asks getAdSizeCode for a size code and
 * puts the AdView into the adsLayout container. trigger maps the tapped view's id to a clip and
 * passes it to playSound, which holds at most one MediaPlayer in the player field. The lifecycle
 * overrides forward pause, resume and destroy to adView and let go of the player when the screen
 * closes.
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

public class FruitKnowing extends Activity{
	/**
	 * Assigned in loadAd during onCreate. onPause and onResume call it without a null check, so
	 * they rely on loadAd having already run.
	 */
	AdView adView;
	/**
	 * The only clip player this screen holds. playSound replaces it on each tap and onDestroy
	 * clears it.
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

	 // Stays 1 when no row fits, so the smallest banner is the fallback on very small displays.
	 Integer adCode = 1;
	 // Rows are tried from largest to smallest, and the first whose dp size times density fits
	 // both width and height wins. Example: at density 2.0 on a 1080 by 1920 screen, 728*2 = 1456
	 // is wider than 1080, but 468*2 = 936 and 60*2 = 120 both fit, so the result is code 2.
	 for (int i = 0; i < sizes.length; i++) {
	     if (sizes[i][1] * density <= widthPixels && sizes[i][2] * density <= heightPixels) {
	         adCode = sizes[i][0];
	         break;
	     }
	 }
	 return adCode;
	}

	// Implementation of AdMob
	public void loadAd() {
		AdSize adSize;
			// The Integer result is unboxed here. The default branch also picks BANNER, and it is
			// needed so that adSize is definitely assigned before it is used below.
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
	    
	    // This works only after setContentView, because adsLayout must exist in the inflated
	    // layout. The view must also be a LinearLayout for the cast to succeed.
	    LinearLayout bannerContainer = (LinearLayout)this.findViewById(R.id.adsLayout);
	    bannerContainer.addView(adView);
	    
	    // Requests from the emulator and from the listed device ids are flagged as test requests
	    // by the ads library.
	    AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		  .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")  // Android Device 1
		  .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")  // Android Device 2
		  .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")  // Android Device 3
		.build();
	    adView.loadAd(adRequest);
	}

	// Declaration Playing Sound function
	public void playSound(int id){
		// A tap during a clip stops and releases the old player, so the new clip replaces it
		// instead of overlapping.
		if (player != null && player.isPlaying()){
				player.stop();
				player.reset();
				player.release();
				player = null;
		} else {
			// A player that is not playing is only dropped from the field here.
			if (player != null){
				player = null;
			}
		}
		// Each tap gets a fresh player built from the raw resource id. It is started and then
		// given a completion listener constructed with this activity.
		player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new FruitKnowingCompletionListener(this));
	}
	
	// Default Press back
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
		}
	
	// On Create
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because the platform rejects it
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_fruit);
		// While this screen is in front, the hardware volume keys change the media stream that the
		// clips play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Called after setContentView because loadAd looks up the adsLayout container in the
		// inflated layout.
		loadAd();
	}
	
	// On Pause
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
	public void onDestroy() {
		// Checked for null because adView is only set once loadAd has run inside onCreate.
		if(adView != null){
			adView.destroy();
		}
		// Uses the same teardown as playSound: a playing clip is stopped and released, and
		// otherwise the reference is just cleared.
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
	
	// Trigger function
	public void trigger(View v){
		// The bounce runs for any view passed in. A view whose id has no case below still bounces
		// but plays no sound.
		ViewEffects.bounceView(v);
		switch (v.getId()){
			case R.id.btn_kiwi:
				playSound(R.raw.fruit_id_kiwi);
				break;
				
			case R.id.btn_mango:
				playSound(R.raw.fruit_id_mangga);
				break;
				
			case R.id.btn_pear:
				playSound(R.raw.fruit_id_pear);
				break;	
				
			case R.id.button0:
				playSound(R.raw.fruit_id_durian);
				break;
					
			case R.id.button1:
				playSound(R.raw.fruit_id_apple);
				break;
					
			case R.id.button2:
				playSound(R.raw.fruit_id_grape);
				break;
					
			case R.id.button3:
				playSound(R.raw.fruit_id_strawberry);
				break;
					
			case R.id.button4:
				playSound(R.raw.fruit_id_watermelon);
				break;
					
			case R.id.button5:
				playSound(R.raw.fruit_id_banana);
				break;
					
			case R.id.button6:
				playSound(R.raw.fruit_id_melon);
				break;
					
			case R.id.button7:
				playSound(R.raw.fruit_id_orange);
				break;
					
			case R.id.button8:
				playSound(R.raw.fruit_id_avocado);
				break;
					
			case R.id.button9:
				playSound(R.raw.fruit_id_jambu);
				break;
					
			case R.id.button11:
				playSound(R.raw.fruit_id_pineaple);
				break;	
					
			case R.id.button12:
				playSound(R.raw.fruit_id_chery);
				break;					
		}	
	}
}
