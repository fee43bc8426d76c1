/*
 * Builds a Retrofit adapter whose requests all pass through one shared cookie interceptor, and
 * exposes the generated ApiService from it. It also offers helpers that read a string or array
 * field out of JSON object text. The helpers first check that the text parses as JSON at all. They
 * return null instead of throwing when parsing or the field lookup fails, logging the exception.
 */
package com.obvenor.UrduSadPoetry;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ApiClient implements Serializable {

    /* Cached session cookie */
    static String sessionCookie;

    /* Interceptor to set session cookie header */
    private static final RequestInterceptor requestInterceptor = new CookieInterceptor();

    /* RestAdapter
     * Logs full requests and responses; the system property api.endpoint sets the server
     */
    RestAdapter adapter = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.FULL)
            .setLog(new AndroidLog("Retrofit Tag"))
            .setEndpoint(System.getProperty("api.endpoint", "https://api.service.example/"))
            .setRequestInterceptor(requestInterceptor)
            .build();

    /* API implementation mapped to interface */
    ApiService service = adapter.create(ApiService.class);

    /**
     * Returns the named field as a string, or null when content is not JSON, is a JSON array (the
     * object parse then fails and is logged), or lacks the field. For example, {"a":"x"} with
     * param a gives x; with param b it logs and gives null.
     */
    public String extractString(String content, String param) {
        String result = null;

        if (isValidJson(content))
            try {
                result = new JSONObject(content).getString(param);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }

        return result;

    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; false comes only when both
     * parses fail.
     */
    public boolean isValidJson(String content) {
        try {
            new JSONObject(content);
        } catch (JSONException ex) {
            try {
                new JSONArray(content);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same flow as extractString but for an array field; a field that exists but is not an array
     * also ends in a logged exception and null.
     */
    public JSONArray extractArray(String content, String param) {
        JSONArray result = null;

        if (isValidJson(content))
            try {
                result = new JSONObject(content).getJSONArray(param);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        return result;

    }

}
