/*
 * Sends the app's collection, recommendation, song-sheet, tag, search, play-count and user-action
 * requests to the backend and turns each reply into a result bean for a MiGuCallback. Each request
 * method except postUserAct serializes a request bean with Gson, encrypts both the body and an
 * Authorization value built from the token through enString, and posts them with OkHttpUtils. A
 * MyStringCallback then decrypts the reply with deString, lets JsonParse fill the result bean, and
 * checks resCode against Constants.HTTP_RSP_SUCCESS before calling back. Transport failures are
 * reported as resCode "-1" with the exception text. The two collection calls also flip the
 * isCollection flag of the matching MusicInfo1 entries in the shared InitMiguSDK.map.
 */
package com.ralreno.migurun.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralreno.migurun.bean.ActData;
import com.ralreno.migurun.bean.AddCollection;
import com.ralreno.migurun.bean.AddOnlySheetRequestInfo;
import com.ralreno.migurun.bean.AddSheetInfo;
import com.ralreno.migurun.bean.AddSheetRequestInfo;
import com.ralreno.migurun.bean.CollectionMusic;
import com.ralreno.migurun.bean.DelSheetRequestInfo;
import com.ralreno.migurun.bean.ModifySheetRequestInfo;
import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.PostMusicSheetCountInfo;
import com.ralreno.migurun.bean.QueryCollection;
import com.ralreno.migurun.bean.QueryIDMusic;
import com.ralreno.migurun.bean.QueryIDMusicRequestInfo;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.QueryMusicSheetRequestInfo;
import com.ralreno.migurun.bean.QuerySheetMusicInfo;
import com.ralreno.migurun.bean.QuerySheetMusicRequestInfo;
import com.ralreno.migurun.bean.QueryTagInfo;
import com.ralreno.migurun.bean.QueryTagMusicInfo;
import com.ralreno.migurun.bean.QueryTagMusicRequestInfo;
import com.ralreno.migurun.bean.Recommend;
import com.ralreno.migurun.bean.RecommendMusic;
import com.ralreno.migurun.bean.Result;
import com.ralreno.migurun.bean.Result1;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.bean.SearchMusicRequestInfo;
import com.ralreno.migurun.bean.SheetList;
import com.ralreno.migurun.bean.SheetRequestInfo;
import com.ralreno.migurun.bean.UserActRequestInfo;
import com.ralreno.migurun.init.InitMiguSDK;
import com.ralreno.migurun.interfaces.MiGuCallback;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.DesUtils;
import com.ralreno.migurun.util.JsonParse;
import com.ralreno.migurun.util.LogUtil;
import com.ralreno.migurun.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问自有服务器
 * 收藏 、取消收藏、获取收藏列表、获取个人推荐、歌单及标签查询
 */
public class HttpRequest {

    /**
     * Log tag used by every LogUtil call in this class, including the header logging in
     * MyStringCallback.
     */
    private final String TAG = "HttpRequest";
    /**
     * Filled only by the one-argument constructor; the request methods below build their requests
     * from the Context passed to each call instead.
     */
    private Context mContext;

    /**
     * Leaves mContext null, which is enough for the request methods because each one takes its own
     * Context argument.
     */
    public HttpRequest() {

    }

    /**
     * Keeps the given context in mContext; nothing else is set up, so both constructors give an
     * object ready to send requests.
     */
    public HttpRequest(Context context) {

        mContext = context;
    }

