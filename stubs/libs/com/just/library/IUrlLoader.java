// Plain stand-in for com.just.library.IUrlLoader (AgentWeb 1.x/2.x API).
package com.just.library;

public interface IUrlLoader {
    void loadUrl(String url);
}
