// Stand-in for AndEngine: creates the engine, the resources and the first scene, hands the view's touches to
// the engine, and ticks the engine on the main thread's Handler while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

public abstract class SimpleBaseGameActivity extends Activity {
	private static final long FRAME_MILLISECONDS = 16;
	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Updates run on the main thread every 16 ms here, while AndEngine updates on its own
			// update thread.
			mEngine.onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	protected abstract Engine onCreateEngine();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine();
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		mEngine.setScene(onCreateScene());
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mTick);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
