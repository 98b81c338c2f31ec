/*
 * Sets up the SDK once per process. A lazily created singleton configures the shared OkHttpUtils
 * client with a persistent cookie store, 10-second connect and read timeouts and a logging
 * interceptor. It then counts the user-action rows already in the local database and stores the
 * user and phone identifiers in Constants. HttpFactory later raises and resets the static action
 * counter seeded here, and uploads the stored actions once it reaches ten.
 */
package com.ralreno.migurun.init;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InitMiguSDK {

    /**
     * volatile so the double-checked locking in getInstance never gives another thread a reference
     * to an object that is not fully built.
     */
    private volatile static InitMiguSDK mInstance = null;
    public static HashMap<String, Object> map = new HashMap<String, Object>();
    public static List<String> musicIDs = new ArrayList<String>();
    private SQLiteDatabase userActDB;
    /**
     * Starts from the database row count rather than zero, so rows left over from an earlier run
     * still count toward the upload threshold in HttpFactory.
     */
    public static int actDatas_num;
    public CookieJarImpl cookieJar;

    public InitMiguSDK() {
    }

    public InitMiguSDK(@NonNull Context context, String userId, String phone_num) {
        initOkHttp(context);
        // DBManager
        initdbNum(context);
        Constants.userId = userId;
        Constants.phone_num = phone_num;
    }

    /**
     * Like the three-argument constructor, but also records a smart device id; getInstance does
     * not use this form.
     */
    public InitMiguSDK(@NonNull Context context, String userId, String smartDeviceId, String phone_num) {
        initOkHttp(context);
        // DBManager
        initdbNum(context);
        Constants.userId = userId;
        Constants.phone_num = phone_num;
        Constants.SMARTDEVICEID = smartDeviceId;
    }

    private void initdbNum(Context context) {
        userActDB = DBManager.getInstanceDbManager(context).getUserActDB();
        actDatas_num = DBManager.getInstanceDbManager(context).queryActDatas(userActDB).size();
    }

    public static boolean initSDKIsSuccess(@NonNull Context context, String userId, String phone_num) {
        if (getInstance(context, userId, phone_num) == null) {
            return false;
        }
        return true;
    }

    /**
     * Only the first call uses its arguments; later calls return the existing instance even if
     * userId or phone_num differ.
     */
    public static InitMiguSDK getInstance(@NonNull Context context, String userId, String phone_num) {
        if (mInstance == null) {
            synchronized (InitMiguSDK.class) {
                if (mInstance == null) {
                    mInstance = new InitMiguSDK(context, userId, phone_num);
                }
            }
        }
        return mInstance;
    }

    public void initOkHttp(Context context) {
        cookieJar = new CookieJarImpl(new PersistentCookieStore(context.getApplicationContext()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 拦截器
     */
    public class LogInterceptor implements Interceptor {
        public String TAG = "LogInterceptor";

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            final long startTime = System.currentTimeMillis();

            Response response = chain.proceed(chain.request());
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            MediaType mediaType = response.body().contentType();
            // Calling string() consumes the body, so the response returned below is rebuilt from
            // the saved text and the original media type.
            String content = response.body().string();

            LogUtil.d(TAG, "\n");
            LogUtil.d(TAG, "| " + request.toString());

            if ("POST".equals(request.method())) {
                final StringBuilder sb = new StringBuilder();
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    // Writes each encoded pair as name=value followed by a comma, so fields a=1
                    // and b=2 give "a=1,b=2," and the trailing comma is cut below; an empty form
                    // logs "{}".
                    for (int i = 0; i < body.size(); i++) {
                        sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                    }
                    if (sb.length() > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                    LogUtil.d(TAG, "| RequestParams:{" + sb.toString() + "}");
                }
            }
            LogUtil.d(TAG, "| Response:" + content);
            // The time covers only the call through chain.proceed, in milliseconds.
            LogUtil.d(TAG, "----------End:" + totalTime + "毫秒" + "----------");
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }

}
