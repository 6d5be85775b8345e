/*
 * Drives pwrdSDK through the calls the game's scripts make and checks two logs. What reached the
 * game is read from tag "Unity", where UnityPlayer.UnitySendMessage writes "object.method
 * message". What the platform SDK was asked is read from tag "PwrdSdk". Most tests begin with
 * startGame, so each assertion sees only the messages caused by its own calls, starting from a
 * signed-out user.
 */
package com.brimemex.WOP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Environment;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Each job of pwrdSDK as the game's scripts call it. What Unity received is read from the log tag
 * "Unity", what the SDK was asked from the tag "PwrdSdk".
 */
@RunWith(RobolectricTestRunner.class)
public class PwrdSDKTest {

	/** Starts the game signed out, with an empty log. */
	private static pwrdSDK startGame() {
		// Setting up the activity runs onCreate, which stores it in UnityPlayerActivity.mact;
		// initSDK is then handed that same activity.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		pwrdSDK.initSDK(UnityPlayerActivity.mact);
		pwrdSDK sdk = pwrdSDK.GetInstance();
		// Signing out first means the test's own QuickLogin is answered with a user, not with the
		// failure that a login left from an earlier call would give.
		sdk.UserCenter();
		// Drops the init and logout messages logged above, so tests see only what their own calls
		// produced.
		ShadowLog.clear();
		return sdk;
	}

	/**
	 * Gives every message logged under the tag since the last clear, oldest first.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The messages that the game received for one method, oldest first. */
	private static List<String> unity(String method) {
		// Messages look like "$Game.Login_Callback {...}". The trailing space keeps a method such
		// as Login from also matching Login_Callback.
		String prefix = "$Game." + method + " ";
		List<String> messages = new ArrayList<>();
		for (String msg : logs("Unity")) {
			if (msg.startsWith(prefix)) {
				// Keeps only the payload; for example, "$Game.GetDeviceLang 1" gives "1".
				messages.add(msg.substring(prefix.length()));
			}
		}
		return messages;
	}

