// Stand-in for the publisher SDK's callback interfaces (the real service is not to be had here),
// as pwrdSDK implements them.
package com.tortatix.pwrdsdk_lib;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface IPwrdSdkAPICallback {
	interface IPwrdInitCallback {
		void finish();
	}

	interface IPwrdLoginCallback {
		void onDisagreePrivacy();

		void onLoginSuccess(String pid, String accessToken, String openId);

		void onLoginCancel();

		void onLoginFail(int code, String message, String openId);
	}

	interface IPwrdLogoutCallback {
		void onLogoutSuccess(String openId);

		void onLogoutFail(int code, String message);
	}

	interface IPwrdOpenUserCenterCallback {
		void onOpenSuccess();

		void onOpenFail();
	}

	interface IPwrdPayCallback {
		void onPayCancel();

		void onPaySuccess();

		void onPayFail(int code, String msg);
	}

	interface IPwrdGetProductsCallback {
		void onQuerySuccess(List<SkuDetails> list);

		void onQueryFail();
	}

	interface IShareCallback {
		void onShareSuccess();

		void onShareFail();

		void onShareCancel();
	}

	interface IOpenAIHelpCallback {
		void onOpenSuccess();

		void onOpenFail();
	}
}
