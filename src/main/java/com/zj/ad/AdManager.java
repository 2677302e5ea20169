/*
 * Bridges ad requests from Lua to AndroidSdk: showAd and closeAd parse a JSON string with an int
 * "type" and a string "id" and branch on the type constants below. initAd must run first, because
 * adResult posts to curActivity's GL thread when a reward ad pays out. Types with no case do
 * nothing, and malformed JSON only prints a stack trace.
 */
package com.zj.ad;

import com.android.client.AdListener;
import com.android.client.AndroidSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

	/**
	 * Set by initAd and dereferenced by adResult.
	 */
	public static Cocos2dxActivity curActivity = null;

	// 0闪屏 1插屏 2横幅 3通用 4原生 5激励视频
	public static final int AD_TYPE_SCREEN = 0;
	public static final int AD_TYPE_INTERVAL = 1;
	public static final int AD_TYPE_BANNER = 2;
	public static final int AD_TYPE_CUSTOME = 3;
	public static final int AD_TYPE_NATIVE = 4;
	public static final int AD_TYPE_MEDIA = 5;

	public AdManager() {
	}

	public static void initAd(Cocos2dxActivity activity) {
		curActivity = activity;
	}

	public static void showAd(String paramJson, final int func) {
		try {
			JSONObject jsonObject = new JSONObject(paramJson);
			int type = jsonObject.getInt("type");
			final String id = jsonObject.getString("id");
			// Only types 0, 2 and 5 have cases; 1, 3, 4 and any other value pass through without
			// effect.
			switch (type) {
			case AD_TYPE_SCREEN:
				AndroidSdk.showFullAd(id);
				break;
			case AD_TYPE_BANNER:
				AndroidSdk.showBanner(id, 4);
				break;
			case AD_TYPE_MEDIA:
				// Reward ads always use the "shop" placement rather than id, and id is only echoed
				// back to Lua. If no reward ad is ready, func is released without a call.
				if (AndroidSdk.hasRewardAd("shop")) {
					AndroidSdk.showRewardAd("shop", new AdListener() {
						@Override
						public void onAdReward() {
							adResult(func, id);
						}
					});
				} else {
					Cocos2dxLuaJavaBridge.releaseLuaFunction(func);
				}
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the banner type is acted on; func is not used here.
	 */
	public static void closeAd(String paramJson, final int func) {
		try {
			JSONObject jsonObject = new JSONObject(paramJson);
			int type = jsonObject.getInt("type");
			final String id = jsonObject.getString("id");
			switch (type) {
			case AD_TYPE_BANNER:
				AndroidSdk.closeBanner(id);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void adResult(final int func, final String adID) {
		// The Lua function is invoked on the GL thread, called once with adID and then released,
		// so the handle must not be reused afterwards.
		curActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func, adID
						+ "");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(func);
			}
		});
	}
}
