// Stand-in for the publisher SDK's start-up entry (the real service is not to be had here): it
// logs that the SDK was initialised for the application.
package com.tortatix.pwrdsdk_lib.application;

import android.app.Application;
import android.util.Log;

public class PwrdSdk {
	public static void init(Application app) {
		Log.d("PwrdSdk", "init " + app.getPackageName());
	}
}
