// Plain stand-in for io.rong.imkit.DefaultExtensionModule (RongCloud IMKit 2.x): the module
// RongIM.init registers.
package io.rong.imkit;

public class DefaultExtensionModule implements IExtensionModule {
    public DefaultExtensionModule() {
    }
}
