/*
 * Stand-in for React Native's ReactApplication (its Android side is not served here, and its
 * bridge is native code): the application that holds the ReactNativeHost.
 */
package com.facebook.react;

public interface ReactApplication {

  ReactNativeHost getReactNativeHost();
}
