package com.library.http;

/**
 * The envelope of every answer: {"code":int,"msg":String,"data":T}. Code 200 is success.
 */
public class JsonResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
