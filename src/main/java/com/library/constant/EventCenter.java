package com.library.constant;

/**
 * EventBus event: a code telling what happened and its data.
 */
public class EventCenter<T> {
    private int code;
    private T data;

    public EventCenter(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
