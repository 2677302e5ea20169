/*
 * Checks which AndroidSdk calls AdManager.showAd and closeAd make for each ad type in the JSON,
 * and what Lua receives, using the two logs that GameTest reads.
 */
package com.zj.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lua.GameTest;
import org.junit.Test;

public class AdManagerTest extends GameTest {

	@Test
	public void rewardAdSendsTheIdBackToLua() {
		// Type 5 is shown under placement shop whatever the id; AndroidSdk.showRewardAd rewards at
		// once, so handle 4 gets r1 and is then released.
		AdManager.showAd("{\"type\":5,\"id\":\"r1\"}", 4);
		assertEquals(asList("showRewardAd shop"), sdk());
		assertEquals(asList("call 4 r1", "release 4"), lua());
	}

	@Test
	public void fullScreenAndBannerAreShownAndTheBannerClosed() {
		AdManager.showAd("{\"type\":0,\"id\":\"f1\"}", 1);
		AdManager.showAd("{\"type\":2,\"id\":\"b1\"}", 2);
		AdManager.closeAd("{\"type\":2,\"id\":\"b1\"}", 3);
		assertEquals(asList("showFullAd f1", "showBanner b1 4", "closeBanner b1"), sdk());
		assertTrue(lua().isEmpty());
	}

	@Test
	public void otherTypesBadJsonAndMissingKeysShowNothing() {
		AdManager.showAd("{\"type\":1,\"id\":\"i1\"}", 1);
		AdManager.showAd("{\"type\":5}", 2);
		AdManager.showAd("not json", 3);
		AdManager.closeAd("{\"type\":0,\"id\":\"f1\"}", 4);
		AdManager.closeAd("{", 5);
		assertTrue(sdk().isEmpty());
		assertTrue(lua().isEmpty());
	}
}
