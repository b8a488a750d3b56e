// Plain stand-in for io.rong.imlib.model.Message (RongCloud IMLib 2.x): a received message.
package io.rong.imlib.model;

public class Message {
}
