/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.extension.physics.box2d;

/** The game declares a physics world but never creates one. */
public class PhysicsWorld {
}
