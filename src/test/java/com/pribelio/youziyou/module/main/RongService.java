package com.pribelio.youziyou.module.main;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The IM kit as the tests see it: keeps the user-info provider and connection listener the app
 * hands it, the user infos it is given and the private chats it is asked to open.
 */
@Implements(value = RongIM.class, isInAndroidSdk = false)
public class RongService {
    public static RongIM.UserInfoProvider provider;
    public static RongIMClient.ConnectionStatusListener listener;
    public static final List<UserInfo> cached = new ArrayList<>();
    /** Each opened chat as {context, target id, title}. */
    public static final List<Object[]> chats = new ArrayList<>();

    @Implementation
    protected static void setUserInfoProvider(RongIM.UserInfoProvider userInfoProvider, boolean cache) {
        provider = userInfoProvider;
    }

    @Implementation
    protected static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener statusListener) {
        listener = statusListener;
    }

    @Implementation
    protected void refreshUserInfoCache(UserInfo userInfo) {
        cached.add(userInfo);
    }

    @Implementation
    protected void startPrivateChat(Context context, String targetUserId, String title) {
        chats.add(new Object[]{context, targetUserId, title});
    }

    public static void forget() {
        provider = null;
        listener = null;
        cached.clear();
        chats.clear();
    }
}
