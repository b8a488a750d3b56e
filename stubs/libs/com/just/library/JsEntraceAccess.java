// Plain stand-in for com.just.library.JsEntraceAccess (AgentWeb 1.x/2.x API).
package com.just.library;

public interface JsEntraceAccess {
    void quickCallJs(String method, String... params);
}
