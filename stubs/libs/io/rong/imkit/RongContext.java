// Plain stand-in for io.rong.imkit.RongContext (RongCloud IMKit 2.x): the IM kit's context,
// wrapping the application context given to RongIM.init (null before that).
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }
}
