/*
 * Stand-in for the ad SDK's banner view. Not the SDK and no ads: it takes the size of the banner
 * a screen asks for and shows a plain grey placeholder there once an ad is requested. The letter
 * names are the ones the screens call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
		setBackgroundColor(Color.LTGRAY);
	}

	public void a(AdRequest request) {
		loadAd(request);
	}

	/** Nothing refreshes in this stand-in, so there is nothing to restart. */
	public void resume() {
	}

	public void a() {
		resume();
	}

	/** Nothing refreshes in this stand-in, so there is nothing to stop. */
	public void pause() {
	}

	public void b() {
		pause();
	}

	/** Drops the request and the placeholder. */
	public void destroy() {
		request = null;
		setBackground(null);
	}

	public void c() {
		destroy();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.width == AdSize.FULL_WIDTH ? MeasureSpec.getSize(widthMeasureSpec)
				: Math.round(adSize.width * density);
		setMeasuredDimension(width, Math.round(adSize.height * density));
	}
}
