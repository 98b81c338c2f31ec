/*
 * Decodes the server's JSON answers into the result beans. Every public method except parseResult1
 * starts with parse, which reads resCode and resMsg into the bean. The song-list methods then
 * build MusicInfo1 objects with Gson and return them, and the list methods pass whole arrays to
 * Gson through parseList. Each song built goes through keep, which records it in InitMiguSDK's
 * shared map and id list, so parsing also changes process-wide state.
 */
package com.ralreno.migurun.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralreno.migurun.bean.AddSheetInfo;
import com.ralreno.migurun.bean.CollectionMusic;
import com.ralreno.migurun.bean.GroupInfo;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.MusicSheetInfo;
import com.ralreno.migurun.bean.QueryIDMusic;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.QuerySheetMusicInfo;
import com.ralreno.migurun.bean.QueryTagInfo;
import com.ralreno.migurun.bean.QueryTagMusicInfo;
import com.ralreno.migurun.bean.RecommendMusic;
import com.ralreno.migurun.bean.Result;
import com.ralreno.migurun.bean.Result1;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.bean.SheetList;
import com.ralreno.migurun.init.InitMiguSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析解密后的返回内容 {resCode, resMsg, ...}，键名与 bean 的字段名一致。
 * 解析出的每首歌都以 musicId 为键放入 InitMiguSDK.map，并记入 InitMiguSDK.musicIDs。
 */
public class JsonParse {

    private static final Gson gson = new Gson();

    public static void parseResult(String json, Result result) throws JSONException {
        parse(json, result);
    }

    public static void parseResult1(String json, Result1 result) throws JSONException {
        // Reads only retCode and retMsg, leaving resCode and resMsg on the bean as they were.
        JSONObject obj = new JSONObject(json);
        result.setRetCode(obj.optString("retCode"));
        result.setRetMsg(obj.optString("retMsg"));
    }

    public static ArrayList<MusicInfo1> parseCollectionMusic(String json, CollectionMusic result) throws JSONException {
        // Only the codes are written into result; the songs come back as the returned list.
        return parseMusicInfos(parse(json, result));
    }

    public static ArrayList<MusicInfo1> parseRecommendMusic(String json, RecommendMusic result) throws JSONException {
        JSONObject obj = parse(json, result);
        // optInt falls back to 0 when count is missing or non-numeric.
        result.setCount(obj.optInt("count"));
        return parseMusicInfos(obj);
    }

    public static ArrayList<MusicInfo1> parseSearchMusic(String json, SearchMusic result) throws JSONException {
        JSONObject obj = parse(json, result);
        // Kept as text; optString gives an empty string when count is absent.
        result.setCount(obj.optString("count"));
        return parseMusicInfos(obj);
    }

    public static ArrayList<MusicInfo1> parseQueryMusicByTag(String json, QueryTagMusicInfo result) throws JSONException {
        return parseMusicInfos(parse(json, result));
    }

    public static ArrayList<MusicInfo1> parseQuerySheetMusic(String json, QuerySheetMusicInfo result) throws JSONException {
        return parseMusicInfos(parse(json, result));
    }

    public static void parseQueryMusicSheet(String json, QueryMusicSheetInfo result) throws JSONException {
        ArrayList<MusicSheetInfo> sheets = parseList(parse(json, result), "musicSheetInfos", new TypeToken<ArrayList<MusicSheetInfo>>() { });
        // A null list means the answer had no musicSheetInfos array, and the bean's list is then
        // left as it was.
        if (sheets != null) {
            result.setMusicSheetInfos(sheets);
        }
    }

    public static void parseQueryTag(String json, QueryTagInfo result) throws JSONException {
        ArrayList<GroupInfo> groups = parseList(parse(json, result), "groupInfos", new TypeToken<ArrayList<GroupInfo>>() { });
        if (groups != null) {
            result.setGroupInfos(groups);
        }
    }

    public static MusicInfo1 parseQueryIDMusic(String json, QueryIDMusic result) throws JSONException {
        JSONObject music = parse(json, result).optJSONObject("musicInfo");
        // A missing or non-object musicInfo sets null on the bean and skips keep, so nothing is
        // added to the shared map.
        MusicInfo1 musicInfo1 = music == null ? null : keep(gson.fromJson(music.toString(), MusicInfo1.class));
        result.setMusicInfo(musicInfo1);
        return musicInfo1;
    }

    public static void parseQuerySheet(String json, SheetList result) throws JSONException {
        ArrayList<MusicSheetInfo> sheets = parseList(parse(json, result), "sheetInfos", new TypeToken<ArrayList<MusicSheetInfo>>() { });
        if (sheets != null) {
            result.setSheetInfos(sheets);
        }
    }

    public static void parseAddSheet(String json, AddSheetInfo result) throws JSONException {
        // optString turns a missing sheetId into an empty string.
        result.setSheetId(parse(json, result).optString("sheetId"));
    }

    /**
     * The list under key, or null when the answer has none
     */
    private static <T> ArrayList<T> parseList(JSONObject obj, String key, TypeToken<ArrayList<T>> type) {
        JSONArray array = obj.optJSONArray(key);
        // The anonymous TypeToken subclass carries the element type, which Gson needs to build
        // MusicSheetInfo or GroupInfo objects instead of generic maps. A key that holds something
        // other than an array also yields null.
        return array == null ? null : gson.<ArrayList<T>>fromJson(array.toString(), type.getType());
    }

    /**
     * Reads resCode and resMsg into the bean and returns the answer for the rest
     */
    private static JSONObject parse(String json, Result result) throws JSONException {
        // Malformed JSON throws JSONException here, before the bean is touched, and absent keys
        // become empty strings.
        JSONObject obj = new JSONObject(json);
        result.setResCode(obj.optString("resCode"));
        result.setResMsg(obj.optString("resMsg"));
        return obj;
    }

    private static ArrayList<MusicInfo1> parseMusicInfos(JSONObject obj) throws JSONException {
        ArrayList<MusicInfo1> musicInfo1s = new ArrayList<MusicInfo1>();
        JSONArray musics = obj.optJSONArray("musicInfos");
        // A missing array yields an empty list; an element that is not an object makes
        // getJSONObject throw JSONException.
        for (int i = 0; musics != null && i < musics.length(); i++) {
            musicInfo1s.add(keep(gson.fromJson(musics.getJSONObject(i).toString(), MusicInfo1.class)));
        }
        return musicInfo1s;
    }

    /**
     * 记入全局歌曲表，收藏和播放服务从这里取歌曲
     */
    private static MusicInfo1 keep(MusicInfo1 musicInfo1) {
        // put replaces any earlier entry with the same id, so the map always holds the latest copy
        // of each song.
        InitMiguSDK.map.put(musicInfo1.getMusicId(), musicInfo1);
        // The contains check keeps each id once in musicIDs, even when the same song appears in
        // several answers.
        if (!InitMiguSDK.musicIDs.contains(musicInfo1.getMusicId())) {
            InitMiguSDK.musicIDs.add(musicInfo1.getMusicId());
        }
        return musicInfo1;
    }
}
