/*
 * Stand-in for com.zhy:okhttputils' PersistentCookieStore (not served here): keeps each host's
 * cookies in SharedPreferences, so they outlive the process.
 */
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

  private final SharedPreferences prefs;

  public PersistentCookieStore(Context context) {
    prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
  }

  public synchronized void add(HttpUrl url, List<Cookie> cookies) {
    List<Cookie> kept = stored(url);
    for (Cookie cookie : cookies) {
      for (int i = kept.size() - 1; i >= 0; i--) {
        if (kept.get(i).name().equals(cookie.name()) && kept.get(i).path().equals(cookie.path())) {
          kept.remove(i);
        }
      }
      kept.add(cookie);
    }
    Set<String> texts = new HashSet<>();
    for (Cookie cookie : kept) {
      texts.add(cookie.toString());
    }
    prefs.edit().putStringSet(url.host(), texts).apply();
  }

  /** The host's cookies that have not expired and match the url. */
  public synchronized List<Cookie> get(HttpUrl url) {
    List<Cookie> cookies = new ArrayList<>();
    for (Cookie cookie : stored(url)) {
      if (cookie.matches(url)) {
        cookies.add(cookie);
      }
    }
    return cookies;
  }

  private List<Cookie> stored(HttpUrl url) {
    List<Cookie> cookies = new ArrayList<>();
    for (String text : prefs.getStringSet(url.host(), new HashSet<String>())) {
      Cookie cookie = Cookie.parse(url, text);
      if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
        cookies.add(cookie);
      }
    }
    return cookies;
  }
}
