/*
 * Stand-in for the club's servers, which can't be had here. One small HTTP server on loopback
 * answers the app's club APIs in the form its code sends and parses them:
 *   GET  /graphql?id=<query>-<hash>&variables[..]   content API (ClubContent)
 *   POST /graphql {query, variables}                challenge API, logged-in token but for the tag filters (ClubChallenges)
 *   POST /login, /logout, /password/forgot, /password/reset, /account/updateExternalRefNumber,
 *   GET  /verify/token, /account                    club account (any path prefix, e.g. /sso/login)
 *   GET|POST /api/games/postgamequiz, /api/games/predictor
 *   GET /Tickets, GET|PUT /contacts                 contacts and tickets
 *   /tmx/..., GET .../member/account/details.json   ticketing servers of the tickets SDK (ClubTickets)
 *   GET /discovery/v2/events/<id>.json              the purchase's event lookup in the discovery API (ClubTickets)
 *   GET .../presence-sdk/keys                       the sign-in SDK's client configuration (ClubTickets)
 *   POST .../modernaccounts/login, .../token       the account login's page and token endpoint (ClubTickets)
 * State lives in memory, seeded from one JSON data file (stubs/club-data.json).
 * Run: java -cp <classes>:gson.jar stub.server.ClubServer --port 8089 --data stubs/club-data.json
 */
package stub.server;

import static stub.server.Json.num;
import static stub.server.Json.o;
import static stub.server.Json.obj;
import static stub.server.Json.objects;
import static stub.server.Json.optInt;
import static stub.server.Json.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

public final class ClubServer {
  final JsonObject account;
  final ClubContent content;
  final ClubChallenges challenges;
  final ClubTickets tickets;
  /**
   * Sessions are only the tokens this running server issued, kept in memory, so a restart drops
   * every login. The exp and refresh_after claims that newToken writes are never checked here, so
   * a token stays valid until /logout removes it.
   */
  private final Set<String> tokens = new HashSet<>();
  private final Map<String, String> resetTokens = new HashMap<>();
  private final Map<String, JsonObject> postGameAnswers = new HashMap<>();
  private final Map<String, JsonObject> predictorAnswers = new HashMap<>();
  private HttpServer http;

  ClubServer(JsonObject data) {
    this.account = obj(data, "account");
    this.content = new ClubContent(data, this);
    this.challenges = new ClubChallenges(data, this);
    this.tickets = new ClubTickets(data, this);
  }

  public static void main(String[] args) throws IOException {
    int port = 8089;
    String data = "stubs/club-data.json";
    for (int i = 0; i + 1 < args.length; i += 2) {
      if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
      if ("--data".equals(args[i])) data = args[i + 1];
    }
    System.out.println("Club stand-in server on http://127.0.0.1:" + start(port, Paths.get(data)));
  }

  /** Starts on 127.0.0.1 with the data file beside the build (stubs/club-data.json); 0 takes a free port. */
  public static int start(int port) throws IOException {
    Path data = Paths.get("stubs/club-data.json");
    return start(port, Files.exists(data) ? data : Paths.get("../stubs/club-data.json"));
  }

  public static int start(int port, Path dataFile) throws IOException {
    ClubServer server = new ClubServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.http.createContext("/", server::handle);
    server.http.start();
    return server.http.getAddress().getPort();
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    JsonElement body;
    try {
      synchronized (this) {
        Reply reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
            query(exchange.getRequestURI().getRawQuery()), readBody(exchange), bearers(exchange));
        status = reply.status;
        body = reply.body;
      }
    } catch (RuntimeException e) {
      status = 400;
      body = o("errors", List.of(o("message", String.valueOf(e.getMessage()))));
    }
    byte[] bytes = (body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  static final class Reply {
    final int status;
    final JsonElement body;

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }
  }

