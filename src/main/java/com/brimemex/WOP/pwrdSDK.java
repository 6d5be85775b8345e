/*
 * Connects a Unity game to the PwrdSDKUIPlatform SDK for login, account center, purchases, product
 * queries, language, device info, analytics events, sharing and help screens. Unity-side code
 * reaches the shared instance through GetInstance, and most public methods post their SDK call
 * onto the UI thread of the static activity. Results come back asynchronously through SDK callback
 * objects, which turn them into JSON or plain strings and send them through callBack and callUnity
 * to the Unity object "$Game" under a named method. The static activity must hold a live Activity
 * before any instance method runs, and the callbacks registered in initSDK are the only ones that
 * report login and logout outcomes.
 */
package com.brimemex.WOP;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.tortatix.pwrdsdk_lib.IPwrdSdkAPICallback;
import com.tortatix.pwrdsdk_lib.PwrdSDKUIPlatform;
import com.tortatix.pwrdsdk_lib.bean.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single bridge object; its state is the static activity plus the singleton, so every caller works
 * against the same Activity.
 */
public class pwrdSDK {
    public UnityPlayerActivity root;
    public static Activity activity;

    private static pwrdSDK Instance;
    /**
     * Log tag shared by every Log.d call in this class except the one in TrackEventAD.
     */
    private static String DEMO = "sdk:";
    private static String InitOK = "ret:1";
    private static String InitFaild = "ret:0";

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static pwrdSDK GetInstance() {
        if (Instance == null) {
            Instance = new pwrdSDK();
        }
        return Instance;
    }

