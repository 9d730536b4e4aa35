/*
 * Tests the learning screens by opening each one through Screens, tapping its items in layout
 * order and checking that each tap plays the clip at the same index of that screen's list. It also
 * checks that the clip is gone once it has had time to end and that back finishes the screen. The
 * space-separated constants hold the expected clip names, and each test pairs one launcher string
 * with one of them.
 */
package co.selrivo.gameedukasi3;

import static co.selrivo.gameedukasi3.Screens.clip;
import static co.selrivo.gameedukasi3.Screens.idle;
import static co.selrivo.gameedukasi3.Screens.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each learning screen, opened from the launcher, plays each item's clip on a tap. */
@RunWith(RobolectricTestRunner.class)
public class KnowingTest {
	/** Each screen's clips, in the order its layout shows the items. */
	static final String ALPHA = "al_a al_b al_c al_d al_e al_f al_g al_h al_i al_j al_k al_l al_m al_n al_o"
			+ " al_p al_q al_r al_s al_t al_u al_v al_w al_x al_y al_z";
	/**
	 * Position matters in every list: name i is the clip that item i must play, so reordering a
	 * layout means reordering its names here.
	 */
	static final String ANIMAL = "pet_id_cat pet_id_dog pet_id_chicken pet_id_fish pet_id_cow pet_id_bird"
			+ " pet_id_duck pet_id_rabbit pet_id_elephant pet_id_frog pet_id_goat pet_id_cicak pet_id_snake pet_id_lion"
			+ " pet_id_horse pet_id_zebra pet_id_camel pet_id_buterfly";
	static final String BODY = "bo_eye bo_ear bo_mouth bo_nouse bo_hair bo_hand bo_handfing bo_foot bo_footfing";
	static final String COLOR = "color_id_red color_id_yellow color_id_green color_id_blue color_id_jingga"
			+ " color_id_purple color_id_brown color_id_black color_id_white color_id_pink color_id_bluelight"
			+ " color_id_gray";
	static final String FRUIT = "fruit_id_apple fruit_id_grape fruit_id_strawberry fruit_id_watermelon"
			+ " fruit_id_banana fruit_id_melon fruit_id_orange fruit_id_avocado fruit_id_jambu fruit_id_durian"
			+ " fruit_id_pineaple fruit_id_chery fruit_id_kiwi fruit_id_mangga fruit_id_pear";
	static final String MUSIC = "mus_angklung mus_biola mus_drum mus_gendang mus_guitar mus_harmonica mus_harpa"
			+ " mus_piano mus_seruling mus_tamborin mus_trumpet";
	public static final String NUMBER = "number_id_zero number_id_one number_id_two number_id_three number_id_four"
			+ " number_id_five number_id_six number_id_seven number_id_eight number_id_nine number_id_ten";
	static final String PROFESSION = "pro_doctor pro_police pro_pilot pro_post pro_tentara pro_teacher"
			+ " pro_masinis pro_petani";
	static final String SHAPE = "shape_id_persegi shape_id_segitiga shape_id_lingkaran shape_id_segipanjang"
			+ " shape_id_segilima shape_id_star";
	static final String TOOLS = "to_garpu to_book to_pencil to_chair to_clock to_bag to_gunting to_table to_tv"
			+ " to_lemari to_sendok to_kulkas";
	static final String TRANSPORT = "tra_helicopter tra_car tra_motor tra_bus tra_truck tra_train tra_plane"
			+ " tra_ship tra_bajaj tra_bike tra_becak tra_delman";

	@Before
	public void clips() {
		// 200 ms is shorter than the 300 ms wait after each tap, so every clip has ended by the
		// time tapEach checks for null.
		Screens.clipsLast(200);
	}

	/**
	 * Taps every item: each plays its own clip, the player is let go once the clip ends, and back
	 * closes the screen.
	 */
	static void tapEach(int word, String clips) throws Exception {
		Activity screen = Screens.open(word).get();
		List<View> items = items(screen);
		String[] expected = clips.split(" ");
		// Checked before any tap, so an item missing from or added to the layout fails here with
		// both counts, rather than as a mismatch or index error partway through the loop.
		assertEquals(expected.length, items.size());
		for (int i = 0; i < expected.length; i++) {
			View item = items.get(i);
			item.performClick();
			// Read right after the click, before any idle time, while the clip is still playing.
			assertEquals(expected[i], clip(screen));
			idle(300);
			// After the wait the screen must hold no clip, so each tap starts with no player left
			// over from the one before.
			assertNull(clip(screen));
		}
		// Back is sent straight to the activity, and the check only asks that it has begun
		// finishing, not that it is destroyed.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	/**
	 * The string resource picks which screen Screens.open brings up from the launcher.
	 */
	@Test
	public void alpha() throws Exception {
		tapEach(R.string.knowing_alpha, ALPHA);
	}

	@Test
	public void animal() throws Exception {
		tapEach(R.string.knowing_animal, ANIMAL);
	}

	@Test
	public void body() throws Exception {
		tapEach(R.string.knowing_body, BODY);
	}

	@Test
	public void color() throws Exception {
		tapEach(R.string.knowing_color, COLOR);
	}

	@Test
	public void fruit() throws Exception {
		tapEach(R.string.knowing_fruit, FRUIT);
	}

	@Test
	public void music() throws Exception {
		tapEach(R.string.knowing_music, MUSIC);
	}

	@Test
	public void number() throws Exception {
		tapEach(R.string.knowing_number, NUMBER);
	}

	@Test
	public void profession() throws Exception {
		tapEach(R.string.knowing_profession, PROFESSION);
	}

	@Test
	public void shape() throws Exception {
		tapEach(R.string.knowing_shape, SHAPE);
	}

	@Test
	public void tools() throws Exception {
		tapEach(R.string.knowing_tools, TOOLS);
	}

	@Test
	public void transport() throws Exception {
		tapEach(R.string.knowing_transport, TRANSPORT);
	}
}
