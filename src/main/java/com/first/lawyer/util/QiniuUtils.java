/*
 * Uploads local files to Qiniu storage and reports the stored keys through callbacks. init must
 * run first: it builds the shared instance and its UploadManager, which upload and uploads then
 * use. Each upload first asks AuthApi for a token and a prefix. Image files are resized and sent
 * as bytes, and other files are sent by path. A single file reports its progress and result
 * through CompetitionHandle, while a list is sent one file at a time by doCircleTemp under one
 * token.
 */
package com.first.lawyer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.first.lawyer.api.AuthApi;
import com.first.lawyer.dto.QiNiuMessageDto;
import com.library.http.Http;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.SdCardUtil;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {
    /**
     * Shared instance set by init; it stays null until then, so upload and uploads need init to
     * have run.
     */
    private static QiniuUtils qiniuUtils;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    UploadManager uploadManager;

    /**
     * Resume records are stored under the external cache dir plus "qiniu". If creating the
     * FileRecorder throws IOException, uploads go without resume records.
     */
    public QiniuUtils(Context context) {
        String path = SdCardUtil.getExternalCacheDir(context) + "qiniu";
        try {
            FileRecorder recorder = new FileRecorder(path);
            // Resume records are keyed by upload key, separator and reversed absolute path; with
            // the null keys used here, /a/b.jpg gives "null_._gpj.b/a/", so each file gets its own
            // record.
            KeyGenerator keyGenerator = (String key, File file) -> {
                return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
            };
            // Files over 512 KB go up in 256 KB chunks, the progress the recorder keeps; timeouts
            // are in seconds.
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)
                    .putThreshhold(512 * 1024)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .recorder(recorder)
                    .recorder(recorder, keyGenerator).zone(Zone.zone0)
                    .build();
            uploadManager = new UploadManager(config);
        } catch (IOException e) {
            e.printStackTrace();
            uploadManager = new UploadManager(new Configuration.Builder().zone(Zone.zone0).build());
        }
    }

    /**
     * Fetches a fresh token for this one file; if the token request fails, complete(null, "") is
     * reported and nothing is uploaded.
     */
    private void doSubmit(String datas, CallBack callBack) {
        authApi.qiniuToken().enqueue(new com.library.http.CallBack<QiNiuMessageDto>() {
            @Override
            public void success(QiNiuMessageDto dto) {
                CompetitionHandle handle = new CompetitionHandle(callBack, dto.getPrefix());
                if (CheckUtil.checkImage(datas)) {
                    // Image files are decoded through BitmapUtil at a 720 by 720 size, and the
                    // re-encoded bytes are uploaded instead of the file itself.
                    Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(datas, 720, 720);
                    // The key is null here, so the stored key is read back from the response in
                    // CompetitionHandle, which also takes the progress events.
                    uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), null, dto.getToken(), handle, new UploadOptions(null, null, false, handle, null));
                } else {
                    uploadManager.put(datas, null, dto.getToken(), handle, new UploadOptions(null, null, false, handle, null));
                }
            }

            @Override
            public void fail(int code, String errorMessage) {
                callBack.complete(null, "");
            }
        });
    }

    /**
     * One token serves the whole list; the chain starts with an empty key list.
     */
    private void doSubmitList(List<String> dataList, ListBack listBack) {
        authApi.qiniuToken().enqueue(new com.library.http.CallBack<QiNiuMessageDto>() {
            @Override
            public void success(QiNiuMessageDto msg) {
                List<String> keyList = new ArrayList<>();
                doCircleTemp(keyList, msg.getToken(), dataList, listBack, msg.getPrefix());
            }

            @Override
            public void fail(int code, String errorMessage) {
                listBack.complete(null, "");
            }
        });
    }

    /**
     * The count of keys collected so far is the index of the next file, and each successful
     * completion calls back in here. When the counts match, the keys go out in dataList order with
     * the prefix, so an empty list completes at once with no keys. Any failed upload or missing
     * key ends the chain with complete(null, ""), and keys already gathered are dropped.
     */
    private void doCircleTemp(List<String> keyList, String token, List<String> dataList, ListBack listBack, String url) {
        if (keyList.size() == dataList.size()) {
            listBack.complete(keyList, url);
            return;
        }
        int index = keyList.size();
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        Log.d("key:", response.getString("key"));
                        keyList.add(response.getString("key"));
                        doCircleTemp(keyList, token, dataList, listBack, url);
                    } catch (JSONException e) {
                        listBack.complete(null, "");
                        e.printStackTrace();
                    }
                } else {
                    listBack.complete(null, "");
                }
            }
        };
        if (CheckUtil.checkImage(dataList.get(index))) {
            Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(dataList.get(index), 720, 720);
            // List uploads pass no progress handler, so only completion is reported.
            uploadManager.put(BitmapUtil.bitmapToBytes(bitmap), null, token, upCompletionHandler, new UploadOptions(null, null, false, null, null));
        } else {
            uploadManager.put(dataList.get(index), null, token, upCompletionHandler, new UploadOptions(null, null, false, null, null));
        }
    }

    public static void init(Context context) {
        qiniuUtils = new QiniuUtils(context);
    }

    /**
     * Only single uploads check that the file exists; a missing file reports failure without
     * requesting a token.
     */
    public static void upload(String data, CallBack callBack) {
        File file = new File(data);
        if (!file.exists()) {
            callBack.complete(null, "");
        } else {
            qiniuUtils.doSubmit(data, callBack);
        }
    }

    public static void uploads(List<String> dataList, ListBack listBack) {
        qiniuUtils.doSubmitList(dataList, listBack);
    }

    public interface ListBack {
        void complete(List<String> keyList, String prefix);
    }

    /**
     * complete gets the stored key and the token prefix, or null and "" on failure.
     */
    public interface CallBack {
        void complete(String key, String url);

        void process(double progress);
    }

    /**
     * Success needs an OK response that contains a key; otherwise it falls through to
     * complete(null, ""). With a null callBack every event is ignored.
     */
    private class CompetitionHandle implements UpCompletionHandler, UpProgressHandler {
        private CallBack callBack;
        private String url;

        public CompetitionHandle(CallBack callBack, String url) {
            this.callBack = callBack;
            this.url = url;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK() && callBack != null) {
                try {
                    callBack.complete(response.getString("key"), url);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (callBack != null) {
                callBack.complete(null, "");
            }
        }

        @Override
        public void progress(String key, double percent) {
            if (callBack != null) {
                callBack.process(percent);
            }
        }
    }
}