  private Reply route(String method, String rawPath, Map<String, String> query, JsonObject body, List<String> bearers) {
    String path = rawPath.replaceAll("/+$", "");
    String token = bearers.stream().filter(tokens::contains).findFirst().orElse(null);
    if (path.endsWith("/member/account/details.json")) return new Reply(200, tickets.member());
    if (path.endsWith("/presence-sdk/keys")) return new Reply(200, tickets.configuration());
    if (path.endsWith("/modernaccounts/login") && "POST".equals(method)) return tickets.signIn(body);
    if (path.endsWith("/modernaccounts/token") && "POST".equals(method)) return tickets.token(body);
    if (path.startsWith("/tmx/")) return tickets.answer(method, path.substring(4), query, body);
    if (path.startsWith("/discovery/v2/events/") && "GET".equals(method)) return tickets.discoveryEvent(path, query);
    if (path.endsWith("/graphql") && "GET".equals(method)) {
      JsonObject data = content.answer(query);
      return data == null ? new Reply(400, o("errors", List.of(o("message", "Unknown persisted query " + query.get("id")))))
          : new Reply(200, o("data", data));
    }
    if (path.endsWith("/graphql")) {
      return token == null && !ClubChallenges.open(body) ? unauthorized() : new Reply(200, challenges.answer(body, token));
    }
    if (path.endsWith("/login")) return login(body);
    if (path.endsWith("/password/forgot")) return forgotPassword(body);
    if (path.endsWith("/password/reset")) return resetPassword(body);
    if (path.endsWith("/games/postgamequiz")) return token == null ? unauthorized() : postGameQuiz(method, body);
    if (path.endsWith("/games/predictor")) return token == null ? unauthorized() : predictor(method, body);
    if (token == null) return unauthorized();
    if (path.endsWith("/logout")) {
      tokens.removeAll(bearers);
      return new Reply(200, o("status", status("OK", "Logged out")));
    }
    if (path.endsWith("/verify/token") || path.endsWith("/account") && "GET".equals(method)) return accountReply(token);
    if (path.endsWith("/account/updateExternalRefNumber")) {
      account.addProperty("externalRefNumber", str(body, "externalRefNumber"));
      return accountReply(token);
    }
    if (path.endsWith("/Tickets")) {
      return new Reply(200, o("tickets", objects(account, "tickets").stream().map(this::ticket).collect(Collectors.toList())));
    }
    if (path.endsWith("/contacts")) {
      if ("PUT".equals(method)) {
        for (String key : List.of("firstName", "lastName", "email", "phone")) {
          if (str(body, key) != null) account.addProperty(key, str(body, key));
        }
      }
      return new Reply(200, o("firstName", str(account, "firstName"), "lastName", str(account, "lastName"),
          "email", str(account, "email"), "phone", str(account, "phone")));
    }
    return new Reply(404, o("errors", List.of(o("message", "No such endpoint " + method + " " + path))));
  }

  // ---- club account ----

  private static JsonObject status(String code, String message) {
    return o("code", code, "message", message, "version", "1");
  }

  private static Reply unauthorized() {
    return new Reply(401, o("status", status("UNAUTHORIZED", "Missing or expired token")));
  }

  private Reply login(JsonObject body) {
    String email = str(body, "username") != null ? str(body, "username") : str(body, "email");
    if (email == null || !email.equalsIgnoreCase(str(account, "email")) || !str(account, "password").equals(str(body, "password"))) {
      return new Reply(400, o("status", status("INVALID_CREDENTIALS", "Invalid email or password")));
    }
    return accountReply(newToken());
  }

  /** An unsigned JWT: the app reads its claims (issued at, refresh after) but checks no signature. */
  String newToken() {
    long now = Instant.now().getEpochSecond();
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    String claims = b64.encodeToString(o("sub", String.valueOf(num(account, "userId")), "email", str(account, "email"),
        "iat", now, "refresh_after", now + 15 * 86400, "exp", now + 30 * 86400, "jti", UUID.randomUUID().toString())
        .toString().getBytes(StandardCharsets.UTF_8));
    String token = header + "." + claims + ".stand-in";
    tokens.add(token);
    return token;
  }

