package com.valledex;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.atomic.AtomicReference;

/** The JavaScript side of a native call: what it resolved to, or "rejected CODE: message". */
class JsPromise implements Promise {

  final AtomicReference<Object> settled = new AtomicReference<>();

  @Override
  public void resolve(Object value) {
    settled.set(value);
  }

  @Override
  public void reject(String code, String message) {
    settled.set("rejected " + code + ": " + message);
  }
}
