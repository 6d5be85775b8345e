package com.brimemex.WOP;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game's launcher activity: it shows the Unity player and hands itself to pwrdSDK.
 */
public class UnityPlayerActivity extends Activity {
	public static Activity mact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mact = this;
		// pwrdSDK reads activity in every instance method.
		pwrdSDK.activity = this;
		setContentView(new UnityPlayer(this));
	}
}
