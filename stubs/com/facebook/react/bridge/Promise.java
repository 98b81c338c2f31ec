/*
 * Stand-in for React Native's Promise (not served here): what a native method settles for
 * JavaScript.
 */
package com.facebook.react.bridge;

public interface Promise {

  void resolve(Object value);

  void reject(String code, String message);
}
