/*
 * Checks the launcher against SCREENS: the package's launch intent must resolve to MainActivity,
 * the button group must have one child per entry, and clicking each child in turn must start the
 * activity named at that index, which the package manager must also know. The second test renders
 * the launcher into a PNG file and prints each button's text.
 */
package co.selrivo.gameedukasi3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The launcher is the app's start and opens every screen, each registered in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Names are relative to the app package and must follow the order of the launcher's buttons,
	 * since the loop matches child i with entry i.
	 */
	static final String[] SCREENS = { "knowing.AlphaKnowing", "knowing.AnimKnowing", "knowing.BodyKnowing",
			"knowing.ColorKnowing", "knowing.FruitKnowing", "knowing.MusicKnowing", "knowing.NumberKnowing",
			"knowing.ProfessionKnowing", "knowing.ShapeKnowing", "knowing.ToolsKnowing",
			"knowing.TransportKnowing", "asking.AlphaAsk", "asking.AnimAsk", "asking.BodyAsk", "asking.ColorAsk",
			"asking.FruitAsk", "asking.MusicAsk", "asking.NumberAsk", "asking.ShapeAsk", "asking.ToolsAsk",
			"asking.TransportAsk", "maths.MathPlus", "maths.MathMinus", "maths.MathTimes", "maths.MathDividen" };

	@Test
	public void everyButtonOpensItsScreen() throws Exception {
		MainActivity launcher = Screens.launcher();
		Intent start = launcher.getPackageManager().getLaunchIntentForPackage(launcher.getPackageName());
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		ViewGroup buttons = Screens.buttons(launcher);
		assertEquals(SCREENS.length, buttons.getChildCount());
		for (int i = 0; i < SCREENS.length; i++) {
			buttons.getChildAt(i).performClick();
			// getNextStartedActivity consumes the intent recorded for this click, so each click is
			// checked against the activity it started.
			ComponentName screen = shadowOf(launcher).getNextStartedActivity().getComponent();
			assertEquals("co.selrivo.gameedukasi3." + SCREENS[i], screen.getClassName());
			// getActivityInfo throws NameNotFoundException when the activity is absent from the
			// manifest, which fails the test.
			launcher.getPackageManager().getActivityInfo(screen, 0);
		}
	}

	/** The README's start: shows the launcher, prints its buttons' words and saves its screen. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		Screens.clipsLast(1000);
		MainActivity launcher = Screens.launcher();
		ViewGroup buttons = Screens.buttons(launcher);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("[" + ((Button) buttons.getChildAt(i)).getText() + "]");
		}
		View screen = launcher.getWindow().getDecorView();
		// Native graphics mode lets draw produce real pixels here, and the bitmap takes the decor
		// view's laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/launcher.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Launcher screen: " + png.getAbsolutePath());
	}
}
