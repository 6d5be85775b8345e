/*
 * Application subclass that installs MultiDex as soon as its base context is attached. On creation
 * it keeps itself in a static field, initialises PwrdSdk and logs whether the main expansion file
 * for the installed version exists on external storage. getContext returns null until onCreate has
 * run.
 */
package com.brimemex.WOP;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.tortatix.pwrdsdk_lib.application.PwrdApplication;
import com.tortatix.pwrdsdk_lib.application.PwrdSdk;

import java.io.File;

public class BaseApplication extends PwrdApplication {
	private static Application mApplication = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
		PwrdSdk.init(this);
		String gameId = "com.brimemex.WOP";
		if (hasMainOBB(this)) {
			Log.d(gameId, "main.2.com.pwrd.WOP is have");
		} else {
			Log.d(gameId, "main.2.com.pwrd.WOP not found");
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed here, before onCreate, so classes in secondary dex files can
		// load later.
		MultiDex.install(base);
	}

	public boolean hasMainOBB(Context context) {
		try {
			String gameId = "com.brimemex.WOP";
			String state = Environment.getExternalStorageState();
			// If storage is unmounted or unavailable, the method returns false without querying
			// the package manager.
			if (!state.equals(Environment.MEDIA_MOUNTED)) {
				Log.e(gameId, "对扩展SD卡无读写权限 externalStorageState=" + state);
				return false;
			}
			// Flags 0 asks for basic package info only, which is enough for versionCode and
			// packageName.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			int versionCode = packageInfo.versionCode;
			String packageName = packageInfo.packageName;
			// For package com.brimemex.WOP at versionCode 2, this checks
			// <storage>/Android/obb/com.brimemex.WOP/main.2.com.brimemex.WOP.obb.
			String dir = String.format("%s/%s", String.format("%s/%s/%s", Environment.getExternalStorageDirectory().getPath(), "Android/obb", packageName), String.format("main.%d.%s.obb", versionCode, packageName));
			Log.d(gameId, dir);
			// Only existence is tested, not readability or size.
			return new File(dir).exists();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("com.brimemex.WOP", e.getLocalizedMessage());
		}
		return false;
	}

	public static Application getContext() {
		return mApplication;
	}
}
