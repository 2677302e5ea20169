/*
 * Stand-in for the cocos2d-x engine: its Lua-Java bridge. The Lua VM is not here, so each call
 * logs, under the tag below, the handle and the string that Lua receives, and each release logs
 * the handle it frees. A run or a test reads what Lua got from that log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "call " + luaFunctionId + " " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release " + luaFunctionId);
	}
}
