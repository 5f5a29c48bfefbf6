/*
 * Starts a local HTTP server from the JDK's com.sun.net.httpserver that answers a JSON result
 * chosen by the last part of the path, builds the Api through the library's Http, and enqueues one
 * call at a time. Each CallBack outcome appends a line to seen, and the last assertion compares
 * the whole log in order. The server is stopped before the final call, so that call cannot connect
 * and takes the network-failure path.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * CallBack's three outcomes on a JsonResult: code 200, another code, no connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallBackTest {

    /**
     * The single path segment is the key that picks which body the server sends back.
     */
    interface Api {
        @GET("{answer}")
        Call<JsonResult<String>> get(@Path("answer") String answer);
    }

    private final List<String> seen = new ArrayList<>();

    /**
     * Enqueues the call, then waits up to 5 seconds for one new entry in seen. The main looper is
     * idled in the loop because Retrofit on Android delivers callbacks on the main thread. If
     * nothing arrives in time, the method simply returns, and the final log comparison fails.
     */
    private void call(Api api, String answer) throws InterruptedException {
        int before = seen.size();
        api.get(answer).enqueue(new CallBack<String>() {
            @Override
            public void success(String data) {
                seen.add("success " + data);
            }

            @Override
            public void fail(int code, String message) {
                seen.add("fail " + code + " " + message);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (seen.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successFailAndNetworkFailure() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The HTTP status is always 200. "ok" sends code 200 with data "x", "empty" sends code
            // 200 with null data, and any other path sends business code 5000024 with a message,
            // so errors travel only in the body.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("ok")
                    ? "{\"code\":200,\"msg\":\"成功\",\"data\":\"x\"}"
                    : exchange.getRequestURI().getPath().endsWith("empty")
                    ? "{\"code\":200,\"msg\":\"成功\",\"data\":null}"
                    : "{\"code\":5000024,\"msg\":\"未绑定银行卡\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Api api = new Http("http://127.0.0.1:" + server.getAddress().getPort() + "/").createApi(Api.class);
        call(api, "ok");
        call(api, "empty");
        call(api, "card");
        server.stop(0);
        call(api, "ok");
        // Code 200 calls success even when the data is null; any other code passes its code and
        // message to fail; a refused connection gives -1 and a fixed message.
        assertEquals("[success x, success null, fail 5000024 未绑定银行卡, fail -1 网络连接失败，请检查网络]", seen.toString());
    }
}
