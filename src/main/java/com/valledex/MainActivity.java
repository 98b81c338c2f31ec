package com.valledex;

import com.facebook.react.ReactActivity;

/**
 * Activity whose only job here is naming the JavaScript root component.
 */
public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the registered component name exactly, including case and underscore.
    return "Valledex";
  }
}
