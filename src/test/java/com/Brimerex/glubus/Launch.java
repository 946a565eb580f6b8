package com.Brimerex.glubus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android would, runs the main looper's clock for -Dseconds (default 12: past
 * the splash), and prints the scene shown and how many levels are open. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		MainActivity activity = Player.launch();
		Player.idle(Double.parseDouble(System.getProperty("seconds", "12")));
		System.out.println("scene: " + activity.es.getClass().getSimpleName() + ", open levels: " + Player.rows(activity));
	}
}
