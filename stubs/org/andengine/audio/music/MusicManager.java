/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.audio.music;

/** There only when the engine options ask for music; no sound device is opened. */
public class MusicManager {
}
