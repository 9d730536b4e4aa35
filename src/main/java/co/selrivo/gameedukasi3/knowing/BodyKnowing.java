/*
 * Shows a full-screen body-parts screen with a banner ad, where each of 9 buttons plays its own
 * raw sound. onCreate sets the window and layout and then calls loadAd. loadAd picks a banner size
 * with pickAdSizeType and adds the AdView to adsLayout. playing turns the tapped view's id into a
 * resource for playSound, which replaces the single player field. The AdView is paused, resumed
 * and destroyed along with the activity.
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

public class BodyKnowing extends Activity
{
	/**
	 * The current MediaPlayer. playSound swaps it on each tap and onDestroy clears it.
	 */
	MediaPlayer player;
	private AdView adView;

	  /**
	   * Returns 3, 2 or 1 for the first banner, from largest to smallest, whose size times the
	   * display density fits within both the screen's pixel width and pixel height.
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
              // Example: at density 3.0 on a 1440x2560 screen, 728x90 needs 2184x270, which is
              // wider than 1440, while 468x60 needs 1404x180, which fits, so the result is 2.
              if (sizes[i][1] * density <= width && sizes[i][2] * density <= height) {
                  return sizes[i][0];
              }
          }
          // Fallback when no listed size fits, so the smallest banner is still used.
          return 1;
      }
	  public void loadAd() {
	    final AdSize adSize;
	    // The default branch keeps the final adSize assigned on every path, even though the helper
	    // returns only 1 to 3.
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
	    // Depends on setContentView having run in onCreate first, because adsLayout comes from
	    // that layout.
	    final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsLayout);
	    adLayout.addView(adView);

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
    	// A playing player is fully stopped and released before replacement. A non-playing one is
    	// only unreferenced.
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
	        // The new player is started as soon as it is created, and the completion listener is
	        // attached afterwards.
	        player = MediaPlayer.create(this,suara);
	        player.start();
	        player.setOnCompletionListener(new BodyKnowingCompletionListener(this));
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
            // Must come before setContentView, since window features cannot be requested once
            // content is set.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.playing_body);
            setVolumeControlStream( AudioManager.STREAM_MUSIC);
            // Placed after setContentView and the volume setting because it looks up adsLayout.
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
            adView.resume();
            super.onResume();

    }
    
    @Override
    protected void onStart() {
            super.onStart();


    }
    
    /**
     * Bounces the tapped view and plays the body-part sound for its id. An id not listed below
     * gets only the bounce.
     */
    public void playing(View v){
            ViewEffects.bounceView(v);
            switch (v.getId()) {
                case R.id.btn_eye:
                    playSound(R.raw.bo_eye);
                    break;
                case R.id.btn_ear:
                    playSound(R.raw.bo_ear);
                    break;
                case R.id.btn_mouth:
                    playSound(R.raw.bo_mouth);
                    break;
                case R.id.btn_nouse:
                    playSound(R.raw.bo_nouse);
                    break;
                case R.id.btn_hair:
                    playSound(R.raw.bo_hair);
                    break;
                case R.id.btn_hand:
                    playSound(R.raw.bo_hand);
                    break;
                case R.id.btn_handfing:
                    playSound(R.raw.bo_handfing);
                    break;
                case R.id.btn_foot:
                    playSound(R.raw.bo_foot);
                    break;
                case R.id.btn_footfing:
                    playSound(R.raw.bo_footfing);
                    break;
            }
    }
}
