/*
 * Sends each API call as a blocking OkHttp POST wrapped in an RxJava Observable, so that post
 * subscribes on the IO scheduler and delivers on the Android main thread. execute turns the
 * JsonObject into UTF-8 bytes, picks a plain or a progress-reporting body, and adds the stored
 * token. It then unwraps the answer envelope, throwing APIException when the state is not 1.
 */
package com.lorbedor.data.net.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.preference.PreferenceManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app's one HTTP client. Every call is a JSON POST to the API base; the answer is
 * {"state":1,"data":...} or {"state":0,"errorCode":n,"message":"..."}, the latter an APIException.
 * The signed-in user's token goes along as the Authorization header.
 */
public class ApiClient {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The number of bytes written in each step of a progress upload; one progress call follows
     * each step.
     */
    private static final int CHUNK = 8192;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private final PreferenceManager mPreferenceManager;

    public ApiClient(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
    }

    /**
     * Runs the call on an IO thread and answers on the main thread.
     */
    public Observable<JsonElement> post(final String path, final JsonObject body) {
        // fromCallable defers the request until subscription, and an IOException or APIException
        // from execute reaches the subscriber's onError.
        return Observable.fromCallable(() -> execute(path, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As post, telling progress (the share of the request sent, 0 to 1) on the IO thread as the
     * body goes out: for uploads.
     */
    public Observable<JsonElement> post(final String path, final JsonObject body, final Action1<Double> progress) {
        return Observable.fromCallable(() -> execute(path, body, progress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private JsonElement execute(String path, JsonObject body) throws IOException {
        return execute(path, body, null);
    }

    private JsonElement execute(String path, JsonObject body, final Action1<Double> progress) throws IOException {
        final byte[] content = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        // Without a progress action the whole array goes out as one body; with one, a custom body
        // writes it in slices.
        RequestBody requestBody = progress == null ? RequestBody.create(JSON, content) : new RequestBody() {
            @Override
            public MediaType contentType() {
                return JSON;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // For 20000 bytes the steps send 8192, 8192 and 3616 bytes and report 0.4096,
                // 0.8192 and 1.0; an empty body reports nothing.
                for (int sent = 0; sent < content.length; sent += CHUNK) {
                    sink.write(content, sent, Math.min(CHUNK, content.length - sent));
                    // Progress is taken at the end of the slice just written and capped at the
                    // length, so the last call is exactly 1.
                    progress.call((double) Math.min(sent + CHUNK, content.length) / content.length);
                }
            }
        };
        Request.Builder request = new Request.Builder()
                .url(NetConstant.api(path))
                .post(requestBody);
        // The token is read on every call, so one saved or removed in the preferences applies from
        // the next request.
        String token = mPreferenceManager.get(KEY_ACCESS_TOKEN, "");
        if (!token.isEmpty()) {
            request.header("Authorization", token);
        }
        // try-with-resources closes the response, and its body with it, whether the envelope is
        // accepted or an exception is thrown.
        try (Response response = mClient.newCall(request.build()).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (answer.get("state").getAsInt() != 1) {
                throw new APIException(answer.get("errorCode").getAsInt(), answer.get("message").getAsString());
            }
            return answer.get("data");
        }
    }
}
