// Plain stand-in for cn.jpush.android.api.TagAliasCallback (JPush, pre-3.0.7 API).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
