/*
 * Shows a full-screen screen of 18 animal buttons with a banner ad, where each tap plays the sound
 * resource for that animal. onCreate sets up the window, sets the layout and then builds the ad
 * through loadAd. loadAd uses pickAdSizeType to choose among three banner sizes and adds the
 * AdView to adsLayout. trigger sends the resource for the tapped id to playSound, which swaps the
 * shared player field for a new MediaPlayer. The ad view follows the activity's pause, resume and
 * destroy callbacks.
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

public class AnimKnowing extends Activity
{
	/**
	 * Holds the most recently created MediaPlayer. It is replaced on each tap and cleared in
	 * onDestroy.
	 */
	MediaPlayer player;
	/**
	 * Set in loadAd during onCreate. The pause and resume callbacks assume that call has already
	 * happened.
	 */
	AdView adView;

	  /**
	   * Walks the size table from largest to smallest and returns the code of the first banner
	   * whose density-scaled width and height both fit the screen pixels.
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
              // Example: density 1.5 on a 720x1280 screen gives 1092 > 720 for 728x90, then 702 <=
              // 720 and 90 <= 1280 for 468x60, so code 2 is returned.
              if (sizes[i][1] * density <= width && sizes[i][2] * density <= height) {
                  return sizes[i][0];
              }
          }
          // Returned when no entry fits, so small screens still get the 320x50 banner.
          return 1;
      }
    public void loadAd() {
	    final AdSize adSize;
	    // Codes 1, 2 and 3 map to BANNER, FULL_BANNER and LEADERBOARD. The default branch is
	    // needed so the final adSize is definitely assigned.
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
	    // Needs the layout from onCreate's setContentView to be in place, or there is no adsLayout
	    // to look up.
	    final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsLayout);
	    adLayout.addView(adView);

        // The emulator and three fixed identifiers are registered as test devices before the
        // request is sent.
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
    	// Only a player that is still playing is stopped, reset and released. A finished one is
    	// just unreferenced before the new one is made.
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
	        // The player is created for the given raw id and started right away. Its completion
	        // listener is set after playback begins.
	        player = MediaPlayer.create(this,suara);
	        player.start();
	        player.setOnCompletionListener(new AnimKnowingCompletionListener(this));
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
            // The window feature request has to come before setContentView.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.playing_animal);

            // The volume keys control the music stream while this activity is shown.
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Called after the layout is set, because loadAd adds the AdView into adsLayout.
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
     * Bounces the tapped view and plays the animal sound that matches its id. Ids not listed below
     * get only the bounce.
     */
    public void trigger(View v){
            ViewEffects.bounceView(v);
            switch (v.getId()) {
                case R.id.btn_cat:
                    playSound(R.raw.pet_id_cat);
                    break;
                case R.id.btn_dog:
                    playSound(R.raw.pet_id_dog);
                    break;
                case R.id.btn_chicken:
                    playSound(R.raw.pet_id_chicken);
                    break;
                case R.id.btn_fish:
                    playSound(R.raw.pet_id_fish);
                    break;
                case R.id.btn_cow:
                    playSound(R.raw.pet_id_cow);
                    break;
                case R.id.btn_bird:
                    playSound(R.raw.pet_id_bird);
                    break;
                case R.id.btn_duck:
                    playSound(R.raw.pet_id_duck);
                    break;
                case R.id.btn_rabbit:
                    playSound(R.raw.pet_id_rabbit);
                    break;
                case R.id.btn_elephant:
                    playSound(R.raw.pet_id_elephant);
                    break;
                case R.id.btn_frog:
                    playSound(R.raw.pet_id_frog);
                    break;
                case R.id.btn_goat:
                    playSound(R.raw.pet_id_goat);
                    break;
                case R.id.btn_cicak:
                    playSound(R.raw.pet_id_cicak);
                    break;
                case R.id.btn_snake:
                    playSound(R.raw.pet_id_snake);
                    break;
                case R.id.btn_lion:
                    playSound(R.raw.pet_id_lion);
                    break;
                case R.id.btn_horse:
                    playSound(R.raw.pet_id_horse);
                    break;
                case R.id.btn_zebra:
                    playSound(R.raw.pet_id_zebra);
                    break;
                case R.id.btn_camel:
                    playSound(R.raw.pet_id_camel);
                    break;
                case R.id.btn_butterfly:
                    playSound(R.raw.pet_id_buterfly);
                    break;
            }
    }
}
