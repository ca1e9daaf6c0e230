/*
 * Part of the stand-in for the club's servers (see ClubServer): the content API, the persisted
 * GraphQL queries that the app sends as GET <mobile base URL>/graphql?id=<name>-<hash>&lang=..&variables[..]=..
 * Every answer is built from the seed data: scores, standings and player statistics are counted
 * from the games' goals, penalties and shots.
 */
package stub.server;

import static stub.server.Json.num;
import static stub.server.Json.o;
import static stub.server.Json.obj;
import static stub.server.Json.objects;
import static stub.server.Json.str;
import static stub.server.Json.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ClubContent {
  private static final Set<String> FINAL = Set.of("OFFICIAL", "HARD_FINAL", "SOFT_FINAL");
  private static final String IMAGES = "https://hockeyclub.example/img/";

  final JsonObject data;
  final String club;
  final Map<String, JsonObject> teams = new LinkedHashMap<>();
  final Map<String, JsonObject> players = new LinkedHashMap<>();
  final Map<String, JsonObject> games = new LinkedHashMap<>();
  private final ClubServer server;

  ClubContent(JsonObject data, ClubServer server) {
    this.data = data;
    this.server = server;
    this.club = str(data, "club");
    objects(data, "teams").forEach(t -> teams.put(str(t, "code"), t));
    objects(data, "players").forEach(p -> players.put(str(p, "id"), p));
    objects(data, "games").stream().sorted(Comparator.comparing(g -> str(g, "startsAt")))
        .forEach(g -> games.put(str(g, "id"), g));
  }

  /** Answers one persisted query: the operation is the part of "id" before its hash. */
  JsonObject answer(Map<String, String> query) {
    String id = query.getOrDefault("id", "");
    // The part of the id after the first '-' is dropped and never compared with any stored
    // document. Each answer carries every field built below whatever the persisted query selects,
    // whereas a GraphQL server returns only the selected subfields.
    String operation = id.contains("-") ? id.substring(0, id.indexOf('-')) : id;
    Function<String, String> v = name -> {
      String value = query.get("variables[" + name + "]");
      return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    };
    switch (operation) {
      case "fetchFeedCards": return o("feedCards", feedCards(v.apply("untilPublishedAt"), v.apply("fromIndex"), v.apply("feedType")));
      case "fetchFeedCard": return o("feedCard", find(objects(data, "feed"), v.apply("cardId")).map(this::card).orElse(null));
      case "fetchGame": return o("game", game(games.containsKey(v.apply("gameId")) ? games.get(v.apply("gameId")) : ticketed(v.apply("gameId"))));
      case "fetchSeldeZa": return o("gameEvents", playByPlay(games.get(v.apply("gameId"))));
      case "fetchGameArticles": return o("gameArticles", page(byGame("articles", v.apply("gameId")), v.apply("page"), v.apply("pageSize"), this::article));
      case "fetchGameVideos": return o("gameVideos", page(byGame("videos", v.apply("gameId")), v.apply("page"), v.apply("pageSize"), this::video));
      case "relatedGames": return o("relatedGames", relatedGames(games.get(v.apply("gameId"))));
      case "fetchNewsArticle": return o("articles", page(newest("articles", a -> true), v.apply("page"), v.apply("pageSize"), this::article));
      case "fetchArticle": return o("article", find(objects(data, "articles"), v.apply("articleId")).map(this::article).orElse(null));
      case "fetchVideos": return o("videos", page(newest("videos", tagged(v.apply("tag][type"), v.apply("tag][value"))), v.apply("page"), v.apply("pageSize"), this::video));
      case "relatedVideos": return o("relatedVideos", page(relatedVideos(v.apply("videoId")), v.apply("page"), v.apply("pageSize"), this::video));
      case "fetchRoster": return o("roster", roster());
      case "fetchPlayer": return o("skater", players.containsKey(v.apply("playerId")) ? player(players.get(v.apply("playerId")), true) : null);
      case "fetchStandings": return o("standings", standings());
      case "fetchEvents": return o("events", events(v.apply("season][startYear"), v.apply("season][endYear")));
      case "fetchApplicationSettings": return o("settings", settings());
      case "fetchStaticPage": return o("staticPage", find(objects(data, "staticPages"), p -> v.apply("type") == null || v.apply("type").equals(str(p, "type")))
          .map(p -> o("id", str(p, "id"), "type", str(p, "type"), "nhl", o("content", str(p, "content")))).orElse(null));
      case "fetchTicketProducts": return o("ticketProducts", objects(data, "ticketProducts").stream().filter(t -> !Json.bool(t, "hidden"))
          .sorted(Comparator.comparingInt(t -> num(t, "position"))).collect(Collectors.toList()));
      case "feedNewsCustomContent": return o("feedNewsCustomContent", find(objects(data, "customContents"), v.apply("id")).orElse(null));
      case "fetchChallengeRules": return o("challengeRules", find(objects(data, "challengeRules"), r -> str(r, "challengeType").equals(v.apply("type"))).orElse(null));
      default: return null;
    }
  }

  // ---- feed ----

  /** Newest first; a page starts after untilPublishedAt (older cards only) and at fromIndex. */
  private JsonObject feedCards(String untilPublishedAt, String fromIndex, String feedType) {
    List<JsonObject> cards = objects(data, "feed").stream()
        .filter(c -> feedType == null ? str(c, "feedType") == null : feedType.equals(str(c, "feedType")))
        .sorted(Comparator.comparing((JsonObject c) -> str(c, "publishedAt")).reversed())
        .collect(Collectors.toList());
    int start = fromIndex == null ? 0 : Integer.parseInt(fromIndex);
    List<JsonObject> older = cards.stream()
        .filter(c -> untilPublishedAt == null || Instant.parse(str(c, "publishedAt")).isBefore(Instant.parse(untilPublishedAt)))
        .collect(Collectors.toList());
    if (untilPublishedAt != null) start = 0;
    List<JsonObject> page = older.subList(Math.min(start, older.size()), Math.min(start + num(data, "feedPageSize"), older.size()));
    int lastIndex = cards.size() - older.size() + start + page.size() - 1;
    return o("cards", page.stream().map(this::card).collect(Collectors.toList()),
        "lastIndex", page.isEmpty() ? null : lastIndex,
        "lastPublishedAt", page.isEmpty() ? null : str(page.get(page.size() - 1), "publishedAt"));
  }

  private JsonObject card(JsonObject card) {
    JsonArray items = new JsonArray();
    for (JsonObject item : objects(card, "items")) {
      String type = str(item, "type");
      String ref = str(item, "ref");
      JsonObject out = o("type", type, "trackingId", ref);
      switch (type) {
        case "GAME": out.add("game", game(games.get(ref))); break;
        case "ARTICLE": out.add("article", article(find(objects(data, "articles"), ref).orElse(null))); break;
        case "DOSSIER_ARTICLE": out.add("dossierArticle", article(find(objects(data, "articles"), ref).orElse(null))); break;
        case "VIDEO": out.add("video", video(find(objects(data, "videos"), ref).orElse(null))); break;
        case "DOSSIER_VIDEO": out.add("dossierVideo", video(find(objects(data, "videos"), ref).orElse(null))); break;
        case "CUSTOM_CONTENT": case "CUSTOM_PROMOTION": out.add("custom", Json.el(find(objects(data, "customContents"), ref).orElse(null))); break;
        case "DOSSIER_CUSTOM_CARD": out.add("dossierCustomCard", Json.el(find(objects(data, "customContents"), ref).orElse(null))); break;
        case "EXTERNAL_PREDICTOR_STATISTICS": out.add("predictorStatistics", server.predictorStatistics()); break;
      }
      items.add(out);
    }
    return o("id", str(card, "id"), "type", str(card, "type"), "displaySize", str(card, "displaySize"),
        "feedType", str(card, "feedType"), "hasPosition", false, "title", str(card, "title"),
        "publishedAt", str(card, "publishedAt"), "items", items,
        "userTarget", card.has("userTarget") ? card.get("userTarget") : o("authenticationStatus", "ALL",
            "ticketingStatus", "ALL", "flagsFilterType", "NONE", "cohorts", new JsonArray(),
            "cohortsInclude", new JsonArray(), "cohortsExclude", new JsonArray(), "flags", new JsonArray()));
  }

  // ---- news and videos ----

  private JsonObject article(JsonObject a) {
    if (a == null) return null;
    String id = str(a, "id");
    return o("id", id, "trackingId", "article-" + id, "title", str(a, "title"), "subtitle", str(a, "subtitle"),
        "author", str(a, "author"), "channel", str(a, "channel"), "publishedAt", str(a, "publishedAt"),
        "url", "https://hockeyclub.example/news/" + id, "tags", a.get("tags"), "image", images("articles/" + id),
        "contentBlocks", contentBlocks(a));
  }

  /** The article's text, then its seeded image, club video and YouTube blocks in their order. */
  private List<JsonObject> contentBlocks(JsonObject a) {
    List<JsonObject> blocks = new ArrayList<>(List.of(o("type", "HTML", "rawHtml", str(a, "html"))));
    for (JsonObject b : objects(a, "blocks")) {
      switch (str(b, "type")) {
        case "IMAGE": blocks.add(o("type", "IMAGE", "imageBlock", o("image", images(str(b, "image")),
            "caption", str(b, "caption"), "author", str(b, "author")))); break;
        case "VIDEO": blocks.add(o("type", "VIDEO", "videoBlock", o("video", video(find(objects(data, "videos"), str(b, "ref")).orElse(null))))); break;
        case "YOUTUBE": blocks.add(o("type", "YOUTUBE", "youtubeBlock", o("youtubeVideoId", str(b, "youtubeVideoId")))); break;
      }
    }
    return blocks;
  }

  private JsonObject video(JsonObject v) {
    if (v == null) return null;
    String id = str(v, "id");
    return o("id", id, "trackingId", "video-" + id, "title", str(v, "title"), "subtitle", str(v, "subtitle"),
        "channel", str(v, "channel"), "duration", String.format("%d:%02d", num(v, "duration") / 60, num(v, "duration") % 60), "publishedAt", str(v, "publishedAt"),
        "url", "https://hockeyclub.example/videos/" + id, "tags", v.get("tags"), "image", images("videos/" + id),
        "playbacks", List.of(o("name", "HTTP_CLOUD_WIRED_60", "url", "https://hockeyclub.example/media/" + id + ".m3u8")));
  }

  private static JsonObject images(String path) {
    return o("small", IMAGES + path + "-small.jpg", "large", IMAGES + path + "-large.jpg");
  }

  private List<JsonObject> newest(String kind, Predicate<JsonObject> filter) {
    return objects(data, kind).stream().filter(filter)
        .sorted(Comparator.comparing((JsonObject x) -> str(x, "publishedAt")).reversed()).collect(Collectors.toList());
  }

  private List<JsonObject> byGame(String kind, String gameId) {
    return newest(kind, x -> gameId != null && gameId.equals(str(x, "gameId")));
  }

  private static Predicate<JsonObject> tagged(String type, String value) {
    return x -> value == null || objects(x, "tags").stream()
        .anyMatch(t -> value.equals(str(t, "value")) && (type == null || type.equals(str(t, "type"))));
  }

  /** The given video first (the screen that a link to it opens), then the videos sharing a tag with it. */
  private List<JsonObject> relatedVideos(String videoId) {
    Set<String> tags = find(objects(data, "videos"), videoId).map(v -> objects(v, "tags").stream()
        .map(t -> str(t, "value")).collect(Collectors.toSet())).orElse(Set.of());
    List<JsonObject> related = new ArrayList<>();
    find(objects(data, "videos"), videoId).ifPresent(related::add);
    related.addAll(newest("videos", v -> !str(v, "id").equals(videoId)
        && objects(v, "tags").stream().anyMatch(t -> tags.contains(str(t, "value")))));
    return related;
  }

  /** 1-based pages with the meta block that the app's pagers read. */
  private static JsonObject page(List<JsonObject> all, String page, String pageSize, Function<JsonObject, JsonObject> map) {
    int size = pageSize == null ? 10 : Math.max(1, Integer.parseInt(pageSize));
    int current = page == null ? 1 : Math.max(1, Integer.parseInt(page));
    int pages = (all.size() + size - 1) / size;
    List<JsonObject> entries = all.stream().skip((long) (current - 1) * size).limit(size).map(map).collect(Collectors.toList());
    return o("entries", entries, "meta", o("currentPage", current, "totalEntries", all.size(), "totalPages", pages,
        "nextPage", current < pages ? current + 1 : null, "previousPage", current > 1 ? current - 1 : null));
  }

  /** Distinct tags of the articles and videos, for the news filters. */
  List<JsonElement> tagFilters() {
    Map<String, JsonElement> tags = new LinkedHashMap<>();
    for (String kind : List.of("articles", "videos")) {
      for (JsonObject x : objects(data, kind)) objects(x, "tags").forEach(t -> tags.putIfAbsent(str(t, "type") + ":" + str(t, "value"), t));
    }
    return new ArrayList<>(tags.values());
  }

  // ---- games ----

  static boolean isFinal(JsonObject g) {
    return FINAL.contains(str(g, "status"));
  }

  private static boolean played(JsonObject g) {
    return isFinal(g) || "STARTED".equals(str(g, "status")) || "CRITICAL".equals(str(g, "status"));
  }

  private static int score(JsonObject g, String team) {
    return (int) objects(g, "goals").stream().filter(x -> team.equals(str(x, "team"))).count();
  }

  private static int lastPeriod(JsonObject g) {
    return objects(g, "goals").stream().mapToInt(x -> num(x, "period")).max().orElse(3) > 3 ? 4 : 3;
  }

  private static String winner(JsonObject g) {
    return score(g, str(g, "home")) > score(g, str(g, "away")) ? str(g, "home") : str(g, "away");
  }

  private static String opponent(JsonObject g, String team) {
    return team.equals(str(g, "home")) ? str(g, "away") : str(g, "home");
  }

  /** The game with this ticketing event id (a promotion's page and the ticketing servers ask for a game by it), or null. */
  JsonObject ticketed(String ticketingEventId) {
    return games.values().stream().filter(g -> ticketingEventId != null && ticketingEventId.equals(str(g, "ticketingEventId"))).findFirst().orElse(null);
  }

  JsonObject game(JsonObject g) {
    if (g == null) return null;
    String home = str(g, "home");
    String away = str(g, "away");
    JsonObject out = o("id", str(g, "id"), "trackingId", "game-" + str(g, "id"), "homeTeam", team(home, true),
        "awayTeam", team(away, true), "startsAt", str(g, "startsAt"), "status", str(g, "status"),
        "scheduleStatus", "OK", "type", str(g, "type"), "location", str(g, "location"),
        "ticketingEventId", str(g, "ticketingEventId"), "season", data.get("season"),
        "description", teams.get(away).get("name").getAsString() + " at " + teams.get(home).get("name").getAsString(),
        "shortDescription", away + " @ " + home, "isCollapsed", false);
    JsonArray promotions = new JsonArray(); // the game's promotions: its promotional night, if it has one
    JsonObject night = obj(g, "promotionalNight");
    if (night != null) {
      out.add("promotionalNightCategory", o("name", str(night, "name"), "trackingId", "promo-" + str(g, "id"), "hidden", false, "position", 1));
      JsonObject promotion = night.deepCopy();
      promotion.addProperty("id", "promo-" + str(g, "id"));
      promotion.add("promotionalNightCategory", out.get("promotionalNightCategory"));
      promotions.add(promotion);
    }
    out.add("promotions", promotions);
    if (played(g)) {
      int homeScore = score(g, home);
      int awayScore = score(g, away);
      String side = club.equals(away) ? away : home;
      String outcome = winner(g).equals(side) ? "WIN" : lastPeriod(g) > 3 ? "OVERTIME" : "LOSS";
      out.add("finalScore", o("homeTeamScore", homeScore, "awayTeamScore", awayScore, "scoreType", isFinal(g) ? outcome : null));
      out.add("boxScore", boxScore(g, homeScore, awayScore));
    }
    return out;
  }

  private JsonObject boxScore(JsonObject g, int homeScore, int awayScore) {
    String home = str(g, "home");
    String away = str(g, "away");
    JsonObject officials = obj(g, "officials");
    List<String> stars = strings(g, "stars");
    JsonArray goals = new JsonArray();
    int[] inGame = new int[1];
    for (JsonObject x : objects(g, "goals")) {
      List<String> assists = strings(x, "assists");
      String scorer = str(x, "scorer");
      inGame[0] = (int) objects(g, "goals").stream().limit(goals.size() + 1).filter(y -> scorer.equals(str(y, "scorer"))).count();
      goals.add(o("period", num(x, "period"), "scoreTimeInSeconds", num(x, "time"), "team", team(str(x, "team"), false),
          "scorer", entry(scorer), "primaryAssist", assists.size() > 0 ? entry(assists.get(0)) : null,
          "secondaryAssist", assists.size() > 1 ? entry(assists.get(1)) : null, "playStrength", str(x, "strength"),
          "isEmptyNet", Json.bool(x, "emptyNet"), "isPenaltyShot", false,
          "scorerCurrentGameGoalNumber", inGame[0], "scorerSeasonGoalNumber", seasonCount(g, x, "scorer")));
    }
    List<JsonObject> penalties = objects(g, "penalties").stream().map(p -> o("period", num(p, "period"),
        "periodTimeInSeconds", num(p, "time"), "durationInMinutes", num(p, "minutes"), "description", str(p, "description"),
        "team", team(str(p, "team"), false), "gamePlayer", entry(str(p, "player")))).collect(Collectors.toList());
    List<JsonObject> periods = new ArrayList<>();
    for (int period = 1; period <= lastPeriod(g); period++) {
      periods.add(o("period", period, "homeTeamStatistics", periodStats(g, home, period), "awayTeamStatistics", periodStats(g, away, period)));
    }
    List<JsonObject> skaters = new ArrayList<>();
    List<JsonObject> goalies = new ArrayList<>();
    for (String team : List.of(home, away)) {
      for (JsonObject p : players.values()) {
        if (!team.equals(str(p, "team"))) continue;
        String pid = str(p, "id");
        if ("GOALIE".equals(str(p, "position"))) {
          if (!pid.equals(str(obj(g, "goalies"), team))) continue;
          int against = againstGoalie(g, team);
          int shots = shots(g, opponent(g, team), 0);
          goalies.add(o("goalie", entry(pid), "totalGoalsAgainst", against, "totalSaves", shots - against,
              "savePercentage", shots == 0 ? 0 : (shots - against) / (double) shots, "timeOnIceInSeconds", 3600 + (lastPeriod(g) > 3 ? 300 : 0)));
        } else {
          int[] line = skaterLine(g, pid);
          skaters.add(o("skater", entry(pid), "goals", line[0], "assists", line[1], "points", line[0] + line[1], "penaltyInMinutes", line[2], "plusMinus", line[3]));
        }
      }
    }
    return o("homeTeamScore", homeScore, "awayTeamScore", awayScore, "currentPeriod", lastPeriod(g),
        "currentPeriodTimeRemainingInSeconds", 0, "goals", goals, "penalties", penalties,
        "firstStarPlayer", stars.size() > 0 ? entry(stars.get(0)) : null, "secondStarPlayer", stars.size() > 1 ? entry(stars.get(1)) : null,
        "thirdStarPlayer", stars.size() > 2 ? entry(stars.get(2)) : null,
        "gameStatistics", o("homeTeamStatistics", teamStats(g, home), "awayTeamStatistics", teamStats(g, away)),
        "periodStatistics", periods, "skatersStatistics", skaters, "goaliesStatistics", goalies,
        "winningTeam", isFinal(g) ? team(winner(g), false) : null, "losingTeam", isFinal(g) ? team(opponent(g, winner(g)), false) : null,
        "referees", officials == null ? List.of() : officials.get("referees"), "linesmen", officials == null ? List.of() : officials.get("linesmen"),
        "homeTeamCoach", officials == null ? null : str(obj(officials, "coaches"), home),
        "awayTeamCoach", officials == null ? null : str(obj(officials, "coaches"), away),
        "homeTeamScratches", List.of(), "awayTeamScratches", List.of());
  }

  /** The goal's number for that player over the season, counting games in date order. */
  private int seasonCount(JsonObject game, JsonObject goal, String role) {
    String pid = str(goal, role);
    int count = 0;
    for (JsonObject g : games.values()) {
      for (JsonObject x : objects(g, "goals")) {
        if (pid.equals(str(x, "scorer"))) count++;
        if (x == goal) return count;
      }
      if (g == game) break;
    }
    return count;
  }

  private static int shots(JsonObject g, String team, int period) {
    JsonObject stats = obj(obj(g, "stats"), team);
    List<Integer> shots = new ArrayList<>();
    if (stats != null && stats.has("shots")) stats.getAsJsonArray("shots").forEach(e -> shots.add(e.getAsInt()));
    if (period > 0) return period <= shots.size() ? shots.get(period - 1) : 0;
    return shots.stream().mapToInt(Integer::intValue).sum();
  }

  private static int againstGoalie(JsonObject g, String team) {
    return (int) objects(g, "goals").stream().filter(x -> !team.equals(str(x, "team")) && !Json.bool(x, "emptyNet")).count();
  }

  private static int penaltyMinutes(JsonObject g, String team, int period) {
    return objects(g, "penalties").stream().filter(p -> team.equals(str(p, "team")) && (period == 0 || num(p, "period") == period))
        .mapToInt(p -> num(p, "minutes")).sum();
  }

  private static JsonObject periodStats(JsonObject g, String team, int period) {
    return o("goals", objects(g, "goals").stream().filter(x -> team.equals(str(x, "team")) && num(x, "period") == period).count(),
        "shots", shots(g, team, period), "penaltyInMinutes", penaltyMinutes(g, team, period));
  }

  private static JsonObject teamStats(JsonObject g, String team) {
    JsonObject stats = obj(obj(g, "stats"), team);
    int won = num(stats, "faceoffs");
    int taken = won + num(obj(obj(g, "stats"), opponent(g, team)), "faceoffs");
    return o("goals", score(g, team), "shots", shots(g, team, 0), "hits", num(stats, "hits"), "blockedShots", num(stats, "blocked"),
        "faceoffWon", won, "faceoffTaken", taken, "faceoffPercentage", taken == 0 ? 0 : 100.0 * won / taken,
        "giveaways", num(stats, "giveaways"), "takeaways", num(stats, "takeaways"), "penaltyInMinutes", penaltyMinutes(g, team, 0),
        "powerPlayGoals", objects(g, "goals").stream().filter(x -> team.equals(str(x, "team")) && "POWER_PLAY".equals(str(x, "strength"))).count(),
        "powerPlayTotal", objects(g, "penalties").stream().filter(p -> !team.equals(str(p, "team")) && num(p, "minutes") == 2).count());
  }

  /**
   * goals, assists, penalty minutes and plus of one player in one game; the plus counts the
   * even-strength and shorthanded goals that the player scored or assisted (the data holds no other
   * on-ice players).
   */
  private static int[] skaterLine(JsonObject g, String pid) {
    int goals = (int) objects(g, "goals").stream().filter(x -> pid.equals(str(x, "scorer"))).count();
    int assists = (int) objects(g, "goals").stream().filter(x -> strings(x, "assists").contains(pid)).count();
    int pim = objects(g, "penalties").stream().filter(p -> pid.equals(str(p, "player"))).mapToInt(p -> num(p, "minutes")).sum();
    int plus = (int) objects(g, "goals").stream().filter(x -> !"POWER_PLAY".equals(str(x, "strength"))
        && (pid.equals(str(x, "scorer")) || strings(x, "assists").contains(pid))).count();
    return new int[] {goals, assists, pim, plus};
  }

  private List<JsonObject> relatedGames(JsonObject game) {
    if (game == null) return List.of();
    Set<String> pair = Set.of(str(game, "home"), str(game, "away"));
    return games.values().stream().filter(g -> g != game && pair.equals(Set.of(str(g, "home"), str(g, "away"))))
        .map(this::game).collect(Collectors.toList());
  }

  /** Goals and penalties as play-by-play items, newest first, with the game's prediction card. */
  private List<JsonObject> playByPlay(JsonObject g) {
    List<JsonObject> items = new ArrayList<>();
    if (g == null) return items;
    List<JsonObject> plays = new ArrayList<>();
    objects(g, "goals").forEach(x -> plays.add(o("kind", "GOAL", "src", x)));
    objects(g, "penalties").forEach(x -> plays.add(o("kind", "PENALTY", "src", x)));
    plays.sort(Comparator.comparingInt(p -> gameTime(p.getAsJsonObject("src"))));
    int home = 0;
    int away = 0;
    Instant start = Instant.parse(str(g, "startsAt"));
    for (int i = 0; i < plays.size(); i++) {
      JsonObject src = plays.get(i).getAsJsonObject("src");
      String kind = str(plays.get(i), "kind");
      JsonObject event = o("type", kind, "period", num(src, "period"), "currentPeriodTimeInSeconds", num(src, "time"),
          "gameTimeInSeconds", gameTime(src), "playStrength", str(src, "strength"));
      if ("GOAL".equals(kind)) {
        if (str(src, "team").equals(str(g, "home"))) home++; else away++;
        List<String> assists = strings(src, "assists");
        event.addProperty("description", "Goal by " + name(str(src, "scorer")));
        event.add("goal", o("homeTeamScore", home, "awayTeamScore", away, "scorer", entry(str(src, "scorer")),
            "scorerCurrentGoalsNumber", seasonCount(g, src, "scorer"),
            "primaryAssist", assists.size() > 0 ? entry(assists.get(0)) : null, "secondaryAssist", assists.size() > 1 ? entry(assists.get(1)) : null));
      } else {
        event.addProperty("description", str(src, "description") + " by " + name(str(src, "player")));
        event.add("penalty", o("durationInMinutes", num(src, "minutes"), "type", str(src, "description"),
            "gamePlayer", entry(str(src, "player")), "team", team(str(src, "team"), false)));
      }
      items.add(0, o("id", str(g, "id") + "-play-" + i, "type", "GAME_PLAY",
          "insertedAt", Json.iso(start.plusSeconds(gameTime(src) * 2L)), "gamePlayEvent", event));
    }
    for (JsonObject prediction : objects(data, "predictions")) {
      if (str(g, "id").equals(str(prediction, "gameId"))) {
        items.add(o("id", str(prediction, "id"), "type", "PREDICTION_CHALLENGE_CARD", "insertedAt", str(g, "startsAt"),
            "predictionChallengeCard", o("challenge", prediction(prediction))));
      }
    }
    return items;
  }

  private static int gameTime(JsonObject play) {
    return (num(play, "period") - 1) * 1200 + num(play, "time");
  }

  /** A prediction challenge; it closes with its game, and only then shows the right answer. */
  JsonObject prediction(JsonObject p) {
    boolean closed = isFinal(games.get(str(p, "gameId")));
    // the question lists the players to pick; its "nobody" answer shows only as the right one
    List<JsonObject> answers = objects(p, "answers").stream().filter(a -> str(a, "player") != null).map(this::predictionAnswer).collect(Collectors.toList());
    return o("id", str(p, "id"), "trackingId", "prediction-" + str(p, "id"), "type", str(p, "type"), "expiresAt", str(p, "expiresAt"),
        "isClosed", closed, "isAnswersGamePlayers", true, "loyaltyPoints", num(p, "loyaltyPoints"),
        "question", o("id", str(p, "id") + "-q", "title", str(p, "title"), "answers", answers),
        "correctAnswer", closed ? find(objects(p, "answers"), str(p, "correct")).map(this::predictionAnswer).orElse(null) : null);
  }

  JsonObject predictionAnswer(JsonObject a) {
    String pid = str(a, "player");
    return o("id", str(a, "id"), "isNone", Json.bool(a, "isNone"), "label", pid == null ? str(a, "label") : name(pid),
        "gamePlayer", pid == null ? null : entry(pid));
  }

  // ---- teams, standings, players ----

  JsonObject team(String code, boolean withStanding) {
    JsonObject t = teams.get(code);
    if (t == null) return null;
    return o("id", str(t, "id"), "code", code, "name", str(t, "name"), "trackingId", "team-" + code,
        "currentSeasonStanding", withStanding ? standing(code) : null);
  }

  /** One team's record counted from the final games. */
  private JsonObject standing(String code) {
    int[] all = new int[3];
    int[] home = new int[3];
    int[] away = new int[3];
    int[] lastTen = new int[3];
    int goalsFor = 0;
    int goalsAgainst = 0;
    List<Integer> results = new ArrayList<>();
    for (JsonObject g : games.values()) {
      if (!isFinal(g) || !(code.equals(str(g, "home")) || code.equals(str(g, "away")))) continue;
      int result = winner(g).equals(code) ? 0 : lastPeriod(g) > 3 ? 2 : 1;
      results.add(result);
      all[result]++;
      (code.equals(str(g, "home")) ? home : away)[result]++;
      goalsFor += score(g, code);
      goalsAgainst += score(g, opponent(g, code));
    }
    results.subList(Math.max(0, results.size() - 10), results.size()).forEach(r -> lastTen[r]++);
    int streak = 0;
    for (int i = results.size() - 1; i >= 0 && results.get(i).equals(results.get(results.size() - 1)); i--) streak++;
    JsonObject t = teams.get(code);
    List<String> league = ranked(x -> true);
    return o("season", data.get("season"), "gamesPlayed", results.size(), "wins", all[0], "losses", all[1], "overtimeLosses", all[2],
        "points", 2 * all[0] + all[2], "goalsFor", goalsFor, "goalsAgainst", goalsAgainst,
        "homeRecord", record(home), "awayRecord", record(away), "lastTenGamesRecord", record(lastTen),
        "streak", results.isEmpty() ? null : o("type", new String[] {"WIN", "LOSS", "OVERTIME"}[results.get(results.size() - 1)], "count", streak),
        "conference", str(t, "conference"), "division", str(t, "division"),
        "divisionRank", ranked(x -> str(x, "division").equals(str(t, "division"))).indexOf(code) + 1,
        "conferenceRank", ranked(x -> str(x, "conference").equals(str(t, "conference"))).indexOf(code) + 1,
        "nhlRank", league.indexOf(code) + 1, "qualifiedForPlayoffs", false);
  }

  private static JsonObject record(int[] r) {
    return o("wins", r[0], "losses", r[1], "overtimeLosses", r[2]);
  }

  /** Team codes by points, then wins, then goal difference. */
  private List<String> ranked(Predicate<JsonObject> group) {
    Map<String, int[]> key = new LinkedHashMap<>();
    for (JsonObject t : teams.values()) {
      if (!group.test(t)) continue;
      int[] k = new int[3];
      for (JsonObject g : games.values()) {
        String code = str(t, "code");
        if (!isFinal(g) || !(code.equals(str(g, "home")) || code.equals(str(g, "away")))) continue;
        boolean won = winner(g).equals(code);
        k[0] += won ? 2 : lastPeriod(g) > 3 ? 1 : 0;
        k[1] += won ? 1 : 0;
        k[2] += score(g, code) - score(g, opponent(g, code));
      }
      key.put(str(t, "code"), k);
    }
    Comparator<String> order = Comparator.comparingInt((String c) -> key.get(c)[0])
        .thenComparingInt(c -> key.get(c)[1]).thenComparingInt(c -> key.get(c)[2]);
    return key.keySet().stream().sorted(order.reversed()).collect(Collectors.toList());
  }

  private List<JsonObject> standings() {
    Set<String> divisions = new LinkedHashSet<>();
    Set<String> conferences = new LinkedHashSet<>();
    teams.values().forEach(t -> {
      divisions.add(str(t, "conference") + "_" + str(t, "division"));
      conferences.add(str(t, "conference"));
    });
    Function<Predicate<JsonObject>, List<JsonObject>> teamsOf = group -> ranked(group).stream().map(c -> team(c, true)).collect(Collectors.toList());
    return List.of(
        o("type", "DIVISION", "sections", divisions.stream().map(d -> o("type", d,
            "teams", teamsOf.apply(t -> d.equals(str(t, "conference") + "_" + str(t, "division"))))).collect(Collectors.toList())),
        o("type", "CONFERENCE", "sections", conferences.stream().map(c -> o("type", c,
            "teams", teamsOf.apply(t -> c.equals(str(t, "conference"))))).collect(Collectors.toList())),
        o("type", "LEAGUE", "sections", List.of(o("type", "NHL", "teams", teamsOf.apply(t -> true)))));
  }

  String name(String pid) {
    JsonObject p = players.get(pid);
    return p == null ? null : str(p, "firstName") + " " + str(p, "lastName");
  }

  /** A player as a game's line-up entry. */
  JsonObject entry(String pid) {
    JsonObject p = players.get(pid);
    if (p == null) return null;
    return o("id", pid, "externalId", pid, "name", name(pid), "number", num(p, "number"), "position", str(p, "position"),
        "imageUrl", IMAGES + "players/" + pid + ".png", "team", team(str(p, "team"), false), "player", player(p, false));
  }

  JsonObject player(JsonObject p, boolean withStats) {
    String pid = str(p, "id");
    JsonObject draft = obj(p, "draftInfo");
    JsonObject out = o("id", pid, "trackingId", String.valueOf(num(p, "number")), "firstName", str(p, "firstName"), "lastName", str(p, "lastName"),
        "number", num(p, "number"), "position", str(p, "position"), "shootsCatches", str(p, "shootsCatches"),
        "heightInFeet", str(p, "heightInFeet"), "weightInLbs", num(p, "weightInLbs"), "birthDate", str(p, "birthDate"),
        "age", str(p, "birthDate") == null ? null : Period.between(LocalDate.ofInstant(Instant.parse(str(p, "birthDate")), ZoneOffset.UTC),
            LocalDate.now(ZoneOffset.UTC)).getYears(),
        "birthPlace", p.get("birthPlace"), "biography", str(p, "biography"), "injury", str(p, "injury"),
        "headShotCutImageUrl", IMAGES + "players/" + pid + "-cut.png", "headShotFullImageUrl", IMAGES + "players/" + pid + ".png",
        "draftInfo", draft == null ? null : o("year", num(draft, "year"), "round", num(draft, "round"), "overall", num(draft, "overall"),
            "team", team(str(draft, "team"), false)));
    if (withStats) {
      boolean goalie = "GOALIE".equals(str(p, "position"));
      JsonObject season = goalie ? goalieSeason(p) : skaterSeason(p);
      JsonObject teamSeason = o("season", data.get("season"), "team", team(str(p, "team"), false), "statistics", season);
      out.add(goalie ? "goalieCurrentSeasonStatistics" : "skaterCurrentSeasonStatistics", o("season", data.get("season"), "regular", season));
      out.add(goalie ? "goalieStatistics" : "skaterStatistics", o("regularSeasons", List.of(teamSeason), "regularCareer", season,
          "playoffSeasons", List.of())); // the seed's games are all of the regular season
    }
    return out;
  }

  private JsonObject skaterSeason(JsonObject p) {
    String pid = str(p, "id");
    int gp = 0, goals = 0, assists = 0, pim = 0, plus = 0, ppg = 0, shg = 0, gwg = 0, otg = 0;
    for (JsonObject g : games.values()) {
      if (!isFinal(g) || !(str(p, "team").equals(str(g, "home")) || str(p, "team").equals(str(g, "away")))) continue;
      gp++;
      int[] line = skaterLine(g, pid);
      goals += line[0];
      assists += line[1];
      pim += line[2];
      plus += line[3];
      String win = winner(g);
      int decisive = score(g, opponent(g, win)) + 1;
      int count = 0;
      for (JsonObject x : objects(g, "goals")) {
        if (win.equals(str(x, "team")) && ++count == decisive && pid.equals(str(x, "scorer"))) gwg++;
        if (!pid.equals(str(x, "scorer"))) continue;
        if ("POWER_PLAY".equals(str(x, "strength"))) ppg++;
        if ("SHORTHANDED".equals(str(x, "strength"))) shg++;
        if (num(x, "period") > 3) otg++;
      }
    }
    return o("gamesPlayed", gp, "goals", goals, "assists", assists, "points", goals + assists, "penaltyInMinutes", pim, "plusMinus", plus,
        "powerPlayGoals", ppg, "shorthandedGoals", shg, "gameWinningGoals", gwg, "overtimeGoals", otg);
  }

  private JsonObject goalieSeason(JsonObject p) {
    String pid = str(p, "id");
    int gp = 0, wins = 0, losses = 0, otl = 0, against = 0, shots = 0, shutouts = 0, minutes = 0;
    for (JsonObject g : games.values()) {
      String team = str(p, "team");
      if (!isFinal(g) || !pid.equals(str(obj(g, "goalies"), team))) continue;
      gp++;
      int ga = againstGoalie(g, team);
      against += ga;
      shots += shots(g, opponent(g, team), 0);
      minutes += lastPeriod(g) > 3 ? 65 : 60;
      if (ga == 0) shutouts++;
      if (winner(g).equals(team)) wins++; else if (lastPeriod(g) > 3) otl++; else losses++;
    }
    return o("gamesPlayed", gp, "gamesStarted", gp, "wins", wins, "losses", losses, "overtimeLosses", otl, "ties", 0,
        "goalsAgainst", against, "shotsAgainst", shots, "saves", shots - against, "shutouts", shutouts, "minutesOnIce", minutes,
        "savePercentage", shots == 0 ? 0 : (shots - against) / (double) shots, "goalsAgainstAverage", minutes == 0 ? 0 : against * 60.0 / minutes);
  }

  private JsonObject roster() {
    List<JsonObject> mine = players.values().stream().filter(p -> club.equals(str(p, "team")))
        .sorted(Comparator.comparingInt(p -> num(p, "number"))).collect(Collectors.toList());
    return o("skaters", mine.stream().filter(p -> !"GOALIE".equals(str(p, "position"))).map(p -> player(p, true)).collect(Collectors.toList()),
        "goalies", mine.stream().filter(p -> "GOALIE".equals(str(p, "position"))).map(p -> player(p, true)).collect(Collectors.toList()));
  }

  // ---- calendar and settings ----

  /** The club's games and special events of the asked season, in date order. */
  private List<JsonObject> events(String startYear, String endYear) {
    JsonObject season = obj(data, "season");
    if (startYear != null && !startYear.equals(String.valueOf(num(season, "startYear")))
        || endYear != null && !endYear.equals(String.valueOf(num(season, "endYear")))) {
      return List.of();
    }
    List<JsonObject> events = new ArrayList<>();
    games.values().stream().filter(g -> club.equals(str(g, "home")) || club.equals(str(g, "away")))
        .forEach(g -> events.add(o("id", str(g, "id"), "startsAt", str(g, "startsAt"), "game", game(g))));
    objects(data, "specialEvents").forEach(e -> events.add(o("id", str(e, "id"), "startsAt", str(e, "startsAt"), "specialHappening", e)));
    events.sort(Comparator.comparing(e -> str(e, "startsAt")));
    return events;
  }

  private JsonObject settings() {
    JsonObject s = obj(data, "settings");
    return o("currentSeason", data.get("season"), "ticketsFaqUrl", str(data, "ticketsFaqUrl"),
        "appReviewCohorts", s.get("appReviewCohorts"), "bellCenterCohort", s.get("bellCenterCohort"), "messages", s.get("messages"));
  }

  static Optional<JsonObject> find(List<JsonObject> list, String id) {
    return find(list, x -> id != null && id.equals(str(x, "id")));
  }

  static Optional<JsonObject> find(List<JsonObject> list, Predicate<JsonObject> test) {
    return list.stream().filter(test).findFirst();
  }
}
