package com.library.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a JsonResult. Code 200 calls success with the data, which may be null; any other code
 * calls fail with the server's code and message. Retrofit delivers both on the main thread.
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    public static final int SUCCESS = 200;

    public abstract void success(T data);

    public abstract void fail(int code, String message);

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> result = response.body();
        // An HTTP error or an empty body carries no envelope: the HTTP status is reported.
        if (result == null) {
            fail(response.code(), "服务器异常，请稍后重试");
        } else if (result.getCode() == SUCCESS) {
            success(result.getData());
        } else {
            fail(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        fail(-1, "网络连接失败，请检查网络");
    }
}
