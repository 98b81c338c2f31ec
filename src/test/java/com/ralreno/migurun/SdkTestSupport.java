/*
 * Provides test helpers. await polls a condition while draining the Robolectric main looper, and
 * resetSdk clears the singleton and static SDK state so that each test starts fresh.
 */
package com.ralreno.migurun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.init.InitMiguSDK;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Waits for answers on the main looper, and clears the SDK's process-wide state between tests. */
public final class SdkTestSupport {

  private SdkTestSupport() {
  }

  public static void await(BooleanSupplier done) {
    // Sets a ten-second limit, measured against wall-clock time.
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      // Running the queued main-looper tasks lets callbacks posted there deliver their answers,
      // and the 5 ms sleep gives background threads time to work.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("no answer in time", done.getAsBoolean());
  }

  public static <T> T await(AtomicReference<T> box) {
    // A null box counts as no answer yet, so a callback that delivers null never ends the wait.
    await(() -> box.get() != null);
    return box.get();
  }

  public static void resetSdk() throws Exception {
    // Clearing the private singleton field makes the next getInstanceDbManager call create a new
    // manager.
    Field instance = DBManager.class.getDeclaredField("instancedDbManager");
    instance.setAccessible(true);
    instance.set(null, null);
    InitMiguSDK.map.clear();
    InitMiguSDK.musicIDs.clear();
    InitMiguSDK.actDatas_num = 0;
  }
}
