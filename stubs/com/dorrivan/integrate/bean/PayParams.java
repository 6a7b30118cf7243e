// Stand-in for the DYB SDK, a sign-in and billing service that is not rebuilt here: the order
// that the game hands to DYBSDK.startPay.
package com.dorrivan.integrate.bean;

public class PayParams {
	private String orderId, serverId, serverName, roleId, roleLevel, roleName, exchangeRate;
	private String roleBalance, roleVIPLevel, roleParty, money, productId, productName, coinType;
	private String productDesc, rExInfo;
	private int count;

	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setExchangeRate(String exchangeRate) { this.exchangeRate = exchangeRate; }
	public void setRoleBalance(String roleBalance) { this.roleBalance = roleBalance; }
	public void setRoleVIPLevel(String roleVIPLevel) { this.roleVIPLevel = roleVIPLevel; }
	public void setRoleParty(String roleParty) { this.roleParty = roleParty; }
	public void setMoney(String money) { this.money = money; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setCoinType(String coinType) { this.coinType = coinType; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setCount(int count) { this.count = count; }
	public void setrExInfo(String rExInfo) { this.rExInfo = rExInfo; }

	public String getServerName() { return serverName; }
	public String getRoleLevel() { return roleLevel; }
	public String getRoleName() { return roleName; }
	public String getRoleParty() { return roleParty; }
	public String getProductId() { return productId; }
	public String getrExInfo() { return rExInfo; }
}
