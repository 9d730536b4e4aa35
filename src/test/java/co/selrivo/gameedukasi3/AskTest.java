package co.selrivo.gameedukasi3;

import static co.selrivo.gameedukasi3.Screens.clip;
import static co.selrivo.gameedukasi3.Screens.hear;
import static co.selrivo.gameedukasi3.Screens.idle;
import static co.selrivo.gameedukasi3.Screens.items;
import static co.selrivo.gameedukasi3.Screens.leave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each quiz, opened from the launcher, asks (prompt, then the item), judges a wrong and
 * a right tap with the popup and its clip, asks the same item again after a wrong tap and another
 * item after a right one. Leaving the screen cancels the question it would ask next.
 */
@RunWith(RobolectricTestRunner.class)
public class AskTest {
	@Before
	public void clips() {
		// Clips end only when a test lets them, so each step can be checked in turn.
		Screens.clipsLast(60000);
	}

	static void quiz(int word, String prompt, String clips) throws Exception {
		ActivityController<Activity> controller = Screens.open(word);
		Activity quiz = controller.get();
		List<String> itemClips = Arrays.asList(clips.split(" "));
		List<View> items = items(quiz);
		idle(3000);
		hear(quiz, prompt);
		String asked = clip(quiz);
		hear(quiz, asked);

		items.get((itemClips.indexOf(asked) + 1) % items.size()).performClick();
		popup(quiz, View.GONE, View.VISIBLE);
		hear(quiz, "op_id_wrong");
		idle(500);
		popupGone(quiz);
		hear(quiz, prompt);
		hear(quiz, asked);

		items.get(itemClips.indexOf(asked)).performClick();
		popup(quiz, View.VISIBLE, View.GONE);
		hear(quiz, "op_id_right");
		idle(1000);
		popupGone(quiz);
		hear(quiz, prompt);
		assertNotEquals(asked, clip(quiz));

		asked = clip(quiz);
		hear(quiz, asked);
		items.get(itemClips.indexOf(asked)).performClick();
		hear(quiz, "op_id_right");
		leave(controller);
		idle(1000);
		assertNull(clip(quiz));
	}

	/** A screen left before its first question is asked plays nothing once closed. */
	@Test
	public void leavingAtOnceAsksNothing() throws Exception {
		for (int word : MainActivity.words) {
			ActivityController<Activity> controller = Screens.open(word);
			leave(controller);
			idle(3000);
			assertNull(controller.get().getClass().getSimpleName(), clip(controller.get()));
		}
	}

	/** The popup shows, with one of its two marks. */
	public static void popup(Activity quiz, int correct, int wrong) {
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.single_pop_layout).getVisibility());
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.mask_pop_layout).getVisibility());
		assertEquals(correct, quiz.findViewById(R.id.btn_correct).getVisibility());
		assertEquals(wrong, quiz.findViewById(R.id.btn_wrong).getVisibility());
	}

	/** The popup has slid out and its mask is gone. */
	public static void popupGone(Activity quiz) {
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.single_pop_layout).getVisibility());
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.mask_pop_layout).getVisibility());
	}

	@Test
	public void alpha() throws Exception {
		quiz(R.string.ask_alpha, "ask_where_alfa", KnowingTest.ALPHA);
	}

	@Test
	public void animal() throws Exception {
		quiz(R.string.ask_animal, "ask_where_anim", KnowingTest.ANIMAL);
	}

	@Test
	public void body() throws Exception {
		quiz(R.string.ask_body, "ask_where", KnowingTest.BODY);
	}

	@Test
	public void color() throws Exception {
		quiz(R.string.ask_color, "ask_where_color", KnowingTest.COLOR);
	}

	@Test
	public void fruit() throws Exception {
		quiz(R.string.ask_fruit, "ask_where_fruit", KnowingTest.FRUIT);
	}

	@Test
	public void music() throws Exception {
		quiz(R.string.ask_music, "ask_where", KnowingTest.MUSIC);
	}

	@Test
	public void number() throws Exception {
		quiz(R.string.ask_number, "ask_where_number", KnowingTest.NUMBER);
	}

	@Test
	public void shape() throws Exception {
		quiz(R.string.ask_shape, "ask_where", KnowingTest.SHAPE);
	}

	@Test
	public void tools() throws Exception {
		quiz(R.string.ask_tools, "ask_where", KnowingTest.TOOLS);
	}

	@Test
	public void transport() throws Exception {
		quiz(R.string.ask_transport, "ask_where", KnowingTest.TRANSPORT);
	}
}
