/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.texture;

/** With no GL there are no textures to upload. */
public class TextureManager {
}
