/* Stand-in for AndEngine (headless, written for this game): no GL, nothing is drawn. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game loop runs on the main Looper, one frame about every 16 ms. Each frame hands the seconds
 * that really elapsed to the update handlers, then to the current scene.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/** A handler may register or unregister handlers and switch the scene while this runs. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * AndEngine's Engine queues touches through its touch controller and converts them with the
	 * camera. This stub hands each MotionEvent to the scene at once, with its view coordinates and
	 * masked action, and always returns true.
	 */
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX(), pMotionEvent.getY()));
		}
		return true;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public MusicManager getMusicManager() {
		if (this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, set AudioOptions.setNeedsMusic(true).");
		}
		return this.mMusicManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
