/*
 * Runs the number screen: it shows playing_number full screen with a banner ad and speaks a clip
 * for each digit button from zero to ten. Unlike a layout-declared handler, the activity registers
 * itself as the click listener on eleven Buttons in onCreate. It does this after inflating the
 * layout and calling loadAd. onClick flips the tapped view and passes the matching raw clip to
 * playSound, which keeps only one MediaPlayer in player. getAdSizeCode picks the banner size that
 * loadAd uses. The lifecycle overrides forward pause, resume and destroy to adView and clear the
 * player.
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
import android.widget.Button;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NumberKnowing extends Activity implements OnClickListener{
	/**
	 * Holds the player for the clip started by the most recent tap. It is replaced on each
	 * playSound call.
	 */
	MediaPlayer player;
	/**
	 * Set in loadAd. onPause and onResume use it without a null check.
	 */
	AdView adView;
	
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

	 // The fallback banner code, used when none of the rows below fits the screen.
	 Integer adCode = 1;
	 // Each row is checked largest first, and both scaled dimensions must fit. Example: at density
	 // 2.0 on a 720 by 1280 screen, 728*2 = 1456 and 468*2 = 936 are too wide, while 320*2 = 640
	 // and 50*2 = 100 fit, so the result is 1.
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
		// Maps the code to a banner size. The default branch is needed so adSize is definitely
		// assigned, even though getAdSizeCode only returns 1 to 3.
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
	    
	    // The adsLayout container must already be inflated, so this call comes after
	    // setContentView in onCreate.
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
		// A new tap while a clip plays stops and releases that clip, so only one digit is heard at
		// a time.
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
		// A new player is made for each clip from the raw id. The completion listener receives
		// this activity.
		player = MediaPlayer.create(this, id);
		player.start();
		player.setOnCompletionListener(new NumberKnowingCompletionListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
		}
	
	@Override
	public void onClick(View v) {
		// Uses a flip effect on the tapped view before its sound plays.
		ViewEffects.flipView(v);
		// Only the eleven buttons registered in onCreate call this method, and each of their ids
		// has a case here.
		switch (v.getId()){
				
			case R.id.button10:
				playSound(R.raw.number_id_ten);
				break;
				
			case R.id.button0:
				playSound(R.raw.number_id_zero);
				break;
				
			case R.id.button1:
				playSound(R.raw.number_id_one);
				break;
				
			case R.id.button2:
				playSound(R.raw.number_id_two);
				break;
				
			case R.id.button3:
				playSound(R.raw.number_id_three);
				break;
				
			case R.id.button4:
				playSound(R.raw.number_id_four);
				break;
				
			case R.id.button5:
				playSound(R.raw.number_id_five);
				break;
				
			case R.id.button6:
				playSound(R.raw.number_id_six);
				break;
				
			case R.id.button7:
				playSound(R.raw.number_id_seven);
				break;
				
			case R.id.button8:
				playSound(R.raw.number_id_eight);
				break;	
				
			case R.id.button9:
				playSound(R.raw.number_id_nine);
				break;	
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to be called before setContentView, because window features cannot be added after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.playing_number);
		// While this screen is shown, the volume keys adjust the media stream the clips play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Called after setContentView because the banner container is part of playing_number.
		loadAd();
		
		// These casts assume the ids are Buttons in playing_number. A missing id gives null, and
		// its setOnClickListener call below would then throw.
		Button satu = (Button) findViewById(R.id.button1);
		Button dua = (Button) findViewById(R.id.button2);
		Button tiga = (Button) findViewById(R.id.button3);
		Button empat = (Button) findViewById(R.id.button4);
		Button lima = (Button) findViewById(R.id.button5);
		Button enam = (Button) findViewById(R.id.button6);
		Button tujuh = (Button) findViewById(R.id.button7);
		Button delapan = (Button) findViewById(R.id.button8);
		Button sembilan = (Button) findViewById(R.id.button9);
		Button nol = (Button) findViewById(R.id.button0);
		Button sepuluh = (Button) findViewById(R.id.button10);
		
		// Every button shares this activity as its listener, so onClick tells them apart by view
		// id.
		satu.setOnClickListener(this);
		dua.setOnClickListener(this);
		tiga.setOnClickListener(this);
		empat.setOnClickListener(this);
		lima.setOnClickListener(this);
		enam.setOnClickListener(this);
		tujuh.setOnClickListener(this);
		delapan.setOnClickListener(this);
		sembilan.setOnClickListener(this);
		nol.setOnClickListener(this);
		sepuluh.setOnClickListener(this);
	}
	
	@Override
	public void onDestroy() {
		// Guarded because adView is only set once loadAd has run.
		if(adView != null){
			adView.destroy();
		}
		// A playing clip is stopped and released. Otherwise the reference is just cleared.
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
