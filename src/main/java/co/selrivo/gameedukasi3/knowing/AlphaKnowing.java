/*
 * Shows a full-screen screen of letter buttons A to Z with a banner ad, where tapping a button
 * plays that letter's raw sound. onCreate sets up the window and layout, then calls loadAd. loadAd
 * sizes the banner through pickAdSizeType and adds an AdView to the adsLayout container. trigger
 * maps the tapped view's id to a sound and passes it to playSound, which keeps one MediaPlayer in
 * the player field. The lifecycle callbacks pass pause, resume and destroy on to the AdView, and
 * onDestroy also clears the player.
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

public class AlphaKnowing extends Activity
{
	/**
	 * The only MediaPlayer reference this screen keeps. playSound replaces it on every tap and
	 * onDestroy clears it, so null means nothing has been started or it has been dropped.
	 */
	MediaPlayer player;
	/**
	 * Assigned only in loadAd, which onCreate calls, so onPause, onResume and onDestroy all act on
	 * that instance.
	 */
	private AdView adView;

	/**
	 * Returns the largest banner code whose size fits the screen in both dimensions: 3 for 728x90,
	 * 2 for 468x60, otherwise 1. Each table size is multiplied by the display density before it is
	 * compared with the pixel width and height.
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
	        // Example: at density 2.0 on a 1080x1920 screen, the first row gives 1456 > 1080 and
	        // is skipped. The second row gives 936 <= 1080 and 120 <= 1920, so 2 is returned.
	        if (sizes[i][1] * density <= width && sizes[i][2] * density <= height) {
	            return sizes[i][0];
	        }
	    }
	    // Reached when even 320x50 is too large for the screen, so the smallest banner is still
	    // chosen.
	    return 1;
	}
	public void loadAd() {
	    final AdSize adSize;
	    // The default branch keeps the final adSize assigned on every path, although
	    // pickAdSizeType only returns 1, 2 or 3.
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
	    // The container comes from the content view, so setContentView must run before this
	    // method.
	    final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsLayout);
	    adLayout.addView(adView);

	    // Marks the emulator and three fixed device identifiers as test devices for this request.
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
    	// A player that is still playing is stopped, reset and released. One that is not playing
    	// is only dropped from the field.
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
	        // create returns a player already prepared for the raw resource, so start can follow
	        // at once. The completion listener is attached after start.
	        player = MediaPlayer.create(this,suara);
	        player.start();
	        player.setOnCompletionListener(new AlphaKnowingCompletionListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Window features have to be requested before setContentView adds the content.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.playing_alpha);


            // While this screen is in front, the volume keys change the music stream.
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Runs after setContentView because loadAd looks up adsLayout in that layout.
            this.loadAd();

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
    
    /**
     * Bounces the tapped view, then chooses the sound by the view's id. A view whose id is not
     * listed below gets only the bounce.
     */
    public void trigger(View v){
            ViewEffects.bounceView(v);

        switch (v.getId()) {
            case R.id.buttonA:
                playSound(R.raw.al_a);
                break;
            case R.id.buttonB:
                playSound(R.raw.al_b);
                break;
            case R.id.buttonC:
                playSound(R.raw.al_c);
                break;
            case R.id.buttonD:
                playSound(R.raw.al_d);
                break;
            case R.id.buttonE:
                playSound(R.raw.al_e);
                break;
            case R.id.buttonF:
                playSound(R.raw.al_f);
                break;
            case R.id.buttonG:
                playSound(R.raw.al_g);
                break;
            case R.id.buttonH:
                playSound(R.raw.al_h);
                break;
            case R.id.buttonI:
                playSound(R.raw.al_i);
                break;
            case R.id.buttonJ:
                playSound(R.raw.al_j);
                break;
            case R.id.buttonK:
                playSound(R.raw.al_k);
                break;
            case R.id.buttonL:
                playSound(R.raw.al_l);
                break;
            case R.id.buttonM:
                playSound(R.raw.al_m);
                break;
            case R.id.buttonN:
                playSound(R.raw.al_n);
                break;
            case R.id.buttonO:
                playSound(R.raw.al_o);
                break;
            case R.id.buttonP:
                playSound(R.raw.al_p);
                break;
            case R.id.buttonQ:
                playSound(R.raw.al_q);
                break;
            case R.id.buttonR:
                playSound(R.raw.al_r);
                break;
            case R.id.buttonS:
                playSound(R.raw.al_s);
                break;
            case R.id.buttonT:
                playSound(R.raw.al_t);
                break;
            case R.id.buttonU:
                playSound(R.raw.al_u);
                break;
            case R.id.buttonV:
                playSound(R.raw.al_v);
                break;
            case R.id.buttonW:
                playSound(R.raw.al_w);
                break;
            case R.id.buttonX:
                playSound(R.raw.al_x);
                break;
            case R.id.buttonY:
                playSound(R.raw.al_y);
                break;
            case R.id.buttonZ:
                playSound(R.raw.al_z);
                break;
        }
    }
}
