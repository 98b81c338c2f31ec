/*
 * Checks DBManager's song storage under Robolectric. Each test first calls resetSdk, so
 * getInstanceDbManager builds a new manager for that test, and then stores and reads songs through
 * the manager's user action database.
 */
package com.ralreno.migurun.db;

import static org.junit.Assert.assertEquals;

import com.ralreno.migurun.SdkTestSupport;
import com.ralreno.migurun.util.Constants;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

  private DBManager store;
  private SQLiteDatabase db;

  @Before
  public void setUp() throws Exception {
    SdkTestSupport.resetSdk();
    store = DBManager.getInstanceDbManager(RuntimeEnvironment.getApplication());
    db = store.getUserActDB();
  }

  private static List<Song> presets() {
    List<Song> songs = new ArrayList<>();
    // Each preset row lists the name, singer, duration, url, icon and BPM, in that column order.
    for (String[] row : Constants.SONGS) {
      Song song = new Song();
      song.songName = row[0];
      song.singer = row[1];
      song.duration = row[2];
      song.songUrl = row[3];
      song.songIcon = row[4];
      song.songBPM = row[5];
      songs.add(song);
    }
    return songs;
  }

  @Test
  public void presetSongsAreStoredReadBackAndDeleted() {
    store.insertSongs(db, presets());
    List<Song> songs = store.querySongs(db);
    // The count, the first name and the last BPM together check that querySongs returns every
    // preset in insertion order.
    assertEquals(Constants.SONGS.length, songs.size());
    assertEquals("Be With You", songs.get(0).songName);
    assertEquals("164", songs.get(songs.size() - 1).songBPM);
    // querySong looks a row up by the _id that querySongs filled in.
    assertEquals("Monkey Wrench", store.querySong(songs.get(1)._id).songName);

    // Deleting one row by id leaves one row fewer, and deleteAllData then empties the table.
    store.deleteSong(db, songs.get(1)._id);
    assertEquals(Constants.SONGS.length - 1, store.querySongs(db).size());
    store.deleteAllData(db);
    assertEquals(0, store.querySongs(db).size());
  }

  @Test
  public void insertSongsSeedsOnlyAnEmptyTable() {
    // Inserts the fourth preset on its own first.
    Song one = presets().get(3);
    store.insertSong(db, one);
    // insertSongs finds the table non-empty and adds nothing, so only the single song remains.
    store.insertSongs(db, presets());
    List<Song> songs = store.querySongs(db);
    assertEquals(1, songs.size());
    assertEquals("Jealous", songs.get(0).songName);
  }
}
