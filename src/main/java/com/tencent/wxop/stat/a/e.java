/*
 * Abstract base for a statistics event. The constructor captures the context, the creation time in
 * seconds, a sequence number, the install channel, a version, the app key and the custom user id.
 * A non-null StatSpecifyReportedInfo may replace the key, channel and version and sets the
 * real-time flag k_3. b(json) writes these shared fields and then hands the object to the
 * subclass's a(json) for event-specific fields, while g() runs b on a new JSONObject and returns
 * its text. The static j is shared by all instances.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.a.a.a.a.h;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.k;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class e {

    protected static String j;

    protected int f_2;

    protected String b = null;

    protected int d;

    protected long c;

    protected Context l = null;

    protected com.tencent.wxop.stat.common.a e = null;

    protected String g = null;

    protected String h_2 = null;

    protected String i = null;

    // 标记event是否需要实时发送
    protected boolean k_3 = false;

    private StatSpecifyReportedInfo a = null;

    e(Context context, int sequence, StatSpecifyReportedInfo info) {
        this.l = context;
        // Integer division truncates to whole seconds, e.g. 1,234,567 ms becomes 1234.
        this.c = System.currentTimeMillis() / 1000;
        this.d = sequence;
        this.h_2 = StatConfig.getInstallChannel(context);
        this.i = k.j(context);
        this.b = StatConfig.getAppKey(context);
        // 若传入info，则以其中的appkey，channel和appversion为准
        if (info != null) {
            this.a = info;
            // Each override applies only when k.c accepts the info's value; otherwise the
            // StatConfig value stays.
            if (k.c(info.getAppKey())) {
                this.b = info.getAppKey();
            }
            if (k.c(info.getInstallChannel())){
                this.h_2 = info.getInstallChannel();
            }
            if (k.c(info.getVersion())) {
                this.i = info.getVersion();
            }
            this.k_3 = info.isImportant();
        }
        this.g = StatConfig.getCustomUserId(context);
        this.e = au.a(context).b(context);
        // For NETWORK_DETECTOR events f_2 is the negated a() of that type, and every other type
        // takes k.s(context).
        this.f_2 = (this.a() == f.NETWORK_DETECTOR ? -f.NETWORK_DETECTOR.a() : k.s(context).intValue());

        // j is static, so once h.c accepts it, later events skip this lookup; a value that k.c
        // rejects is replaced by "0".
        if (!h.c(j)) {
            j = StatConfig.getLocalMidOnly(context);
            if (!k.c(j)) {
                j = "0";
            }
        }

    }

    // 具体的备份信息构造在派生类中完成
    public abstract boolean a(JSONObject json) throws JSONException;

    /**
     * 备份事件的共用信息
     */
    public boolean b(JSONObject json) {
        try {
            q.a(json, "ky", this.b);
            json.put("et", a().a());
            if (this.e != null) {
                json.put("ui", this.e.b());
                q.a(json, "mc", this.e.c());
                int ut = this.e.d();
                json.put("ut", ut);
                if (ut == 0 && k.w(l) == 1)
                    json.put("ia", 1);
            }

            q.a(json, "cui", this.g);

            // SESSION_ENV events omit the version and channel keys.
            if (this.a() != f.SESSION_ENV) {
                q.a(json, "av", this.i);
                q.a(json, "ch", this.h_2);
            }

            if (this.k_3)
                json.put("impt", 1);

            q.a(json, "mid", j);

            json.put("idx", this.f_2);
            json.put("si", this.d);
            json.put("ts", this.c);
            json.put("dts", k.a(l, false));

            // Returns whatever the subclass's a(json) returns; any Throwable along the way,
            // including JSONException, gives false.
            return this.a(json);
        } catch (Throwable t) {
            return false;
        }
    }

    public long c() {
        return this.c;
    }

    public abstract f a();

    public StatSpecifyReportedInfo d() {
        return a;
    }

    public Context e() {
        return this.l;
    }

    public boolean f() {
        return this.k_3;
    }

    public String g() {
        // The boolean from b is ignored, so the string holds whatever fields were written before
        // any failure; it stays empty only if serialization itself throws.
        String ret = "";
        try {
            JSONObject json = new JSONObject();
            this.b(json);
            ret = json.toString();
            return ret;
        } catch (Throwable t) {
            return ret;
        }
    }
}
