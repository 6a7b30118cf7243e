// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here: the callback
// the game hands to DYBSDK.
package com.dorrivan.integrate.callback;

public interface GameInitCallBack {
	void initFail();

	void initSuccess();
}
