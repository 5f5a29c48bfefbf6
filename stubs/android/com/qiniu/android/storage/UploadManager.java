/*
 * Stand-in for the Qiniu SDK's uploader (com.qiniu.android.storage). Off the main thread it POSTs
 * the bytes as the body to <zone host>/qiniu/upload?token=..&key=.. (key left out when null), the
 * backend stand-in's upload endpoint, and answers on the main thread:
 * progress as the body goes out, then the completion with the status and the JSON answer.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UploadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(data, null, key, token, handler, options);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(null, new File(filePath), key, token, handler, options);
    }

    private void start(byte[] data, File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        Thread thread = new Thread(() -> {
            ResponseInfo info;
            JSONObject json = null;
            try {
                byte[] body = data != null ? data : read(file);
                HttpURLConnection conn = (HttpURLConnection) new URL(url(key, token)).openConnection();
                try {
                    conn.setConnectTimeout(config.connectTimeout * 1000);
                    conn.setReadTimeout(config.responseTimeout * 1000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode(body.length);
                    send(conn, body, key, options);
                    int status = conn.getResponseCode();
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        json = null;
                    }
                    String error = status != 200 ? (json != null ? json.optString("error", "HTTP " + status) : "HTTP " + status)
                            : json == null ? "bad response: " + text : null;
                    info = new ResponseInfo(status, error);
                } finally {
                    conn.disconnect();
                }
            } catch (FileUploadException e) {
                info = new ResponseInfo(ResponseInfo.FILE_ERROR, e.getMessage());
            } catch (IOException e) {
                // Every I/O failure becomes NETWORK_ERROR here, while the real SDK gives timeouts,
                // unknown hosts and refused or lost connections their own negative codes.
                info = new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString());
            }
            ResponseInfo result = info;
            JSONObject response = json;
            MAIN.post(() -> handler.complete(key, result, response));
        }, "qiniu-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private String url(String key, String token) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(config.zone.upHost()).append("/qiniu/upload?token=").append(enc(token));
        if (key != null) {
            url.append("&key=").append(enc(key));
        }
        return url.toString();
    }

    /** Writes the body in parts, reporting progress. */
    private static void send(HttpURLConnection conn, byte[] body, String key, UploadOptions opts) throws IOException {
        OutputStream out = conn.getOutputStream();
        int off = 0;
        do {
            int n = Math.min(16 * 1024, body.length - off);
            out.write(body, off, n);
            off += n;
            double percent = body.length == 0 ? 1 : (double) off / body.length;
            if (opts.progressHandler != null) {
                MAIN.post(() -> opts.progressHandler.progress(key, percent));
            }
        } while (off < body.length);
        out.close();
    }

    private static byte[] read(File file) throws FileUploadException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            throw new FileUploadException("cannot read " + file + ": " + e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        // A null token goes out as an empty parameter here, while the real SDK sends nothing and
        // reports a missing or malformed token through the completion handler.
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static class FileUploadException extends IOException {
        FileUploadException(String message) {
            super(message);
        }
    }
}
