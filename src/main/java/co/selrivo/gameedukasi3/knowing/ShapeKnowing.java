/*
 * Runs the shape screen: it shows playing_shape full screen with a banner ad and plays a spoken
 * clip for each of six shape images. After inflating the layout and calling loadAd, onCreate
 * registers the activity as the click listener on six ImageViews. onClick bounces the tapped image
 * and sends the matching raw clip to playSound, which keeps one MediaPlayer in player.
 * getAdSizeCode supplies the size code that loadAd maps to a banner. The lifecycle overrides
 * forward pause, resume and destroy to adView and clear the player on destroy.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShapeKnowing extends Activity implements OnClickListener{
	/**
	 * Assigned by loadAd during onCreate. The pause, resume and destroy overrides use it without a
	 * null check.
	 */
	AdView adView;
	/**
	 * The player for the latest tapped shape. It is replaced by each playSound call.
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

	 // The fallback code, used when no row fits.
	 Integer adCode = 1;
	 for (int i = 0; i < sizes.length; i++) {
	     // The comparison is inclusive, so an exact fit counts. Example: at density 1.0 on a 320
	     // by 480 screen, 728 and 468 are too wide, while 320 <= 320 and 50 <= 480 both hold,
	     // giving code 1.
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
		// Turns the code into a banner size. The default branch is needed so adSize is definitely
		// assigned.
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
	    
	    // This lookup depends on playing_shape already being inflated, which is why loadAd runs
	    // after setContentView.
	    LinearLayout bannerContainer = (LinearLayout)this.findViewById(R.id.adsLayout);
	    bannerContainer.addView(adView);
	    
	    // Requests from the emulator and the listed device ids are marked as test requests.
	    AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")  // Android Device 1
			.addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")  // Android Device 2
			.addTestDevice("E06480E23CD8D175EF43A0138AC938DA")  // Android Device 3
	    	.build();
	    adView.loadAd(adRequest);
	}

	public void playSound(int id){
		// Stops and releases a clip that is still playing, so a new tap replaces it.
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
		// A new player is built per tap from the raw id, started, and given a completion listener
		// created with this activity.
		player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new ShapeKnowingCompletionListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
		}
	
	@Override
	public void onClick(View v) {
		ViewEffects.bounceView(v);
		// Each of the six registered image ids has a case. Any other id would only bounce.
		switch (v.getId()){
		
			case R.id.button1:
				playSound(R.raw.shape_id_persegi);
				break;
				
			case R.id.button2:
				playSound(R.raw.shape_id_segitiga);
				break;
				
			case R.id.button3:
				playSound(R.raw.shape_id_lingkaran);
				break;
				
			case R.id.button4:
				playSound(R.raw.shape_id_segipanjang);
				break;
				
			case R.id.button5:
				playSound(R.raw.shape_id_segilima);
				break;
				
			case R.id.button6:
				playSound(R.raw.shape_id_star);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, because window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_shape);
		// While this screen is in front, the volume keys adjust the media stream the clips use.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Placed after setContentView because the banner container is in playing_shape.
		loadAd();
		
		// The shapes are ImageViews rather than Buttons. setOnClickListener works on any View, so
		// onClick handles them the same way.
		ImageView satu = (ImageView) findViewById(R.id.button1);
		ImageView dua = (ImageView) findViewById(R.id.button2);
		ImageView tiga = (ImageView) findViewById(R.id.button3);
		ImageView empat = (ImageView) findViewById(R.id.button4);
		ImageView lima = (ImageView) findViewById(R.id.button5);
		ImageView enam = (ImageView) findViewById(R.id.button6);
		
		satu.setOnClickListener(this);
		dua.setOnClickListener(this);
		tiga.setOnClickListener(this);
		empat.setOnClickListener(this);
		lima.setOnClickListener(this);
		enam.setOnClickListener(this);
	}
	
	@Override
	public void onDestroy() {
		// No null check here, so this depends on loadAd having assigned adView in onCreate.
		adView.destroy();
		// A clip that is still playing is stopped and released. Otherwise only the reference is
		// cleared.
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
}
