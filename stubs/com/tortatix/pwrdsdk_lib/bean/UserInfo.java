// Stand-in for the publisher SDK's signed-in user (the real service is not to be had here).
package com.tortatix.pwrdsdk_lib.bean;

public class UserInfo {
	private final String name;
	private final String avatar;

	public UserInfo(String name, String avatar) {
		this.name = name;
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}
}
