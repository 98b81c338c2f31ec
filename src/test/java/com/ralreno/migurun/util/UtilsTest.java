/*
 * Unit tests for the util helpers: a DES round trip, JsonParse filling beans and the SDK's shared
 * track map and id list, the authorization header's format, time formatting, range checks,
 * form-style URL encoding and reading test.txt from a folder. Robolectric runs them because the
 * authorization header needs an application Context.
 */
package com.ralreno.migurun.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.QueryMusicSheetInfo;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.init.InitMiguSDK;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

  @Test
  public void desRoundTripGivesTheTextBackAsHex() throws Exception {
    String text = "{\"keyword\":\"橘子\"}";
    String sealed = new DesUtils().encrypt(text);
    // The sealed text is lower-case hex only, unlike the input, and decrypting it gives the input
    // back, non-ASCII characters included.
    assertTrue(sealed.matches("[0-9a-f]+"));
    assertNotEquals(text, sealed);
    assertEquals(text, new DesUtils().decrypt(sealed));
  }

  @Test
  public void jsonParseFillsTheBeanAndTheSharedTrackMap() throws Exception {
    String answer = "{\"resCode\":\"000000\",\"resMsg\":\"ok\",\"count\":\"7\",\"musicInfos\":["
        + "{\"musicId\":\"m1\",\"musicName\":\"One\",\"listenUrl\":\"http://a/1.mp3\",\"bmp\":\"120\"}]}";
    SearchMusic result = new SearchMusic();
    ArrayList<MusicInfo1> tracks = JsonParse.parseSearchMusic(answer, result);
    // The same answer parsed a second time, into a throwaway bean, must not add "m1" to musicIDs
    // again, as the count of 1 below checks.
    JsonParse.parseSearchMusic(answer, new SearchMusic());

    assertEquals("000000", result.getResCode());
    assertEquals("ok", result.getResMsg());
    assertEquals("7", result.getCount());
    assertEquals("http://a/1.mp3", tracks.get(0).getListenUrl());
    // The returned list and the shared map both hold the parsed track with its listenUrl.
    assertEquals("http://a/1.mp3", ((MusicInfo1) InitMiguSDK.map.get("m1")).getListenUrl());
    assertEquals(1, InitMiguSDK.musicIDs.stream().filter("m1"::equals).count());
  }

  @Test
  public void jsonParseOfAnErrorAnswerLeavesListsEmptyAndSheetsNull() throws Exception {
    String answer = "{\"resCode\":\"100001\",\"resMsg\":\"no such sheet\"}";
    SearchMusic search = new SearchMusic();
    // An error answer with no musicInfos gives an empty list, both returned and on the bean, while
    // the sheet parse below leaves musicSheetInfos null.
    assertTrue(JsonParse.parseSearchMusic(answer, search).isEmpty());
    assertTrue(search.getMusicInfos().isEmpty());
    QueryMusicSheetInfo sheets = new QueryMusicSheetInfo();
    JsonParse.parseQueryMusicSheet(answer, sheets);
    assertEquals("100001", sheets.getResCode());
    assertNull(sheets.getMusicSheetInfos());
  }

  @Test
  public void authorizationQuotesEveryFieldAndEndsWithTheDevice() {
    Context context = RuntimeEnvironment.getApplication();
    // The device id is a static read by getAuthorization; setting it here makes the header's last
    // field known.
    Constants.SMARTDEVICEID = "dev-1";
    String header = Utils.getAuthorization(context, "u42");

    assertTrue(header.startsWith("OEPAUTH realm=\"OEP\",uid=\"u42\",chCode=\""));
    assertTrue(header.endsWith(",smartDeviceId=\"dev-1\""));
    assertTrue(header.contains(",packageName=\"" + context.getPackageName() + "\","));
    // The pattern counts key="value" pairs, which must come to 14.
    Matcher field = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
    int fields = 0;
    while (field.find()) {
      fields++;
    }
    assertEquals(14, fields);
    // Removing every pair and its trailing comma leaves only "OEPAUTH ", so no unquoted text sits
    // between the fields.
    assertEquals("OEPAUTH ", header.replaceAll("\\w+=\"[^\"]*\",?", ""));
  }

  @Test
  public void formatMillisKeepsMinutesAndSecondsOnly() {
    // 125000 ms is 2 min 5 s, giving "02:05"; 3725000 ms is 1 h 2 min 5 s, and the hour is
    // dropped, giving "02:05" again.
    assertEquals("02:05", Utils.formatMillis(125000).toString());
    assertEquals("02:05", Utils.formatMillis(3725000).toString());
  }

  @Test
  public void rangeInDefinedIncludesBothEnds() {
    assertTrue(Utils.rangeInDefined(1, 1, 5));
    assertTrue(Utils.rangeInDefined(5, 1, 5));
    assertFalse(Utils.rangeInDefined(6, 1, 5));
    // Both ends count, and with the bounds reversed, as in 5 to 1, no value falls in range.
    assertFalse(Utils.rangeInDefined(3, 5, 1));
  }

  @Test
  public void encodeAndDecodeCnRoundTrip() {
    // The space becomes "+" and the non-ASCII character is percent-encoded byte by byte, as in
    // form-style URL encoding with UTF-8.
    assertEquals("a+b%E6%A9%98", Utils.encodeCN("a b橘"));
    assertEquals("a b橘", Utils.decodeCN("a+b%E6%A9%98"));
  }

  @Test
  public void queryFileReadsTheWholeTextOfTestTxt() throws Exception {
    File folder = Files.createTempDirectory("query").toFile();
    // The text is long and made of multi-byte characters, so the reader must return all of it and
    // decode it as UTF-8.
    String text = "橘子".repeat(200) + " end";
    Files.write(new File(folder, "test.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
    assertEquals(text, Utils.queryFile(folder.getPath()));
  }
}
