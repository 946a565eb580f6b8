package com.Brimerex.glubus;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.andengine.entity.IEntity;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.robolectric.Robolectric;

/** Plays the game the way a person does: the looper's clock, and touches on the game's view. */
abstract class Player {
	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** Launches and waits out the splash. */
	static menuprincipal menu() {
		MainActivity activity = launch();
		idle(10.5);
		return (menuprincipal) activity.es;
	}

	/** Waits out the splash and taps the menu's first tile. */
	static nivel1 levelOne() {
		menuprincipal menu = menu();
		tap(menu.activity, children(menu, niveles.class).get(0));
		return (nivel1) menu.activity.es;
	}

	static int rows(MainActivity activity) {
		try (Cursor c = activity.db.rawQuery("Select count(*) from Juego", null)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	static void open(MainActivity activity, int nivel) {
		ContentValues values = new ContentValues();
		values.put("nivel", nivel);
		activity.db.insert("Juego", null, values);
	}

	static void touch(MainActivity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(MainActivity activity, Sprite sprite) {
		float x = sprite.getX() + sprite.getWidth() / 2, y = sprite.getY() + sprite.getHeight() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Drags a balloon by its centre, first sideways, then up or down, so that its centre ends at (x, y). */
	static void drag(MainActivity activity, globo balloon, float x, float y) {
		float fx = balloon.getX() + balloon.getWidth() / 2, fy = balloon.getY() + balloon.getHeight() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, fx, fy);
		for (; Math.abs(x - fx) > 8; fx += Math.signum(x - fx) * 8) {
			touch(activity, MotionEvent.ACTION_MOVE, fx, fy);
		}
		for (; Math.abs(y - fy) > 8; fy += Math.signum(y - fy) * 8) {
			touch(activity, MotionEvent.ACTION_MOVE, x, fy);
		}
		touch(activity, MotionEvent.ACTION_MOVE, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static <T> List<T> children(Entity entity, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	/**
	 * For the given seconds, or until the level is left, drags each balloon that has risen into
	 * view to just under the bar that barFor gives it (none: it is left alone).
	 */
	static void play(MainActivity activity, Scene level, double seconds, Function<globo, TiledSprite> barFor) {
		Set<globo> seen = new HashSet<>();
		for (double t = 0; t < seconds && activity.es == level; t += 0.5) {
			for (globo balloon : children(level, globo.class)) {
				TiledSprite bar = barFor.apply(balloon);
				if (bar != null && balloon.getY() + balloon.getHeight() < MainActivity.CAMERA_HEIGHT
						&& balloon.getY() > bar.getY() + bar.getHeight() + balloon.getHeight() && seen.add(balloon)) {
					drag(activity, balloon, bar.getX() + bar.getWidth() / 2, bar.getY() + bar.getHeight() + balloon.getHeight() / 2 + 5);
				}
			}
			idle(0.5);
		}
	}
}
