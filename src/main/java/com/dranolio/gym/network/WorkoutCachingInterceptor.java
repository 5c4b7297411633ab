/*
 * OkHttp interceptor that marks responses served from the HTTP cache so callers can tell them
 * apart from fresh data. After the request proceeds, it picks a branch by URL path: workouts,
 * redirected static texts, coach or workout history. When the matching response came from cache or
 * was revalidated with a 304, it rewrites the JSON body with a marker. WorkoutDownloader checks a
 * cached flag on the first workout of a list, and TranslationsDownloader checks for the
 * translations marker key.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.di.NetworkModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WorkoutCachingInterceptor implements Interceptor {

    protected Gson gson;

    public WorkoutCachingInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Paths are read from the response's request, which after a redirect can differ from the
        // request passed in.
        Response response = chain.proceed(request);

        String path = response.request().url().encodedPath();
        if (path.endsWith("workouts")) {
            // networkResponse() is null when OkHttp answered entirely from cache, and a 304
            // network response means a conditional request confirmed the cached copy; both count
            // as cached.
            if (response.networkResponse() == null ||
                    response.networkResponse().code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // We got cached content, add the cache marker on the first element of the array
                List<Map<String, Object>> list = gson.fromJson(response.body().string(), new TypeToken<List<Map<String, Object>>>() {
                }.getType());

                // Only index 0 gets the flag, matching WorkoutDownloader, which reads the cached
                // flag only on the first element.
                Map<String, Object> first = list.get(0);
                first.put("cached", true);
                // string() consumes the body, so a new body built from the re-serialized list has
                // to replace it; its media type is always the app's custom type, whatever the
                // original was.
                return response.newBuilder().body(ResponseBody.create(NetworkModule.GYM_CUSTOM_MEDIA_TYPE, gson.toJson(list))).build();
            }

        } else if (response.priorResponse() != null &&
                response.priorResponse().request().url().encodedPath().contains("static/texts")) {
            // This branch tests the prior response's path, so it matches only when the static
            // texts request was redirected and the final response is a different one.
            if (response.networkResponse() == null ||
                    response.networkResponse().code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // We got cached content, add the cache marker
                Map<String, String> map = gson.fromJson(response.body().string(),
                        new TypeToken<Map<String, String>>(){}.getType());

                // A string value is used because the map is typed String to String;
                // TranslationsDownloader only checks that the key exists.
                map.put("translations_already_cached", "already_cached");
                return response.newBuilder().body(ResponseBody.create(NetworkModule.GYM_CUSTOM_MEDIA_TYPE, gson.toJson(map))).build();
            }
        } else if (response.request() != null && response.request().url().encodedPath().endsWith("coach")) {
            if (response.networkResponse() == null ||
                    response.networkResponse().code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                Map<String, Object> map = gson.fromJson(response.body().string(),
                        new TypeToken<Map<String, Object>>(){}.getType());

                // The coach response is a single object, so the flag is placed on the object
                // itself.
                map.put("cached", true);
                return response.newBuilder().body(ResponseBody.create(NetworkModule.GYM_CUSTOM_MEDIA_TYPE, gson.toJson(map))).build();
            }
        } else if (response.request() != null && response.request().url().encodedPath().endsWith("workout_history")) {
            if (response.networkResponse() == null ||
                    response.networkResponse().code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                List<Map<String, Object>> list = gson.fromJson(response.body().string(), new TypeToken<List<Map<String, Object>>>() {
                }.getType());

                // Unlike the workouts branch, an empty history list is allowed and is returned
                // re-serialized without a marker.
                if (list.size() > 0) {
                    Map<String, Object> first = list.get(0);
                    first.put("cached", true);
                }
                return response.newBuilder().body(ResponseBody.create(NetworkModule.GYM_CUSTOM_MEDIA_TYPE, gson.toJson(list))).build();
            }
        }

        // Fresh network responses and any path not matched above are returned untouched, with
        // their bodies unread.
        return response;
    }
}
