/*
 * Gives the app one entry point for the music service. Each method forwards its arguments plus the
 * user id held in Constants to a new HttpRequest, which returns the answer through the
 * MiGuCallback. Collecting and uncollecting songs also log user actions first. initUserAct writes
 * one record per song into the local user-action database and raises the shared counter in
 * InitMiguSDK. Once that counter reaches ten, it uploads every stored record and, on a success
 * code, deletes them and resets the counter. The user id comes from Constants, so InitMiguSDK
 * should set it before these calls.
 */
package com.ralreno.migurun.net;

import android.content.Context;

import com.ralreno.migurun.bean.ActData;
import com.ralreno.migurun.bean.AddSheetInfo;
import com.ralreno.migurun.bean.CollectionMusic;
import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.QuerySheetMusicInfo;
import com.ralreno.migurun.bean.QueryTagInfo;
import com.ralreno.migurun.bean.QueryTagMusicInfo;
import com.ralreno.migurun.bean.RecommendMusic;
import com.ralreno.migurun.bean.Result;
import com.ralreno.migurun.bean.Result1;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.bean.SheetList;
import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.init.InitMiguSDK;
import com.ralreno.migurun.interfaces.MiGuCallback;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.LogUtil;
import com.ralreno.migurun.util.Utils;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 网络请求工厂
 */
public class HttpFactory {

    private String TAG = HttpFactory.class.getSimpleName();
    /**
     * Handle to the user-action database; initUserAct fetches it on each call, and its upload
     * callback uses it to delete rows.
     */
    private SQLiteDatabase userActDB;
    private Context mContext;

    public HttpFactory() {
    }

    public HttpFactory(Context context) {
        this.mContext = context;
    }

    /**
     * 收藏音乐
     *
     * @param context
     * @param collectId
     * @param songId
     * @param resultCallback
     */
    public void addCollect(final Context context, String collectId, String[] songId, int sportType, double speed, double freq, int powerStatus, MiGuCallback<Result> resultCallback) {
        // Records action type 5 for collecting; the local record is written before the network
        // request, so it stays even if the request fails.
        initUserAct(context, Constants.userId, songId, sportType, speed, freq, powerStatus, 5);
        new HttpRequest().addCollect(context, Constants.userId, collectId, songId, resultCallback);
    }

    /**
     * 取消收藏音乐
     *
     * @param context
     * @param collectId
     * @param songId
     * @param resultCallback
     */
    public void cancleCollect(final Context context, String collectId, String[] songId, int sportType, double speed, double freq, int powerStatus, MiGuCallback<Result> resultCallback) {
        // Same flow as addCollect, recorded with action type 6.
        initUserAct(context, Constants.userId, songId, sportType, speed, freq, powerStatus, 6);
        new HttpRequest().cancelCollect(context, Constants.userId, collectId, songId, resultCallback);
    }

    /**
     * 收藏列表查询
     */
    public void queryCollect(Context context, int page, int pageSize, String sortColumn, MiGuCallback<CollectionMusic> collCallback) {
        new HttpRequest().queryCollect(context, Constants.userId, page, pageSize, sortColumn, collCallback);
    }

    /**
     * 推荐列表接口
     *
     * @param context
     * @param speed
     * @param resultCallback
     */
    public void recommend(Context context, int page, int pageSize, String speed, MiGuCallback<RecommendMusic> resultCallback) {
        HttpRequest request = new HttpRequest();
        // Parsed before any request is made, so a non-numeric speed throws NumberFormatException
        // and nothing is sent; "8.5" is stored as 8.5 in the shared Constants.speed, while the
        // original string goes to the request.
        Constants.speed = Double.parseDouble(speed);
        request.recommend(context, Constants.userId, page, pageSize, speed, resultCallback);
    }