    /**
     * 添加收藏
     */
    public void addCollect(Context context, String tokenId, String userId, final String[] musicIds, final
    MiGuCallback<Result> callback) {
        // A single Result is shared by onError and onResponse; it is final so the anonymous
        // callback can fill it and pass it on.
        final Result result = new Result();
        Gson gson = new Gson();
        // AddCollection holds the user id and the song id array; Gson renders it as plain JSON,
        // and enString encrypts that text before it becomes the body.
        String content = gson.toJson(new AddCollection(userId, musicIds));  //请求内容

        // Both the body and the Authorization header go through enString, so a failed encryption
        // sends an empty string in that place rather than stopping the call; tag(context) groups
        // the request under the caller's context for OkHttpUtils cancellation.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.ADD_COLLECT)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    // Failures reported by OkHttpUtils come here instead of onResponse; the code
                    // is set to "-1" and the message to the exception text, so the caller can tell
                    // a local failure from a code sent by the server.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // deString decrypts afresh on every call, so the reply is decrypted once
                        // for this log line, once for the JSONObject and once more for the parser.
                        LogUtil.e(TAG, "onResponse1:  " + deString(response));

                        // A null reply skips all handling, and the caller's callback is not
                        // invoked for it.
                        if (null != response) {

                            try {
                                // If decryption fails, deString yields an empty string, and new
                                // JSONObject("") throws JSONException, which lands in the catch
                                // block below.
                                JSONObject obj = new JSONObject(deString(response));

                                // JsonParse fills result from the decrypted text before the code
                                // is checked, so on success the caller gets exactly what the
                                // parser set.
                                JsonParse.parseResult(deString(response), result);
                                // Success is read from the reply's raw resCode field, not from the
                                // value the parser stored in result.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // The caller is notified before the shared map is updated, so
                                    // code run inside operationResult still sees the old
                                    // isCollection flags.
                                    callback.operationResult(result);
                                    // Marks every requested id as collected in InitMiguSDK.map;
                                    // each id must already have a MusicInfo1 there, because the
                                    // entry is cast and used without a null check.
                                    for (int i = 0; i < musicIds.length; i++) {
                                        MusicInfo1 musicInfo = (MusicInfo1) InitMiguSDK.map.get(musicIds[i]);
                                        musicInfo.setIsCollection("1");
                                        LogUtil.e(TAG, "onResponse1:  " + musicInfo.toString());
                                    }

                                } else {
                                    // On a non-success code the server's own resCode and resMsg
                                    // overwrite whatever parseResult stored, so this branch
                                    // reports the server's values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // A reply that cannot be decrypted or parsed is only printed;
                                // callback.operationResult is never called for this request.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(Context context, String tokenId, String userId, final String[] musicIds, final
    MiGuCallback<Result> callback) {
        // Same shared-result pattern as addCollect: one final Result serves both the error and
        // response paths.
        final Result result = new Result();
        Gson gson = new Gson();
        // Cancelling sends the same AddCollection payload as adding; only the endpoint and the
        // flag written afterwards differ.
        String content = gson.toJson(new AddCollection(userId, musicIds));  //请求内容

        // Request setup matches addCollect except for the Constants.CANCLE_COLLECT endpoint.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.CANCLE_COLLECT)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported as resCode "-1" with the exception text
                        // in resMsg.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply; the body is decrypted again below for the
                        // JSONObject and the parser.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        // A null reply produces no callback at all.
                        if (null != response) {

                            try {
                                // An empty result from deString makes this constructor throw
                                // JSONException, which ends handling in the catch block.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseResult fills result from the decrypted text before the
                                // success check decides which branch runs.
                                JsonParse.parseResult(deString(response), result);
                                // The branch is chosen from the reply's resCode compared with
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // As in addCollect, the callback runs before the cached flags
                                    // change.
                                    callback.operationResult(result);

                                    // Clears the flag to "0" for each id, the counterpart of the
                                    // "1" written by addCollect; every id must already be present
                                    // in InitMiguSDK.map or the cast result is null and the setter
                                    // call fails.
                                    for (int i = 0; i < musicIds.length; i++) {
                                        MusicInfo1 musicInfo = (MusicInfo1) InitMiguSDK
                                                .map.get(musicIds[i]);
                                        musicInfo.setIsCollection("0");
                                    }
                                } else {
                                    // Copies the server's code and message over the parsed values
                                    // so the caller sees the failure as the server reported it.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse or decryption errors are only printed, and the caller
                                // receives no result for this request.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取收藏列表
     */
    public void queryCollect(Context context, String tokenId, int pageNum, int pageSize, String userId, final
    MiGuCallback<CollectionMusic> callback) {
        // CollectionMusic carries both the status fields and, on success, the converted song list
        // handed to the caller.
        final CollectionMusic result = new CollectionMusic();
        Gson gson = new Gson();
        // QueryCollection holds the page number, page size and user id; their ranges are not
        // checked here and go to the server as given.
        String content = gson.toJson(new QueryCollection(pageNum, pageSize, userId));  //请求内容
        // Encrypted body and Authorization header, posted to Constants.QUERY_COLLECT with the
        // caller's context as tag.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_COLLECT)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text, with no
                        // song list set.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logging decrypts the reply once; the JSONObject and the parser each
                        // decrypt it again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {
                            try {
                                // The JSONObject is used only to read resCode and resMsg; song
                                // data comes from JsonParse.
                                JSONObject obj = new JSONObject(deString(response));

                                // Starts empty and stays empty when the parser returns null or no
                                // items, so on success the caller always receives a list rather
                                // than null.
                                ArrayList<MusicInfo> musicInfos = new ArrayList<>();
                                // parseCollectionMusic both fills result's own fields and returns
                                // the songs as MusicInfo1 objects that are converted below.
                                ArrayList<MusicInfo1> musicInfo1s = JsonParse
                                        .parseCollectionMusic(deString(response), result);
                                // Only a success code leads to the conversion; otherwise the
                                // parsed songs are discarded.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // Guards the loop against a null or empty parse result; in
                                    // both cases the empty musicInfos is still delivered.
                                    if (musicInfo1s != null && musicInfo1s.size() > 0) {
                                        // Each MusicInfo1 is copied field by field into a new
                                        // MusicInfo, so the caller's objects are separate from the
                                        // parser's list.
                                        for (int i = 0; i < musicInfo1s.size(); i++) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            MusicInfo1 musicInfo1 = musicInfo1s.get(i);
                                            musicInfo.setIsCollection(musicInfo1.getIsCollection());
                                            musicInfo.setSingerName(musicInfo1.getSingerName());
                                            musicInfo.setPicUrl(musicInfo1.getPicUrl());
                                            musicInfo.setMusicName(musicInfo1.getMusicName());
                                            musicInfo.setLrcUrl(musicInfo1.getLrcUrl());
                                            musicInfo.setBmp(musicInfo1.getBmp());
                                            musicInfo.setMusicId(musicInfo1.getMusicId());
                                            musicInfo.setResCode(musicInfo1.getResCode());
                                            musicInfo.setResMsg(musicInfo1.getResMsg());
                                            // The listen URL is copied only when
                                            // Constants.OPEN_URL is true; otherwise the caller's
                                            // MusicInfo never has it set.
                                            if (Constants.OPEN_URL) {
                                                musicInfo.setListenUrl(musicInfo1.getListenUrl());
                                            }
                                            musicInfos.add(musicInfo);
                                        }
                                    }
                                    // The converted list replaces any list on result before the
                                    // callback fires.
                                    result.setMusicInfos(musicInfos);
                                    callback.operationResult(result);
                                } else {
                                    // The failure branch reports the server's resCode and resMsg
                                    // and sets no song list.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Unparseable replies are only printed; no callback is made for
                                // them.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取个人推荐
     */
    public void recommend(Context context, String tokenId, int pageNum, int pageSize, String speed, final
    MiGuCallback<RecommendMusic> callback) {
        // RecommendMusic receives both the parsed status fields and the converted song list.
        final RecommendMusic result = new RecommendMusic();
        Gson gson = new Gson();
        // Recommend carries paging plus speed, which is passed through as a string without checks.
        String content = gson.toJson(new Recommend(pageNum, pageSize, speed));  //请求内容
        // Posted to Constants.RECOMMEND with encrypted body and header, like the other token-based
        // calls.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.RECOMMEND)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures become resCode "-1" with the exception text and no
                        // songs.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts the reply for the log; the next two uses decrypt it again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Used only to read the status fields; an undecryptable reply
                                // makes this throw JSONException.
                                JSONObject obj = new JSONObject(deString(response));
                                // Empty unless the success branch below converts parsed songs, so
                                // the caller never gets a null list on success.
                                ArrayList<MusicInfo> musicInfos = new ArrayList<>();
                                // parseRecommendMusic fills result and returns the recommended
                                // songs as MusicInfo1 objects.
                                ArrayList<MusicInfo1> musicInfo1s = JsonParse
                                        .parseRecommendMusic(deString(response), result);
                                // The conversion runs only when resCode matches
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // A null or empty parse result skips the loop but still
                                    // delivers an empty list.
                                    if (musicInfo1s != null && musicInfo1s.size() > 0) {
                                        // Each parsed MusicInfo1 becomes a new MusicInfo with the
                                        // same display fields, id and status values.
                                        for (int i = 0; i < musicInfo1s.size(); i++) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            MusicInfo1 musicInfo1 = musicInfo1s.get(i);
                                            musicInfo.setIsCollection(musicInfo1.getIsCollection());
                                            musicInfo.setSingerName(musicInfo1.getSingerName());
                                            musicInfo.setPicUrl(musicInfo1.getPicUrl());
                                            musicInfo.setMusicName(musicInfo1.getMusicName());
                                            musicInfo.setLrcUrl(musicInfo1.getLrcUrl());
                                            musicInfo.setBmp(musicInfo1.getBmp());
                                            musicInfo.setMusicId(musicInfo1.getMusicId());
                                            musicInfo.setResCode(musicInfo1.getResCode());
                                            musicInfo.setResMsg(musicInfo1.getResMsg());
                                            // The listen URL crosses over only when
                                            // Constants.OPEN_URL is true.
                                            if (Constants.OPEN_URL) {
                                                musicInfo.setListenUrl(musicInfo1.getListenUrl());
                                            }
                                            musicInfos.add(musicInfo);
                                        }
                                    }
                                    // The converted songs are attached to result just before the
                                    // caller is notified.
                                    result.setMusicInfos(musicInfos);
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message overwrite the
                                    // parsed values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Decryption or parse failures end here without any callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 查询个人歌单
     */
    public void querySheet(Context context, String tokenId, int pageNum, int pageSize, final
    MiGuCallback<SheetList> callback) {
        // SheetList is filled entirely by JsonParse; unlike the song-list methods, nothing is
        // converted here.
        final SheetList result = new SheetList();
        Gson gson = new Gson();
        // SheetRequestInfo carries only paging; the user is identified by the encrypted
        // Authorization header.
        String content = gson.toJson(new SheetRequestInfo(pageNum, pageSize));  //请求内容
        // Posted to Constants.QUERY_SONGSHEET with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_SONGSHEET)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported as resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is decrypted for this log and again for the JSONObject and the
                        // parser.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // An empty decryption result makes this throw, sending control to
                                // the catch block.
                                JSONObject obj = new JSONObject(deString(response));

                                // parseQuerySheet fills result before the code check, so the
                                // success branch just forwards it.
                                JsonParse.parseQuerySheet(deString(response), result);
                                // Success is judged from the reply's resCode against
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // The failure branch overwrites the parsed code and message
                                    // with the server's.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Parse failures are only printed, and the caller receives
                                // nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 新增歌单
     */
    public void addsheet(Context context, String tokenId, String sheetName, String[] musicIds, final
    MiGuCallback<AddSheetInfo> callback) {
        // AddSheetInfo is the bean JsonParse fills from the create-sheet reply.
        final AddSheetInfo result = new AddSheetInfo();
        Gson gson = new Gson();
        // AddSheetRequestInfo takes musicIds first and sheetName second, the reverse of this
        // method's parameter order.
        String content = gson.toJson(new AddSheetRequestInfo(musicIds, sheetName));  //请求内容
        // Posted to Constants.ADD_SONGSHEET with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.ADD_SONGSHEET)
                .tag(context).addHeader("Authorization", enString(Utils.getAuthorization(context,
                tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply; each later use decrypts it again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Throws JSONException on an undecryptable reply, which skips the
                                // callback.
                                JSONObject obj = new JSONObject(deString(response));

                                // parseAddSheet fills result before the code is checked.
                                JsonParse.parseAddSheet(deString(response), result);

                                // On success the parsed bean is forwarded unchanged.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);

                                } else {
                                    // On failure the server's own resCode and resMsg replace the
                                    // parsed values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Parse errors are only printed; no result reaches the caller.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 删除歌单
     */
    public void delsheet(Context context, String tokenId, String sheetId, final MiGuCallback<Result> callback) {
        // One Result is shared by both callback paths.
        final Result result = new Result();
        Gson gson = new Gson();
        // DelSheetRequestInfo carries just the sheet id.
        String content = gson.toJson(new DelSheetRequestInfo(sheetId));  //请求内容

        // Posted to Constants.DEL_SONGSHEET with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.DEL_SONGSHEET)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures become resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts the reply for logging; it is decrypted again for parsing.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // An empty decryption result makes this throw, ending handling in
                                // the catch block.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseResult fills result before the code decides the branch.
                                JsonParse.parseResult(deString(response), result);
                                // The success branch forwards the parsed Result as it stands.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message overwrite the
                                    // parsed ones.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Malformed replies are only printed and produce no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 修改歌单
     */
    public void modifysheet(Context context, String tokenId, String sheetId, String sheetName, final
    MiGuCallback<Result> callback) {
        // Shared Result for both callback paths, filled either by parseResult or by the error
        // handler.
        final Result result = new Result();
        Gson gson = new Gson();
        // ModifySheetRequestInfo carries the sheet id and its new name.
        String content = gson.toJson(new ModifySheetRequestInfo(sheetId, sheetName));  //请求内容

        // Posted to Constants.MODIFY_SONGSHEET with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.MODIFY_SONGSHEET)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported as resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply before it is decrypted again for parsing.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Throws JSONException on a reply deString could not decrypt.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseResult fills result from the decrypted reply before the
                                // success check.
                                JsonParse.parseResult(deString(response), result);
                                // Chooses the branch from the reply's resCode against
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // The failure branch reports the server's code and message.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse failures are only printed; the caller gets no result.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 查询标签
     */
    public void queryTagList(Context context, String tokenId, final MiGuCallback<QueryTagInfo> callback) {
        // QueryTagInfo is filled entirely by parseQueryTag.
        final QueryTagInfo result = new QueryTagInfo();
        Gson gson = new Gson();
        // Gson renders an empty JsonObject as "{}", so the encrypted body is an empty JSON object
        // and only the Authorization header identifies the caller.
        String content = gson.toJson(new JsonObject());  //请求内容
        // Posted to Constants.QUERY_TAGLIST with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_TAGLIST)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is decrypted here for the log and again for the JSONObject and
                        // the parser.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Used only for the status fields; undecryptable input throws
                                // here.
                                JSONObject obj = new JSONObject(deString(response));

                                // parseQueryTag fills result before the code check.
                                JsonParse.parseQueryTag(deString(response), result);
                                // On success the parsed tag bean is forwarded unchanged.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message overwrite the
                                    // parsed values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed, with no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 根据歌曲ID查询歌曲信息
     */
    public void queryMusicByID(Context context, String tokenId, String musicId, final
    MiGuCallback<MusicInfo> callback) {
        // QueryIDMusic is only the parser's target; the caller never receives it, only the
        // MusicInfo built below.
        final QueryIDMusic result = new QueryIDMusic();
        // The MusicInfo handed to the caller on every path, including errors.
        final MusicInfo musicInfo = new MusicInfo();
        Gson gson = new Gson();
        // QueryIDMusicRequestInfo carries the single song id.
        String content = gson.toJson(new QueryIDMusicRequestInfo(musicId));  //请求内容
        // Posted to Constants.QUERY_ID_MUSIC with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_ID_MUSIC)
                .tag(context).addHeader("Authorization", enString(Utils.getAuthorization(context,
                tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path fills the caller's MusicInfo directly with "-1" and the
                        // exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        musicInfo.setResCode("-1");
                        musicInfo.setResMsg(e.toString());
                        callback.operationResult(musicInfo);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply; it is decrypted again for the JSONObject and
                        // the parser.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // An undecryptable reply throws here and skips the callback.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseQueryIDMusic fills result and also returns a MusicInfo1,
                                // which is stored on result only after the copy below.
                                MusicInfo1 musicInfo1 = JsonParse.parseQueryIDMusic(deString(response), result);

                                // Only a success code leads to copying song fields; otherwise
                                // musicInfo carries just the status.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // Status comes from result, as set by the parser, not from the
                                    // JSONObject.
                                    musicInfo.setResCode(result.getResCode());
                                    musicInfo.setResMsg(result.getResMsg());
                                    // The song fields are read from result.getMusicInfo(), so this
                                    // branch needs that object to be non-null after parsing.
                                    musicInfo.setMusicId(result.getMusicInfo().getMusicId());
                                    musicInfo.setIsCollection(result.getMusicInfo().getIsCollection());
                                    musicInfo.setLrcUrl(result.getMusicInfo().getLrcUrl());
                                    musicInfo.setPicUrl(result.getMusicInfo().getPicUrl());
                                    musicInfo.setMusicName(result.getMusicInfo().getMusicName());
                                    musicInfo.setSingerName(result.getMusicInfo().getSingerName());
                                    // High- and super-quality listen URLs are copied whatever
                                    // Constants.OPEN_URL says; only the standard listen URL below
                                    // is gated.
                                    musicInfo.setHqListenUrl(result.getMusicInfo().getHqListenUrl());
                                    musicInfo.setSqListenUrl(result.getMusicInfo().getSqListenUrl());
                                    // The standard listen URL reaches the caller only when
                                    // Constants.OPEN_URL is true.
                                    if (Constants.OPEN_URL) {
                                        musicInfo.setListenUrl(result.getMusicInfo().getListenUrl());
                                    }
                                    // Replaces result's song with the parser's returned object
                                    // after the copy; musicInfo, which the caller receives, is not
                                    // affected.
                                    result.setMusicInfo(musicInfo1);
                                    // The caller receives the copied MusicInfo, not the parser's
                                    // MusicInfo1 or QueryIDMusic.
                                    callback.operationResult(musicInfo);

                                } else {
                                    // On failure only the server's code and message are set on the
                                    // returned MusicInfo.
                                    musicInfo.setResCode(obj.optString("resCode"));
                                    musicInfo.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(musicInfo);
                                }

                            } catch (JSONException e) {
                                // Parse errors are only printed; no MusicInfo is delivered.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 根据标签获取歌曲
     */
    public void queryMusicByTag(Context context, String tokenId, String tagId, int pageNum, int pageSize, final
    MiGuCallback<QueryTagMusicInfo> callback) {
        // QueryTagMusicInfo holds the status fields and, on success, the converted song list.
        final QueryTagMusicInfo result = new QueryTagMusicInfo();
        Gson gson = new Gson();
        // QueryTagMusicRequestInfo carries the tag id and paging, passed to the server as given.
        String content = gson.toJson(new QueryTagMusicRequestInfo(tagId, pageNum, pageSize));  //请求内容

        // Posted to Constants.QUERY_TAG_MUSIC with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_TAG_MUSIC)
                .tag(context).addHeader("Authorization", enString(Utils.getAuthorization(context,
                tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures become resCode "-1" with the exception text and no
                        // songs.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts the reply for logging; the JSONObject and parser decrypt it
                        // again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                JSONObject obj = new JSONObject(deString(response));
                                // Empty unless the success branch converts songs, so a success
                                // always carries a list.
                                ArrayList<MusicInfo> musicInfos = new ArrayList<>();
                                // parseQueryMusicByTag fills result and returns the tag's songs as
                                // MusicInfo1 objects.
                                ArrayList<MusicInfo1> musicInfo1s = JsonParse
                                        .parseQueryMusicByTag(deString(response), result);

                                // Conversion happens only on a success code.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // A null or empty parse result skips the loop but still
                                    // delivers the empty list.
                                    if (musicInfo1s != null && musicInfo1s.size() > 0) {
                                        // Copies each MusicInfo1 into a new MusicInfo with the
                                        // same display fields, id, bitmap and status.
                                        for (int i = 0; i < musicInfo1s.size(); i++) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            MusicInfo1 musicInfo1 = musicInfo1s.get(i);
                                            musicInfo.setIsCollection(musicInfo1.getIsCollection());
                                            musicInfo.setSingerName(musicInfo1.getSingerName());
                                            musicInfo.setPicUrl(musicInfo1.getPicUrl());
                                            musicInfo.setMusicName(musicInfo1.getMusicName());
                                            musicInfo.setLrcUrl(musicInfo1.getLrcUrl());
                                            musicInfo.setBmp(musicInfo1.getBmp());
                                            musicInfo.setMusicId(musicInfo1.getMusicId());
                                            musicInfo.setResCode(musicInfo1.getResCode());
                                            musicInfo.setResMsg(musicInfo1.getResMsg());
                                            // The listen URL is carried over only when
                                            // Constants.OPEN_URL is true.
                                            if (Constants.OPEN_URL) {
                                                musicInfo.setListenUrl(musicInfo1.getListenUrl());
                                            }
                                            musicInfos.add(musicInfo);
                                        }
                                    }
                                    // The converted list is set on result just before the caller
                                    // is notified.
                                    result.setMusicInfos(musicInfos);
                                    callback.operationResult(result);

                                } else {
                                    // On failure the server's code and message replace the parsed
                                    // ones.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Decryption or parse failures are only printed and produce no
                                // callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 查询歌单列表
     */
    public void queryMusicSheet(Context context, String tokenId, int pageNum, String userId, String type, final
    MiGuCallback<QueryMusicSheetInfo> callback) {
        // QueryMusicSheetInfo is filled entirely by parseQueryMusicSheet; querycollectionSheet
        // uses the same bean and parser.
        final QueryMusicSheetInfo result = new QueryMusicSheetInfo();
        Gson gson = new Gson();
        // type is passed through as a string; which values the server accepts is not fixed in this
        // code.
        String content = gson.toJson(new QueryMusicSheetRequestInfo(pageNum, userId, type));  //请求内容

        // Posted to Constants.QUERY_MUSICSHEET with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_MUSICSHEET)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is decrypted for this log, then twice more below.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {
                            try {
                                // An undecryptable reply throws here and goes to the catch block.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseQueryMusicSheet fills result before the code check.
                                JsonParse.parseQueryMusicSheet(deString(response), result);
                                // Logs the filled bean after parsing and before the code check, so
                                // both success and failure replies appear in the log.
                                LogUtil.e("parseQueryMusicSheet", result.toString());

                                // The branch is picked from the reply's resCode against
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message overwrite the
                                    // parsed values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed; the caller receives nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 查询歌单内容
     */
    public void querySheetMusic(Context context, String tokenId, String sheetId, int pageNum, int pageSize, final
    MiGuCallback<QuerySheetMusicInfo> callback) {
        // QuerySheetMusicInfo holds the status fields and, on success, the converted songs of one
        // sheet.
        final QuerySheetMusicInfo result = new QuerySheetMusicInfo();
        Gson gson = new Gson();
        // QuerySheetMusicRequestInfo carries the sheet id and paging.
        String content = gson.toJson(new QuerySheetMusicRequestInfo(sheetId, pageNum, pageSize));  //请求内容
        // Posted to Constants.QUERY_MUSICSHEET_MUSIC with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.QUERY_MUSICSHEET_MUSIC)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures become resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts for logging; the reply is decrypted again for parsing.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {
                            try {
                                JSONObject obj = new JSONObject(deString(response));
                                // Stays empty unless songs are converted, so a success never
                                // delivers a null list.
                                ArrayList<MusicInfo> musicInfos = new ArrayList<>();
                                // parseQuerySheetMusic fills result and returns the sheet's songs
                                // as MusicInfo1 objects.
                                ArrayList<MusicInfo1> musicInfo1s = JsonParse
                                        .parseQuerySheetMusic(deString(response), result);
                                // Conversion runs only when resCode matches the success constant.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // A null or empty parse result still ends with an empty list
                                    // on result.
                                    if (musicInfo1s != null && musicInfo1s.size() > 0) {
                                        // Each MusicInfo1 is copied into a fresh MusicInfo,
                                        // keeping the caller's objects apart from the parser's.
                                        for (int i = 0; i < musicInfo1s.size(); i++) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            MusicInfo1 musicInfo1 = musicInfo1s.get(i);
                                            musicInfo.setIsCollection(musicInfo1.getIsCollection());
                                            musicInfo.setSingerName(musicInfo1.getSingerName());
                                            musicInfo.setPicUrl(musicInfo1.getPicUrl());
                                            musicInfo.setMusicName(musicInfo1.getMusicName());
                                            musicInfo.setLrcUrl(musicInfo1.getLrcUrl());
                                            musicInfo.setMusicId(musicInfo1.getMusicId());
                                            musicInfo.setBmp(musicInfo1.getBmp());
                                            musicInfo.setResCode(musicInfo1.getResCode());
                                            musicInfo.setResMsg(musicInfo1.getResMsg());

                                            // The listen URL is copied only when
                                            // Constants.OPEN_URL is true.
                                            if (Constants.OPEN_URL) {
                                                musicInfo.setListenUrl(musicInfo1.getListenUrl());
                                            }
                                            musicInfos.add(musicInfo);
                                        }
                                    }
                                    // Attaches the converted songs before the callback fires.
                                    result.setMusicInfos(musicInfos);
                                    callback.operationResult(result);
                                } else {
                                    // The failure branch reports the server's resCode and resMsg.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse failures are only printed, with no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 歌曲播放次数统计
     */
    public void postMusicSheetCount(Context context, String tokenId, String musicId, String sheetId, int count, final
    MiGuCallback<Result> callback) {
        // One Result shared by both callback paths.
        final Result result = new Result();
        Gson gson = new Gson();
        // count is sent as given; nothing here checks it for zero or negative values.
        String content = gson.toJson(new PostMusicSheetCountInfo(musicId, sheetId, count));  //请求内容
        // Posted to Constants.POST_MUSICSHEET_COUNT with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.POST_MUSICSHEET_COUNT)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported as resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply before it is decrypted again for parsing.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Throws JSONException on an undecryptable reply, so no callback
                                // follows.
                                JSONObject obj = new JSONObject(deString(response));
                                // parseResult fills result before the code is checked.
                                JsonParse.parseResult(deString(response), result);
                                // On a success code the parsed Result is forwarded unchanged.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's own code and message are reported.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 歌曲收藏到默认歌单
     */
    public void addMusicSheetCollcetion(Context context, String tokenId, String[] sheetIds, final
    MiGuCallback<Result> callback) {
        // Shared Result for the error and response paths.
        final Result result = new Result();
        Gson gson = new Gson();
        // The ids array is wrapped in AddOnlySheetRequestInfo; delMusicSheetCollcetion sends the
        // same bean to a different endpoint.
        String content = gson.toJson(new AddOnlySheetRequestInfo(sheetIds));  //请求内容
        // Posted to Constants.POST_ADD_MUSICSHEET_COLLCETION with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.POST_ADD_MUSICSHEET_COLLCETION)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts for the log; parsing decrypts the reply again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // An empty decryption result makes this throw, ending in the catch
                                // block.
                                JSONObject obj = new JSONObject(deString(response));

                                // parseResult fills result before the success check.
                                JsonParse.parseResult(deString(response), result);
                                // Success is judged by the reply's resCode against
                                // Constants.HTTP_RSP_SUCCESS.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message replace the parsed
                                    // values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed and no callback is made.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 默认列表删除歌曲
     */
    public void delMusicSheetCollcetion(Context context, String tokenId, String[] sheetIds, final
    MiGuCallback<Result> callback) {

        // Shared Result for both callback paths.
        final Result result = new Result();
        Gson gson = new Gson();
        // Same AddOnlySheetRequestInfo payload as addMusicSheetCollcetion; only the endpoint
        // decides whether the ids are added or removed.
        String content = gson.toJson(new AddOnlySheetRequestInfo(sheetIds));  //请求内容

        // Posted to Constants.POST_DEL_MUSICSHEET_COLLCETION with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.POST_DEL_MUSICSHEET_COLLCETION)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are reported as resCode "-1" with the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the decrypted reply; it is decrypted again for the JSONObject and
                        // the parser.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                // Throws JSONException on a reply that could not be decrypted.
                                JSONObject obj = new JSONObject(deString(response));

                                // parseResult fills result before the code decides the branch.
                                JsonParse.parseResult(deString(response), result);
                                // The success branch forwards the parsed Result unchanged.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's own code and message are reported.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed, with no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 默认列表内容查询
     */
    public void querycollectionSheet(Context context, String tokenId, int pageNum, int pageSize, final
    MiGuCallback<QueryMusicSheetInfo> callback) {
        // Reuses QueryMusicSheetInfo and parseQueryMusicSheet, so the default list arrives in the
        // same shape as queryMusicSheet's results.
        final QueryMusicSheetInfo result = new QueryMusicSheetInfo();
        Gson gson = new Gson();
        // Same paging-only SheetRequestInfo as querySheet; the user comes from the Authorization
        // header.
        String content = gson.toJson(new SheetRequestInfo(pageNum, pageSize));  //请求内容

        // Posted to Constants.POST_QUERY_MUSICSHEET_COLLCETION with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.POST_QUERY_MUSICSHEET_COLLCETION)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request yields resCode "-1" and the exception text.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts for logging; the reply is decrypted twice more below.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {


                            try {
                                // An undecryptable reply throws here and skips the callback.
                                JSONObject obj = new JSONObject(deString(response));

                                // Fills result with the same parser queryMusicSheet uses, before
                                // the code check.
                                JsonParse.parseQueryMusicSheet(deString(response), result);
                                // On success the parsed bean is forwarded unchanged.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message overwrite the
                                    // parsed values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse failures are only printed; the caller receives nothing.
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * 按关键字搜索歌曲
     */
    public void searchMusicListbykey(Context context, String tokenId, String searchkey, String type, int pageNum,
                                     int pageSize, final MiGuCallback<SearchMusic> callback) {
        // SearchMusic holds the status fields and, on success, the converted search hits.
        final SearchMusic result = new SearchMusic();

        Gson gson = new Gson();
        // SearchMusicRequestInfo carries the key, the type string and paging, all passed through
        // unchecked.
        String content = gson.toJson(new SearchMusicRequestInfo(searchkey, type, pageNum, pageSize));  //请求内容

        // Posted to Constants.POST_SEARCH_MUSIC_LISTBYKEY with encrypted body and header.
        OkHttpUtils.postString()
                .content(enString(content))
                .url(Constants.POST_SEARCH_MUSIC_LISTBYKEY)
                .tag(context)
                .addHeader("Authorization", enString(Utils.getAuthorization(context, tokenId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures become resCode "-1" with the exception text and no
                        // songs.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setResCode("-1");
                        result.setResMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Decrypts for the log; parsing decrypts the reply again.
                        LogUtil.e(TAG, "onResponse:  " + deString(response));
                        if (null != response) {

                            try {
                                JSONObject obj = new JSONObject(deString(response));

                                // Empty unless hits are converted, so a success always carries a
                                // list.
                                ArrayList<MusicInfo> musicInfos = new ArrayList<>();
                                // parseSearchMusic fills result and returns the hits as MusicInfo1
                                // objects.
                                ArrayList<MusicInfo1> musicInfo1s = JsonParse
                                        .parseSearchMusic(deString(response), result);

                                // Conversion happens only on a success code.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("resCode"))) {
                                    // A null or empty hit list skips the loop but still delivers
                                    // an empty list.
                                    if (musicInfo1s != null && musicInfo1s.size() > 0) {
                                        for (int i = 0; i < musicInfo1s.size(); i++) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            MusicInfo1 musicInfo1 = musicInfo1s.get(i);
                                            musicInfo.setIsCollection(musicInfo1.getIsCollection());
                                            musicInfo.setSingerName(musicInfo1.getSingerName());
                                            musicInfo.setPicUrl(musicInfo1.getPicUrl());
                                            musicInfo.setMusicName(musicInfo1.getMusicName());
                                            musicInfo.setLrcUrl(musicInfo1.getLrcUrl());
                                            musicInfo.setMusicId(musicInfo1.getMusicId());
                                            musicInfo.setBmp(musicInfo1.getBmp());
                                            // Unlike the other list methods, the search copy also
                                            // carries the isCpAuth flag of each hit.
                                            musicInfo.setIsCpAuth(musicInfo1.getIsCpAuth());
                                            musicInfo.setResCode(musicInfo1.getResCode());
                                            musicInfo.setResMsg(musicInfo1.getResMsg());
                                            // The listen URL is copied only when
                                            // Constants.OPEN_URL is true.
                                            if (Constants.OPEN_URL) {
                                                musicInfo.setListenUrl(musicInfo1.getListenUrl());
                                            }
                                            musicInfos.add(musicInfo);
                                        }
                                    }
                                    // The converted hits are set on result just before the
                                    // callback.
                                    result.setMusicInfos(musicInfos);
                                    callback.operationResult(result);
                                } else {
                                    // On failure the server's code and message replace the parsed
                                    // values.
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }

                            } catch (JSONException e) {
                                // Parse errors are only printed, with no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 用户行为上报
     */
    public void postUserAct(Context context, final ArrayList<ActData> actData, final
    MiGuCallback<Result1> callback) {
        // Result1 reports status through retCode and retMsg, as the error path below sets them.
        final Result1 result = new Result1();
        Gson gson = new Gson();
        // UserActRequestInfo wraps the list of ActData records into one JSON body.
        String content = gson.toJson(new UserActRequestInfo(actData));  //请求内容

        // The body goes out as plain JSON: there is no enString, no Authorization header and no
        // token parameter on this method.
        OkHttpUtils.postString()
                .content(content)
                .url(Constants.USERACT)
                .tag(context)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures set retCode "-1" and the exception text as retMsg.
                        LogUtil.e(TAG, "onError:  " + e.toString());
                        result.setRetCode("-1");
                        result.setRetMsg(e.toString());
                        callback.operationResult(result);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is logged and parsed as received, without deString, to match
                        // the unencrypted request.
                        LogUtil.e(TAG, "onResponse:  " + response);

                        if (null != response) {

                            try {
                                // A reply that is not valid JSON throws here and ends in the catch
                                // block.
                                JSONObject obj = new JSONObject(response);

                                // parseResult1 fills result from the raw reply before the code
                                // check.
                                JsonParse.parseResult1(response, result);
                                // Success here is judged by the retCode field, not the resCode
                                // field the other endpoints use.
                                if (Constants.HTTP_RSP_SUCCESS.equals(obj.optString("retCode"))) {
                                    callback.operationResult(result);
                                } else {
                                    result.setResCode(obj.optString("resCode"));
                                    result.setResMsg(obj.optString("resMsg"));
                                    callback.operationResult(result);
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed, and no result reaches the caller.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Every request in this class completes through a subclass of this callback, so its override
     * sees each raw response before the body is read; inner, not static, so it can use TAG.
     */
    public abstract class MyStringCallback extends StringCallback {
        @Override
        public String parseNetworkResponse(Response response, int id)
                throws IOException {

            // Headers are logged at debug level only when a Set-Cookie header is present; nothing
            // from them is stored or sent back.
            String cookieStr = response.header("Set-Cookie");

            if (null != cookieStr) {
                LogUtil.d(TAG, "response.headers().toString: " + response.headers().toString());
            }

            // StringCallback reads the body as a string, which is what onResponse receives, still
            // encrypted for every call except postUserAct.
            return super.parseNetworkResponse(response, id);
        }
    }


    /**
     * Encrypts with a new DesUtils on each call; any exception is printed and an empty string
     * returned, so the request is still sent with an empty body or header rather than failing.
     */
    public String enString(String str) {
        try {
            return new DesUtils().encrypt(str);//加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decrypts with a new DesUtils on each call; on failure it prints the exception and returns an
     * empty string, which the response handlers then cannot parse and drop in their catch blocks.
     */
    public String deString(String str) {
        try {
            return new DesUtils().decrypt(str);//解密
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
