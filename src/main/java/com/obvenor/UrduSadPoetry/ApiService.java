/*
 * Retrofit interface with one asynchronous POST that carries pkg and cc as query parameters and is
 * answered through a JSON callback.
 */
package com.obvenor.UrduSadPoetry;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {
    @POST("/api/v1/hello")
    void sendHello(@Query("pkg") String pkg, @Query("cc") String cc, Callback<JsonElement> cb);
}
