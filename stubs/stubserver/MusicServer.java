/*
 * Stand-in for the music server that HttpRequest posts to, a backend that can't be had here. It
 * listens on loopback only, at the ports that Constants' endpoints name (9921: DES text both ways,
 * the user taken from the Authorization header's uid; 9920: plain JSON user acts), answers in the
 * JSON that JsonParse reads, and computes every answer from its own state, seeded by music.json.
 * Run it on its own with: mvn -q compile exec:java -Dexec.mainClass=stubserver.MusicServer
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.DesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicServer {

  static final String OK = "000000";
  static final String NOT_FOUND = "100404";
  private static final int FEATURED_PAGE_SIZE = 10;

  private interface Endpoint {
    JsonObject answer(String uid, JsonObject request);
  }

  private final Map<String, JsonObject> tracks = new LinkedHashMap<>();
  private final Map<String, JsonObject> sheets = new LinkedHashMap<>();
  private final JsonArray groups;
  private final Map<String, Set<String>> collected = new HashMap<>();
  private final Map<String, Set<String>> collectedSheets = new HashMap<>();
  private final Map<String, Map<String, JsonObject>> personalSheets = new HashMap<>();
  private final Map<String, Integer> plays = new HashMap<>();
  private final List<JsonElement> acts = new ArrayList<>();
  private final Map<String, Endpoint> routes = new HashMap<>();
  private int lastSheet;
  private HttpServer main;
  private HttpServer userAct;

  private MusicServer() {
    JsonObject data = JsonParser.parseReader(new InputStreamReader(
        MusicServer.class.getResourceAsStream("music.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement track : data.getAsJsonArray("tracks")) {
      tracks.put(track.getAsJsonObject().get("musicId").getAsString(), track.getAsJsonObject());
    }
    for (JsonElement sheet : data.getAsJsonArray("sheets")) {
      sheets.put(sheet.getAsJsonObject().get("musicSheetId").getAsString(), sheet.getAsJsonObject());
    }
    groups = data.getAsJsonArray("groups");
    routes.put(path(Constants.POST_SEARCH_MUSIC_LISTBYKEY), this::search);
    routes.put(path(Constants.RECOMMEND), this::recommend);
    routes.put(path(Constants.QUERY_ID_MUSIC), this::musicById);
    routes.put(path(Constants.QUERY_TAGLIST), (uid, request) -> with(ok(), "groupInfos", groups));
    routes.put(path(Constants.QUERY_TAG_MUSIC), this::tagMusic);
    routes.put(path(Constants.QUERY_MUSICSHEET), (uid, request) -> sheetPage(sheets.keySet(),
        number(request, "pageNum"), FEATURED_PAGE_SIZE));
    routes.put(path(Constants.QUERY_MUSICSHEET_MUSIC), this::sheetMusic);
    routes.put(path(Constants.POST_MUSICSHEET_COUNT), this::playCount);
    routes.put(path(Constants.ADD_COLLECT), (uid, request) -> collect(uid, request, true));
    routes.put(path(Constants.CANCLE_COLLECT), (uid, request) -> collect(uid, request, false));
    routes.put(path(Constants.QUERY_COLLECT), (uid, request) -> with(ok(), "musicInfos",
        trackList(uid, page(new ArrayList<>(of(collected, uid)), request))));
    routes.put(path(Constants.POST_ADD_MUSICSHEET_COLLCETION), (uid, request) -> collectSheets(uid, request, true));
    routes.put(path(Constants.POST_DEL_MUSICSHEET_COLLCETION), (uid, request) -> collectSheets(uid, request, false));
    routes.put(path(Constants.POST_QUERY_MUSICSHEET_COLLCETION), (uid, request) -> sheetPage(
        of(collectedSheets, uid), number(request, "pageNum"), number(request, "pageSize")));
    routes.put(path(Constants.ADD_SONGSHEET), this::createSheet);
    routes.put(path(Constants.DEL_SONGSHEET), this::deleteSheet);
    routes.put(path(Constants.MODIFY_SONGSHEET), this::renameSheet);
    routes.put(path(Constants.QUERY_SONGSHEET), this::personalSheetList);
  }

  /** Starts both listeners on loopback, at the ports of Constants' endpoints. */
  public static MusicServer start() throws IOException {
    MusicServer server = new MusicServer();
    InetAddress loopback = InetAddress.getLoopbackAddress();
    server.main = HttpServer.create(new InetSocketAddress(loopback, URI.create(Constants.HTTP_MAIN_PORT).getPort()), 0);
    server.main.createContext("/", server::serveMain);
    server.userAct = HttpServer.create(new InetSocketAddress(loopback, URI.create(Constants.USERACT).getPort()), 0);
    server.userAct.createContext(path(Constants.USERACT), server::serveUserAct);
    server.main.start();
    server.userAct.start();
    return server;
  }

  public void stop() {
    main.stop(0);
    userAct.stop(0);
  }

  /** How often a track of a featured sheet was reported played. */
  public synchronized int plays(String sheetId, String musicId) {
    return plays.getOrDefault(sheetId + "/" + musicId, 0);
  }

  /** How many user acts were uploaded. */
  public synchronized int storedActs() {
    return acts.size();
  }

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("music server on " + InetAddress.getLoopbackAddress().getHostAddress()
        + " ports " + URI.create(Constants.HTTP_MAIN_PORT).getPort() + " and " + URI.create(Constants.USERACT).getPort());
    Thread.currentThread().join();
  }

  private void serveMain(HttpExchange exchange) throws IOException {
    Endpoint endpoint = routes.get(exchange.getRequestURI().getPath());
    if (endpoint == null) {
      send(exchange, 404, "");
      return;
    }
    try {
      DesUtils des = new DesUtils();
      JsonObject body = JsonParser.parseString(des.decrypt(read(exchange))).getAsJsonObject();
      Matcher uid = Pattern.compile("uid=\"([^\"]*)\"")
          .matcher(des.decrypt(exchange.getRequestHeaders().getFirst("Authorization")));
      if (!uid.find()) {
        send(exchange, 401, "");
        return;
      }
      JsonObject answer;
      synchronized (this) {
        answer = endpoint.answer(uid.group(1), body);
      }
      send(exchange, 200, des.encrypt(answer.toString()));
    } catch (Exception e) {
      send(exchange, 400, String.valueOf(e));
    }
  }

  private void serveUserAct(HttpExchange exchange) throws IOException {
    JsonObject answer = new JsonObject();
    try {
      JsonArray uploaded = JsonParser.parseString(read(exchange)).getAsJsonObject().getAsJsonArray("actDatas");
      synchronized (this) {
        uploaded.forEach(acts::add);
      }
      answer.addProperty("retCode", OK);
      answer.addProperty("retMsg", uploaded.size() + " acts stored");
    } catch (RuntimeException e) {
      answer.addProperty("retCode", "100400");
      answer.addProperty("retMsg", "no actDatas: " + e);
    }
    send(exchange, 200, answer.toString());
  }

  private JsonObject search(String uid, JsonObject request) {
    String keyword = text(request, "keyword").toLowerCase();
    List<String> hits = new ArrayList<>();
    for (JsonObject track : tracks.values()) {
      if (text(track, "musicName").toLowerCase().contains(keyword)
          || text(track, "singerName").toLowerCase().contains(keyword)) {
        hits.add(text(track, "musicId"));
      }
    }
    JsonObject answer = with(ok(), "musicInfos", trackList(uid, page(hits, request)));
    answer.addProperty("count", String.valueOf(hits.size()));
    return answer;
  }

  private JsonObject recommend(String uid, JsonObject request) {
    double speed = Double.parseDouble(text(request, "speed"));
    List<String> ids = new ArrayList<>(tracks.keySet());
    ids.sort(Comparator.comparingDouble(id -> Math.abs(Integer.parseInt(text(tracks.get(id), "bmp")) - speed)));
    JsonObject answer = with(ok(), "musicInfos", trackList(uid, page(ids, request)));
    answer.addProperty("count", ids.size());
    return answer;
  }

  private JsonObject musicById(String uid, JsonObject request) {
    String id = text(request, "musicId");
    return tracks.containsKey(id) ? with(ok(), "musicInfo", track(uid, id)) : notFound("music " + id);
  }

  private JsonObject tagMusic(String uid, JsonObject request) {
    String tagId = text(request, "tagId");
    boolean known = false;
    for (JsonElement group : groups) {
      for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tagInfos")) {
        known |= text(tag.getAsJsonObject(), "tagId").equals(tagId);
      }
    }
    if (!known) {
      return notFound("tag " + tagId);
    }
    List<String> ids = new ArrayList<>();
    for (JsonObject track : tracks.values()) {
      if (ids(track.getAsJsonArray("tags")).contains(tagId)) {
        ids.add(text(track, "musicId"));
      }
    }
    return with(ok(), "musicInfos", trackList(uid, page(ids, request)));
  }

  private JsonObject sheetMusic(String uid, JsonObject request) {
    JsonObject sheet = sheets.get(text(request, "musicSheetId"));
    if (sheet == null) {
      return notFound("sheet " + text(request, "musicSheetId"));
    }
    return with(ok(), "musicInfos", trackList(uid, page(ids(sheet.getAsJsonArray("musicIds")), request)));
  }

  private JsonObject playCount(String uid, JsonObject request) {
    String sheetId = text(request, "musicSheetId");
    String musicId = text(request, "musicId");
    JsonObject sheet = sheets.get(sheetId);
    if (sheet == null || !ids(sheet.getAsJsonArray("musicIds")).contains(musicId)) {
      return notFound("music " + musicId + " in sheet " + sheetId);
    }
    plays.merge(sheetId + "/" + musicId, number(request, "count"), Integer::sum);
    return ok();
  }

  private JsonObject collect(String uid, JsonObject request, boolean add) {
    return collect(of(collected, uid), tracks.keySet(), ids(request.getAsJsonArray("musicIds")), add);
  }

  private JsonObject collectSheets(String uid, JsonObject request, boolean add) {
    return collect(of(collectedSheets, uid), sheets.keySet(), ids(request.getAsJsonArray("musicSheetIds")), add);
  }

  private static JsonObject collect(Set<String> own, Set<String> known, List<String> ids, boolean add) {
    if (!known.containsAll(ids)) {
      return notFound("id in " + ids);
    }
    if (add) {
      own.addAll(ids);
    } else {
      own.removeAll(ids);
    }
    return ok();
  }

  private JsonObject createSheet(String uid, JsonObject request) {
    List<String> ids = ids(request.getAsJsonArray("musicIds"));
    if (!tracks.keySet().containsAll(ids)) {
      return notFound("music " + ids);
    }
    String sheetId = "p" + (++lastSheet);
    JsonObject sheet = new JsonObject();
    sheet.addProperty("musicSheetId", sheetId);
    sheet.addProperty("title", text(request, "sheetName"));
    sheet.addProperty("musicCount", String.valueOf(ids.size()));
    personalSheets.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(sheetId, sheet);
    JsonObject answer = ok();
    answer.addProperty("sheetId", sheetId);
    return answer;
  }

  private JsonObject deleteSheet(String uid, JsonObject request) {
    String sheetId = text(request, "sheetId");
    Map<String, JsonObject> own = personalSheets.getOrDefault(uid, new HashMap<>());
    return own.remove(sheetId) != null ? ok() : notFound("sheet " + sheetId);
  }

  private JsonObject renameSheet(String uid, JsonObject request) {
    String sheetId = text(request, "sheetId");
    JsonObject sheet = personalSheets.getOrDefault(uid, new HashMap<>()).get(sheetId);
    if (sheet == null) {
      return notFound("sheet " + sheetId);
    }
    sheet.addProperty("title", text(request, "sheetName"));
    return ok();
  }

  private JsonObject personalSheetList(String uid, JsonObject request) {
    JsonArray list = new JsonArray();
    page(new ArrayList<>(personalSheets.getOrDefault(uid, new HashMap<>()).values()), request).forEach(list::add);
    return with(ok(), "sheetInfos", list);
  }

  private JsonObject sheetPage(Set<String> ids, int pageNum, int pageSize) {
    JsonArray list = new JsonArray();
    for (String id : page(new ArrayList<>(ids), pageNum, pageSize)) {
      JsonObject sheet = sheets.get(id).deepCopy();
      sheet.addProperty("musicCount", String.valueOf(sheet.remove("musicIds").getAsJsonArray().size()));
      list.add(sheet);
    }
    return with(ok(), "musicSheetInfos", list);
  }

  /** A track as the user sees it: isCollection "1" when the user collected it. */
  private JsonObject track(String uid, String id) {
    JsonObject track = tracks.get(id).deepCopy();
    track.remove("tags");
    track.addProperty("isCollection", of(collected, uid).contains(id) ? "1" : "0");
    return track;
  }

  private JsonArray trackList(String uid, List<String> ids) {
    JsonArray list = new JsonArray();
    ids.forEach(id -> list.add(track(uid, id)));
    return list;
  }

  private static <T> List<T> page(List<T> items, JsonObject request) {
    return page(items, number(request, "pageNum"), number(request, "pageSize"));
  }

  /** Pages count from 1; a page size below 1 takes the whole list. */
  private static <T> List<T> page(List<T> items, int pageNum, int pageSize) {
    if (pageSize < 1) {
      return items;
    }
    int from = Math.min(items.size(), (Math.max(pageNum, 1) - 1) * pageSize);
    return items.subList(from, Math.min(items.size(), from + pageSize));
  }

  private static Set<String> of(Map<String, Set<String>> byUser, String uid) {
    return byUser.computeIfAbsent(uid, k -> new LinkedHashSet<>());
  }

  private static List<String> ids(JsonArray array) {
    List<String> ids = new ArrayList<>();
    if (array != null) {
      array.forEach(id -> ids.add(id.getAsString()));
    }
    return ids;
  }

  private static String text(JsonObject object, String key) {
    return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
  }

  private static int number(JsonObject object, String key) {
    return object.has(key) ? object.get(key).getAsInt() : 0;
  }

  private static JsonObject ok() {
    JsonObject answer = new JsonObject();
    answer.addProperty("resCode", OK);
    answer.addProperty("resMsg", "success");
    return answer;
  }

  private static JsonObject notFound(String what) {
    JsonObject answer = new JsonObject();
    answer.addProperty("resCode", NOT_FOUND);
    answer.addProperty("resMsg", "unknown " + what);
    return answer;
  }

  private static JsonObject with(JsonObject answer, String key, JsonElement value) {
    answer.add(key, value);
    return answer;
  }

  private static String path(String url) {
    return URI.create(url).getPath();
  }

  private static String read(HttpExchange exchange) throws IOException {
    return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
