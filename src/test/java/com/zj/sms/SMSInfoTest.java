/*
 * Tests SMSInfo's static queries by setting values on Robolectric's shadows of the activity's
 * telephony and activity-manager services. It tests SMSInfo's Lua callbacks through the bridge log
 * that GameTest reads.
 */
package com.zj.sms;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.lua.GameTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;

public class SMSInfoTest extends GameTest {

	private ShadowTelephonyManager telephony() {
		// Values set here go on the shadow of the activity's TelephonyManager, which the tests
		// expect SMSInfo to read.
		return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void checkStringFindsAListedWordAnywhere() {
		assertTrue(SMSInfo.checkString("赌博"));
		assertTrue(SMSInfo.checkString("来玩外挂吧"));
		assertTrue(SMSInfo.checkString("oh fuck"));
		assertFalse(SMSInfo.checkString("今天天气很好"));
		// A listed word counts only when whole: its lone first character gives false, and so does
		// empty input.
		assertFalse(SMSInfo.checkString("赌"));
		assertFalse(SMSInfo.checkString(""));
	}

	@Test
	public void loginReportsSuccessToLua() {
		SMSInfo.loginGame(7);
		assertEquals(asList("call 7 SUCCESS", "release 7"), lua());
	}

	@Test
	public void resultsQueuedInOneFrameEachReachTheirOwnHandle() {
		SMSInfo.loginGame(5);
		PaySDK.payFor(charge(3, "12"), 6);
		// Both results are queued before the looper idles; each must reach its own handle, in call
		// order.
		assertEquals(asList("call 5 SUCCESS", "release 5",
				"call 6 {\"smsID\":3,\"result\":\"FAILED\"}", "release 6"), lua());
	}

	@Test
	public void simTypeFollowsTheImsiPrefix() {
		// In these cases the first five digits decide: 46002 gives 0 and YD, 46001 gives 1 and LT,
		// 46003 gives 2 and DX; any other prefix or a null IMSI gives -1 and an empty string.
		String[][] cases = { { "460021234567890", "0", "YD" }, { "460011234567890", "1", "LT" },
				{ "460031234567890", "2", "DX" }, { "310260000000000", "-1", "" }, { null, "-1", "" } };
		for (String[] c : cases) {
			telephony().setSubscriberId(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), SMSInfo.getSimType());
			assertEquals(c[0], Integer.parseInt(c[1]), SMSInfo.getAboutType());
			assertEquals(c[0], c[2], SMSInfo.getSimStr());
		}
	}

	@Test
	public void payCodeFollowsTheSimOperator() {
		telephony().setSimState(TelephonyManager.SIM_STATE_READY);
		telephony().setSimOperator("46001");
		assertEquals("46001", SMSInfo.getOperator(activity));
		assertEquals("5245217", SMSInfo.getPaycode(1));
		telephony().setSimOperator("46003");
		assertEquals("004", SMSInfo.getPaycode(1));
		telephony().setSimOperator("46000");
		// Either of two codes is accepted for 46000, so the test does not pin which one SMSInfo
		// returns.
		assertTrue(asList("30000897356904", "002").contains(SMSInfo.getPaycode(1)));
	}

	@Test
	public void operatorIsEmptyUntilTheSimIsReady() {
		telephony().setSimState(TelephonyManager.SIM_STATE_ABSENT);
		telephony().setSimOperator("46003");
		assertEquals("", SMSInfo.getOperator(activity));
		assertEquals(0, SMSInfo.getOperatorByMnc(""));
		// Empty input and 46O01, which holds a letter O, both give 0.
		assertEquals(0, SMSInfo.getOperatorByMnc("46O01"));
		assertEquals(2, SMSInfo.getOperatorByMnc("46011"));
	}

	@Test
	public void deviceIdComesFromTheTelephonyService() {
		telephony().setDeviceId("865432109876543");
		assertEquals("865432109876543", SMSInfo.getDeviceID());
	}

	@Test
	public void channelAndVersionAreTheShippedValues() {
		assertEquals(1001, SMSInfo.getChannel());
		assertEquals("1.0.0", SMSInfo.getVersion());
	}

	@Test
	public void memoryIsGivenInMiB() throws Exception {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 1610612736 bytes / 1048576 = 1536 MiB.
		info.availMem = 1610612736L;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals(1536, SMSInfo.getAvailMemory());

		// The expected total is the host's /proc/meminfo MemTotal, given in kB, divided by 1024,
		// so this test needs a Linux host.
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1];
		assertEquals(Long.parseLong(memTotal) / 1024, SMSInfo.getTotalMemory());
	}
}
