// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here: the role data
// that the game hands to DYBSDK.setData. A submit type never set stays 0.
package com.dorrivan.integrate.bean;

public class SubmitExtraDataParams {
	private String roleLevel, roleId, roleName, roleVIPLevel, roleBalance, serverName, serverId;
	private String society, rExInfo;
	private int submitType;

	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleVIPLevel(String roleVIPLevel) { this.roleVIPLevel = roleVIPLevel; }
	public void setRoleBalance(String roleBalance) { this.roleBalance = roleBalance; }
	public void setSubmitType(int submitType) { this.submitType = submitType; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setSociety(String society) { this.society = society; }
	public void setrExInfo(String rExInfo) { this.rExInfo = rExInfo; }

	public int getSubmitType() { return submitType; }
	public String getSociety() { return society; }
}
