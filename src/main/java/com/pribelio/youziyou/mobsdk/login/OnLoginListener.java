package com.pribelio.youziyou.mobsdk.login;

import com.pribelio.youziyou.entity.UserInfoShare;

/**
 * LoginApi only calls onLogin, and does so from the main thread.
 */
public interface OnLoginListener {
	/**
	 * 登录方法
	 *
	 * @param token
	 * @param platform 第三方平台名称
	 * @param userName 用户信息的JSON
	 * @param userid 第三方登录后获得的用户id
	 * @param openid
	 * 用户的唯一标识id
	 */
	public abstract boolean onLogin(String token, String platform, String userName, String userid, String openid);

	/** 注册方法 */
	public abstract boolean onRegister(UserInfoShare info);
}
