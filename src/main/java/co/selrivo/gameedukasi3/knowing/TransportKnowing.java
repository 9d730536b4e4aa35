/*
 * Plays a vehicle's sound when its button is tapped on a full-screen layout that also carries a
 * banner ad. onCreate sets the layout before loadBannerAd, which sizes the ad from display metrics
 * and adds it to the adsLayout container. Each tap goes through playing to playSound, which
 * replaces the single MediaPlayer held in mediaPlayer; TransportKnowingCompletionListener releases
 * that player and clears the field at clip end. onResume and onPause forward to the ad view, and
 * onDestroy destroys it and stops a playing clip.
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

public class TransportKnowing extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request has to come before setContentView or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.playing_transport);
        // Makes the volume keys control the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        loadBannerAd();
    }
	         
    /**
     * At most one player at a time; null when idle, whether cleared here or by the completion
     * listener.
     */
    MediaPlayer mediaPlayer;
    
    public void playSound(int res){
    	// Stopping and releasing a clip still in progress keeps two sounds from playing over each
    	// other when buttons are tapped quickly.
    	if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    	
        // Start happens before the listener is set; at clip end the listener releases this player
        // and nulls mediaPlayer.
        mediaPlayer = MediaPlayer.create(this, res);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new TransportKnowingCompletionListener(this));
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
    }
    
    @Override
    public void onDestroy(){
    	// Guarded because the ad view is only created inside loadBannerAd.
    	if (adView != null) {
            adView.destroy();
        }
    	
    	// Same teardown as playSound so a clip still sounding does not outlive the activity.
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
     * Each tap bounces the pressed view first; ids not matched below produce no sound.
     */
    public void playing(View v){
		ViewEffects.bounceView(v);
		switch (v.getId()){
		case R.id.btn_heli:
			playSound(R.raw.tra_helicopter);
			break;
		case R.id.btn_car:
			playSound(R.raw.tra_car);
			break;
		case R.id.btn_motor:
			playSound(R.raw.tra_motor);
			break;
		case R.id.btn_bus:
			playSound(R.raw.tra_bus);
			break;
		case R.id.btn_truck:
			playSound(R.raw.tra_truck);
			break;
		case R.id.btn_train:
			playSound(R.raw.tra_train);
			break;
		case R.id.btn_plane:
			playSound(R.raw.tra_plane);
			break;
		case R.id.btn_ship:
			playSound(R.raw.tra_ship);
			break;
		case R.id.btn_bajaj:
			playSound(R.raw.tra_bajaj);
			break;
		case R.id.btn_bike:
			playSound(R.raw.tra_bike);
			break;
		case R.id.btn_becak:
			playSound(R.raw.tra_becak);
			break;
		case R.id.btn_delman:
			playSound(R.raw.tra_delman);
			break;
		}
    }
	
    /**
     * Set once by loadBannerAd from onCreate; onResume and onPause dereference it directly.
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
        // Example: at density 3.0 and 1440 by 2560 pixels, 728 dp needs 2184 px and fails, while
        // 468 by 60 dp needs 1404 by 180 px and fits, giving type 2; on a 720 pixel wide screen at
        // density 2.0 only 320 dp (640 px) fits, giving 1.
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
        // getAdSizeType returns only 1, 2 or 3, so the unboxed value never hits default in
        // practice; default still falls back to BANNER.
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
    // adsLayout comes from the content view set in onCreate, so this must run after
    // setContentView.
    LinearLayout layout = (LinearLayout)findViewById(R.id.adsLayout);
    layout.addView(adView);


    // The request marks the emulator and the listed device ids as test devices.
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
    	super.onResume();
        adView.resume();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity does, mirroring onResume, which resumes it after the
        // activity.
        adView.pause();

        super.onPause();

    }
}
