/*
 * Exposes a music catalogue SDK to React Native JavaScript as a native module. Each @ReactMethod
 * builds a typed MiGuCallback and passes it, with the caller's arguments, to an HttpFactory query.
 * In the callback, a null result rejects the JavaScript promise with E_MIGU_QUERY_ERROR; otherwise
 * the result's fields are copied into WritableMap and WritableArray objects and the promise
 * resolves with them. The two sheet queries use the shared mFac, which only initSdk assigns, so
 * initSdk must be called before them; the other queries create a fresh HttpFactory on every call.
 * No query returns a value directly: results reach JavaScript only through the promise.
 */
package com.valledex;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.ralreno.migurun.bean.GroupInfo;
import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.MusicSheetInfo;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.QuerySheetMusicInfo;
import com.ralreno.migurun.bean.QueryTagInfo;
import com.ralreno.migurun.bean.QueryTagMusicInfo;
import com.ralreno.migurun.bean.RecommendMusic;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.bean.TagInfo;
import com.ralreno.migurun.init.InitMiguSDK;
import com.ralreno.migurun.interfaces.MiGuCallback;
import com.ralreno.migurun.net.HttpFactory;

public class MiGuSdkModule extends ReactContextBaseJavaModule {

  /**
   * Log tag used by every Log call in this module.
   */
  private static final String TAG = "MiGuSdk";

  /**
   * Error code passed to every promise.reject here, so JavaScript can match any query failure by
   * one code.
   */
  private static final String E_MIGU_QUERY_ERROR = "E_MIGU_QUERY_ERROR";

  /**
   * Shared by queryMusicSheets and querySheetMusics only; it stays null until initSdk runs, so
   * calling either of those first throws a NullPointerException at the mFac call.
   */
  private HttpFactory mFac;

  /**
   * Becomes non-null on the first initSdk call and also serves as the guard against initialising
   * twice.
   */
  private InitMiguSDK mInitMiGuSdk;

