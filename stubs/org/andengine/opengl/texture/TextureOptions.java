/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.texture;

/** How a texture is filtered when drawn. */
public enum TextureOptions {
	BILINEAR
}
