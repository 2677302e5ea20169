/*
 * Starts a platform purchase and reports its outcome to Lua. payFor parses the ChargeInfo, keeps
 * its smsID and the Lua handle in statics and calls AndroidSdk.pay. paySuccess, payFailed and
 * payCancel later read those statics, so only one purchase can be pending and a second payFor
 * overwrites the first.
 */
package com.zj.sms;

import android.os.Message;

import com.android.client.AndroidSdk;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySDK {
	private static String strCode;

	private static int currentFunc = 0;
	public static int smsPayID = 0;

	public static void sendMessage(String text, int MsgID){
		Message msg = new Message();
		msg.what = MsgID;
		msg.obj = text;
		AppActivity.handler.sendMessage(msg);
	}

	public static void payFor(String paramJson, int func){
		ChargeInfo chargeInfo = ChargeInfo.createByJsonString(paramJson);
		smsPayID = chargeInfo.getSmsID();
		currentFunc = func;
		// Integer.parseInt throws NumberFormatException for an empty or non-numeric code, for
		// example when parsing left the default "", and then pay is never called.
		int iPayID = Integer.parseInt(chargeInfo.gethwAndroidCode());
		AndroidSdk.pay(iPayID);
	}

	public static void paySuccess(){
		payResult(smsPayID, PlatPayInfo.kBuying_Succes,currentFunc);
	}

	public static void payFailed(){
		payResult(smsPayID, PlatPayInfo.kBuying_Failed,currentFunc);
	}

	/**
	 * A cancel is reported exactly like a failure (kBuying_Failed, "FAILED").
	 */
	public static void payCancel(){
		payResult(smsPayID, PlatPayInfo.kBuying_Failed,currentFunc);
	}

	/**
	 * Lua receives {"smsID": n, "result": "SUCCESS"|"FAILED"}. Any result other than
	 * kBuying_Succes becomes "FAILED".
	 */
	public static void payResult(int smsPayID, int result, int Func){
		JSONObject jsonObject = new JSONObject();
		String resultStr = "FAILED";
		if(result == PlatPayInfo.kBuying_Succes){
			resultStr = "SUCCESS";
		}
		try {
			jsonObject.put(PlatPayInfo.kSMSID, smsPayID);
			jsonObject.put(PlatPayInfo.kBuyResult, resultStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String strResult = jsonObject.toString();
		// callbackLua calls and then releases Func.
		SMSInfo.callbackLua(strResult, Func);
	}
}
