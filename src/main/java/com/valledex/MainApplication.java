/*
 * Serves as the React Native application and keeps a single ReactNativeHost for the process, built
 * once when the Application is constructed.
 */
package com.valledex;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The app's start: its ReactNativeHost lists the packages whose native modules JavaScript reaches.
 */
public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // Returning false turns off React Native developer support, so the app runs its bundled
      // JavaScript instead of using a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // MiGuSdkPackage is the only package listed, so any further package must be added to this
      // list.
      return Arrays.<ReactPackage>asList(new MiGuSdkPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
