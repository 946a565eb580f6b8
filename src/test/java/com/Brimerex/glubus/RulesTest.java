/*
 * Checks the rules under the game's jobs by driving its objects directly rather than through the
 * menu. It covers the score sprite's steps in intermedio, colour matching in nivel5, the bar
 * movements of levels 9 to 12, and what a won level does to rows and scenes. Most tests wait out
 * the splash with menu, then build a level themselves and make it current with setCurrentScene.
 * They often call sumarganados to score points without playing.
 */
package com.Brimerex.glubus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends Player {

	@Test
	public void scoreSpriteStepsUpWithPointsAndDownWithMisses() {
		TiledSprite puntos = new TiledSprite(0, 0, launch().textureregpuntos, null);
		intermedio inter = new intermedio(15, 320, 470);
		inter.spri(puntos);
		// Going up, the tile rises one step for every two points, holds at 4 from the 9th to the
		// 14th point, and reaches 5 at the 15th.
		int[] up = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 4, 4, 4, 5, 5};
		for (int tile : up) {
			inter.sumarganados();
			assertEquals(tile, puntos.getCurrentTileIndex());
		}
		// Each miss adds one to perdidos and takes one from ganados, starting from 16. The way
		// down differs from the way up: at 10 points the tile was 4 going up, but it is still 5
		// here, and it falls to 0 only at 1 point.
		int[] down = {5, 5, 5, 5, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0, 0};
		for (int i = 0; i < down.length; i++) {
			inter.sumarperdidos();
			assertEquals(down[i], puntos.getCurrentTileIndex());
			assertEquals(i + 1, inter.getPerdidos());
			assertEquals(15 - i, inter.getGanados());
		}
	}

	@Test
	public void eachColourScoresUnderItsOwnBarAndIsLostUnderAnother() {
		MainActivity activity = menu().activity;
		// Fixes the seed of MathUtils.RANDOM before the level is built, so every run sees the same
		// sequence.
		MathUtils.RANDOM.setSeed(1);
		nivel5 level = new nivel5(activity);
		activity.setCurrentScene(level);
		TiledSprite[] bars = {level.s1, level.s2, level.s3, level.s4, level.s5};
		Set<Integer> colours = new HashSet<>();
		// Sends each balloon under the bar whose index equals its tile index, and records the
		// colours seen. After 40 s all five must have come, with no misses.
		play(activity, level, 40, b -> {
			colours.add(b.getCurrentTileIndex());
			return bars[b.getCurrentTileIndex()];
		});
		assertEquals(5, colours.size());
		assertEquals(0, level.inter.getPerdidos());
		assertTrue(level.inter.getGanados() >= 20);

		nivel5 wrong = new nivel5(activity);
		activity.setCurrentScene(wrong);
		// Shifting the bar by one puts every dragged balloon under another colour's bar. Each such
		// balloon counts as lost, so ganados ends at minus perdidos.
		play(activity, wrong, 8, b -> bars[(b.getCurrentTileIndex() + 1) % 5]);
		assertTrue(wrong.inter.getPerdidos() > 0);
		assertEquals(-wrong.inter.getPerdidos(), wrong.inter.getGanados());
	}

	@Test
	public void barsMoveAsTheLevelsSay() {
		MainActivity activity = menu().activity;
		// column is one fifth of the width, and drop is 60 px scaled from a 720 px height to the
		// camera's.
		float column = MainActivity.CAMERA_WIDTH / 5, drop = MainActivity.CAMERA_HEIGHT * 60 / 720;

		nivel9 nine = new nivel9(activity);
		activity.setCurrentScene(nine);
		idle(1.3);
		for (int i = 0; i < 3; i++) {
			nine.intermediary.sumarganados();
		}
		idle(1.3);
		float lowered = 0;
		for (TiledSprite bar : new TiledSprite[] {nine.tope1, nine.tope2, nine.tope3, nine.tope4, nine.tope5}) {
			lowered += bar.getY();
		}
		// After three points in nivel9, the Y values of the five bars add up to exactly one drop.
		assertEquals(drop, lowered, 0);

		nivel10 ten = new nivel10(activity);
		activity.setCurrentScene(ten);
		for (int i = 0; i < 3; i++) {
			ten.inter.sumarganados();
		}
		idle(1.3);
		// In nivel10, three points move tope1 into the second column and tope5 into the first.
		assertEquals(column, ten.tope1.getX(), 0);
		assertEquals(0, ten.tope5.getX(), 0);

		nivel11 eleven = new nivel11(activity);
		activity.setCurrentScene(eleven);
		idle(3.3);
		// After 3.3 s, s1 in nivel11 has moved down without leaving column 0, while in nivel12 it
		// has also moved one column across.
		assertTrue(eleven.s1.getY() > 0);
		assertEquals(0, eleven.s1.getX(), 0);

		nivel12 twelve = new nivel12(activity);
		activity.setCurrentScene(twelve);
		idle(3.3);
		assertTrue(twelve.s1.getY() > 0);
		assertEquals(column, twelve.s1.getX(), 0);
		assertEquals(0, twelve.s5.getX(), 0);
	}

	@Test
	public void aWonLevelAddsNoRowWhenTheNextIsOpenStopsItsTimerAndTheLastLeadsToTheCredits() {
		MainActivity activity = menu().activity;
		open(activity, 2);
		nivel1 one = new nivel1(activity);
		activity.setCurrentScene(one);
		for (int i = 0; i < 16; i++) {
			one.inter.sumarganados();
		}
		idle(2.3);
		// Level 2 was already open, so winning level 1 still leaves 2 rows.
		assertTrue(activity.es instanceof nivel2);
		assertEquals(2, rows(activity));
		int balloons = one.getChildCount();
		// The won level's child count must not change for 5 s after it is left.
		idle(5);
		assertEquals(balloons, one.getChildCount());

		nivel12 last = new nivel12(activity);
		activity.setCurrentScene(last);
		// In nivel12, 41 points lead to creditos within 1.6 s.
		for (int i = 0; i < 41; i++) {
			last.inter.sumarganados();
		}
		idle(1.6);
		assertTrue(activity.es instanceof creditos);
	}
}
