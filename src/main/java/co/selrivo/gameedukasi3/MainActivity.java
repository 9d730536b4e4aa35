/*
 * Builds the launcher screen in code, without a layout resource: a scrollable vertical column with
 * one button per entry of screens, labelled by the string id at the same index of words. Each
 * button gets its own ScreenStarter holding its target activity class, and a tap starts that
 * activity with an explicit Intent. The two arrays are parallel, so they must keep the same order
 * and length.
 */
package co.selrivo.gameedukasi3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import co.selrivo.gameedukasi3.asking.AlphaAsk;
import co.selrivo.gameedukasi3.asking.AnimAsk;
import co.selrivo.gameedukasi3.asking.BodyAsk;
import co.selrivo.gameedukasi3.asking.ColorAsk;
import co.selrivo.gameedukasi3.asking.FruitAsk;
import co.selrivo.gameedukasi3.asking.MusicAsk;
import co.selrivo.gameedukasi3.asking.NumberAsk;
import co.selrivo.gameedukasi3.asking.ShapeAsk;
import co.selrivo.gameedukasi3.asking.ToolsAsk;
import co.selrivo.gameedukasi3.asking.TransportAsk;
import co.selrivo.gameedukasi3.knowing.AlphaKnowing;
import co.selrivo.gameedukasi3.knowing.AnimKnowing;
import co.selrivo.gameedukasi3.knowing.BodyKnowing;
import co.selrivo.gameedukasi3.knowing.ColorKnowing;
import co.selrivo.gameedukasi3.knowing.FruitKnowing;
import co.selrivo.gameedukasi3.knowing.MusicKnowing;
import co.selrivo.gameedukasi3.knowing.NumberKnowing;
import co.selrivo.gameedukasi3.knowing.ProfessionKnowing;
import co.selrivo.gameedukasi3.knowing.ShapeKnowing;
import co.selrivo.gameedukasi3.knowing.ToolsKnowing;
import co.selrivo.gameedukasi3.knowing.TransportKnowing;
import co.selrivo.gameedukasi3.maths.MathDividen;
import co.selrivo.gameedukasi3.maths.MathMinus;
import co.selrivo.gameedukasi3.maths.MathPlus;
import co.selrivo.gameedukasi3.maths.MathTimes;

/**
 * The app's start: one button for every screen, each opening its screen.
 */
public class MainActivity extends Activity {
	/**
	 * 25 entries: 11 knowing screens, 10 asking screens, then 4 maths screens; index i pairs with
	 * words[i].
	 */
	static final Class<?>[] screens = { AlphaKnowing.class, AnimKnowing.class, BodyKnowing.class,
			ColorKnowing.class, FruitKnowing.class, MusicKnowing.class, NumberKnowing.class,
			ProfessionKnowing.class, ShapeKnowing.class, ToolsKnowing.class, TransportKnowing.class,
			AlphaAsk.class, AnimAsk.class, BodyAsk.class, ColorAsk.class, FruitAsk.class, MusicAsk.class,
			NumberAsk.class, ShapeAsk.class, ToolsAsk.class, TransportAsk.class, MathPlus.class,
			MathMinus.class, MathTimes.class, MathDividen.class };
	/**
	 * String resource ids that setText(int) resolves. The loop is bounded by screens.length, so a
	 * shorter array here would throw ArrayIndexOutOfBoundsException.
	 */
	static final int[] words = { R.string.knowing_alpha, R.string.knowing_animal, R.string.knowing_body,
			R.string.knowing_color, R.string.knowing_fruit, R.string.knowing_music, R.string.knowing_number,
			R.string.knowing_profession, R.string.knowing_shape, R.string.knowing_tools,
			R.string.knowing_transport, R.string.ask_alpha, R.string.ask_animal, R.string.ask_body,
			R.string.ask_color, R.string.ask_fruit, R.string.ask_music, R.string.ask_number, R.string.ask_shape,
			R.string.ask_tools, R.string.ask_transport, R.string.math_plus, R.string.math_minus,
			R.string.math_times, R.string.math_dividen };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		// For example, i = 21 pairs MathPlus with R.string.math_plus.
		for (int i = 0; i < screens.length; i++) {
			Button button = new Button(this);
			button.setText(words[i]);
			// Each listener keeps its own target class, so onClick needs no lookup by view id.
			button.setOnClickListener(new ScreenStarter(screens[i]));
			menu.addView(button);
		}
		// A ScrollView takes a single direct child, so the buttons go in the LinearLayout, which
		// is then wrapped here so all 25 can be scrolled to.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(menu);
		setContentView(scroll);
	}

	/** Opens one screen when its button is tapped. */
	private class ScreenStarter implements View.OnClickListener {
		final Class<?> screen;

		ScreenStarter(Class<?> screen) {
			this.screen = screen;
		}

		@Override
		public void onClick(View v) {
			// MainActivity.this supplies the activity as the Context, because inside the inner
			// class "this" is the listener.
			startActivity(new Intent(MainActivity.this, screen));
		}
	}
}
