/*
 * Stand-in for the ad and billing SDK: the listener of a reward ad, with only the member this
 * project calls.
 */
package com.android.client;

public interface AdListener {
	void onAdReward();
}
