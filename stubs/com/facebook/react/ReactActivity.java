/*
 * Stand-in for React Native's ReactActivity (not served here; there is no JavaScript to run): on
 * create it has the application's host build the native modules and logs the main component.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class ReactActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactInstanceManager manager =
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    if (manager.getCurrentReactContext() == null) {
      manager.createReactContextInBackground();
    }
    Log.i("ReactActivity", "Running \"" + getMainComponentName() + "\"");
  }

  protected String getMainComponentName() {
    return null;
  }
}
