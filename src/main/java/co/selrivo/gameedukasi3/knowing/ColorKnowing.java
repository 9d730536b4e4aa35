/*
 * Shows a full-screen color screen with a banner ad, where 12 buttons each play the raw sound for
 * their color. Unlike an XML click handler, the activity registers itself as the click listener
 * for every button in onCreate, and onClick routes each id to playSound. onCreate sets up the
 * window and layout before calling loadAd, which sizes the banner through pickAdSizeType and adds
 * it to adsLayout. playSound keeps one MediaPlayer in the player field. The lifecycle callbacks
 * forward pause, resume and destroy to the AdView.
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
import android.widget.Button;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.util.AdConfig;
import co.selrivo.gameedukasi3.util.ViewEffects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ColorKnowing extends Activity implements View.OnClickListener {
	/**
	 * The latest MediaPlayer started by playSound. It is replaced per tap and cleared in
	 * onDestroy.
	 */
	MediaPlayer player;
    /**
     * Created in loadAd during onCreate, and used afterwards by onPause, onResume and onDestroy.
     */
    AdView adView;

	/**
	 * Chooses a banner code by checking the sizes largest first. A size is taken only if both its
	 * width and its height, scaled by the display density, fit within the screen's pixels.
	 */
	public static Integer pickAdSizeType(final Activity activity) {
	    final Display display = ((WindowManager)activity
	            .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    final DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);
	    double density = dm.density;
	    double width = dm.widthPixels;
	    double height = dm.heightPixels;
	    int[][] sizes = {
	            {3, 728, 90}, // max 728x90
	            {2, 468, 60}, // max 468x60
	            {1, 320, 50} // max 320x50
	    };
	    for (int i = 0; i < sizes.length; i++) {
	        // Example: density 1.0 on a 480x800 screen fails 728 > 480 and 468 <= 480 fits with 60
	        // <= 800, so the code is 2. At width 400 only 320x50 fits, so the code is 1.
	        if (sizes[i][1] * density <= width && sizes[i][2] * density <= height) {
	            return sizes[i][0];
	        }
	    }
	    // Returned when even the smallest size does not fit, so a banner is always requested.
	    return 1;
	}
	public void loadAd() {
	    final AdSize adSize;
	    // The default branch maps any other code to BANNER and keeps the final variable assigned
	    // on every path.
	    switch (pickAdSizeType(this)) {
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
	    // Requires the layout from setContentView, which onCreate sets before calling this method.
	    final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsLayout);
	    adLayout.addView(adView);

	    // The emulator and three fixed device identifiers are marked as test devices on this
	    // request.
	    AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")
	            .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")
	            .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")
	            .build();
	    adView.loadAd(adRequest);

	}
	
	
    public void  playSound (int suara)
    {
    	// A player that is still playing is stopped, reset and released before replacement. A
    	// finished one is only dropped.
    	if (player != null && player.isPlaying())
	    {
	    	player.stop();
	    	player.reset();
	    	player.release();
	    	player = null;
	    	
	    }else if (player != null)
	    {
	    	player = null;
	    }
	        // Playback starts as soon as create returns the prepared player. The completion
	        // listener is attached afterwards.
	        player = MediaPlayer.create(this,suara);
	        player.start();
	        player.setOnCompletionListener(new ColorKnowingCompletionListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
        return;
    }
    
    @Override
    public void onClick(View v) {
        ViewEffects.bounceView(v);
        switch (v.getId()) {
            case R.id.button1:
                playSound(R.raw.color_id_red);
                break;
            case R.id.button2:
                playSound(R.raw.color_id_yellow);
                break;
            case R.id.button3:
                playSound(R.raw.color_id_green);
                break;
            case R.id.button4:
                playSound(R.raw.color_id_blue);
                break;
            case R.id.button5:
                playSound(R.raw.color_id_jingga);
                break;
            case R.id.button6:
                playSound(R.raw.color_id_purple);
                break;
            case R.id.button7:
                playSound(R.raw.color_id_brown);
                break;
            case R.id.button8:
                playSound(R.raw.color_id_black);
                break;
            case R.id.button9:
                playSound(R.raw.color_id_white);
                break;
            case R.id.buttonPink:
                playSound(R.raw.color_id_pink);
                break;
            case R.id.buttonBlueLight:
                playSound(R.raw.color_id_bluelight);
                break;
            case R.id.buttonAbu:
                playSound(R.raw.color_id_gray);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Must precede setContentView, because window features cannot be requested after
            // content is added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.playing_color);


            // The volume keys adjust the music stream while this screen is visible.
            this.setVolumeControlStream( AudioManager.STREAM_MUSIC);
            // Runs after setContentView, because loadAd adds its view into adsLayout.
            this.loadAd();


            // Every id looked up here must exist in playing_color as a Button, or the cast fails.
            // Each button must also have a matching case in onClick to play a sound.
            Button button1 = (Button) findViewById(R.id.button1);
            Button button2 = (Button) findViewById(R.id.button2);
            Button button3 = (Button) findViewById(R.id.button3);
            Button button4 = (Button) findViewById(R.id.button4);
            Button button5 = (Button) findViewById(R.id.button5);
            Button button6 = (Button) findViewById(R.id.button6);
            Button button7 = (Button) findViewById(R.id.button7);
            Button button8 = (Button) findViewById(R.id.button8);
            Button button9 = (Button) findViewById(R.id.button9);
            Button buttonPink = (Button) findViewById(R.id.buttonPink);
            Button buttonBlueLight = (Button) findViewById(R.id.buttonBlueLight);
            Button buttonAbu = (Button) findViewById(R.id.buttonAbu);

            // Each button sends its clicks to this activity's onClick.
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            button3.setOnClickListener(this);
            button4.setOnClickListener(this);
            button5.setOnClickListener(this);
            button6.setOnClickListener(this);
            button7.setOnClickListener(this);
            button8.setOnClickListener(this);
            button9.setOnClickListener(this);
            buttonPink.setOnClickListener(this);
            buttonBlueLight.setOnClickListener(this);
            buttonAbu.setOnClickListener(this);

    }

    /** Called when leaving the activity */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (player != null && player.isPlaying())
	    {
	    	player.stop();
	    	player.reset();
	    	player.release();
	    	player = null;
	    	
	    }else if (player != null)
	    {
	    	player = null;
	    }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
    	adView.pause();
    	super.onPause();
    }

    /** Called when returning to the activity */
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
