// Plain stand-in for com.just.library.WebLifeCycle (AgentWeb 1.x/2.x API).
package com.just.library;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
