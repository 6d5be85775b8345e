package com.brimemex.WOP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Unity game's part: starts the game's activity and calls pwrdSDK as the game's scripts do.
 * Run it with mvn -B test -Dtest=GameExample; what Unity receives is logged under the tag Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		pwrdSDK.initSDK(UnityPlayerActivity.mact);
		pwrdSDK sdk = pwrdSDK.GetInstance();
		sdk.QuickLogin();
		sdk.GetDeviveInfo();
		sdk.getProductList("gem_100#gem_500");
	}
}