	@Test
	public void appStartKeepsTheAppAndInitialisesTheSdk() {
		// The Robolectric application must be the one BaseApplication kept, and its start-up must
		// have called PwrdSdk.init, which logs "init" plus the package name.
		assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getContext());
		assertTrue(logs("PwrdSdk").contains("init com.brimemex.WOP"));
	}

	@Test
	public void mainObbIsFoundOnlyOnMountedStorage() throws Exception {
		BaseApplication app = (BaseApplication) BaseApplication.getContext();
		// While storage is unmounted the check must be false; once mounted it stays false until
		// the file below exists.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(app.hasMainOBB(app));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertFalse(app.hasMainOBB(app));
		// The path follows the obb layout Android/obb/<package>/main.<version code>.<package>.obb,
		// and the test expects version code 2.
		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.brimemex.WOP/main.2.com.brimemex.WOP.obb");
		// Both calls must succeed, and mkdirs returns false when the folder already exists, so
		// this needs fresh external storage.
		assertTrue(obb.getParentFile().mkdirs() && obb.createNewFile());
		assertTrue(app.hasMainOBB(app));
	}

	@Test
	public void gameStartShowsThePlayerAndHandsOverTheActivity() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// onCreate must have stored this activity in both static fields and installed a
		// UnityPlayer as the content view's first child.
		assertSame(activity, UnityPlayerActivity.mact);
		assertSame(activity, pwrdSDK.activity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
	}

	@Test
	public void initAnswersInitSdkCallback() throws Exception {
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		pwrdSDK.initSDK(UnityPlayerActivity.mact);
		assertEquals("1", new JSONObject(unity("InitSdk_Callback").get(0)).getString("ret"));
	}

	@Test
	public void loginAnswersTheUserAndFailsWhileSignedIn() throws Exception {
		pwrdSDK sdk = startGame();
		sdk.QuickLogin();
		// The second call comes while the first user is still signed in, so it must be answered
		// with ret "0".
		sdk.QuickLogin();
		List<String> answers = unity("Login_Callback");
		assertEquals(2, answers.size());
		JSONObject user = new JSONObject(answers.get(0));
		assertEquals("1", user.getString("ret"));
		// The key is spelled platfrom in the JSON the game receives.
		assertEquals(1, user.getInt("platfrom"));
		for (String key : new String[] {"uid", "token", "avatar", "name"}) {
			assertFalse(key, user.getString(key).isEmpty());
		}
		JSONObject failure = new JSONObject(answers.get(1));
		assertEquals("0", failure.getString("ret"));
		// errinfo must read like "onLoginFail !!! code :1 message:already signed in": a positive
		// code with no leading zero, then a non-empty message.
		assertTrue(failure.getString("errinfo"), failure.getString("errinfo").matches("onLoginFail !!! code :[1-9]\\d* message:.+"));
	}

	@Test
	public void userCenterLogsOut() throws Exception {
		pwrdSDK sdk = startGame();
		sdk.QuickLogin();
		sdk.UserCenter();
		assertEquals("1", new JSONObject(unity("LoginOut_callback").get(0)).getString("ret"));
	}

	@Test
	public void payIsAnsweredUnpaid() {
		startGame().Pay("gem_100", "order1", "role1", "server1", "https://pay.example/ok", "extra");
		// No Unity message is checked here: the failure is expected as exactly one line under tag
		// "sdk:", with a positive code and a message that names the product id.
		assertEquals(1, logs("sdk:").size());
		assertTrue(logs("sdk:").get(0).matches("onPayFail !!! code [1-9]\\d* message == .*gem_100.*"));
	}

	@Test
	public void productListSendsTheNonEmptyIdsAndNothingForNone() throws Exception {
		pwrdSDK sdk = startGame();
		// Of "a##b#", only the non-empty ids a and b must reach the query, in this order.
		sdk.getProductList("a##b#");
		String answer = unity("GetProcuctList_callback").get(0);
		// The products value must be built from the product JSON, not from SkuDetails' toString
		// text, which begins with "SkuDetails: ".
		assertFalse(answer.contains("SkuDetails: "));
		// products holds its array as a string, so it is parsed a second time.
		JSONArray products = new JSONArray(new JSONObject(answer).getString("products"));
		assertEquals(2, products.length());
		assertEquals("a", products.getJSONObject(0).getString("productId"));
		assertEquals("b", products.getJSONObject(1).getString("productId"));

		ShadowLog.clear();
		// An empty id string must send nothing to the game and log the fixed failure line once
		// under "sdk:".
		sdk.getProductList("");
		assertTrue(unity("GetProcuctList_callback").isEmpty());
		assertEquals(Collections.singletonList("product 查询失败 !!! "), logs("sdk:"));
	}

	@Test
	public void languageCodesReachTheSdkAndTheDeviceLanguageIsTold() {
		pwrdSDK sdk = startGame();
		// Each code goes through both setters, so each locale appears twice: cn gives zh_CN, zh
		// gives zh_TW, and any other code, here en and fr, gives en.
		for (String code : new String[] {"cn", "zh", "en", "fr"}) {
			sdk.SetLanguage(code);
			sdk.SetLanguageForce(code);
		}
		assertEquals(Arrays.asList("setLanguage [zh_CN]", "setLanguage [zh_CN]", "setLanguage [zh_TW]", "setLanguage [zh_TW]",
				"setLanguage [en]", "setLanguage [en]", "setLanguage [en]", "setLanguage [en]"), logs("PwrdSdk"));

		// The test changes the JVM default locale, so it restores it in finally for later tests.
		Locale saved = Locale.getDefault();
		try {
			Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.US};
			String[] codes = {"cn", "zh", "en"};
			for (int i = 0; i < locales.length; i++) {
				Locale.setDefault(locales[i]);
				sdk.GetLanguage();
				// For each locale, GetDefalutLanguage must return the game's code, while
				// GetLanguage sends a number to GetDeviceLang: Simplified Chinese gives 0,
				// Traditional Chinese 2 and US English 1, as checked below in that order.
				assertEquals(codes[i], sdk.GetDefalutLanguage());
			}
		} finally {
			Locale.setDefault(saved);
		}
		assertEquals(Arrays.asList("0", "2", "1"), unity("GetDeviceLang"));
	}

	@Test
	public void deviceInfoCarriesTheIdsAndTheDevice() throws Exception {
		startGame().GetDeviveInfo();
		JSONObject info = new JSONObject(unity("GetDeviceInfoCallBack").get(0));
		// DFUID carries the id map as a nested object. The model and sdkint must match
		// Robolectric's Build values.
		assertFalse(info.getJSONObject("DFUID").getString("installId").isEmpty());
		assertEquals(Build.MODEL, info.getString("model"));
		assertEquals(Build.VERSION.SDK_INT, info.getInt("sdkint"));
	}

	@Test
	public void roleEventsReachTheirTrackerAndOthersGoAsReconnection() {
		pwrdSDK sdk = startGame();
		sdk.UserEvent("Create_role", "u1", "r1", "s1", "3", "10", "127.0.0.1", "9000");
		// Create_role, in this exact case, reaches trackEventRoleCreate with role, server, and the
		// two numbers; uid, ip and port are not passed on.
		assertEquals(Collections.singletonList("trackEventRoleCreate [r1, s1, 3, 10]"), logs("PwrdSdk"));

		ShadowLog.clear();
		// Names are matched case-sensitively, so Create_Role falls through to the roleReconnection
		// event, whose map must carry uid, ip and port.
		sdk.UserEvent("Create_Role", "u1", "r1", "s1", "3", "10", "127.0.0.1", "9000");
		String reconnection = logs("PwrdSdk").get(0);
		assertTrue(reconnection, reconnection.startsWith("tortatixTrackEvent [roleReconnection, {"));
		for (String param : new String[] {"uid=u1", "ip=127.0.0.1", "port=9000"}) {
			assertTrue(reconnection, reconnection.contains(param));
		}
	}

	@Test
	public void serverAndResourceStagesReachTheirTrackerWithTheUrl() {
		pwrdSDK sdk = startGame();
		String url = "https://cdn.example/list";
		// Each prefix has its own tracker; the stage suffix arrives lower-cased and the third
		// argument is never passed on.
		for (String stage : new String[] {"Begin", "Success", "Error"}) {
			sdk.ServerEvent("gameGetServerList" + stage, url, "");
			sdk.ResourceEvent("gameUpdateAsset" + stage, url, "");
			sdk.ResourceEvent("gameResReq" + stage, url, "");
		}
		// A name sent through the other method must log nothing, since expected holds only the
		// nine calls above.
		sdk.ServerEvent("gameUpdateAssetBegin", url, "");
		sdk.ResourceEvent("gameGetServerListBegin", url, "");
		List<String> expected = new ArrayList<>();
		for (String stage : new String[] {"begin", "success", "error"}) {
			expected.add("tortatixGameGetServerListEvent [" + stage + ", " + url + "]");
			expected.add("tortatixGameUpdateAssetEvent [" + stage + ", " + url + "]");
			expected.add("tortatixGameResReqEvent [" + stage + ", " + url + "]");
		}
		assertEquals(expected, logs("PwrdSdk"));
	}

	@Test
	public void gameProgressGoesUnderItsOwnName() {
		startGame().GameProgressEvent("tutorial_done");
		// The progress name becomes the event, with null params.
		assertEquals(Collections.singletonList("tortatixTrackEvent [tutorial_done, null]"), logs("PwrdSdk"));
	}

	@Test
	public void adEventsSendTheIdOnlyForTheCastle() {
		pwrdSDK sdk = startGame();
		sdk.TrackEventAD("cus_castle_", 12, "u1", "r1", "s1", "3", "10");
		sdk.TrackEventAD("ad_watch", 12, "u1", "r1", "s1", "3", "10");
		List<String> sent = logs("PwrdSdk");
		// Only cus_castle_ gets the number appended, giving cus_castle_12, and it also gets val=12
		// in its params; any other event keeps its name and has no val.
		assertTrue(sent.get(0), sent.get(0).startsWith("trackEventAD [cus_castle_12, {") && sent.get(0).contains("val=12"));
		assertTrue(sent.get(1), sent.get(1).startsWith("trackEventAD [ad_watch, {") && !sent.get(1).contains("val="));
	}

	@Test
	public void shareSendsTheUrl() {
		startGame().ShareFaceBook("https://game.example/share");
		assertEquals(Collections.singletonList("shareFacebook [https://game.example/share]"), logs("PwrdSdk"));
	}

	@Test
	public void customerHelpOpensByType() {
		pwrdSDK sdk = startGame();
		sdk.OpenAI("", "s7", 2);
		sdk.OpenAI("", "s7", 1);
		sdk.OpenAI("", "s7", 3);
		// Type 2 opens the help chat with the server id, type 1 opens the FAQ, and type 3 must log
		// nothing.
		assertEquals(Arrays.asList("openAIHelpElva [s7]", "openAIHelpFAQS []"), logs("PwrdSdk"));
	}

	@Test
	public void showToastSaysHelloToTheGame() {
		startGame().showToast("");
		// Even with an empty text, the game must receive the fixed greeting on FromAndroid.
		assertEquals(Collections.singletonList("hello unity i'm android"), unity("FromAndroid"));
	}

	@Test
	public void resultLeavesOutANullErrinfo() {
		// A null errinfo must be left out of the JSON rather than written as null.
		assertEquals("{\"ret\":\"1\"}", new Result("1", null).getJson());
	}
}
