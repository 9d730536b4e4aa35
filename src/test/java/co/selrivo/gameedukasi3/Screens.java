package co.selrivo.gameedukasi3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts screens the way a child does, from the launcher, and reads what they play. */
public final class Screens {
	private Screens() {
	}

	/** Tells the host how long every clip lasts, as a device's decoder would. */
	public static void clipsLast(int ms) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
	}

	/** Starts the app as the launcher does. */
	public static MainActivity launcher() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The launcher's buttons, one for each screen. */
	public static ViewGroup buttons(MainActivity launcher) {
		ViewGroup scroll = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) scroll.getChildAt(0);
	}

	/** Taps the launcher's button with this word and starts the screen that it asks for. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> open(int word) throws Exception {
		MainActivity launcher = launcher();
		String text = launcher.getString(word);
		ViewGroup buttons = buttons(launcher);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			android.widget.Button button = (android.widget.Button) buttons.getChildAt(i);
			if (button.getText().toString().equals(text)) {
				button.performClick();
			}
		}
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The player that the screen holds now, whatever the screen calls it. */
	public static MediaPlayer player(Activity screen) throws Exception {
		for (Field field : screen.getClass().getDeclaredFields()) {
			if (field.getType() == MediaPlayer.class) {
				field.setAccessible(true);
				return (MediaPlayer) field.get(screen);
			}
		}
		throw new AssertionError("no player in " + screen);
	}

	/** The clip the screen's player plays, by name. */
	public static String clip(Activity screen) throws Exception {
		MediaPlayer player = player(screen);
		return player == null ? null
				: screen.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
	}

	/** Checks that the screen plays this clip now, then lets the clip end. */
	public static void hear(Activity screen, String clip) throws Exception {
		assertEquals(clip, clip(screen));
		shadowOf(player(screen)).invokeCompletionListener();
	}

	/** Presses back and lets the screen close, as the system does. */
	public static void leave(ActivityController<? extends Activity> controller) {
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
	}

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The screen's items (its buttons or pictures), in the order the layout shows them. */
	public static List<View> items(Activity screen) {
		List<View> items = new ArrayList<View>();
		GridLayout grid = find(screen.getWindow().getDecorView());
		for (int i = 0; i < grid.getChildCount(); i++) {
			items.add(grid.getChildAt(i));
		}
		return items;
	}

	private static GridLayout find(View view) {
		if (view instanceof GridLayout) {
			return (GridLayout) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridLayout grid = find(((ViewGroup) view).getChildAt(i));
				if (grid != null) {
					return grid;
				}
			}
		}
		return null;
	}
}
