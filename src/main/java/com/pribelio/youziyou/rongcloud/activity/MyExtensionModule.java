package com.pribelio.youziyou.rongcloud.activity;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 自定义融云+功能。Registered by App in place of the DefaultExtensionModule.
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
