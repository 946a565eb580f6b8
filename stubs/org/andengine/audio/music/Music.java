/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.audio.music;

/** A music track's state: looping, volume and playing. No sound device is opened. */
public class Music {
	private boolean mLooping;
	private float mVolume = 1;
	private boolean mPlaying;

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void play() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
