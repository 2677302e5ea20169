/*
 * The start example, run by `mvn -q -Pstart test` (not one of the tests). Robolectric is the host:
 * it starts the game as Android does, through the manifest, so AppApplication is created before
 * AppActivity. Then it makes a few of the calls that the game's Lua scripts make and prints what
 * each returns and what each Lua function handle receives through the bridge stand-in.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zj.ad.AdManager;
import com.zj.sms.PaySDK;
import com.zj.sms.SMSInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		// setup() carries the activity through onCreate, so context, handler, AdManager's activity
		// and the pay listener are in place before any call below uses them.
		Robolectric.buildActivity(AppActivity.class).setup();
		// SMSInfoTest expects true for this string.
		print("SMSInfo.checkString(\"来玩外挂吧\")", SMSInfo.checkString("来玩外挂吧"));
		print("SMSInfo.checkString(\"你好\")", SMSInfo.checkString("你好"));
		// AndroidSdk.pay answers unpaid unless setPaid(true), so Lua handle 9 receives FAILED for
		// smsID 3, but only once print idles the looper.
		PaySDK.payFor("{\"smsID\":3,\"amount\":6,\"thirdCharge\":true,\"payCode\":\"\",\"appKey\":\"\","
				+ "\"appID\":\"\",\"appName\":\"\",\"attachInfo\":\"\",\"productName\":\"gem\",\"productDesc\":\"\","
				+ "\"orderID\":\"\",\"notifyUrl\":\"\",\"jdCode\":\"\",\"dxCode\":\"\",\"ltCode\":\"\",\"mmCode\":\"\","
				+ "\"bdCode\":\"\",\"xmCode\":\"\",\"kpCode\":\"\",\"iosCode\":\"\",\"hwAndroidCode\":\"12\"}", 9);
		// A null result makes print show the call alone, since payFor, showAd and loginGame return
		// nothing.
		print("PaySDK.payFor(<charge of smsID 3, hwAndroidCode 12>, 9)", null);
		AdManager.showAd("{\"type\":5,\"id\":\"r1\"}", 4);
		print("AdManager.showAd(\"{\\\"type\\\":5,\\\"id\\\":\\\"r1\\\"}\", 4)", null);
		SMSInfo.loginGame(7);
		print("SMSInfo.loginGame(7)", null);
		print("SMSInfo.getChannel()", SMSInfo.getChannel());
		print("SMSInfo.getVersion()", SMSInfo.getVersion());
	}

	/** Prints the call, what it returned, and what Lua received once the GL thread has run. */
	private static void print(String call, Object result) {
		// runOnGLThread posts to the main looper, so idling it first puts this call's bridge
		// results in the log before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(call + (result == null ? "" : " returns " + result));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
			System.out.println("    Lua bridge: " + item.msg);
		}
		// Clearing stops one call's bridge lines from being printed again under the next call.
		ShadowLog.clear();
	}
}
