// Stand-in for the legacy Unity Ads 1.x listener interface.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onHide();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);
}