    /**
     * 查询歌单列表
     *
     * @param context
     * @param page
     * @param pageSize
     * @param resultCallback
     */
    public void querySheet(Context context, int page, int pageSize, MiGuCallback<SheetList> resultCallback) {
        new HttpRequest().querySheet(context, Constants.userId, page, pageSize, resultCallback);
    }

    /**
     * 添加歌单
     *
     * @param context
     * @param sheetName
     * @param resultCallback
     */
    public void addsheet(Context context, String sheetName, String[] songId, MiGuCallback<AddSheetInfo> resultCallback) {
        new HttpRequest().addsheet(context, Constants.userId, sheetName, songId, resultCallback);
    }

    /**
     * 删除歌单
     *
     * @param context
     * @param sheetId
     * @param resultCallback
     */
    public void delsheet(Context context, String sheetId, MiGuCallback<Result> resultCallback) {
        new HttpRequest().delsheet(context, Constants.userId, sheetId, resultCallback);
    }

    /**
     * 修改歌单
     *
     * @param context
     * @param sheetId
     * @param sheetName
     * @param resultCallback
     */
    public void modifysheet(Context context, String sheetId, String sheetName, MiGuCallback<Result> resultCallback) {
        new HttpRequest().modifysheet(context, Constants.userId, sheetId, sheetName, resultCallback);
    }

    /**
     * 查询标签列表
     *
     * @param context
     * @param resultCallback
     */
    public void queryTagList(Context context, MiGuCallback<QueryTagInfo> resultCallback) {
        new HttpRequest().queryTagList(context, Constants.userId, resultCallback);
    }

    /**
     * 根据单个歌曲ID查询歌曲实体信息
     *
     * @param context
     * @param musicId
     * @param resultCallback
     */
    public void queryMusicByID(Context context, String musicId, MiGuCallback<MusicInfo> resultCallback) {
        new HttpRequest().queryMusicByID(context, Constants.userId, musicId, resultCallback);
    }

    /**
     * 根据标签类型查询标签歌单歌曲
     *
     * @param context
     * @param tagId
     * @param resultCallback
     */
    public void queryMusicByTag(Context context, String tagId, int page, int pageSize, MiGuCallback<QueryTagMusicInfo> resultCallback) {
        new HttpRequest().queryMusicByTag(context, Constants.userId, tagId, page, pageSize, resultCallback);
    }

    /**
     * 查询精选歌单
     *
     * @param context
     * @param sheetType
     * @param resultCallback
     */
    public void queryMusicSheet(Context context, int sheetType, String id, String id_list, MiGuCallback<QueryMusicSheetInfo> resultCallback) {
        new HttpRequest().queryMusicSheet(context, Constants.userId, sheetType, id, id_list, resultCallback);
    }

    /**
     * 查询精选歌单歌曲
     *
     * @param context
     * @param sheetId
     * @param page
     * @param pageSize
     * @param resultCallback
     */
    public void querySheetMusic(Context context, String sheetId, int page, int pageSize, MiGuCallback<QuerySheetMusicInfo> resultCallback) {
        new HttpRequest().querySheetMusic(context, Constants.userId, sheetId, page, pageSize, resultCallback);
    }

    /**
     * 提交歌单播放次数
     *
     * @param context
     * @param sheetId
     * @param musicId
     * @param count
     * @param resultCallback
     */
    public void postMusicSheetCount(Context context, String sheetId, String musicId, int count, MiGuCallback<Result> resultCallback) {
        new HttpRequest().postMusicSheetCount(context, Constants.userId, musicId, sheetId, count, resultCallback);
    }

    /**
     * 收藏精选歌单
     *
     * @param context
     * @param sheetId
     * @param resultCallback
     */
    public void addMusicSheetCollcetion(Context context, String[] sheetId, MiGuCallback<Result> resultCallback) {
        new HttpRequest().addMusicSheetCollcetion(context, Constants.userId, sheetId, resultCallback);
    }

