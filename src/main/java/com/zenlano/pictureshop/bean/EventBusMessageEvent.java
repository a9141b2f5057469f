/*
 * The constructor stores both arguments as given; mValue may be null, and the public fields can
 * still be changed after posting.
 */
package com.zenlano.pictureshop.bean;

/**
 * EventBus message: an event name such as EVENT_REFRESH_USER plus an optional value.
 */
public class EventBusMessageEvent {
    public String mMessage;
    public Object mValue;

    public EventBusMessageEvent(String mMessage, Object mValue) {
        this.mMessage = mMessage;
        this.mValue = mValue;
    }

    public String getmMessage() {
        return mMessage;
    }

    public Object getmValue() {
        return mValue;
    }
}
