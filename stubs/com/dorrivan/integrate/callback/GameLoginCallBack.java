// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here: the callback
// the game hands to DYBSDK.
package com.dorrivan.integrate.callback;

import com.dorrivan.integrate.bean.LoginResult;

public interface GameLoginCallBack {
	void loginFail();

	void loginSuccess(LoginResult result);
}
