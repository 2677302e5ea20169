/*
 * Stand-in for the ad and billing SDK. No ad network is here: each show and close logs what was
 * asked, and a reward ad is ready for any placement and reports its reward at once, as a viewer
 * who watched it to the end would. No billing service is here either: pay answers unpaid, to the
 * game's registered PayListener, unless a test's own call to setPaid(true) says otherwise.
 */
package com.android.client;

import android.util.Log;

public class AndroidSdk {
	public static final String TAG = "AndroidSdk";

	/** The game's payment callback; the SDK reports the result of each pay(id) to it. */
	public interface PayListener {
		void onPaySuccess(int id);
		void onPayFailed(int id);
		void onPayCancel(int id);
	}

	private static PayListener payListener;
	private static boolean paid = false;

	public static void setPayListener(PayListener listener) {
		payListener = listener;
	}

	/** For tests only: whether pay answers paid. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void showFullAd(String placement) {
		Log.i(TAG, "showFullAd " + placement);
	}

	public static void showBanner(String placement, int position) {
		Log.i(TAG, "showBanner " + placement + " " + position);
	}

	public static void closeBanner(String placement) {
		Log.i(TAG, "closeBanner " + placement);
	}

	public static boolean hasRewardAd(String placement) {
		return true;
	}

	public static void showRewardAd(String placement, AdListener listener) {
		Log.i(TAG, "showRewardAd " + placement);
		listener.onAdReward();
	}

	public static void pay(int id) {
		Log.i(TAG, "pay " + id);
		if (paid) {
			payListener.onPaySuccess(id);
		} else {
			payListener.onPayFailed(id);
		}
	}
}
