package com.pribelio.youziyou.entity;

/**
 * User info handed to OnLoginListener.onRegister by the sign-in helper (no member is read).
 */
public class UserInfoShare {
}
