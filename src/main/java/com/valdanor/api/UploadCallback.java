package com.valdanor.api;

/**
 * Result of one crash report upload: onSuccess for a 2xx answer, else onFailure with the HTTP
 * status (-1 when no answer came) and a message.
 */
public interface UploadCallback {
    void onSuccess();

    void onFailure(int errorCode, String errorInfo);
}
