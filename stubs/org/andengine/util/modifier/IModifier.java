/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
