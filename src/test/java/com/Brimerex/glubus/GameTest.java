/*
 * Drives the whole game through Robolectric the way a player would. Each test starts from launch,
 * menu or levelOne in Player. It then moves the main looper's clock with idle and touches the
 * game's view with tap or drag. Finally it checks the shown scene in es, the rows of the Juego
 * table, sprite tile indices and the shortcut broadcasts.
 */
package com.Brimerex.glubus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test for each job that the game offers a player. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends Player {

	/**
	 * Counts the install-shortcut broadcasts the application has sent during this test, so a
	 * second launch can be shown to send none.
	 */
	private static long shortcuts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
	}

	@Test
	public void firstLaunchOpensLevelOneAndInstallsTheShortcutOnce() {
		MainActivity activity = launch();
		assertEquals(1, rows(activity));
		assertEquals(1, shortcuts());
		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("Glubus", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// Right after launch the shown scene is a plain Scene, the splash, not one of the game's
		// Scene subclasses.
		assertEquals(Scene.class, activity.es.getClass());

		// A second launch in the same test sees the Juego table the first one made, and must add
		// neither a row nor another shortcut broadcast.
		MainActivity again = launch();
		assertEquals(1, rows(again));
		assertEquals(1, shortcuts());
	}

	@Test
	public void splashGivesWayToTheMenuWithMusic() {
		MainActivity activity = launch();
		// At 9 s the splash is still up and by 10.5 s the menu is, so the switch falls between the
		// two.
		idle(9);
		assertEquals(Scene.class, activity.es.getClass());
		idle(1.5);
		assertTrue(activity.es instanceof menuprincipal);
		assertTrue(activity.mMusic.isPlaying());
	}

	@Test
	public void menuOpensOnlyTheOpenLevels() {
		MainActivity activity = launch();
		// Inserts a second row, so levels 1 and 2 are open.
		open(activity, 2);
		idle(10.5);
		menuprincipal menu = (menuprincipal) activity.es;
		List<niveles> tiles = children(menu, niveles.class);
		assertEquals(12, tiles.size());
		for (int i = 0; i < 12; i++) {
			// Open tiles show frame 2i and locked ones frame 2i+1: tile 0 gives 0, tile 1 gives 2,
			// tile 2 gives 5 and tile 11 gives 23.
			assertEquals(i < 2 ? 2 * i : 2 * i + 1, tiles.get(i).getCurrentTileIndex());
		}
		// Tapping the third, locked tile leaves the same menu shown, while the second tile starts
		// nivel2.
		tap(activity, tiles.get(2));
		assertSame(menu, activity.es);
		tap(activity, tiles.get(1));
		assertTrue(activity.es instanceof nivel2);
	}

	@Test
	public void creditsScrollUpThenReturnToTheMenu() {
		menuprincipal menu = menu();
		MainActivity activity = menu.activity;
		tap(activity, menu.creditsButton);
		creditos credits = (creditos) activity.es;
		float start = credits.texto1.getY();
		idle(1);
		// The text rises about 20 px per second, within 2 px.
		assertEquals(start - 20, credits.texto1.getY(), 2);
		assertNotEquals(0, credits.s1.getCurrentTileIndex());
		// After 28 s the credits are still shown, and by 31 s the menu is back; the second pass
		// checks that tapping spr2 leaves at once.
		idle(27);
		assertSame(credits, activity.es);
		idle(3);
		assertTrue(activity.es instanceof menuprincipal);

		tap(activity, ((menuprincipal) activity.es).creditsButton);
		tap(activity, ((creditos) activity.es).spr2);
		assertTrue(activity.es instanceof menuprincipal);
	}

	@Test
	public void aBalloonUnderItsBarFlashesItAndScoresASecondLater() {
		nivel1 level = levelOne();
		MainActivity activity = level.activity;
		globo balloon = null;
		// Looks for up to 20 s, in half-second steps, for a tile-0 balloon wholly on screen and
		// still below y 200, so it can rise for a while before the test drags it.
		for (int i = 0; i < 40 && balloon == null; i++) {
			idle(0.5);
			for (globo g : children(level, globo.class)) {
				if (g.getCurrentTileIndex() == 0 && g.getY() + g.getHeight() < MainActivity.CAMERA_HEIGHT && g.getY() > 200) {
					balloon = g;
				}
			}
		}
		float y = balloon.getY();
		idle(0.6);
		// Y falls as a balloon rises, so a positive rise means it moves up.
		float rise = y - balloon.getY();
		assertTrue(rise > 0);
		// Released, the balloon's top goes to the finger and it rises twice as fast.
		float release = level.tope1.getHeight() + balloon.getHeight() / 2 + 5;
		drag(activity, balloon, level.tope1.getX() + level.tope1.getWidth() / 2, release);
		assertEquals(release, balloon.getY(), 0);
		idle(0.6);
		assertEquals(release - 2 * rise, balloon.getY(), 2);
		// By this point, 0.6 s after the release, the bar is back at tile 0 and nothing is scored
		// yet. The point lands within the next second.
		assertEquals(0, level.tope1.getCurrentTileIndex());
		assertEquals(0, level.inter.getGanados());
		idle(1);
		assertEquals(1, level.inter.getGanados());
	}

	@Test
	public void winningALevelOpensAndStartsTheNext() {
		nivel1 level = levelOne();
		MainActivity activity = level.activity;
		// For up to 120 s, only tile-0 balloons are dragged under tope1 and the others are left
		// alone.
		play(activity, level, 120, b -> b.getCurrentTileIndex() == 0 ? level.tope1 : null);
		assertTrue(activity.es instanceof nivel2);
		// The level ends at 16 points, with the score sprite at its top tile 5, and a second row
		// opens level 2.
		assertEquals(16, level.inter.getGanados());
		assertEquals(5, level.puntos.getCurrentTileIndex());
		assertEquals(2, rows(activity));
	}

	@Test
	public void losingALevelShowsPerdioThenTheSplashThenTheMenu() {
		MainActivity activity = levelOne().activity;
		// Nothing is played here, so within 120 s the level must be lost. Losing adds no row.
		for (int i = 0; i < 240 && !(activity.es instanceof perdio); i++) {
			idle(0.5);
		}
		perdio lost = (perdio) activity.es;
		assertEquals(1, rows(activity));
		// The button on perdio leads to the splash, and 10.5 s later to the menu.
		tap(activity, children(lost, ButtonSprite.class).get(0));
		assertEquals(Scene.class, activity.es.getClass());
		idle(10.5);
		assertTrue(activity.es instanceof menuprincipal);
	}

	@Test
	public void pauseReturnsToTheMenuAndStopsTheLevel() {
		nivel1 level = levelOne();
		MainActivity activity = level.activity;
		idle(3);
		tap(activity, level.pauseButton);
		assertTrue(activity.es instanceof menuprincipal);
		// The child count is read after leaving, and it must not change over the next 5 s, so the
		// paused level adds no more balloons.
		int balloons = level.getChildCount();
		idle(5);
		assertEquals(balloons, level.getChildCount());
		assertTrue(activity.es instanceof menuprincipal);
	}
}
