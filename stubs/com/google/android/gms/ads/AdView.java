// Stand-in for Google Mobile Ads' banner view: only tracks whether it was destroyed.
package com.google.android.gms.ads;

public class AdView {
	public boolean destroyed;

	public void destroy() {
		destroyed = true;
	}
}
