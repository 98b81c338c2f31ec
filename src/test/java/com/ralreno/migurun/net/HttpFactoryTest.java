/*
 * Runs each HttpFactory call against a local MusicServer under Robolectric and checks what reaches
 * the callback. Every test passes an AtomicReference setter as the callback and blocks in await
 * until it is filled. setUp resets the SDK, starts a fresh server and constructs InitMiguSDK
 * before any request is made, and tearDown stops the server. Besides the returned beans, the tests
 * check SDK statics that the calls update as a side effect, such as InitMiguSDK.map and
 * InitMiguSDK.actDatas_num, and the server's own counters.
 */
package com.ralreno.migurun.net;

import static com.ralreno.migurun.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralreno.migurun.SdkTestSupport;
import com.ralreno.migurun.bean.AddSheetInfo;
import com.ralreno.migurun.bean.CollectionMusic;
import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.QuerySheetMusicInfo;
import com.ralreno.migurun.bean.QueryTagInfo;
import com.ralreno.migurun.bean.QueryTagMusicInfo;
import com.ralreno.migurun.bean.RecommendMusic;
import com.ralreno.migurun.bean.Result;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.bean.SheetList;
import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.init.InitMiguSDK;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MusicServer;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest {

  private Context context;
  private MusicServer server;
  /**
   * JUnit builds a new test instance for each test method, so each test gets its own HttpFactory.
   */
  private final HttpFactory factory = new HttpFactory();

  @Before
  public void setUp() throws Exception {
    // The reset comes before the server starts and before InitMiguSDK is built, so every test
    // begins from the same SDK state.
    SdkTestSupport.resetSdk();
    server = MusicServer.start();
    context = RuntimeEnvironment.getApplication();
    // The instance is not kept; constructing it sets up the SDK for "user-1" with an empty third
    // argument, and later code reads the SDK through its statics.
    new InitMiguSDK(context, "user-1", "");
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Blocks until the callback fires and returns the bean without checking resCode, so callers can
   * also assert on error or empty answers.
   */
  private SearchMusic search(String keyword, int page, int pageSize) {
    AtomicReference<SearchMusic> answer = new AtomicReference<>();
    factory.searchMusic(context, keyword, "0", page, pageSize, answer::set);
    return await(answer);
  }

  /**
   * Fails with the server's resMsg as the assertion message unless resCode is "000000", then
   * returns the bean for further checks; the bound on T is what makes getResCode and getResMsg
   * available.
   */
  private <T extends Result> T ok(AtomicReference<T> answer) {
    T result = await(answer);
    assertEquals(result.getResMsg(), "000000", result.getResCode());
    return result;
  }

  @Test
  public void searchFindsNameOrSingerPaged() {
    // "PARK" matches three tracks in all, so count is "3"; the lower-case "park" below pages over
    // the same set, so matching ignores case.
    SearchMusic all = search("PARK", 1, 10);
    assertEquals("000000", all.getResCode());
    assertEquals("3", all.getCount());
    assertEquals("Lena Park", all.getMusicInfos().get(0).getSingerName());
    assertEquals("http://songs.example/audio/1001.mp3", all.getMusicInfos().get(0).getListenUrl());
    // Three hits at page size 2: page 1 holds hits one and two, page 2 only the third, which is
    // track "1011".
    SearchMusic second = search("park", 2, 2);
    assertEquals(1, second.getMusicInfos().size());
    assertEquals("1011", second.getMusicInfos().get(0).getMusicId());
  }

  @Test
  public void recommendOrdersByNearestBmp() {
    AtomicReference<RecommendMusic> answer = new AtomicReference<>();
    // Page 1, size 3, near bmp "121": count 12 is the full total while three items come back. 118
    // and 124 are each 3 away from 121, and the test expects 118 first.
    factory.recommend(context, 1, 3, "121", answer::set);
    RecommendMusic result = ok(answer);
    assertEquals(12, result.getCount());
    assertEquals("118", result.getMusicInfos().get(0).getBmp());
    assertEquals("124", result.getMusicInfos().get(1).getBmp());
    assertEquals(3, result.getMusicInfos().size());
  }

  @Test
  public void queryMusicByIdGivesTheTrack() {
    AtomicReference<MusicInfo> answer = new AtomicReference<>();
    // A known id; an unknown one goes through the same callback with an error code, as a later
    // test shows.
    factory.queryMusicByID(context, "1007", answer::set);
    MusicInfo track = ok(answer);
    assertEquals("Second Wind", track.getMusicName());
    assertEquals("http://songs.example/audio/1007.mp3", track.getListenUrl());
  }

  @Test
  public void tagsAndTheirTracks() {
    AtomicReference<QueryTagInfo> tags = new AtomicReference<>();
    // Two groups come back; tag "t13" is the third tag of the first group, and that id then drives
    // queryMusicByTag.
    factory.queryTagList(context, tags::set);
    QueryTagInfo groups = ok(tags);
    assertEquals(2, groups.getGroupInfos().size());
    assertEquals("t13", groups.getGroupInfos().get(0).getTagInfos().get(2).getTagId());

    AtomicReference<QueryTagMusicInfo> tracks = new AtomicReference<>();
    factory.queryMusicByTag(context, "t13", 1, 10, tracks::set);
    assertEquals(4, ok(tracks).getMusicInfos().size());
  }

  @Test
  public void featuredSheetsAndTheirTracks() {
    AtomicReference<QueryMusicSheetInfo> sheets = new AtomicReference<>();
    // The featured list has three sheets; the third, "Sprint", reports a music count of "5".
    factory.queryMusicSheet(context, 1, "0", "1000", sheets::set);
    QueryMusicSheetInfo featured = ok(sheets);
    assertEquals(3, featured.getMusicSheetInfos().size());
    assertEquals("Sprint", featured.getMusicSheetInfos().get(2).getTitle());
    assertEquals("5", featured.getMusicSheetInfos().get(2).getMusicCount());

    AtomicReference<QuerySheetMusicInfo> tracks = new AtomicReference<>();
    factory.querySheetMusic(context, "s3", 1, 10, tracks::set);
    // Index 4 is the fifth track of sheet "s3", so the sheet must hold at least five tracks.
    assertEquals("1008", ok(tracks).getMusicInfos().get(4).getMusicId());
  }

  @Test
  public void collectMarksTracksAndUncollectClearsThem() {
    // The search puts track 1002 into InitMiguSDK.map; the assertions below read the track from
    // that map and cast it to MusicInfo1.
    search("lena", 1, 10);
    AtomicReference<Result> added = new AtomicReference<>();
    // cancleCollect below is called with the same id and the same numeric arguments.
    factory.addCollect(context, "c", new String[] {"1002"}, 2, 3.0, 160, 80, added::set);
    ok(added);
    // Collecting changes the cached track itself: isCollection on the map entry becomes "1".
    assertEquals("1", ((MusicInfo1) InitMiguSDK.map.get("1002")).getIsCollection());
    AtomicReference<CollectionMusic> list = new AtomicReference<>();
    factory.queryCollect(context, 1, 10, "time", list::set);
    assertEquals("1", ok(list).getMusicInfos().get(0).getIsCollection());
    // A fresh search for "Quiet" returns 1002 already marked "1", so search results carry the
    // collection state.
    assertEquals("1", search("Quiet", 1, 10).getMusicInfos().get(0).getIsCollection());

    AtomicReference<Result> removed = new AtomicReference<>();
    // Uncollecting sets the cached flag back to "0" and leaves the collection list empty.
    factory.cancleCollect(context, "c", new String[] {"1002"}, 2, 3.0, 160, 80, removed::set);
    ok(removed);
    assertEquals("0", ((MusicInfo1) InitMiguSDK.map.get("1002")).getIsCollection());
    AtomicReference<CollectionMusic> empty = new AtomicReference<>();
    factory.queryCollect(context, 1, 10, "time", empty::set);
    assertTrue(ok(empty).getMusicInfos().isEmpty());
  }

  @Test
  public void personalSheetsAreCreatedRenamedListedAndDeleted() {
    AtomicReference<AddSheetInfo> created = new AtomicReference<>();
    factory.addsheet(context, "Mine", new String[] {"1001", "1002"}, created::set);
    // The id from the create answer is the one renamed, listed and deleted below.
    String sheetId = ok(created).getSheetId();
    AtomicReference<Result> renamed = new AtomicReference<>();
    factory.modifysheet(context, sheetId, "Ours", renamed::set);
    ok(renamed);
    AtomicReference<SheetList> list = new AtomicReference<>();
    factory.querySheet(context, 1, 10, list::set);
    SheetList sheets = ok(list);
    assertEquals("Ours", sheets.getSheetInfos().get(0).getTitle());
    // Music count "2" matches the two track ids passed when the sheet was created.
    assertEquals("2", sheets.getSheetInfos().get(0).getMusicCount());

    AtomicReference<Result> deleted = new AtomicReference<>();
    factory.delsheet(context, sheetId, deleted::set);
    ok(deleted);
    AtomicReference<Result> again = new AtomicReference<>();
    // Deleting the same id again answers "100404"; await is used here because ok would fail on
    // that code.
    factory.delsheet(context, sheetId, again::set);
    assertEquals("100404", await(again).getResCode());
  }

  @Test
  public void featuredSheetsAreCollectedAndUncollected() {
    AtomicReference<Result> added = new AtomicReference<>();
    // Collection works on featured sheet ids; "s2" is then the first entry of the collected list.
    factory.addMusicSheetCollcetion(context, new String[] {"s2"}, added::set);
    ok(added);
    AtomicReference<QueryMusicSheetInfo> list = new AtomicReference<>();
    factory.querycollectionSheet(context, 1, 10, list::set);
    assertEquals("s2", ok(list).getMusicSheetInfos().get(0).getMusicSheetId());

    AtomicReference<Result> removed = new AtomicReference<>();
    factory.delMusicSheetCollcetion(context, new String[] {"s2"}, removed::set);
    ok(removed);
    AtomicReference<QueryMusicSheetInfo> empty = new AtomicReference<>();
    factory.querycollectionSheet(context, 1, 10, empty::set);
    assertTrue(ok(empty).getMusicSheetInfos().isEmpty());
  }

  @Test
  public void playCountsAddUpPerSheetAndTrack() {
    for (int i = 0; i < 2; i++) {
      AtomicReference<Result> counted = new AtomicReference<>();
      // Two posts of 3 plays for sheet "s1" and track "1002" add up on the server: 3 + 3 = 6.
      factory.postMusicSheetCount(context, "s1", "1002", 3, counted::set);
      ok(counted);
    }
    assertEquals(6, server.plays("s1", "1002"));
  }

  @Test
  public void actsUploadAtTenAndStayWhenTheUploadFails() {
    DBManager store = DBManager.getInstanceDbManager(context);
    // Four acts are stored locally and nothing is uploaded yet; the six below bring the total to 4
    // + 6 = 10, which triggers the upload.
    factory.initUserAct(context, "user-1", new String[] {"1", "2", "3", "4"}, 2, 3.0, 160, 80, 5);
    assertEquals(4, store.queryActDatas(store.getUserActDB()).size());
    factory.initUserAct(context, "user-1", new String[] {"5", "6", "7", "8", "9", "10"}, 2, 3.0, 160, 80, 5);
    // The upload runs in the background, so the test polls until the act counter is back to 0,
    // then finds ten acts on the server and an empty local table.
    await(() -> InitMiguSDK.actDatas_num == 0);
    assertEquals(10, server.storedActs());
    assertTrue(store.queryActDatas(store.getUserActDB()).isEmpty());

    // With the server down, ten more acts reach the threshold again but the upload cannot succeed.
    server.stop();
    factory.initUserAct(context, "user-1", new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, 2, 3.0, 160, 80, 5);
    AtomicReference<Result> probe = new AtomicReference<>();
    // The probe's "-1" shows that requests fail now; afterwards the ten acts and the counter of
    // ten are both still there.
    factory.delsheet(context, "p1", probe::set);
    assertEquals("-1", await(probe).getResCode());
    assertEquals(10, store.queryActDatas(store.getUserActDB()).size());
    assertEquals(10, InitMiguSDK.actDatas_num);
  }

  @Test
  public void anUnknownIdReachesTheCallbackWithTheErrorCode() {
    AtomicReference<MusicInfo> answer = new AtomicReference<>();
    // An unknown id still reaches the callback, with code "100404" and a message naming the id.
    factory.queryMusicByID(context, "9999", answer::set);
    assertEquals("100404", await(answer).getResCode());
    assertEquals("unknown music 9999", answer.get().getResMsg());
  }

  @Test
  public void anAnswerWithNoTracksReachesTheCallbackEmpty() {
    // No hits is a success: code "000000", count "0" and an empty list rather than null.
    SearchMusic none = search("zzz", 1, 10);
    assertEquals("000000", none.getResCode());
    assertEquals("0", none.getCount());
    assertTrue(none.getMusicInfos().isEmpty());
  }

  @Test
  public void aServerThatIsDownAnswersMinusOne() {
    // With the server stopped, the callback receives resCode "-1".
    server.stop();
    AtomicReference<QueryTagInfo> answer = new AtomicReference<>();
    factory.queryTagList(context, answer::set);
    assertEquals("-1", await(answer).getResCode());
  }
}
