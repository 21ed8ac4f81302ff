// Stand-in for the legacy Unity Ads 1.x SDK: show() plays a video that is watched to the end, with the listener calls of a real view.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
	public static Activity activity;
	public static String gameId;
	public static IUnityAdsListener listener;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.activity = activity;
		UnityAds.gameId = gameId;
		UnityAds.listener = listener;
	}

	public static void changeActivity(Activity activity) {
		UnityAds.activity = activity;
	}

	/**
	 * Runs every listener call synchronously; the real SDK shows the video asynchronously.
	 */
	public static boolean show() {
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("default", false);
		listener.onHide();
		return true;
	}
}
