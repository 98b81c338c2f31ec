/*
 * Drives AudioPlayService through its binder under Robolectric. setUp starts MusicServer,
 * initialises the SDK and searches for three tracks, which fills the SDK's track map, then
 * registers each listenUrl with ShadowMediaPlayer so the player can prepare the tracks. It then
 * creates and starts the service, takes the IPlayService and the shared MusicStatus from the
 * binder, collects listener codes in errors and loads the playlist. Tests advance the main looper
 * to let prepare and completion callbacks run, then check the status, the position, listener codes
 * and broadcast actions.
 */
package com.ralreno.migurun.service;

import static com.ralreno.migurun.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralreno.migurun.SdkTestSupport;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.MusicStatus;
import com.ralreno.migurun.bean.SearchMusic;
import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.init.InitMiguSDK;
import com.ralreno.migurun.interfaces.IPlayService;
import com.ralreno.migurun.net.HttpFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.MusicServer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayServiceTest {

  private Application app;
  private MusicServer server;
  private IPlayService player;
  private MusicStatus status;
  private final List<Integer> errors = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    SdkTestSupport.resetSdk();
    server = MusicServer.start();
    app = RuntimeEnvironment.getApplication();
    new InitMiguSDK(app, "user-1", "");
    AtomicReference<SearchMusic> found = new AtomicReference<>();
    new HttpFactory().searchMusic(app, "", "0", 1, 3, found::set);
    for (com.ralreno.migurun.bean.MusicInfo track : await(found).getMusicInfos()) {
      // MediaInfo(180_000, 10) gives each track a duration of 180000 ms, which is three minutes,
      // and a 10 ms preparation delay.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(track.getListenUrl())),
          new ShadowMediaPlayer.MediaInfo(180_000, 10));
    }
    // startCommand(0, 1) delivers flags 0 and start id 1 before the service is bound.
    AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().startCommand(0, 1).get();
    AudioPlayService.MyBinder binder = (AudioPlayService.MyBinder) service.onBind(new Intent());
    player = binder.playService;
    status = binder.musicStatus;
    player.setOnCallListener(errors::add);
    // With null, the playlist is the tracks the search above found, 1001 to 1003, as the next test
    // plays them in that order.
    player.initMusicInfos(null);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private void idle() {
    // Fifty milliseconds is longer than the 10 ms preparation delay, so a started track has been
    // prepared by the time idle returns.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  private List<String> broadcasts() {
    List<String> actions = new ArrayList<>();
    shadowOf(app).getBroadcastIntents().forEach(intent -> actions.add(intent.getAction()));
    return actions;
  }

  @Test
  public void playsTheTracksThatQueriesFound() {
    player.start();
    idle();
    assertTrue(player.isPlaying());
    assertEquals("1", status.getIsStart());
    assertEquals("1001", status.getMusicId());
    assertTrue(broadcasts().contains("updateUI"));

    player.next();
    idle();
    assertEquals("1002", status.getMusicId());
    assertEquals("Quiet Harbor", player.getCurrentAudioItem().getMusicName());
    assertTrue(broadcasts().contains("audioRelease"));

    // Four minutes run past the three-minute length of track 1002, so its completion fires, and by
    // then the listener has been called exactly once, with 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
    assertEquals(Arrays.asList(0), errors);
    player.stop();
    assertEquals("0", status.getIsStart());
    // Stopping sets isStart to "0" and the position back to 0.
    assertEquals(0, player.getCureentPlaySongPosition());
  }

  @Test
  public void destroyingTheServiceReleasesThePlayer() {
    player.start();
    idle();
    assertTrue(player.isPlaying());
    ((AudioPlayService) player).onDestroy();
    assertFalse(player.isPlaying());
  }

  @Test
  public void aTrackWithoutUrlReportsMinusOne() {
    MusicInfo1 silent = new MusicInfo1();
    silent.setMusicId("x");
    // The track has an id but no listenUrl; it goes into the shared map so initMusicInfos can find
    // it by id, and starting it gives the listener -1.
    InitMiguSDK.map.put("x", silent);
    player.initMusicInfos(Arrays.asList("x"));
    player.start();
    idle();
    assertEquals(Arrays.asList(-1), errors);
  }

  @Test
  public void orderModeWrapsBothWaysAndSingleModeStays() {
    player.switchPlayMode(AudioPlayService.PLAY_MODE_ORDER);
    player.start();
    idle();
    // Order mode over three tracks wraps both ways: pre from position 0 goes to 2, and next from 2
    // goes back to 0.
    player.pre();
    assertEquals(2, player.getCureentPlaySongPosition());
    player.next();
    assertEquals(0, player.getCureentPlaySongPosition());
    player.switchPlayMode(AudioPlayService.PLAY_MODE_SINGLE);
    // In single mode next and pre both leave the position at 0.
    player.next();
    player.pre();
    assertEquals(0, player.getCureentPlaySongPosition());
  }

  @Test
  public void theStoredPlayModeIsReadOnStartAndAnUnknownOneThrows() {
    player.switchPlayMode(AudioPlayService.PLAY_MODE_SINGLE);
    try {
      // Mode 9 is rejected with a RuntimeException, and the mode set before it stays in force.
      player.switchPlayMode(9);
      fail("mode 9 taken");
    } catch (RuntimeException expected) {
      assertEquals(AudioPlayService.PLAY_MODE_SINGLE, player.getCurrentPlayMode());
    }
    // A second service instance comes up in single mode, the mode set above, and starts at the
    // position from the int extra "0", here 2.
    AudioPlayService restarted = Robolectric.buildService(AudioPlayService.class,
        new Intent().putExtra("0", 2)).create().startCommand(0, 1).get();
    assertEquals(AudioPlayService.PLAY_MODE_SINGLE, restarted.getCurrentPlayMode());
    assertEquals(2, restarted.getCureentPlaySongPosition());
  }

  @Test
  public void aGridClickPlaysItsPositionAndOneOutOfRangeIsIgnored() {
    // Extra "0" = 2 plays the third track, 1003; 3 is past the last index of a three-track list,
    // so that click changes neither position nor track.
    app.sendBroadcast(new Intent("ACTIVITY_GRIDVIEW_CLICK").putExtra("0", 2));
    idle();
    assertEquals("1003", status.getMusicId());
    app.sendBroadcast(new Intent("ACTIVITY_GRIDVIEW_CLICK").putExtra("0", 3));
    idle();
    assertEquals(2, player.getCureentPlaySongPosition());
    assertEquals("1003", status.getMusicId());
  }

  @Test
  public void actsUploadAtTenAndStayWhenTheUploadFails() {
    DBManager store = DBManager.getInstanceDbManager(app);
    for (int i = 0; i < 10; i++) {
      // Ten PAUSE reports reach the upload threshold; the test polls until the server holds ten
      // acts and the counter is 0.
      player.setCurrentSongPrevOrNext(AudioPlayService.PAUSE, 2, 3.0, 160, 80);
    }
    await(() -> server.storedActs() == 10 && InitMiguSDK.actDatas_num == 0);
    assertTrue(store.queryActDatas(store.getUserActDB()).isEmpty());

    server.stop();
    for (int i = 0; i < 10; i++) {
      player.setCurrentSongPrevOrNext(AudioPlayService.PAUSE, 2, 3.0, 160, 80);
    }
    // With the server down, the ten new rows are still in the local table after the looper runs.
    idle();
    assertEquals(10, store.queryActDatas(store.getUserActDB()).size());
  }
}