    /**
     * 取消收藏精选歌单
     *
     * @param context
     * @param sheetId
     * @param resultCallback
     */
    public void delMusicSheetCollcetion(Context context, String[] sheetId, MiGuCallback<Result> resultCallback) {
        new HttpRequest().delMusicSheetCollcetion(context, Constants.userId, sheetId, resultCallback);
    }

    /**
     * 查询收藏的精选歌单列表
     *
     * @param context
     * @param page
     * @param pageSize
     * @param resultCallback
     */
    public void querycollectionSheet(Context context, int page, int pageSize, MiGuCallback<QueryMusicSheetInfo> resultCallback) {
        new HttpRequest().querycollectionSheet(context, Constants.userId, page, pageSize, resultCallback);
    }

    /**
     * 搜索音乐
     *
     * @param context
     * @param keyword
     * @param searchType
     * @param page
     * @param pageSize
     * @param resultCallback
     */
    public void searchMusic(Context context, String keyword, String searchType, int page, int pageSize, MiGuCallback<SearchMusic> resultCallback) {
        new HttpRequest().searchMusicListbykey(context, Constants.userId, keyword, searchType, page, pageSize, resultCallback);
    }

    /**
     * 上传用户音乐行为数据
     *
     * @param context
     * @param list
     * @param resultCallback
     */
    public void postUserAct(Context context, ArrayList<ActData> list, MiGuCallback<Result1> resultCallback) {
        // Unlike the other calls, passes no user id from Constants; the list is sent as given.
        new HttpRequest().postUserAct(context, list, resultCallback);
    }

    // 记录用户行为，累计达到10条后上传并清空本地记录
    public void initUserAct(final Context context, String userId, String[] songId, int sportType, double speed, double freq, int powerStatus, int actType) {
        // Overwrites the shared Constants fields, so after this call they hold the latest action's
        // values for every other reader; both callers pass Constants.userId, so that assignment
        // leaves it unchanged.
        Constants.userId = userId;
        Constants.sportType = sportType;
        Constants.speed = speed;
        Constants.freq = freq;
        Constants.powerStatus = powerStatus;

        // Fetched through the DBManager singleton; the same handle goes to insert, query and
        // delete, so all three act on one database.
        userActDB = DBManager.getInstanceDbManager(context).getUserActDB();

        // A null songId throws here; an empty array records nothing but still reaches the
        // threshold check below.
        for (int i = 0; i < songId.length; i++) {
            // getCurrentActData takes no arguments, so each song's id and the action type are
            // placed in Constants just before the record is built.
            Constants.songId = songId[i];
            Constants.actType = actType;

            ActData actData = Utils.getCurrentActData();

            LogUtil.e(TAG, "actData=" + actData.toString());

            DBManager.getInstanceDbManager(context).insertActData(userActDB, actData);

            // One increment per inserted row keeps the counter equal to the stored row count,
            // because InitMiguSDK started it from that count.
            InitMiguSDK.actDatas_num++;
        }

        // Example: with the counter at 8, collecting three songs gives 11, so all stored rows are
        // uploaded, not just ten. If an upload fails, the rows and the counter stay, and each
        // later call retries with the larger set.
        if (InitMiguSDK.actDatas_num >= 10) {
            // The cast requires queryActDatas to return an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<ActData> list = (ArrayList<ActData>) DBManager.getInstanceDbManager(context).queryActDatas(userActDB);
            postUserAct(context, list, new MiGuCallback<Result1>() {
                @Override
                public void operationResult(Result1 ret) {
                    LogUtil.e(TAG, ret.toString());
                    // Clears the rows and resets the counter only when the return code equals the
                    // success constant; any other code leaves both for the next try.
                    if (Constants.HTTP_RSP_SUCCESS.equals(ret.getRetCode())) {
                        LogUtil.e(TAG, "ret=" + ret.toString());
                        DBManager.getInstanceDbManager(context).deleteUserActAllData(userActDB);
                        InitMiguSDK.actDatas_num = 0;
                    }
                }
            });

        }

    }

}
