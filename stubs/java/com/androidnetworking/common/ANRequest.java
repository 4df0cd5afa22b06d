// Stand-in for Fast Android Networking's ANRequest: an OkHttp call whose JSON result is delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final Request request;
    private final OkHttpClient client;

    private ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, null, "connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onError(new ANError(code, body, "responseFromServerError", null)));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    main.post(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    main.post(() -> listener.onError(new ANError(code, null, "parseError", e)));
                }
            }
        });
    }

    public abstract static class Builder<T extends Builder<T>> {

        private final String method;
        final HttpUrl.Builder url;
        final Request.Builder request = new Request.Builder();
        final FormBody.Builder form = new FormBody.Builder();
        OkHttpClient client;

        Builder(String method, String url) {
            this.method = method;
            this.url = HttpUrl.get(url).newBuilder();
        }

        @SuppressWarnings("unchecked")
        T self() {
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            request.addHeader(key, value);
            return self();
        }

        public T setTag(Object tag) {
            request.tag(tag);
            return self();
        }

        /**
         * The priority is ignored in this stub, whereas Fast Android Networking uses it to order
         * requests waiting in its queue.
         */
        public T setPriority(Priority priority) {
            return self();
        }

        public ANRequest build() {
            request.url(url.build()).method(method, method.equals("GET") ? null : form.build());
            return new ANRequest(request.build(), client != null ? client : DEFAULT_CLIENT);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {

        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            client = okHttpClient;
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {

        public PostRequestBuilder(String url) {
            super("POST", url);
        }
    }

    public static class PutRequestBuilder extends Builder<PutRequestBuilder> {

        public PutRequestBuilder(String url) {
            super("PUT", url);
        }

        public PutRequestBuilder addBodyParameter(Object object) {
            for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(object).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                form.add(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return this;
        }
    }
}
