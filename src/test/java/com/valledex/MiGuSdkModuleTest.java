/*
 * Tests MiGuSdkModule as registered with the React context under the name "MiGuSdk". setUp resets
 * the SDK, starts MusicServer and launches MainActivity through StartExample.launch, which returns
 * the module. Each promise-based method is called with a JsPromise, and settle blocks until it is
 * settled, giving either the resolved value or the text "rejected CODE: message". Most tests call
 * initSdk first, passing the device id and then the user id.
 */
package com.valledex;

import static com.ralreno.migurun.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.ralreno.migurun.SdkTestSupport;
import com.ralreno.migurun.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MusicServer;

/** The module as the running app registered it, looked up by the name JavaScript uses. */
@RunWith(RobolectricTestRunner.class)
public class MiGuSdkModuleTest {

  private MusicServer server;
  private MiGuSdkModule miGuSdk;

  @Before
  public void setUp() throws Exception {
    SdkTestSupport.resetSdk();
    server = MusicServer.start();
    miGuSdk = StartExample.launch();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Runs the call, then blocks in await until resolve or reject has stored something in settled.
   */
  private Object settle(java.util.function.Consumer<JsPromise> call) {
    JsPromise promise = new JsPromise();
    call.accept(promise);
    return await(promise.settled);
  }

  @Test
  public void initSdkSetsTheUserAndTheDevice() {
    // The first argument goes to Constants.SMARTDEVICEID and the second to Constants.userId.
    miGuSdk.initSdk("device-9", "user-7");
    assertEquals("user-7", Constants.userId);
    assertEquals("device-9", Constants.SMARTDEVICEID);
  }

  @Test
  public void initSdkTakesEffectOnce() {
    miGuSdk.initSdk("device-1", "user-1");
    // The second call changes nothing: user and device keep the values from the first.
    miGuSdk.initSdk("device-2", "user-2");
    assertEquals("user-1", Constants.userId);
    assertEquals("device-1", Constants.SMARTDEVICEID);
  }

  @Test
  public void anEmptyAppIdLeavesTheDeviceAlone() {
    Constants.SMARTDEVICEID = "before";
    // An empty device id still sets the user but leaves SMARTDEVICEID at its earlier value.
    miGuSdk.initSdk("", "user-3");
    assertEquals("user-3", Constants.userId);
    assertEquals("before", Constants.SMARTDEVICEID);
  }

  @Test
  public void queryMusicSheetsResolvesTheSheets() {
    miGuSdk.initSdk("device-1", "user-1");
    // Each sheet becomes a map with "id" and "count"; the second sheet, "s2", counts "3".
    WritableArray sheets = (WritableArray) settle(p -> miGuSdk.queryMusicSheets(1, p));
    assertEquals(3, sheets.size());
    assertEquals("s2", sheets.getMap(1).getString("id"));
    assertEquals("3", sheets.getMap(1).getString("count"));
  }

  @Test
  public void queryMusicSheetsRejectsWithoutASheetList() {
    miGuSdk.initSdk("device-1", "user-1");
    server.stop();
    // With the server down, queryMusicSheets rejects with code E_MIGU_QUERY_ERROR instead of
    // resolving.
    assertEquals("rejected E_MIGU_QUERY_ERROR: queryMusicSheet HTTP Request failed.",
        settle(p -> miGuSdk.queryMusicSheets(1, p)));
  }

  @Test
  public void querySheetMusicsResolvesTheTracks() {
    miGuSdk.initSdk("device-1", "user-1");
    WritableArray tracks = (WritableArray) settle(p -> miGuSdk.querySheetMusics("s2", 1, 10, p));
    assertEquals(3, tracks.size());
    assertEquals("Open Field", tracks.getMap(1).getString("name"));
    assertEquals("http://songs.example/audio/1006.mp3", tracks.getMap(1).getString("playUrl"));
  }

  @Test
  public void searchMusicResolvesHitsAndCount() {
    miGuSdk.initSdk("device-1", "user-1");
    WritableMap found = (WritableMap) settle(p -> miGuSdk.searchMusic("alder", "0", 1, 10, p));
    assertEquals("2", found.getString("count"));
    assertEquals("River Road", found.getArray("musicInfos").getMap(0).getString("musicName"));
  }

  @Test
  public void searchMusicResolvesAnErrorCodeWithItsResCode() {
    miGuSdk.initSdk("device-1", "user-1");
    server.stop();
    // searchMusic resolves even when the request fails, with resCode "-1" and an empty musicInfos
    // array, so JavaScript callers have to check resCode.
    WritableMap failed = (WritableMap) settle(p -> miGuSdk.searchMusic("alder", "0", 1, 10, p));
    assertEquals("-1", failed.getString("resCode"));
    assertEquals(0, failed.getArray("musicInfos").size());
  }

  @Test
  public void recommendMusicResolvesTheNearestTracks() {
    miGuSdk.initSdk("device-1", "user-1");
    // Here count is an int and the list key is "musicInfo", while search returns count as a string
    // under "musicInfos".
    WritableMap found = (WritableMap) settle(p -> miGuSdk.recommendMusic(1, 2, "150", p));
    assertEquals(12, found.getInt("count"));
    assertEquals("1010", found.getArray("musicInfo").getMap(0).getString("musicId"));
  }

  @Test
  public void queryMusicByIdResolvesTheTrack() {
    miGuSdk.initSdk("device-1", "user-1");
    WritableMap found = (WritableMap) settle(p -> miGuSdk.queryMusicByID("1012", p));
    assertEquals("000000", found.getString("resCode"));
    assertEquals("Finish Line", found.getMap("musicInfo").getString("musicName"));
  }

  @Test
  public void queryTagListResolvesEveryGroupsTags() {
    miGuSdk.initSdk("device-1", "user-1");
    // groupInfos holds the tags themselves, five in all, each with a tagName; the fifth is
    // "Driving".
    WritableMap found = (WritableMap) settle(miGuSdk::queryTagList);
    assertEquals(5, found.getArray("groupInfos").size());
    assertEquals("Driving", found.getArray("groupInfos").getMap(4).getString("tagName"));
  }

  @Test
  public void queryMusicByTagResolvesTheTracks() {
    miGuSdk.initSdk("device-1", "user-1");
    WritableMap found = (WritableMap) settle(p -> miGuSdk.queryMusicByTag("t21", 1, 10, p));
    WritableArray tracks = found.getArray("musicInfos");
    assertEquals(3, tracks.size());
    // The array's toString is searched for the text "musicId=1004" to find track 1004 among the
    // three.
    assertTrue(tracks.toString().contains("musicId=1004"));
  }
}
