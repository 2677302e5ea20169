/*
 * Runs the game's Android activity. onCreate publishes the instance and a main-looper handler in
 * static fields, starts the ads and forwards each pay result from the SDK to PaySDK. The static
 * showWaitDialog, closeWaitDialog and exit go through those fields, so they throw
 * NullPointerException if called before onCreate.
 */
package org.cocos2dx.lua;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.client.AndroidSdk;
import com.zj.ad.AdManager;
import com.zj.sms.PaySDK;
import com.zj.sms.PlatPayInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. Lua's calls come on the GL thread; the wait dialog is shown and dismissed
 * on the UI thread through handler.
 */
public class AppActivity extends Cocos2dxActivity {
	public static AppActivity context = null;
	public static Handler handler = null;

	private ProgressDialog waitDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PlatPayInfo.kShowWaitDialog:
					// Closing first stops a repeated show from leaving a dialog on screen that
					// nothing refers to, so no later close could dismiss it.
					closeDialog();
					waitDialog = new ProgressDialog(AppActivity.this);
					// msg.obj must be a CharSequence or null; the empty message that
					// showWaitDialog sends gives a dialog with no text.
					waitDialog.setMessage((CharSequence) msg.obj);
					waitDialog.setCancelable(false);
					waitDialog.show();
					break;
				case PlatPayInfo.kCloseWaitDialog:
					closeDialog();
					break;
				}
			}
		};
		AdManager.initAd(this);
		AndroidSdk.setPayListener(new AndroidSdk.PayListener() {
			@Override
			public void onPaySuccess(int id) {
				// The id is dropped; PaySDK is told only the outcome.
				PaySDK.paySuccess();
			}

			@Override
			public void onPayFailed(int id) {
				PaySDK.payFailed();
			}

			@Override
			public void onPayCancel(int id) {
				PaySDK.payCancel();
			}
		});
	}

	private void closeDialog() {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	public static void showWaitDialog() {
		handler.sendEmptyMessage(PlatPayInfo.kShowWaitDialog);
	}

	public static void closeWaitDialog() {
		handler.sendEmptyMessage(PlatPayInfo.kCloseWaitDialog);
	}

	public static void exit() {
		context.finish();
	}
}
