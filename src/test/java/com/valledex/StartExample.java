/*
 * Command-line entry that runs the nested App test through JUnitCore and prints each module call
 * and its result. launch is also used by MiGuSdkModuleTest to get the registered module. main
 * hands the search word over in a system property, since JUnit builds App itself and passes it no
 * arguments.
 */
package com.valledex;

import static com.ralreno.migurun.SdkTestSupport.await;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MusicServer;

/**
 * The start: the stand-in music server on loopback, MainActivity under Robolectric, then what the
 * JavaScript side does with NativeModules.MiGuSdk, each answer printed. Run by stubs/start.sh.
 */
public class StartExample {

  public static void main(String[] args) {
    // Without an argument the search word is "park".
    System.setProperty("example.word", args.length > 0 ? args[0] : "park");
    org.junit.runner.Result result = JUnitCore.runClasses(App.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    // The exit code is 0 only when every test passed; otherwise each failure's trace has been
    // printed first.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** Launches MainActivity and looks up the module that the running app registered. */
  static MiGuSdkModule launch() {
    // setup runs the activity through create; ReactActivity.onCreate builds the React context when
    // none exists, so getCurrentReactContext is not null afterwards.
    Robolectric.buildActivity(MainActivity.class).setup();
    return (MiGuSdkModule) ((ReactApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModule("MiGuSdk");
  }

  @RunWith(RobolectricTestRunner.class)
  public static class App {

    /**
     * Same as settle in MiGuSdkModuleTest, but prints "what -> value" before returning the value.
     */
    private static Object call(String what, java.util.function.Consumer<JsPromise> call) {
      JsPromise promise = new JsPromise();
      call.accept(promise);
      Object value = await(promise.settled);
      System.out.println(what + " -> " + value);
      return value;
    }

    @Test
    public void run() throws Exception {
      MusicServer server = MusicServer.start();
      try {
        MiGuSdkModule miGuSdk = launch();
        miGuSdk.initSdk("device-1", "user-1");

        Object sheets = call("queryMusicSheets(1)", p -> miGuSdk.queryMusicSheets(1, p));
        // The first sheet's id feeds the next call, as the tag id does further down.
        String sheetId = ((WritableArray) sheets).getMap(0).getString("id");
        call("querySheetMusics(" + sheetId + ")", p -> miGuSdk.querySheetMusics(sheetId, 1, 10, p));
        String word = System.getProperty("example.word");
        WritableArray hits = ((WritableMap) call("searchMusic(" + word + ")",
            p -> miGuSdk.searchMusic(word, "0", 1, 10, p))).getArray("musicInfos");
        call("recommendMusic(120)", p -> miGuSdk.recommendMusic(1, 5, "120", p));
        // The track query runs only when the search found something, because getMap(0) on an empty
        // array would fail.
        if (hits.size() > 0) {
          String id = hits.getMap(0).getString("musicId");
          call("queryMusicByID(" + id + ")", p -> miGuSdk.queryMusicByID(id, p));
        }
        WritableArray tags = ((WritableMap) call("queryTagList()", miGuSdk::queryTagList)).getArray("groupInfos");
        String tagId = tags.getMap(0).getString("tagId");
        call("queryMusicByTag(" + tagId + ")", p -> miGuSdk.queryMusicByTag(tagId, 1, 10, p));
      } finally {
        // Stopping in finally frees the server even when a call throws.
        server.stop();
      }
    }
  }
}
