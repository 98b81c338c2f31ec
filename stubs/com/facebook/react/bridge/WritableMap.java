/*
 * Stand-in for React Native's WritableMap (not served here), backed by a Java map, with the read
 * side that JavaScript would see.
 */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class WritableMap {

  private final Map<String, Object> mValues = new LinkedHashMap<>();

  public void putString(String key, String value) {
    mValues.put(key, value);
  }

  public void putInt(String key, int value) {
    mValues.put(key, value);
  }

  public void putMap(String key, WritableMap value) {
    mValues.put(key, value);
  }

  public void putArray(String key, WritableArray value) {
    mValues.put(key, value);
  }

  public String getString(String name) {
    return (String) mValues.get(name);
  }

  public int getInt(String name) {
    return (Integer) mValues.get(name);
  }

  public WritableMap getMap(String name) {
    return (WritableMap) mValues.get(name);
  }

  public WritableArray getArray(String name) {
    return (WritableArray) mValues.get(name);
  }

  @Override
  public String toString() {
    return mValues.toString();
  }
}
