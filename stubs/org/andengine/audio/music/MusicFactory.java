/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Opens a music asset under the base path; a missing asset throws IOException. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		assetFileDescriptor.close();
		return new Music();
	}
}