    /**
     * Registers three callback groups with the SDK: init completion, login results and logout
     * results. Later calls such as QuickLogin only open SDK screens; their outcomes arrive here
     * and are forwarded to Unity as "InitSdk_Callback", "Login_Callback" or "LoginOut_callback".
     * Init is started with UnityPlayerActivity.mact rather than the activity argument.
     */
    public static void initSDK(Activity activity) {
        PwrdSDKUIPlatform.getInstance().initPwrd(UnityPlayerActivity.mact, new IPwrdSdkAPICallback.IPwrdInitCallback() {
            @Override
            public void finish() {
                Log.d(DEMO, "onInitSuccess !!! ");
                String jsonstr = new Result(Integer.toString(1), "onInitSuccess !!! ").getJson();
                callBack("InitSdk_Callback", jsonstr);
            }
        }, new IPwrdSdkAPICallback.IPwrdLoginCallback() {
            // Declining the privacy prompt sends nothing to Unity, so the game receives no
            // Login_Callback in that case.
            @Override
            public void onDisagreePrivacy() {

            }

            @Override
            public void onLoginSuccess(String pid, String accessToken, final String openId) {
                UserInfo userInfo = PwrdSDKUIPlatform.getInstance().getUserInfo(pwrdSDK.activity);
                JSONObject obj = new JSONObject();
                try {
                    obj.put("ret", "1");
                    obj.put("platfrom", 1);
                    obj.put("uid", pid);
                    obj.put("token", accessToken);
                    obj.put("avatar", userInfo.getAvatar());
                    obj.put("name", userInfo.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callBack("Login_Callback", obj.toString());
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onLoginFail(int code, String message, String openId) {
                callBack("Login_Callback", new Result(Integer.toString(0), "onLoginFail !!! " + "code :" + code + " message:" + message).getJson());
            }
        }, new IPwrdSdkAPICallback.IPwrdLogoutCallback() {
            @Override
            public void onLogoutSuccess(String openId) {
                String jsonstr = new Result(Integer.toString(1), "LoginOut success !!!").getJson();
                callBack("LoginOut_callback", jsonstr);
            }

            @Override
            public void onLogoutFail(int code, String message) {
                callBack("LoginOut_callback", new Result(Integer.toString(0), "LoginOut fail !!! " + "code :" + code + " message:" + message).getJson());
            }
        });

    }

    /**
     * Opens the SDK's login view on the UI thread; the login result is not returned here but
     * arrives later through the login callback registered in initSDK.
     */
    public void QuickLogin() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Log.d(DEMO, "QuickLogin !!! ");

                    PwrdSDKUIPlatform.getInstance().loginByPwrdView(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the SDK user center on the UI thread; whether it opened is only logged, and nothing is
     * sent to Unity.
     */
    public void UserCenter() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    PwrdSDKUIPlatform.getInstance().userCenterByPwrdView(activity, new IPwrdSdkAPICallback.IPwrdOpenUserCenterCallback() {
                        @Override
                        public void onOpenSuccess() {
                            Log.d(DEMO, "onOpenSuccess !!! ");
                        }

                        @Override
                        public void onOpenFail() {
                            Log.d(DEMO, "onOpenFail !!! ");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //支付
    public void Pay(String productID, String gameOrderId, String gameRoleId, String gameServerId, String gamePaySuccessUrl, String gameExtraInfo) {
        // All arguments go unchanged to gameAddCash. Cancel, success and failure are only written
        // to the log, so Unity gets no purchase callback from this method.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    PwrdSDKUIPlatform.getInstance().gameAddCash(activity, productID, gameOrderId, gameRoleId, gameServerId, gamePaySuccessUrl, gameExtraInfo, new IPwrdSdkAPICallback.IPwrdPayCallback() {
                        @Override
                        public void onPayCancel() {
                            Log.d(DEMO, "onPayCancel !!! ");

                        }

                        @Override
                        public void onPaySuccess() {
                            Log.d(DEMO, "onPaySuccess !!! ");

                        }

                        @Override
                        public void onPayFail(int code, String msg) {
                            Log.d(DEMO, "onPayFail !!! " + "code " + code + " message == " + msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes product IDs joined by "#" and sends the SDK's product details to Unity as
     * "GetProcuctList_callback".
     */
    public void getProductList(String strProductID) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                //去除空的id
                ArrayList<String> productIdList = new ArrayList<>();
                // Empty pieces come from doubled or leading separators: "#a##b#" splits to "",
                // "a", "", "b" (Java drops trailing empties), and the loop keeps only "a" and "b".
                String[] sArray = strProductID.split("#");
                for (int i = 0; i < sArray.length; i++) {
                    if (!sArray[i].isEmpty())
                        productIdList.add(sArray[i]);
                }
                PwrdSDKUIPlatform.getInstance().getProductList(activity, productIdList, new IPwrdSdkAPICallback.IPwrdGetProductsCallback() {
                    @Override
                    public void onQuerySuccess(List<SkuDetails> list) {

                        // The whole SkuDetails list is put under "products" beside ret "1"; a
                        // JSONException is printed and the partly filled object is still sent.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("ret", "1");
                            obj.put("platfrom", 1);
                            obj.put("products", list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The replace removes the "SkuDetails: " label from the serialized
                        // products, so each product keeps only the text that followed that label.
                        String strlist = obj.toString().replace("SkuDetails: ", "");
                        callBack("GetProcuctList_callback", strlist);

                    }

                    @Override
                    public void onQueryFail() {
                        Log.d(DEMO, "product 查询失败 !!! ");
                    }
                });
            }
        });
    }

    /**
     * 设置SDK语言
     */
    public void SetLanguage(String slanguage) {
        // Posts the language change to the UI thread; SetLanguageForce does the same work directly
        // on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SetLanguageForce(slanguage);
            }
        });
    }

    public void SetLanguageForce(String slanguage) {
        PwrdSDKUIPlatform.getInstance().setLanguage(activity, trans(slanguage));
    }

    /**
     * Maps the game's language codes to a Locale: "cn" to SIMPLIFIED_CHINESE, "zh" to
     * TRADITIONAL_CHINESE, and "en" or any other string, such as "fr", to ENGLISH. A null argument
     * throws NullPointerException from the string switch.
     */
    private Locale trans(String language) {
        Locale res = Locale.ENGLISH;
        switch (language) {
            case "cn":
                res = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh":
                res = Locale.TRADITIONAL_CHINESE;
                break;
            case "en":
                res = Locale.ENGLISH;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Gathers the SDK's unique device IDs and system facts into one JSON object and sends it to
     * Unity as "GetDeviceInfoCallBack".
     */
    public void GetDeviveInfo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Map<String, String> map = PwrdSDKUIPlatform.getInstance().getDFUniqueIDs(activity);

                JSONObject obj = new JSONObject();
                JSONObject objUID = new JSONObject();
                // Copies each ID pair into its own nested object, stored as "DFUID"; a failed put
                // skips only that entry.
                Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    try {
                        objUID.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    obj.put("DFUID", objUID);
                    obj.put("manufacturer", android.os.Build.MANUFACTURER);
                    obj.put("product", android.os.Build.PRODUCT);
                    obj.put("brand", android.os.Build.BRAND);
                    obj.put("model", android.os.Build.MODEL);
                    obj.put("device", android.os.Build.DEVICE);
                    obj.put("sdkint", android.os.Build.VERSION.SDK_INT);
                    obj.put("version", android.os.Build.VERSION.RELEASE);
                    // totalMem is the device's total memory in bytes, read through
                    // ActivityManager.MemoryInfo and stored as "RAM".
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    am.getMemoryInfo(mi);
                    obj.put("RAM", mi.totalMem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBack("GetDeviceInfoCallBack", obj.toString());
            }
        });
    }

    /**
     * Returns the game's language code for the device locale: zh_CN gives "cn", zh_TW or zh_HK
     * gives "zh", and any non-Chinese locale such as fr_FR gives "en". These strings match the
     * codes that trans accepts.
     */
    public String GetDefalutLanguage(){

        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String sLang = "en";
        if (lang.contains("zh"))
            sLang = country.contains("CN") ? "cn" : "zh";
        return sLang;

    }

    /**
     * Sends the device language to Unity as "GetDeviceLang" using numbers instead of codes: 0 for
     * zh_CN, 2 for any other Chinese locale, 1 otherwise. This numbering differs from the string
     * codes of GetDefalutLanguage.
     */
    public void GetLanguage() {
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        int no = 0;
        if (lang.contains("zh"))
            no = country.contains("CN") ? 0 : 2;
        else
            no = 1;
        callBack("GetDeviceLang", String.valueOf(no));
    }

    /**
     * Me端玩家数据埋点
     */
    public void UserEvent(final String event, final String _uid, final String _roleID, final String _serverID, final String _vip, final String _level, final String _ip, final String _port) {
        // Each known event goes to its own SDK tracking call, and only RoleLogin and
        // roleLoginErrorSDK pass ip and port.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    //创建角色
                    case "Create_role":
                        PwrdSDKUIPlatform.getInstance().trackEventRoleCreate(activity, _roleID, _serverID, _vip, _level);
                        break;
                    //角色登录
                    case "RoleLogin":
                        PwrdSDKUIPlatform.getInstance().trackEventRoleLogin(activity, _roleID, _serverID, _vip, _level, _ip, _port);
                        break;
                    //角色升级
                    case "LevelUp":
                        PwrdSDKUIPlatform.getInstance().trackEventRoleUpdate(activity, _roleID, _serverID, _vip, _level);
                        break;
                    //角色退出
                    case "RoleLogout":
                        PwrdSDKUIPlatform.getInstance().trackEventRoleLogout(activity, _roleID, _serverID, _vip, _level);
                        break;
                    case "roleLoginErrorSDK":
                        PwrdSDKUIPlatform.getInstance().trackEventRoleLoginError(activity, _roleID, _serverID, _vip, _level, _ip, _port);
                        break;
                    // Any other name, including a misspelled one, is reported as
                    // "roleReconnection" carrying all seven fields, so a typo in a role event name
                    // is not silently dropped but also not reported under its own name.
                    default:
                        // 其余事件都按断线重连上报
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uid", _uid);
                        params.put("roleid", _roleID);
                        params.put("serverid", _serverID);
                        params.put("vip", _vip);
                        params.put("level", _level);
                        params.put("ip", _ip);
                        params.put("port", _port);
                        PwrdSDKUIPlatform.getInstance().tortatixTrackEvent(activity, "roleReconnection", params);
                        break;
                }
            }
        });

    }

