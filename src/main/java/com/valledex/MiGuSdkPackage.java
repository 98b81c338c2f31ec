/*
 * Supplies the bridge with one native module. A new MiGuSdkModule is built for each
 * ReactApplicationContext passed in, so each bridge context gets its own module instance.
 */
package com.valledex;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Registers MiGuSdkModule, so JavaScript reaches it as NativeModules.MiGuSdk.
 */
public class MiGuSdkPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new MiGuSdkModule(reactContext));
  }
}
