// Stand-in for the publisher SDK's entry point, a sign-in, billing, tracking, share and help
// service that is not to be had here. It signs in a guest, answers every payment unpaid, makes
// product details from the ids it is given, and logs each tracking, share and help call under the
// tag "PwrdSdk".
package com.tortatix.pwrdsdk_lib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.tortatix.pwrdsdk_lib.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PwrdSDKUIPlatform {
	private static final String TAG = "PwrdSdk";
	private static PwrdSDKUIPlatform instance;

	private IPwrdSdkAPICallback.IPwrdLoginCallback loginCallback;
	private IPwrdSdkAPICallback.IPwrdLogoutCallback logoutCallback;
	private UserInfo user;
	private String openId;
	private Locale language;

	public static PwrdSDKUIPlatform getInstance() {
		if (instance == null) {
			instance = new PwrdSDKUIPlatform();
		}
		return instance;
	}

	private static void log(String method, Object... args) {
		Log.d(TAG, method + " " + Arrays.toString(args));
	}

	public void initPwrd(Activity activity, IPwrdSdkAPICallback.IPwrdInitCallback initCallback,
			IPwrdSdkAPICallback.IPwrdLoginCallback loginCallback, IPwrdSdkAPICallback.IPwrdLogoutCallback logoutCallback) {
		this.loginCallback = loginCallback;
		this.logoutCallback = logoutCallback;
		initCallback.finish();
	}

	/**
	 * Signs in a guest, or fails while somebody is signed in.
	 */
	public void loginByPwrdView(Activity activity) {
		if (user != null) {
			loginCallback.onLoginFail(1, "already signed in", openId);
			return;
		}
		String pid = UUID.randomUUID().toString();
		openId = UUID.randomUUID().toString();
		user = new UserInfo("guest-" + pid.substring(0, 8), "avatar/" + pid + ".png");
		loginCallback.onLoginSuccess(pid, UUID.randomUUID().toString(), openId);
	}

	public UserInfo getUserInfo(Activity activity) {
		return user;
	}

	/**
	 * Opens the user centre, where the user signs out.
	 */
	public void userCenterByPwrdView(Activity activity, IPwrdSdkAPICallback.IPwrdOpenUserCenterCallback callback) {
		if (user == null) {
			callback.onOpenFail();
			return;
		}
		callback.onOpenSuccess();
		user = null;
		logoutCallback.onLogoutSuccess(openId);
	}

	public void gameAddCash(Activity activity, String productId, String gameOrderId, String gameRoleId, String gameServerId,
			String gamePaySuccessUrl, String gameExtraInfo, IPwrdSdkAPICallback.IPwrdPayCallback callback) {
		callback.onPayFail(3, "not paid for " + productId);
	}

	public void getProductList(Activity activity, List<String> productIds, IPwrdSdkAPICallback.IPwrdGetProductsCallback callback) {
		if (productIds.isEmpty()) {
			callback.onQueryFail();
			return;
		}
		List<SkuDetails> list = new ArrayList<>();
		try {
			for (String id : productIds) {
				list.add(new SkuDetails(new JSONObject().put("productId", id).put("type", "inapp").toString()));
			}
		} catch (JSONException e) {
			callback.onQueryFail();
			return;
		}
		callback.onQuerySuccess(list);
	}

	public void setLanguage(Activity activity, Locale locale) {
		language = locale;
		log("setLanguage", locale);
	}

	/**
	 * The device's ANDROID_ID and an install id that is kept in the app's preferences.
	 */
	public Map<String, String> getDFUniqueIDs(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("pwrdsdk", Activity.MODE_PRIVATE);
		String installId = prefs.getString("installId", null);
		if (installId == null) {
			installId = UUID.randomUUID().toString();
			prefs.edit().putString("installId", installId).apply();
		}
		Map<String, String> ids = new HashMap<>();
		ids.put("androidId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		ids.put("installId", installId);
		return ids;
	}

	public void trackEventRoleCreate(Activity activity, String roleId, String serverId, String vip, String level) {
		log("trackEventRoleCreate", roleId, serverId, vip, level);
	}

	public void trackEventRoleLogin(Activity activity, String roleId, String serverId, String vip, String level, String ip, String port) {
		log("trackEventRoleLogin", roleId, serverId, vip, level, ip, port);
	}

	public void trackEventRoleUpdate(Activity activity, String roleId, String serverId, String vip, String level) {
		log("trackEventRoleUpdate", roleId, serverId, vip, level);
	}

	public void trackEventRoleLogout(Activity activity, String roleId, String serverId, String vip, String level) {
		log("trackEventRoleLogout", roleId, serverId, vip, level);
	}

	public void trackEventRoleLoginError(Activity activity, String roleId, String serverId, String vip, String level, String ip, String port) {
		log("trackEventRoleLoginError", roleId, serverId, vip, level, ip, port);
	}

	public void tortatixTrackEvent(Activity activity, String event, Map<String, String> params) {
		log("tortatixTrackEvent", event, params);
	}

	public void tortatixGameGetServerListEvent(Activity activity, String stage, String url) {
		log("tortatixGameGetServerListEvent", stage, url);
	}

	public void tortatixGameUpdateAssetEvent(Activity activity, String stage, String url) {
		log("tortatixGameUpdateAssetEvent", stage, url);
	}

	public void tortatixGameResReqEvent(Activity activity, String stage, String url) {
		log("tortatixGameResReqEvent", stage, url);
	}

	public void trackEventAD(Activity activity, String event, Map<String, Object> params) {
		log("trackEventAD", event, params);
	}

	public void shareFacebook(Activity activity, String url, IPwrdSdkAPICallback.IShareCallback callback) {
		log("shareFacebook", url);
		callback.onShareSuccess();
	}

	public void openAIHelpElva(Activity activity, String serverId, IPwrdSdkAPICallback.IOpenAIHelpCallback callback) {
		log("openAIHelpElva", serverId);
		callback.onOpenSuccess();
	}

	public void openAIHelpFAQS(Activity activity, IPwrdSdkAPICallback.IOpenAIHelpCallback callback) {
		log("openAIHelpFAQS");
		callback.onOpenSuccess();
	}
}