  private Reply accountReply(String token) {
    return new Reply(200, o("status", status("OK", "OK"), "data", o("authenticationToken", token,
        "email", str(account, "email"), "userId", num(account, "userId"), "firstName", str(account, "firstName"),
        "lastName", str(account, "lastName"), "fullName", str(account, "firstName") + " " + str(account, "lastName"),
        "externalAccessToken", str(account, "externalAccessToken"), "externalRefNumber", str(account, "externalRefNumber"),
        "previousAccountId", null)));
  }

  private Reply forgotPassword(JsonObject body) {
    if (str(body, "email") == null || !str(body, "email").equalsIgnoreCase(str(account, "email"))) {
      return new Reply(404, o("status", status("ACCOUNT_NOT_FOUND", "No account for this email")));
    }
    String resetToken = UUID.randomUUID().toString();
    resetTokens.put(resetToken, str(account, "email"));
    // The stub sends no e-mail, even though its reply says one was sent. The reset token is only
    // printed to this server's standard output, and a client has to copy it from there into
    // /password/reset.
    System.out.println("Password reset link for " + str(account, "email") + ": resetToken=" + resetToken);
    return new Reply(200, o("status", status("OK", "Reset email sent")));
  }

  /** Sets the password from a reset token (the e-mailed link) and answers with a session token. */
  private Reply resetPassword(JsonObject body) {
    String password = str(body, "newPassword");
    if (resetTokens.remove(str(body, "resetToken")) == null) {
      return new Reply(400, o("status", status("INVALID_TOKEN", "Unknown or used reset token"), "data", o("errcode", 31, "errors", List.of("resetToken"))));
    }
    if (password == null || password.isEmpty() || !password.equals(str(body, "confirmPassword"))) {
      return new Reply(400, o("status", status("INVALID_FIELD", "Passwords differ"), "data", o("errcode", 31, "errors", List.of("confirmPassword"))));
    }
    account.addProperty("password", password);
    return new Reply(200, o("status", status("OK", "Password set"), "data", newToken()));
  }

  private JsonObject ticket(JsonObject t) {
    JsonObject game = content.ticketed(str(t, "eventId"));
    return o("eventId", str(t, "eventId"), "section", str(t, "section"), "row", str(t, "row"), "seat", str(t, "seat"),
        "eventName", game == null ? null : content.game(game).get("description").getAsString(), "startsAt", game == null ? null : str(game, "startsAt"));
  }

  void addPoints(int points) {
    account.addProperty("points", num(account, "points") + points);
  }

  // ---- quiz REST ----

  private static Reply invalidField(String field) {
    return new Reply(400, o("data", o("errcode", 31, "errors", List.of(field))));
  }

  /** The quiz's game as the quiz screens read it: the opponent, home or away, open or not. */
  private JsonObject quizGame(JsonObject quiz) {
    JsonObject game = content.games.get(str(quiz, "gameId"));
    boolean home = content.club.equals(str(game, "home"));
    String opponent = home ? str(game, "away") : str(game, "home");
    return o("id", num(quiz, "id"), "title", content.game(game).get("description").getAsString(),
        "nhl_team", opponent, "nhl_team_id", List.copyOf(content.teams.keySet()).indexOf(opponent) + 1, "is_home", home,
        "open", Json.bool(quiz, "open"));
  }

  private Reply postGameQuiz(String method, JsonObject body) {
    JsonObject quiz = obj(challenges.data, "postGameQuiz");
    String key = String.valueOf(num(quiz, "id"));
    if ("POST".equals(method)) {
      JsonObject answers = obj(body, "game");
      if (!Json.bool(quiz, "open") || postGameAnswers.containsKey(key)) return invalidField("id");
      int total = 0;
      JsonObject member = o("id", num(quiz, "id"));
      for (JsonObject q : objects(quiz, "questions")) {
        String field = "q" + num(q, "rank");
        Integer choice = optInt(answers, field);
        if (choice == null) return invalidField(field);
        member.addProperty(field, choice);
        if (choice == num(q, "answer")) total++; // the app shows total as right answers over questions
      }
      member.addProperty("total", total);
      postGameAnswers.put(key, member);
      addPoints(total * num(quiz, "pointsPerAnswer"));
    }
    JsonObject game = quizGame(quiz);
    game.addProperty("end_time", Instant.parse(str(quiz, "closesAt")).getEpochSecond()); // the quiz API gives times in epoch seconds
    game.add("questions", Json.arr(objects(quiz, "questions").stream().map(q -> o("rank", num(q, "rank"), "title", str(q, "title"),
        "choices", q.get("choices"))).collect(Collectors.toList())));
    return new Reply(200, o("game", game, "member", postGameAnswers.get(key), "banner", quiz.get("banner")));
  }

