/*
 * Keeps the Application in a static field once onCreate has run.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.Context;

public class AppApplication extends Application {
	public static Context context = null;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
}
