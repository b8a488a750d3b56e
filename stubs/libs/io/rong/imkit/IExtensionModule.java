// Plain stand-in for io.rong.imkit.IExtensionModule (RongCloud IMKit 2.x): a module of the chat
// input's extension panel.
package io.rong.imkit;

public interface IExtensionModule {
}