  public MiGuSdkModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // React Native registers the module under this name, so JavaScript reaches it as
    // NativeModules.MiGuSdk.
    return "MiGuSdk";
  }

  @ReactMethod
  public void initSdk(String appId, String appKey) {
    // A second call only logs an error and returns, so later appId and appKey values are ignored
    // and mFac is not rebuilt.
    if (mInitMiGuSdk != null) {
      Log.e(TAG, "SDK already initialized.");
      return;
    }
    // appId must be non-null because isEmpty is called on it. An empty appId selects the
    // three-argument constructor with appKey only; otherwise appId is passed as well.
    if (appId.isEmpty()) {
      mInitMiGuSdk = new InitMiguSDK(this.getReactApplicationContext(), appKey, "");
    } else {
      mInitMiGuSdk = new InitMiguSDK(this.getReactApplicationContext(), appKey, appId, "");
    }
    // Built with the application context; only the two sheet queries use this instance.
    mFac = new HttpFactory(this.getReactApplicationContext());
    Log.i(TAG, "MiGu SDK initialized.");
  }

  @ReactMethod
  public void queryMusicSheets(int pageIndex, final Promise promise) {
    MiGuCallback<QueryMusicSheetInfo> callback = new MiGuCallback<QueryMusicSheetInfo>() {
      @Override

      public void operationResult(QueryMusicSheetInfo queryMusicSheetInfo) {
        Log.d(TAG, "queryMusicSheets ---");
        // A missing sheet list counts as a failed request, so the promise is rejected rather than
        // resolved with an empty array.
        if (queryMusicSheetInfo == null
            || queryMusicSheetInfo.getMusicSheetInfos() == null) {
          promise.reject(E_MIGU_QUERY_ERROR, "queryMusicSheet HTTP Request failed.");
          return;
        }
        Log.d(TAG, queryMusicSheetInfo.toString());
        WritableArray musicSheets = Arguments.createArray();
        // Each sheet becomes a map with id, title, imgUrl and count, all strings, pushed in the
        // order the SDK returned them.
        for (MusicSheetInfo musicSheetInfo: queryMusicSheetInfo.getMusicSheetInfos()) {
          WritableMap musicSheet = Arguments.createMap();
          musicSheet.putString("id", musicSheetInfo.getMusicSheetId());
          musicSheet.putString("title", musicSheetInfo.getTitle());
          musicSheet.putString("imgUrl", musicSheetInfo.getImgUrl());
          musicSheet.putString("count", musicSheetInfo.getMusicCount());
          musicSheets.pushMap(musicSheet);
        }
        promise.resolve(musicSheets);
      }
    };

    // pageIndex comes from JavaScript, while the other two page arguments are fixed strings that
    // callers cannot change.
    mFac.queryMusicSheet(this.getReactApplicationContext(),
            pageIndex, "0", "1000", callback);
  }

  /**
   * Resolves with a plain array of song maps keyed id, name, singer, playUrl, lyricUrl, imgUrl and
   * bmp. These keys differ from the musicId-style keys used by searchMusic and the later queries.
   */
  @ReactMethod
  void querySheetMusics(String musicSheetID, int pageIndex, int pageSize, final Promise promise) {
    MiGuCallback<QuerySheetMusicInfo> callback = new MiGuCallback<QuerySheetMusicInfo>() {
      @Override
      public void operationResult(QuerySheetMusicInfo querySheetMusicInfo) {
        Log.d(TAG, "querySheetMusics ---");
        // Only a null result rejects; any non-null result resolves with its song list.
        if (querySheetMusicInfo == null) {
          promise.reject(E_MIGU_QUERY_ERROR, "querySheetMusic HTTP Request failed.");
          return;
        }
        Log.d(TAG, querySheetMusicInfo.toString());
        WritableArray musics = Arguments.createArray();
        for (MusicInfo musicInfo:querySheetMusicInfo.getMusicInfos()) {
          WritableMap music = Arguments.createMap();
          music.putString("id", musicInfo.getMusicId());
          music.putString("name", musicInfo.getMusicName());
          music.putString("singer", musicInfo.getSingerName());
          music.putString("playUrl", musicInfo.getListenUrl());
          music.putString("lyricUrl", musicInfo.getLrcUrl());
          music.putString("imgUrl", musicInfo.getPicUrl());
          music.putString("bmp", musicInfo.getBmp());
          musics.pushMap(music);
        }
        promise.resolve(musics);
      }
    };
    // Arguments pass straight through, so paging depends entirely on the caller's pageIndex and
    // pageSize.
    mFac.querySheetMusic(this.getReactApplicationContext(),
            musicSheetID, pageIndex, pageSize, callback);
  }



  @ReactMethod
  public void searchMusic(String text, String searchSwitch, int pageNumber, int pageSize, final Promise promise) {
    // Created per call with the no-argument constructor, independent of mFac.
    HttpFactory fac = new HttpFactory();
    MiGuCallback<SearchMusic> callback = new MiGuCallback<SearchMusic>() {
      @Override
      public void operationResult(SearchMusic searchMusic) {
        // Returns right after rejecting so that resolve is not also called on the same promise.
        if (searchMusic == null) {
          promise.reject(E_MIGU_QUERY_ERROR, "err of search");
          return;
        }
        // Resolves with an envelope: resCode, resMsg and count from the SDK response, plus
        // musicInfos, which holds one map of ten string fields per song.
        WritableMap re = Arguments.createMap();
        WritableArray musicInfo = Arguments.createArray();
        for (MusicInfo v : searchMusic.getMusicInfos()) {
          WritableMap m = Arguments.createMap();
          m.putString("musicId", v.getMusicId());
          m.putString("musicName", v.getMusicName());
          m.putString("singerName", v.getSingerName());
          m.putString("picUrl", v.getPicUrl());
          m.putString("lrcUrl", v.getLrcUrl());
          m.putString("bmp", v.getBmp());
          m.putString("listenUrl", v.getListenUrl());
          m.putString("hqListenUrl", v.getHqListenUrl());
          m.putString("isCollection", v.getIsCollection());
          m.putString("isCpAuth", v.getIsCpAuth());
          musicInfo.pushMap(m);
        }
        // count is copied as a string here, while recommendMusic stores its count with putInt.
        re.putString("resCode" , searchMusic.getResCode());
        re.putString("resMsg" , searchMusic.getResMsg());
        re.putString("count", searchMusic.getCount());
        re.putArray("musicInfos", musicInfo);
        promise.resolve(re);
      }
    };

    fac.searchMusic(this.getReactApplicationContext(),text , searchSwitch , pageNumber , pageSize , callback);
  }


  /**
   * Builds the same envelope as searchMusic, except that the song array key is musicInfo and count
   * is an int.
   */
  @ReactMethod
  public void recommendMusic(int pageNumber, int pageSize, String type, final Promise promise) {
    HttpFactory fac = new HttpFactory();
    MiGuCallback<RecommendMusic> callback = new MiGuCallback<RecommendMusic>() {
      @Override
      public void operationResult(RecommendMusic recommendMusic) {
        if (recommendMusic == null) {
          promise.reject(E_MIGU_QUERY_ERROR, "err of search");
          return;
        }
        WritableMap re = Arguments.createMap();
        WritableArray musicInfo = Arguments.createArray();
        for (MusicInfo v : recommendMusic.getMusicInfos()) {
          WritableMap m = Arguments.createMap();
          m.putString("musicId", v.getMusicId());
          m.putString("musicName", v.getMusicName());
          m.putString("singerName", v.getSingerName());
          m.putString("picUrl", v.getPicUrl());
          m.putString("lrcUrl", v.getLrcUrl());
          m.putString("bmp", v.getBmp());
          m.putString("listenUrl", v.getListenUrl());
          m.putString("hqListenUrl", v.getHqListenUrl());
          m.putString("isCollection", v.getIsCollection());
          m.putString("isCpAuth", v.getIsCpAuth());
          musicInfo.pushMap(m);
        }
        re.putString("resCode" , recommendMusic.getResCode());
        re.putString("resMsg" , recommendMusic.getResMsg());
        re.putInt("count", recommendMusic.getCount());
        re.putArray("musicInfo", musicInfo);
        promise.resolve(re);
      }
    };

    // type is forwarded unchanged to the SDK's recommend call along with the paging values.
    fac.recommend(this.getReactApplicationContext(),pageNumber , pageSize , type , callback);
  }


  /**
   * Resolves with resCode, resMsg and a single musicInfo map rather than an array, because the SDK
   * callback delivers one MusicInfo.
   */
  @ReactMethod
  public void queryMusicByID(String id, final Promise promise) {
    HttpFactory fac = new HttpFactory();
    MiGuCallback<MusicInfo> callback = new MiGuCallback<MusicInfo>() {
      @Override
      public void operationResult(MusicInfo musicInfo) {
        if (musicInfo == null) {
          promise.reject(E_MIGU_QUERY_ERROR, "err of search");
          return;
        }
        // The song fields go into the nested map m, while the status fields come from the same
        // MusicInfo object and sit on the outer map.
        WritableMap re = Arguments.createMap();
        WritableMap m = Arguments.createMap();
        m.putString("musicId", musicInfo.getMusicId());
        m.putString("musicName", musicInfo.getMusicName());
        m.putString("singerName", musicInfo.getSingerName());
        m.putString("picUrl", musicInfo.getPicUrl());
        m.putString("lrcUrl", musicInfo.getLrcUrl());
        m.putString("bmp", musicInfo.getBmp());
        m.putString("listenUrl", musicInfo.getListenUrl());
        m.putString("hqListenUrl", musicInfo.getHqListenUrl());
        m.putString("isCollection", musicInfo.getIsCollection());
        m.putString("isCpAuth", musicInfo.getIsCpAuth());
        re.putString("resCode" , musicInfo.getResCode());
        re.putString("resMsg" , musicInfo.getResMsg());
        re.putMap("musicInfo", m);
        promise.resolve(re);
      }
    };

    fac.queryMusicByID(this.getReactApplicationContext(), id, callback);
  }

  /**
   * Takes no query arguments, only the promise.
   */
  @ReactMethod
  public void queryTagList( final Promise promise) {
    HttpFactory fac = new HttpFactory();
    MiGuCallback<QueryTagInfo> callback = new MiGuCallback<QueryTagInfo>() {
      @Override
      public void operationResult(QueryTagInfo tagInfo) {
        if (tagInfo == null) {
          promise.reject(E_MIGU_QUERY_ERROR, " HTTP Request failed.");
          return;
        }
        WritableMap re = Arguments.createMap();
        WritableMap info = Arguments.createMap();
        WritableArray tags = Arguments.createArray();
        // Tags from all groups are appended to one flat array in group order. For example, a group
        // with three tags followed by a group with two yields five entries, with no marker for
        // where a group ends.
        for (GroupInfo g: tagInfo.getGroupInfos()) {
          info.putString("groupId", g.getGroupId());
          info.putString("groupName", g.getGroupName());
          info.putString("remark", g.getRemark());
          info.putInt("priority", g.getPriority());
          for(TagInfo t : g.getTagInfos()) {
            WritableMap m = Arguments.createMap();
            m.putInt("priority", t.getPriority());
            m.putString("remark", t.getRemark());
            m.putString("tagId", t.getTagId());
            m.putString("tagName", t.getTagName());
            tags.pushMap(m);
          }
        }
        re.putString("resCode" , tagInfo.getResCode());
        re.putString("resMsg" , tagInfo.getResMsg());
        // Despite the key name, each entry is a tag map (priority, remark, tagId, tagName) taken
        // from the flattened tag list.
        re.putArray("groupInfos", tags);
        promise.resolve(re);
      }
    };

    fac.queryTagList(this.getReactApplicationContext(), callback);
  }

  /**
   * Paged like querySheetMusics, but resolves with the resCode/resMsg envelope and musicInfos
   * array used by searchMusic, without a count field.
   */
  @ReactMethod
  public void queryMusicByTag(String tagID, int pageIndex, int pageSize, final Promise promise) {
    // Per-call factory, like the other later queries, so this method does not touch mFac.
    HttpFactory fac = new HttpFactory();
    final MiGuCallback<QueryTagMusicInfo> callback = new MiGuCallback<QueryTagMusicInfo>() {
      @Override
      public void operationResult(QueryTagMusicInfo queryTagMusicInfo) {
        if (queryTagMusicInfo == null) {
          promise.reject(E_MIGU_QUERY_ERROR, " HTTP Request failed.");
          return;
        }
        WritableMap re = Arguments.createMap();
        WritableArray musicInfo = Arguments.createArray();
        for (MusicInfo v : queryTagMusicInfo.getMusicInfos()) {
          WritableMap m = Arguments.createMap();
          m.putString("musicId", v.getMusicId());
          m.putString("musicName", v.getMusicName());
          m.putString("singerName", v.getSingerName());
          m.putString("picUrl", v.getPicUrl());
          m.putString("lrcUrl", v.getLrcUrl());
          m.putString("bmp", v.getBmp());
          m.putString("listenUrl", v.getListenUrl());
          m.putString("hqListenUrl", v.getHqListenUrl());
          m.putString("isCollection", v.getIsCollection());
          m.putString("isCpAuth", v.getIsCpAuth());
          musicInfo.pushMap(m);
        }
        re.putString("resCode", queryTagMusicInfo.getResCode());
        re.putString("resMsg", queryTagMusicInfo.getResMsg());
        re.putArray("musicInfos", musicInfo);
        promise.resolve(re);
      }
    };

    // tagID is passed as given, together with the caller's paging values.
    fac.queryMusicByTag(this.getReactApplicationContext(), tagID , pageIndex , pageSize, callback);
  }
}
