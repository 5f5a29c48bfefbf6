/*
 * Builds one shared proxy per endpoint interface through Http.http.createApi, created once when
 * Api is first used and reused app-wide.
 */
package com.first.lawyer.api;

import com.library.http.Http;

public interface Api {
    AuthApi AUTH_API = Http.http.createApi(AuthApi.class);
    MineApi MINE_API = Http.http.createApi(MineApi.class);
    MainApi MAIN_API = Http.http.createApi(MainApi.class);
}
