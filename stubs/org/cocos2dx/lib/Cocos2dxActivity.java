/*
 * Stand-in for the cocos2d-x engine: the engine's activity, with only the member this project
 * calls. There is no GL thread here; runOnGLThread queues the Runnable on the main looper, so the
 * Runnables run later, in order, on one thread, as they would on the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
