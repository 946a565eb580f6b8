/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.engine.camera;

/** Nothing is drawn. The game's camera spans the display, so touches are already in scene coordinates. */
public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
