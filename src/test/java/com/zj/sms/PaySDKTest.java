/*
 * Drives PaySDK.payFor against AndroidSdk.pay, which answers unpaid unless setPaid(true), and
 * reads what the Lua handles receive; it also checks how ChargeInfo parses and writes JSON.
 */
package com.zj.sms;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.client.AndroidSdk;

import org.cocos2dx.lua.GameTest;
import org.json.JSONObject;
import org.junit.Test;

public class PaySDKTest extends GameTest {

	@Test
	public void unpaidChargeReachesLuaAsFailed() {
		// hwAndroidCode 12 becomes pay id 12, and handle 9 gets JSON with smsID 3 and FAILED,
		// followed by its release.
		PaySDK.payFor(charge(3, "12"), 9);
		assertEquals(asList("pay 12"), sdk());
		assertEquals(asList("call 9 {\"smsID\":3,\"result\":\"FAILED\"}", "release 9"), lua());
	}

	@Test
	public void paidChargeReachesLuaAsSuccess() {
		AndroidSdk.setPaid(true);
		try {
			PaySDK.payFor(charge(3, "12"), 9);
		} finally {
			// paid is static, so resetting it here keeps later tests on the unpaid answer even if
			// payFor throws.
			AndroidSdk.setPaid(false);
		}
		assertEquals(asList("call 9 {\"smsID\":3,\"result\":\"SUCCESS\"}", "release 9"), lua());
	}

	@Test
	public void cancelIsReportedAsFailed() {
		PaySDK.payFor(charge(4, "12"), 8);
		PaySDK.payCancel();
		String failed = "call 8 {\"smsID\":4,\"result\":\"FAILED\"}";
		// pay has already failed, and the test still expects payCancel to send FAILED to handle 8
		// again after it was released.
		assertEquals(asList(failed, "release 8", failed, "release 8"), lua());
	}

	@Test
	public void nonNumericPayCodeThrowsBeforePay() {
		try {
			PaySDK.payFor(charge(3, "x12"), 9);
			fail();
		} catch (NumberFormatException expected) {
		}
		assertTrue(sdk().isEmpty());
		assertTrue(lua().isEmpty());
	}

	@Test
	public void chargeInfoRoundTripsThroughJson() throws Exception {
		ChargeInfo info = ChargeInfo.createByJsonString(
				ChargeInfo.createByJsonString(charge(3, "12")).toJsonString());
		assertEquals(3, info.getSmsID());
		assertEquals(6f, info.getAmount(), 0f);
		assertEquals("gem", info.getProductName());
		assertEquals("o1", info.getOrderID());
		assertEquals("12", info.gethwAndroidCode());
	}

	@Test
	public void missingKeyKeepsTheFieldsBeforeItAndDefaultsAfter() throws Exception {
		JSONObject json = new JSONObject(charge(3, "12"));
		// With appName gone, appID, which is read before it, keeps a, while productName and
		// hwAndroidCode, which are read after it, stay empty.
		json.remove("appName");
		ChargeInfo info = ChargeInfo.createByJsonString(json.toString());
		assertEquals(3, info.getSmsID());
		assertEquals("a", info.getAppID());
		assertEquals("", info.getAppName());
		assertEquals("", info.getProductName());
		assertEquals("", info.gethwAndroidCode());
	}
}
