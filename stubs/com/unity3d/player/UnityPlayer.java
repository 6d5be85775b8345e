// Stand-in for the Unity engine's player view: the engine itself is not to be had here. It shows
// nothing, and UnitySendMessage logs each message to the game under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.d("Unity", gameObject + "." + method + " " + message);
	}
}
