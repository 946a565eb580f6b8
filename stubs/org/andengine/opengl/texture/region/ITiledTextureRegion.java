/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.texture.region;

/** A region cut into tiles; its width and height are one tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
}
