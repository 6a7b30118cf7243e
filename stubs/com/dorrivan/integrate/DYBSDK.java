// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here. It answers at
// once: init and setData succeed; login and switchAccount succeed with the account signed in on
// the stand-in (signIn) and fail when none is; logout signs it out; startPay answers unpaid
// (payFail) unless a test's own call to setPayOutcome sets another outcome; exit confirms;
// showSwitchScreen fires the switch listener as the SDK's own switch screen would. Lifecycle
// calls only log their name under the tag "DYBSDK".
package com.dorrivan.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SubmitExtraDataParams;
import com.dorrivan.integrate.callback.GameExitCallBack;
import com.dorrivan.integrate.callback.GameInitCallBack;
import com.dorrivan.integrate.callback.GameLoginCallBack;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.callback.GameNewPayCallBack;
import com.dorrivan.integrate.callback.GameSetDataBack;
import com.dorrivan.integrate.callback.SDKSwitchCallBack;

public class DYBSDK {
	public enum PayOutcome { UNPAID, SUCCESS, CANCEL }

	private static LoginResult account;
	private static PayOutcome payOutcome = PayOutcome.UNPAID;
	private static SDKSwitchCallBack switchCallBack;
	private static PayParams lastPayParams;
	private static SubmitExtraDataParams lastExtraData;

	public static void signIn(LoginResult signedIn) {
		account = signedIn;
	}

	public static void setPayOutcome(PayOutcome outcome) {
		payOutcome = outcome;
	}

	public static void showSwitchScreen() {
		switchCallBack.doSwitch();
	}

	public static PayParams getLastPayParams() {
		return lastPayParams;
	}

	public static SubmitExtraDataParams getLastExtraData() {
		return lastExtraData;
	}

	public static void initSDK(Activity activity, GameInitCallBack callBack) {
		callBack.initSuccess();
	}

	public static void switchListener(Activity activity, SDKSwitchCallBack callBack) {
		switchCallBack = callBack;
	}

	public static void login(Activity activity, String extra, GameLoginCallBack callBack) {
		if (account == null) {
			callBack.loginFail();
		} else {
			callBack.loginSuccess(account);
		}
	}

	public static void switchAccount(Activity activity, GameLoginCallBack callBack) {
		login(activity, "", callBack);
	}

	public static void logout(Activity activity, GameLogoutCallback callBack) {
		account = null;
		callBack.onLogout();
	}

	public static void startPay(Activity activity, PayParams params, GameNewPayCallBack callBack) {
		lastPayParams = params;
		if (payOutcome == PayOutcome.SUCCESS) {
			callBack.paySuccess();
		} else if (payOutcome == PayOutcome.CANCEL) {
			callBack.payCancel();
		} else {
			callBack.payFail();
		}
	}

	public static void setData(Activity activity, SubmitExtraDataParams params, GameSetDataBack callBack) {
		lastExtraData = params;
		callBack.setDataSuccess();
	}

	public static void exit(Activity activity, GameExitCallBack callBack) {
		callBack.didExit();
	}

	public static void onCreate(Bundle savedInstanceState) { Log.d("DYBSDK", "onCreate"); }
	public static void onStart() { Log.d("DYBSDK", "onStart"); }
	public static void onPause() { Log.d("DYBSDK", "onPause"); }
	public static void onResume() { Log.d("DYBSDK", "onResume"); }
	public static void onNewIntent(Intent intent) { Log.d("DYBSDK", "onNewIntent"); }
	public static void onStop() { Log.d("DYBSDK", "onStop"); }
	public static void onDestroy() { Log.d("DYBSDK", "onDestroy"); }
	public static void onRestart() { Log.d("DYBSDK", "onRestart"); }
	public static void onBackPressed() { Log.d("DYBSDK", "onBackPressed"); }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("DYBSDK", "onActivityResult");
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d("DYBSDK", "onRequestPermissionsResult");
	}
}
