package com.library.http;

import android.content.Context;

import com.library.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance. initHttp must run before the first createApi.
 */
public class Http {
    public static Http http;
    /**
     * The session of the logged-in user, or null/"" when logged out.
     */
    public static String sessionId;

    private final Retrofit retrofit;

    Http(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The base URL is the string resource api_base_url.
     */
    public static void initHttp(Context context) {
        http = new Http(context.getString(R.string.api_base_url));
    }

    public <T> T createApi(Class<T> cls) {
        return retrofit.create(cls);
    }
}
