/*
 * Shows a full-screen board of object buttons that each play a spoken clip, with a banner ad
 * below. onCreate inflates the layout and then loadBannerAd picks an ad size from the screen
 * metrics and attaches the ad into that layout. playing routes a tapped button to playSound, which
 * keeps one MediaPlayer in mediaPlayer; ToolsKnowingCompletionListener releases it and clears the
 * field when a clip ends. The lifecycle methods forward to the ad view, and onDestroy also stops
 * any clip still playing.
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

public class ToolsKnowing extends Activity{
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.playing_tools);
        // Hardware volume keys then adjust the music stream instead of the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        loadBannerAd();

    }
	
	/**
	 * Holds at most one clip; it is null when nothing is held, which the completion listener also
	 * sets after a clip ends.
	 */
	MediaPlayer mediaPlayer;
    
    public void playSound(int res){
    	// A clip that is still playing is stopped and released first, so a new tap cuts off the
    	// previous sound rather than overlapping it.
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    	
        // The listener is attached after start; when the clip ends it releases this player and
        // sets mediaPlayer back to null.
        mediaPlayer = MediaPlayer.create(this, res);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new ToolsKnowingCompletionListener(this));
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
    }
    
    @Override
    public void onDestroy(){
    	// The null check covers a destroy that happens before loadBannerAd assigned the ad view.
    	if (adView != null) {
            adView.destroy();
        }
    	
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    	
    	super.onDestroy();
    }
    
    /**
     * Button click handler: every tap bounces the view, and only the ids listed here play a clip,
     * so any other id just bounces.
     */
    public void playing(View v){
		ViewEffects.bounceView(v);
		switch (v.getId()){
		case R.id.btn_garpu:
			playSound(R.raw.to_garpu);
			break;
		case R.id.btn_book:
			playSound(R.raw.to_book);
			break;
		case R.id.btn_pencil:
			playSound(R.raw.to_pencil);
			break;
		case R.id.btn_chair:
			playSound(R.raw.to_chair);
			break;
		case R.id.btn_clock:
			playSound(R.raw.to_clock);
			break;
		case R.id.btn_bag:
			playSound(R.raw.to_bag);
			break;
		case R.id.btn_gunting:
			playSound(R.raw.to_gunting);
			break;
		case R.id.btn_table:
			playSound(R.raw.to_table);
			break;
		case R.id.btn_tv:
			playSound(R.raw.to_tv);
			break;
		case R.id.btn_lemari:
			playSound(R.raw.to_lemari);
			break;
		case R.id.btn_heli:
			playSound(R.raw.to_sendok);
			break;
		case R.id.btn_kulkas:
			playSound(R.raw.to_kulkas);
			break;
		}
    }
    
    /**
     * Assigned by loadBannerAd during onCreate, so onResume and onPause assume it is already set.
     */
    private AdView adView;

    /**
     * Suggested ad sizes as {size type, width in dp, height in dp}, ordered from largest to
     * smallest. The first one that fits on the device screen is requested.
     */
    private static final int[][] SUGGESTED_BANNER_SIZES = {
            {3, 728, 90},
            {2, 468, 60},
            {1, 320, 50}
    };

    /**
     * This method returns one of the suggested ad size types based on the screen density and
     * whether the ad fits the width and height of the device.
     *
     * @param activity The Activity used to get the window manager which can then be used to get
     *                 screen size metrics.
     * @return The value linked to a type of ad size.
     */
    public static Integer getAdSizeType(Activity activity) {
        // Example: density 2.0 on a 1080 by 1920 pixel screen turns the 728 size into 1456 px,
        // which is too wide; the 468 size becomes 936 by 120 px, which fits, so 2 is returned.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        double density = outMetrics.density;

        double widthPixels = outMetrics.widthPixels;
        double heightPixels = outMetrics.heightPixels;

        /*
         * Loop through the largest to smallest possible banner sizes until one fits in the
         * screen.
         */
        for (int i = 0; i < SUGGESTED_BANNER_SIZES.length; i++) {
            double widthSpec = SUGGESTED_BANNER_SIZES[i][1] * density;
            double heightSpec = SUGGESTED_BANNER_SIZES[i][2] * density;

            if ((widthSpec <= widthPixels) && (heightSpec <= heightPixels)) {
                return SUGGESTED_BANNER_SIZES[i][0];
            }
        }
        // If nothing fits, return the minimum banner size.
        return 1;
    }
    public void loadBannerAd(){
    	AdSize adSize;
        // The result is always 1, 2 or 3, so default is only a fallback; 1 maps to BANNER, 2 to
        // FULL_BANNER and 3 to LEADERBOARD.
        switch (getAdSizeType(this)) {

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
        }

    adView = new AdView(this);
    adView.setAdSize(adSize);
    adView.setAdUnitId(AdConfig.bannerAdUnitId);
    // Needs setContentView to have run already, since adsLayout is looked up in the inflated
    // layout.
    LinearLayout layout = (LinearLayout)findViewById(R.id.adsLayout);
    layout.addView(adView);


    // The emulator and the listed device ids are registered as test devices for this request.
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("97C5D10603287D5A2A8C9A58ACACC785")
        .addTestDevice("01FD31AA759663AA7C5AA0848DD93E6D")
        .addTestDevice("E06480E23CD8D175EF43A0138AC938DA")
        .build();
    adView.loadAd(adRequest);
    }
    
    @Override
    public void onResume() {
        adView.resume();
        super.onResume();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onPause() {
        // Both this and onResume call the ad view unguarded and rely on onCreate having created
        // it.
        adView.pause();

        super.onPause();

    }
}
