/*
 * Sends one crash report as JSON. upload builds the request URL from the shared config's upload
 * URL plus two flag query parameters, posts the body through one OkHttp client shared by every
 * call, and returns as soon as the request is enqueued. The outcome reaches the UploadCallback
 * later, on OkHttp's callback thread rather than the caller's.
 */
package com.valdanor.upload;

import androidx.annotation.NonNull;

import com.valdanor.api.UploadCallback;
import com.valdanor.core.ApmContext;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a crash report to the config's upload URL, off the calling thread.
 */
public class CrashUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void upload(JSONObject json, final UploadCallback callback, boolean normalAppEnv,
                              boolean savePrivate) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not valid http or https,
        // so a bad config fails here on the calling thread. With normalAppEnv true and savePrivate
        // false, the query gains normalAppEnv=true&savePrivate=false.
        HttpUrl url = HttpUrl.get(ApmContext.getInstance().getConfig().getUploadUrl()).newBuilder()
                .addQueryParameter("normalAppEnv", String.valueOf(normalAppEnv))
                .addQueryParameter("savePrivate", String.valueOf(savePrivate))
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(json.toString(), JSON)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // -1 marks a request that got no HTTP answer at all, such as a refused connection
                // or a timeout.
                callback.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Closing first releases the connection; the status code and message stay readable
                // after the close.
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }
        });
    }
}
