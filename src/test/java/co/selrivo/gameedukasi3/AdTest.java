package co.selrivo.gameedukasi3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import co.selrivo.gameedukasi3.asking.AnimAsk;
import co.selrivo.gameedukasi3.asking.BodyAsk;
import co.selrivo.gameedukasi3.asking.ShapeAsk;
import co.selrivo.gameedukasi3.asking.ToolsAsk;
import co.selrivo.gameedukasi3.asking.TransportAsk;
import co.selrivo.gameedukasi3.maths.MathDividen;
import co.selrivo.gameedukasi3.maths.MathMinus;
import co.selrivo.gameedukasi3.maths.MathPlus;
import co.selrivo.gameedukasi3.maths.MathTimes;
import com.google.android.gms.ads.AdView;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every screen places a banner in adsLayout, sized by the screen, keeps it through pause
 * and resume and destroys it with the screen. Screens with a smart banner fill the width; the
 * others take the largest standard banner that fits, or the small one when none does.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
	static final List<Class<?>> SMART = Arrays.asList(AnimAsk.class, BodyAsk.class, ShapeAsk.class,
			ToolsAsk.class, TransportAsk.class, MathPlus.class, MathMinus.class, MathTimes.class,
			MathDividen.class);

	@Before
	public void clips() {
		Screens.clipsLast(200);
	}

	/** Opens every screen from the launcher and checks its banner's size in dp. */
	static void banners(String standard, String smart) throws Exception {
		for (int word : MainActivity.words) {
			ActivityController<Activity> controller = Screens.open(word);
			Activity screen = controller.get();
			LinearLayout adsLayout = (LinearLayout) screen.findViewById(R.id.adsLayout);
			AdView banner = (AdView) adsLayout.getChildAt(0);
			float density = screen.getResources().getDisplayMetrics().density;
			String size = Math.round(banner.getWidth() / density) + "x" + Math.round(banner.getHeight() / density);
			assertEquals(screen.getClass().getSimpleName(), SMART.contains(screen.getClass()) ? smart : standard,
					size);
			assertEquals(View.VISIBLE, banner.getVisibility());
			controller.pause().resume().pause().stop().destroy();
			assertNull(screen.getClass().getSimpleName(), banner.getBackground());
		}
	}

	@Test
	public void smallScreenTakesTheBanner() throws Exception {
		banners("320x50", "320x50");
	}

	@Test
	@Config(qualifiers = "w500dp-h800dp")
	public void mediumScreenTakesTheFullBanner() throws Exception {
		banners("468x60", "500x50");
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void largeScreenTakesTheLeaderboard() throws Exception {
		banners("728x90", "800x50");
	}

	@Test
	@Config(qualifiers = "w300dp-h400dp")
	public void screenTooSmallForAnyStillTakesTheBanner() throws Exception {
		banners("320x50", "300x50");
	}
}
