/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** A typeface at a size; with no GL, load() has no glyphs to upload. */
public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public void load() {
	}
}
