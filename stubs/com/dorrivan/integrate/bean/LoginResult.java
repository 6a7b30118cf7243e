// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here: the account
// that a login or an account switch answers with.
package com.dorrivan.integrate.bean;

public class LoginResult {
	private final String userId;
	private final int advChannel;
	private final String appId;
	private final String token;

	public LoginResult(String userId, int advChannel, String appId, String token) {
		this.userId = userId;
		this.advChannel = advChannel;
		this.appId = appId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public int getAdvChannel() {
		return advChannel;
	}

	public String getAppId() {
		return appId;
	}

	public String getToken() {
		return token;
	}
}
