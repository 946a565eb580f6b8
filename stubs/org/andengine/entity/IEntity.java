/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void onUpdate(float pSecondsElapsed);
}
