/*
 * Stand-in for the ad SDK's AdRequest: the request a screen builds for its banner. Not the SDK; it
 * lets the app build and run without it. No ads are fetched, so the test devices are not kept.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
