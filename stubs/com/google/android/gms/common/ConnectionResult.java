// Stand-in for Play services' ConnectionResult: an error code with no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Always false here, unlike Play services, where a result can carry a resolution.
	 */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
	}

	public int getErrorCode() {
		return errorCode;
	}
}
