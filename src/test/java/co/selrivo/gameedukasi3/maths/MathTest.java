/*
 * Drives each of the four arithmetic quizzes from the launcher and follows its spoken clips one by
 * one. play lets question read the chain ask_where, first number, operator, second number, then
 * taps a wrong button and the right one and checks the popup and spoken reply for each. A right
 * answer leads into a second question, and once that is answered the screen is left and must stay
 * silent. A separate test draws many questions directly and checks that each keeps within the 0 to
 * 10 buttons.
 */
package co.selrivo.gameedukasi3.maths;

import static co.selrivo.gameedukasi3.AskTest.popup;
import static co.selrivo.gameedukasi3.AskTest.popupGone;
import static co.selrivo.gameedukasi3.Screens.clip;
import static co.selrivo.gameedukasi3.Screens.hear;
import static co.selrivo.gameedukasi3.Screens.idle;
import static co.selrivo.gameedukasi3.Screens.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import co.selrivo.gameedukasi3.KnowingTest;
import co.selrivo.gameedukasi3.R;
import co.selrivo.gameedukasi3.Screens;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each arithmetic quiz, opened from the launcher, speaks its question as a chain of
 * clips, judges a wrong answer (the question stands) and a right one (a new question follows,
 * unless the screen has been left).
 */
@RunWith(RobolectricTestRunner.class)
public class MathTest {
	/**
	 * A clip's position in this list is read as the number it speaks, so index n both names the
	 * clip for n and picks the button for n.
	 */
	static final List<String> NUMBERS = Arrays.asList(KnowingTest.NUMBER.split(" "));

	@Before
	public void clips() {
		// Clips last a minute, far longer than any idle below, so a clip ends only when hear fires
		// its completion listener.
		Screens.clipsLast(60000);
	}

	/** Plays through one spoken question and returns its two numbers. */
	static int[] question(Activity quiz, String operator) throws Exception {
		hear(quiz, "ask_where");
		// indexOf gives -1 for a clip outside the list, and the get on the next line then throws.
		int first = NUMBERS.indexOf(clip(quiz));
		hear(quiz, NUMBERS.get(first));
		hear(quiz, operator);
		int second = NUMBERS.indexOf(clip(quiz));
		hear(quiz, NUMBERS.get(second));
		// No clip follows the second number.
		assertNull(clip(quiz));
		return new int[] { first, second };
	}

	static void play(int word, String operator, Answer rule) throws Exception {
		ActivityController<Activity> controller = Screens.open(word);
		Activity quiz = controller.get();
		List<View> buttons = items(quiz);
		idle(3000);
		int[] numbers = question(quiz, operator);
		int answer = rule.of(numbers[0], numbers[1]);

		// Picks the next button round: answer 4 taps 5, and answer 10 wraps to 0, so it never
		// equals the answer.
		int wrong = (answer + 1) % 11;
		buttons.get(wrong).performClick();
		popup(quiz, View.GONE, View.VISIBLE);
		hear(quiz, NUMBERS.get(wrong));
		hear(quiz, "op_id_wrong");
		// After two seconds the popup is gone and nothing plays, so a wrong answer brings no new
		// question.
		idle(2000);
		popupGone(quiz);
		assertNull(clip(quiz));

		buttons.get(answer).performClick();
		popup(quiz, View.VISIBLE, View.GONE);
		hear(quiz, NUMBERS.get(answer));
		hear(quiz, "op_id_right");
		idle(1000);
		popupGone(quiz);

		// A right answer leads into a fresh question, read the same way.
		numbers = question(quiz, operator);
		answer = rule.of(numbers[0], numbers[1]);
		buttons.get(answer).performClick();
		hear(quiz, NUMBERS.get(answer));
		hear(quiz, "op_id_right");
		// Leaving right after the reply and then idling must not start another question.
		Screens.leave(controller);
		idle(1000);
		assertNull(clip(quiz));
	}

	interface Answer {
		int of(int first, int second);
	}

	@Test
	public void plus() throws Exception {
		play(R.string.math_plus, "op_id_plus", (a, b) -> a + b);
	}

	@Test
	public void minus() throws Exception {
		play(R.string.math_minus, "op_id_minus", (a, b) -> a - b);
	}

	@Test
	public void times() throws Exception {
		play(R.string.math_times, "op_id_times", (a, b) -> a * b);
	}

	@Test
	public void dividen() throws Exception {
		// Integer division is exact here because drawn questions keep firstNumber a multiple of
		// secondNumber.
		play(R.string.math_dividen, "op_id_divide", (a, b) -> a / b);
	}

	/** Every drawn question keeps its numbers and its answer within the buttons' 0 to 10. */
	@Test
	public void drawnQuestionsKeepToTheirRules() throws Exception {
		MathPlus plus = Screens.<MathPlus>open(R.string.math_plus).get();
		MathMinus minus = Screens.<MathMinus>open(R.string.math_minus).get();
		MathTimes times = Screens.<MathTimes>open(R.string.math_times).get();
		MathDividen dividen = Screens.<MathDividen>open(R.string.math_dividen).get();
		for (int i = 0; i < 300; i++) {
			plus.setupQuestion(1);
			assertTrue(plus.firstNumber >= 0 && plus.secondNumber >= 0 && plus.answer <= 10);
			assertEquals(plus.firstNumber + plus.secondNumber, plus.answer);
			minus.generateQuestion(1);
			assertTrue(minus.firstNumber <= 10 && minus.secondNumber >= 0 && minus.answer >= 0);
			assertEquals(minus.firstNumber - minus.secondNumber, minus.answer);
			times.setupQuestion(1);
			assertTrue(times.firstNumber >= 0 && times.secondNumber >= 0 && times.answer <= 10);
			assertEquals(times.firstNumber * times.secondNumber, times.answer);
			dividen.setupQuestion(1);
			// A secondNumber of at least 1 keeps division by zero out; 8 by 2 gives answer 4, and
			// 2 times 4 gives back 8.
			assertTrue(dividen.secondNumber >= 1 && dividen.firstNumber <= 10 && dividen.answer >= 0);
			assertEquals(dividen.secondNumber * dividen.answer, dividen.firstNumber);
		}
	}
}
