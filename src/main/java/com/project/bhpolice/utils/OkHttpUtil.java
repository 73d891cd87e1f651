/*
 * Sends form, GET and multipart upload requests through one shared OkHttpClient and reports each
 * outcome through HttpCallback. send enqueues the call on OkHttp's own threads and moves every
 * callback onto the main looper through a shared Handler: onStart first, then onSuccess or
 * onError.
 */
package com.project.bhpolice.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 网络请求：异步执行，回调都在主线程，且都在 post/get 返回之后才到达。
 */
public class OkHttpUtil {

    /**
     * One client is shared by every instance so connections and threads are pooled; a connect
     * taking over 15 s or a read gap over 30 s fails the call through onError.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Context mContext;

    public OkHttpUtil(Context context) {
        mContext = context;
    }

    public interface HttpCallback {
        void onStart();

        /**
         * A JSONException thrown here is caught in send and only logged, so the caller gets no
         * onError for a body it could not parse.
         */
        void onSuccess(String result) throws JSONException;

        void onError(String message);
    }

    /**
     * map 的每一项作为表单字段提交，值用 String.valueOf 转成文本（null 成为 "null"）
     */
    public void post(String url, Map params, HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            // The Map is raw, so keys are turned into text with String.valueOf as well.
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                body.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    public void get(String url, HttpCallback callback) {
        send(new Request.Builder().url(url).get().build(), callback);
    }

    public void FileSend(String filePath, Map params, String url, HttpCallback callback) {
        MultipartBody.Builder body = multipart(params);
        // The single file goes into a part named file; the list overload below uses files for
        // every part.
        addFile(body, "file", filePath);
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    public void FileSend(List<String> filePaths, Map params, String url, HttpCallback callback) {
        MultipartBody.Builder body = multipart(params);
        for (String path : filePaths) {
            addFile(body, "files", path);
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private MultipartBody.Builder multipart(Map params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return body;
    }

    private void addFile(MultipartBody.Builder body, String name, String path) {
        File file = new File(path);
        // The part's filename is the file's own name, and its type is generic binary.
        body.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private void send(Request request, final HttpCallback callback) {
        // onStart is queued on the main looper before the call is enqueued, so it always runs
        // before any result, which is queued later on the same looper.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A null exception message arrives as the text null.
                deliverError(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so that both paths consume it; the
                    // finally block closes the response either way.
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx reply becomes an error message such as 404 Not Found, built
                        // from the code and the reason phrase.
                        deliverError(callback, response.code() + " " + response.message());
                        return;
                    }
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onSuccess(body);
                            } catch (JSONException e) {
                                Log.e("OkHttpUtil", "onSuccess: " + e.getMessage());
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final HttpCallback callback, final String message) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message);
            }
        });
    }
}
