// Plain stand-in for com.just.library.JsInterfaceHolder (AgentWeb 1.x/2.x API).
package com.just.library;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
