/*
 * Handles the hello response for the splash screen. On success the raw body is saved with
 * saveConfig and then applied with handleConfig. On failure the cached config is applied, or the
 * fallback config when nothing is cached.
 */
package com.obvenor.UrduSadPoetry;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class HelloCallback implements Callback<JsonElement> {
    final SplashActivity activity;

    HelloCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JsonElement body, Response response) {

        // Reads the raw bytes rather than the parsed JsonElement, so the exact server text is
        // cached; the cast expects a TypedByteArray body.
        String json = new String(((TypedByteArray) response.getBody()).getBytes());
        this.activity.saveConfig(json);
        this.activity.handleConfig(json);
    }

    @Override
    public void failure(RetrofitError t) {
        t.printStackTrace();
        String cachedData = this.activity.loadConfig();
        if (cachedData != null && !cachedData.isEmpty()) this.activity.handleConfig(cachedData);
        else this.activity.loadFallbackConfig();

    }

    @Override
    public void success(JsonElement body, Response response) {
        this.handleResponse(body, response);

    }
}
