// Plain stand-in for io.rong.imlib.model.UserInfo (RongCloud IMLib 2.x): id and name (the avatar is
// taken and not kept).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
