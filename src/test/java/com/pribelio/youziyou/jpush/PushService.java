package com.pribelio.youziyou.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The push service as the tests see it: records the set-up and every alias/tag request, and
 * answers each request on the main looper with the next queued result code (0 when none is queued).
 */
@Implements(value = JPushInterface.class, isInAndroidSdk = false)
public class PushService {
    static Boolean debugMode;
    static Context initialised;
    static final List<String> aliases = new ArrayList<>();
    static final List<Set<String>> tags = new ArrayList<>();
    static final Deque<Integer> answers = new ArrayDeque<>();

    @Implementation
    protected static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    @Implementation
    protected static void init(Context context) {
        initialised = context;
    }

    @Implementation
    protected static void setAliasAndTags(Context context, final String alias, final Set<String> tagSet,
                                          final TagAliasCallback callback) {
        aliases.add(alias);
        tags.add(tagSet);
        final int code = answers.isEmpty() ? 0 : answers.poll();
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, alias, tagSet));
    }

    /** Forgets the requests and queued answers (the set-up is recorded anew by each App start). */
    static void forgetRequests() {
        aliases.clear();
        tags.clear();
        answers.clear();
    }
}
