// Plain stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK): the stored authorisation, of
// which there is none here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
