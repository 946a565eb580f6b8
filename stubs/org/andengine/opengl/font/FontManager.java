/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.font;

/** With no GL there are no glyph textures to manage. */
public class FontManager {
}
