// Stand-in for Google Mobile Ads' banner view: a plain grey placeholder of banner size (320x50 dp) that shows no ad;
// destroy takes it off the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
		float dp = context.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * dp));
		setMinimumHeight((int) (50 * dp));
		setBackgroundColor(Color.GRAY);
	}

	/**
	 * Also takes the view off its parent, which the real AdView.destroy does not do.
	 */
	public void destroy() {
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
	}
}