  private Reply predictor(String method, JsonObject body) {
    JsonObject predictor = obj(challenges.data, "predictor");
    String key = String.valueOf(num(predictor, "id"));
    List<JsonObject> roster = content.players.values().stream().filter(p -> content.club.equals(str(p, "team"))).collect(Collectors.toList());
    if ("POST".equals(method)) {
      JsonObject answers = obj(body, "game");
      if (!Json.bool(predictor, "open")) return invalidField("id");
      for (String field : List.of("score_mtl", "score_opp", "game_end", "goalie_stop")) {
        Integer value = optInt(answers, field);
        if (value == null || value < 0) return invalidField(field);
      }
      String firstGoal = str(answers, "first_goal");
      if (firstGoal == null || roster.stream().noneMatch(p -> firstGoal.equals(String.valueOf(num(p, "number"))))) return invalidField("first_goal");
      JsonObject member = answers.deepCopy();
      member.addProperty("id", num(predictor, "id"));
      predictorAnswers.put(key, member);
    }
    JsonObject game = quizGame(predictor);
    game.addProperty("end_time", Instant.parse(str(content.games.get(str(predictor, "gameId")), "startsAt")).getEpochSecond()); // predictions close as the game starts
    game.add("players", Json.arr(roster.stream().map(p -> o("id", num(p, "number"), "name", content.name(str(p, "id")))).collect(Collectors.toList())));
    for (String q : List.of("q1", "q2", "q3", "q4", "q5", "q6")) game.add(q, predictor.get(q));
    return new Reply(200, o("game", game, "member", predictorAnswers.get(key), "banner", predictor.get("banner")));
  }

  /** Votes of the predictor as the feed's predictor card shows them. */
  JsonObject predictorStatistics() {
    JsonObject predictor = obj(challenges.data, "predictor");
    JsonObject game = content.games.get(str(predictor, "gameId"));
    String club = content.club;
    String opponent = club.equals(str(game, "home")) ? str(game, "away") : str(game, "home");
    int forClub = 0;
    int forOpponent = 0;
    for (JsonObject member : predictorAnswers.values()) {
      if (num(member, "score_mtl") > num(member, "score_opp")) forClub++; else forOpponent++;
    }
    return o("predictorGameId", num(predictor, "id"), "isOpen", Json.bool(predictor, "open"),
        "totalParticipations", predictorAnswers.size(),
        "homeTeam", o("code", str(game, "home"), "totalVotes", club.equals(str(game, "home")) ? forClub : forOpponent),
        "awayTeam", o("code", str(game, "away"), "totalVotes", club.equals(str(game, "away")) ? forClub : forOpponent));
  }

  // ---- request parsing ----

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new LinkedHashMap<>();
    if (raw == null) return query;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return query;
  }

  /** The request body as JSON (or a form as its fields), gunzipped when the app compressed it (Content-Encoding: gzip). */
  private static JsonObject readBody(HttpExchange exchange) throws IOException {
    InputStream in = exchange.getRequestBody();
    if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
    JsonObject form = new JsonObject();
    query(text.isEmpty() ? null : text).forEach(form::addProperty);
    return form;
  }

  /** Tokens from Authorization and X-Authorization ("Bearer <token>"), whichever the app sends. */
  private static List<String> bearers(HttpExchange exchange) {
    return Stream.of("Authorization", "X-Authorization")
        .map(h -> exchange.getRequestHeaders().getFirst(h)).filter(h -> h != null && h.startsWith("Bearer "))
        .map(h -> h.substring(7).trim()).collect(Collectors.toList());
  }
}
