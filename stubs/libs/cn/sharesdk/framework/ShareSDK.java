// Plain stand-in for cn.sharesdk.framework.ShareSDK: hands out the sign-in platforms by name.
package cn.sharesdk.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final List<String> NAMES = Arrays.asList(SinaWeibo.NAME, QQ.NAME, Wechat.NAME);
    private static final Map<String, Platform> platforms = new HashMap<>();

    /** The platform of that name, or null for a name it does not know. */
    public static synchronized Platform getPlatform(String name) {
        if (!NAMES.contains(name)) return null;
        Platform p = platforms.get(name);
        if (p == null) platforms.put(name, p = new Platform(name));
        return p;
    }
}
