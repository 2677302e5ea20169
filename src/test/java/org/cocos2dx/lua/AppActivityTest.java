/*
 * Checks what the activity that GameTest starts leaves behind: the static fields set in onCreate,
 * the wait dialog driven through the main-looper handler, and exit finishing the activity.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.zj.ad.AdManager;
import com.zj.sms.PaySDK;
import com.zj.sms.PlatPayInfo;
import com.zj.sms.SMSInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppActivityTest extends GameTest {

	@Test
	public void startSetsTheStaticsAndStartsTheAds() {
		assertSame(RuntimeEnvironment.getApplication(), AppApplication.context);
		assertSame(activity, AppActivity.context);
		// AdManager.initAd, called in onCreate, is expected to keep the activity as curActivity.
		assertSame(activity, AdManager.curActivity);
	}

	@Test
	public void waitDialogIsShownThenDismissed() {
		SMSInfo.showWaitDialog();
		// The dialog is built in handleMessage, so the looper must run before getLatestDialog can
		// see it.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		SMSInfo.closeWaitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sendMessageShowsItsTextInTheWaitDialog() {
		PaySDK.sendMessage("Paying", PlatPayInfo.kShowWaitDialog);
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The text travels in msg.obj, unlike the empty message that showWaitDialog sends.
		assertEquals("Paying", shadowOf(dialog).getMessage().toString());

		PaySDK.sendMessage(null, PlatPayInfo.kCloseWaitDialog);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitGameFinishesTheActivity() {
		SMSInfo.exitGame();
		// isFinishing is checked without running the looper, so the finish must happen within the
		// exitGame call itself.
		assertTrue(activity.isFinishing());
	}
}
