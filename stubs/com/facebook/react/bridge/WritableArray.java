/*
 * Stand-in for React Native's WritableArray (not served here), backed by a Java list, with the
 * read side that JavaScript would see.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableArray {

  private final List<Object> mValues = new ArrayList<>();

  public void pushMap(WritableMap map) {
    mValues.add(map);
  }

  public WritableMap getMap(int index) {
    return (WritableMap) mValues.get(index);
  }

  public int size() {
    return mValues.size();
  }

  @Override
  public String toString() {
    return mValues.toString();
  }
}
