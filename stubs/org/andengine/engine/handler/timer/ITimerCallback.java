/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
