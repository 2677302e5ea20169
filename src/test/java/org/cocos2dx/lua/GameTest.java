/*
 * Gives every test a freshly set-up AppActivity and reads back, by log tag, what AndroidSdk and
 * the Lua bridge received, after running whatever the main looper has queued. charge builds the
 * JSON that PaySDK and ChargeInfo parse, with smsID and hwAndroidCode chosen for each test.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.client.AndroidSdk;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, from the manifest, before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected AppActivity activity;

	@Before
	public void startGame() {
		// setup() takes the activity through onCreate, so AppActivity's static fields and the pay
		// listener are in place before each test body runs.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** What the Lua handles received through the bridge, once the GL thread has run. */
	protected static List<String> lua() {
		return logged(Cocos2dxLuaJavaBridge.TAG);
	}

	/** What the ad and billing SDK was asked. */
	protected static List<String> sdk() {
		return logged(AndroidSdk.TAG);
	}

	private static List<String> logged(String tag) {
		// Idling first lets the Runnables posted by runOnGLThread log their bridge calls; reading
		// before that would miss them.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** A charge JSON with every key that ChargeInfo reads. */
	protected static String charge(int smsID, String hwAndroidCode) {
		return "{\"smsID\":" + smsID + ",\"amount\":6,\"thirdCharge\":true,\"payCode\":\"p\","
				+ "\"appKey\":\"k\",\"appID\":\"a\",\"appName\":\"n\",\"attachInfo\":\"\","
				+ "\"productName\":\"gem\",\"productDesc\":\"\",\"orderID\":\"o1\",\"notifyUrl\":\"\","
				+ "\"jdCode\":\"\",\"dxCode\":\"\",\"ltCode\":\"\",\"mmCode\":\"\",\"bdCode\":\"\","
				+ "\"xmCode\":\"\",\"kpCode\":\"\",\"iosCode\":\"\",\"hwAndroidCode\":\"" + hwAndroidCode + "\"}";
	}
}