    /**
     * Me端游戏服务器埋点
     */
    public void ServerEvent(final String event, final String url, final String extra) {
        // The event name picks the stage "begin", "success" or "error" sent with the url; names
        // outside these three report nothing because the switch has no default.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case "gameGetServerListBegin":
                        PwrdSDKUIPlatform.getInstance().tortatixGameGetServerListEvent(activity, "begin", url);
                        break;
                    case "gameGetServerListSuccess":
                        PwrdSDKUIPlatform.getInstance().tortatixGameGetServerListEvent(activity, "success", url);
                        break;
                    case "gameGetServerListError":
                        PwrdSDKUIPlatform.getInstance().tortatixGameGetServerListEvent(activity, "error", url);
                        break;
                }
            }
        });

    }

    /**
     * Me端游戏资源埋点
     */
    public void ResourceEvent(final String event, final String url, final String extra) {
        // Two groups share one stage scheme: gameUpdateAsset names go to
        // tortatixGameUpdateAssetEvent and gameResReq names go to tortatixGameResReqEvent.
        // Unmatched names report nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case "gameUpdateAssetBegin":
                        PwrdSDKUIPlatform.getInstance().tortatixGameUpdateAssetEvent(activity, "begin", url);
                        break;
                    case "gameUpdateAssetSuccess":
                        PwrdSDKUIPlatform.getInstance().tortatixGameUpdateAssetEvent(activity, "success", url);
                        break;
                    case "gameUpdateAssetError":
                        PwrdSDKUIPlatform.getInstance().tortatixGameUpdateAssetEvent(activity, "error", url);
                        break;
                    case "gameResReqBegin":
                        PwrdSDKUIPlatform.getInstance().tortatixGameResReqEvent(activity, "begin", url);
                        break;
                    case "gameResReqSuccess":
                        PwrdSDKUIPlatform.getInstance().tortatixGameResReqEvent(activity, "success", url);
                        break;
                    case "gameResReqError":
                        PwrdSDKUIPlatform.getInstance().tortatixGameResReqEvent(activity, "error", url);
                        break;
                }
            }
        });

    }

    /**
     * Me端游戏业务埋点
     */
    public void GameProgressEvent(final String event) {
        // Reports the event name as given, with null passed in place of the parameter map.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // event不做判定，直接上报
                PwrdSDKUIPlatform.getInstance().tortatixTrackEvent(activity, event, null);
            }
        });
    }

    /**
     * Me端Ad埋点
     */
    public void TrackEventAD(final String event, final int id, final String _uid, final String _roleID, final String _serverID, final String _vip, final String _level) {
        // Logged before the hop to the UI thread, so this line appears even if the posted work
        // never runs.
        Log.d("pwrd", "TrackEventAD ~~~~ " + event + "  id == " + Integer.toString(id));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every ad event carries the same five player fields; only the custom castle case
                // adds "val".
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("uid", _uid);
                params.put("roleid", _roleID);
                params.put("serverid", _serverID);
                params.put("vip", _vip);
                params.put("level", _level);
                switch (event) {
                    //个性化城堡传id
                    case "cus_castle_":
                        params.put("val", id);
                        PwrdSDKUIPlatform.getInstance().trackEventAD(activity, String.format("cus_castle_%d", id), params);
                        break;
                    default:
                        PwrdSDKUIPlatform.getInstance().trackEventAD(activity, event, params);

                        break;
                }

            }
        });

    }

    /**
     * FaceBook分享
     */
    public void ShareFaceBook(final String url) {
        // Hands the url to the SDK's share call; success, failure and cancel are all ignored, so
        // Unity is never told how sharing ended.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PwrdSDKUIPlatform.getInstance().shareFacebook(activity, url, new IPwrdSdkAPICallback.IShareCallback() {
                    @Override
                    public void onShareSuccess() {
                    }

                    @Override
                    public void onShareFail() {
                    }

                    @Override
                    public void onShareCancel() {
                    }
                });
            }
        });

    }

    //AIHelp
    public void OpenAI(String s, final String serverId,final int type) {
        // type 2 opens the conversation screen for serverId, type 1 opens the FAQ screen, and any
        // other value opens nothing. Open results are ignored in both cases.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type==2)
                    PwrdSDKUIPlatform.getInstance().openAIHelpElva(activity, serverId, new IPwrdSdkAPICallback.IOpenAIHelpCallback() {
                    @Override
                    public void onOpenSuccess() {
                    }

                    @Override
                    public void onOpenFail() {
                    }
                });
                else if(type==1)
                    PwrdSDKUIPlatform.getInstance().openAIHelpFAQS(activity, new IPwrdSdkAPICallback.IOpenAIHelpCallback() {
                        @Override
                        public void onOpenSuccess() {
                        }

                        @Override
                        public void onOpenFail() {
                        }
                    });
            }
        });
    }

    //回调消息
    static boolean callUnity(String target, String method, String data) {
        // Reaches UnitySendMessage through reflection, so this class compiles and loads without
        // Unity classes. It returns false when the class or method is missing or the call fails
        // with one of the four caught exceptions; any other runtime exception still propagates.
        try {
            // get the current unit player and send the event
            Class c = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = c.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // UnitySendMessage is static, so the receiver argument of invoke is ignored; target
            // names the Unity GameObject, method its handler and data the string payload.
            m.invoke(c, target, method, data);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Every result in this class goes to the Unity object "$Game", with method naming the handler,
     * such as "Login_Callback".
     */
    private static boolean callBack(String method, String data) {
        callUnity("$Game", method, data);
        return true;
    }

    /**
     * Sends a fixed message to "$Game"'s FromAndroid handler regardless of the argument, which
     * works as a check that the native-to-Unity channel is working.
     */
    public boolean showToast(String s) {
        callUnity("$Game", "FromAndroid", "hello unity i'm android");
        return true;
    }
}
