/*
 * Stand-in for com.zhy:okhttputils, which no registry here serves: only what InitMiguSDK and
 * HttpRequest call. The request goes through okhttp3 for real; callbacks arrive on the main looper,
 * and an answer that is not 2xx goes to onError.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

  private static OkHttpClient client;

  /**
   * This returns nothing, where the library returns its OkHttpUtils instance.
   */
  public static void initClient(OkHttpClient okHttpClient) {
    client = okHttpClient;
  }

  public static PostStringBuilder postString() {
    return new PostStringBuilder();
  }

  private static OkHttpClient client() {
    if (client == null) {
      client = new OkHttpClient();
    }
    return client;
  }

  public static class PostStringBuilder {
    private final Request.Builder request = new Request.Builder();
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
      this.content = content;
      return this;
    }

    public PostStringBuilder url(String url) {
      request.url(url);
      return this;
    }

    public PostStringBuilder tag(Object tag) {
      request.tag(tag);
      return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
      request.addHeader(name, value);
      return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public RequestCall build() {
      return new RequestCall(request.post(RequestBody.create(mediaType, content)).build());
    }
  }

  public static class RequestCall {
    private final Request request;

    RequestCall(Request request) {
      this.request = request;
    }

    /**
     * Unlike the library, this never calls onBefore or onAfter, and every callback gets id 0
     * rather than the builder's id.
     */
    public void execute(final StringCallback callback) {
      final Handler main = new Handler(Looper.getMainLooper());
      client().newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
          main.post(() -> callback.onError(call, e, 0));
        }

        @Override
        public void onResponse(final Call call, Response response) {
          try {
            if (!response.isSuccessful()) {
              throw new IOException("request failed, response code: " + response.code());
            }
            final String text = callback.parseNetworkResponse(response, 0);
            main.post(() -> callback.onResponse(text, 0));
          } catch (final Exception e) {
            main.post(() -> callback.onError(call, e, 0));
          } finally {
            response.close();
          }
        }
      });
    }
  }
}
