/*
 * Part of the stand-in for the club's servers (see ClubServer): the ticketing servers that the vendored
 * tickets SDK calls under <base>/tmx/, in the SDK's own paths and JSON, and the member details that its
 * sign-in reads. The account's tickets (account.tickets of the data file; ticketing.invites and
 * ticketing.assignsToMe are sent to the account) live in memory: a transfer or an assign changes a ticket's
 * state, a cancel reverts it (also of a seeded resale posting), and an accepted invite or assign moves its
 * tickets to the account. The tickets sign-in is not rebuilt: every caller is the seeded member.
 * It also answers the purchase's event lookup in the discovery API, for the seeded games and special events.
 */
package stub.server;

import static stub.server.Json.bool;
import static stub.server.Json.o;
import static stub.server.Json.obj;
import static stub.server.Json.objects;
import static stub.server.Json.str;
import static stub.server.Json.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves the SDK's ticketing and sign-in calls from JSON held in memory. The answer method picks a
 * handler by HTTP method and path prefix, and takes the id from the last "<id>.json" segment of
 * the path. The handlers read or edit the account's ticket objects in place, so every later call
 * sees a change until the process ends. One counter numbers transfers, assigns and received
 * tickets alike. A ticket counts as free only while it has neither a transferId nor a posting.
 */
final class ClubTickets {
  private static final Pattern ID = Pattern.compile("/([^/]+)\\.json");

  private final ClubServer server;
  private final JsonObject data;
  private final JsonArray tickets;
  private final Map<String, JsonObject> transfers = new LinkedHashMap<>();
  private final ZoneId zone;
  private int sequence;
  private boolean walletBound;
  private final Set<String> codes = new HashSet<>();
  private final Set<String> refreshTokens = new HashSet<>();

  ClubTickets(JsonObject data, ClubServer server) {
    this.server = server;
    this.data = obj(data, "ticketing") == null ? new JsonObject() : obj(data, "ticketing");
    if (!server.account.has("tickets")) server.account.add("tickets", new JsonArray());
    this.tickets = server.account.getAsJsonArray("tickets");
    this.zone = ZoneId.of(str(this.data, "timezone") == null ? "UTC" : str(this.data, "timezone"));
    this.walletBound = !bool(this.data, "walletBindingRequired");
  }

  /** path is the part after /tmx. */
  ClubServer.Reply answer(String method, String path, Map<String, String> query, JsonObject body) {
    String id = lastId(path);
    boolean get = "GET".equals(method);
    if (get && path.equals("/events.json")) {
      return ok(o("events", owned().stream().map(t -> str(t, "eventId")).distinct().map(this::event)
          .sorted((a, b) -> str(obj(a, "date"), "datetime_utc").compareTo(str(obj(b, "date"), "datetime_utc"))).collect(Collectors.toList())));
    }
    if (get && path.startsWith("/events/eventDetails/")) return ok(event(id));
    if (get && path.equals("/events/securetickets.json")) {
      List<String> events = Arrays.asList(String.valueOf(query.get("eventIds[]")).split(","));
      return ok(o("tickets", owned().stream().filter(t -> events.contains(str(t, "eventId"))).map(this::secureTicket).collect(Collectors.toList())));
    }
    if (get && path.startsWith("/events/securetickets/")) {
      return ok(o("event_id", id, "tickets", ofEvent(id).stream().map(this::secureTicket).collect(Collectors.toList())));
    }
    if (get && path.equals("/postings/postings")) {
      return ok(Json.arr(ofEvent(query.get("event_id")).stream().filter(t -> obj(t, "posting") != null).map(this::posting).collect(Collectors.toList())));
    }
    if ("DELETE".equals(method) && path.startsWith("/postings/")) return cancelPosting(id);
    if (get && path.equals("/transfers.json")) {
      String event = query.containsKey("eventId") ? query.get("eventId") : query.get("event_id");
      return ok(Json.arr(transfers.values().stream().filter(x -> str(x, "eventId").equals(event)).map(this::transfer).collect(Collectors.toList())));
    }
    if ("POST".equals(method) && (path.equals("/transfers.json") || path.equals("/transfers/mfa.json"))) return startTransfer(body);
    if ("DELETE".equals(method) && path.startsWith("/transfers/")) return cancelTransfer(id);
    if (get && (path.startsWith("/transfers/initiated/") || path.startsWith("/transfers/cancel/"))) {
      return ok(o("status", "completed", "polling_key", id));
    }
    if (get && path.equals("/member/invites.json")) {
      return ok(Json.arr(objects(data, "invites").stream().filter(i -> !bool(i, "accepted")).map(this::invite).collect(Collectors.toList())));
    }
    if (get && path.startsWith("/member/invites/accept/")) return ok(o("status", "completed", "invite_id", id, "source", "archtics"));
    if (!get && path.startsWith("/member/invites/")) return acceptInvite(id, body);
    if (get && path.equals("/assigns.json")) {
      return ok(Json.arr(ofEvent(query.get("eventId")).stream().map(t -> o("ticket_id", str(t, "id"), "assign", t.get("assign"),
          "assign_status", assignStatus(t))).collect(Collectors.toList())));
    }
    if ("POST".equals(method) && path.equals("/assigns.json")) return assign(body);
    if (get && path.equals("/assigns/pending.json")) {
      return ok(Json.arr(objects(data, "assignsToMe").stream().filter(a -> !bool(a, "accepted")).map(this::pendingAssign).collect(Collectors.toList())));
    }
    if ("DELETE".equals(method) && path.startsWith("/assign/")) return cancelAssign(id);
    if (path.startsWith("/assign/")) {
      JsonObject incoming = objects(data, "assignsToMe").stream().filter(a -> path.startsWith("/assign/" + str(a, "id") + "/")
          || path.equals("/assign/" + str(a, "id") + ".json")).findFirst().orElse(null);
      if (incoming == null || bool(incoming, "accepted")) return error(404, "No pending assign at " + path);
      if (get) return ok(assignDetails(incoming));
      if ("POST".equals(method) && path.endsWith("/accept.json")) return acceptAssign(incoming);
    }
    if ("POST".equals(method) && path.equals("/google/binding.json")) {
      if (str(body, "token") == null || str(body, "token").isEmpty()) return error(400, "Missing token");
      walletBound = true;
      return ok(o("status", "OK"));
    }
    return error(404, "No such endpoint " + method + " /tmx" + path);
  }

  /** The client configuration that the sign-in SDK fetches for the app's key (ticketing.configuration). */
  JsonObject configuration() {
    return obj(data, "configuration");
  }

  /** The member as each backend knows it; the seeded member may send and sell tickets. */
  JsonObject member() {
    JsonObject a = server.account;
    return o("archticsMember", o("member_id", str(a, "memberNumber"), "first_name", str(a, "firstName"), "last_name", str(a, "lastName"),
        "email", str(a, "email"), "phone", str(a, "phone"), "do_not_sell", false, "global_user_id", String.valueOf(Json.num(a, "userId")),
        "can_transfer", true, "can_resale", true),
        "hostMember", o("member_id", str(a, "memberNumber"), "first_name", str(a, "firstName"), "last_name", str(a, "lastName"),
        "email", str(a, "email"), "phone", str(a, "phone"), "do_not_sell", false, "global_user_id", String.valueOf(Json.num(a, "userId"))));
  }

  // ---- the account's tickets ----

  private List<JsonObject> owned() {
    List<JsonObject> list = new ArrayList<>();
    tickets.forEach(t -> list.add(t.getAsJsonObject()));
    return list;
  }

  private List<JsonObject> ofEvent(String eventId) {
    return owned().stream().filter(t -> str(t, "eventId").equals(eventId)).collect(Collectors.toList());
  }

  private JsonObject ticket(String id) {
    return owned().stream().filter(t -> str(t, "id").equals(id)).findFirst().orElse(null);
  }

  /** Neither transferred nor posted: the ticket may be sent, sold or assigned. */
  private static boolean free(JsonObject t) {
    return str(t, "transferId") == null && obj(t, "posting") == null;
  }

  private static String assignStatus(JsonObject t) {
    return obj(t, "assign") != null ? "ASSIGNED" : free(t) ? "AVAILABLE" : "NOT AVAILABLE";
  }

  private JsonObject secureTicket(JsonObject t) {
    JsonObject posting = obj(t, "posting");
    return o("event_id", str(t, "eventId"), "ticket_id", str(t, "id"), "section_label", str(t, "section"),
        "row_label", str(t, "row"), "seat_label", str(t, "seat"), "event_name", eventName(str(t, "eventId")),
        "ticket_source", "archtics", "ticket_type", "Adult", "render_status", "AVAILABLE",
        "transfer_status", str(t, "transferId") != null ? "TRANSFER PENDING" : free(t) ? "AVAILABLE" : "NOT AVAILABLE",
        "transfer_id", str(t, "transferId"), "posting_status", posting != null ? "POSTED" : free(t) ? "AVAILABLE" : "NOT AVAILABLE",
        "posting_id", posting == null ? null : str(posting, "id"), "assign", t.get("assign"), "assign_status", assignStatus(t),
        "delivery", o("type", "BARCODE", "segment_type", "BARCODE", "barcode", str(t, "barcode"), "display_barcode", str(t, "barcode"),
            "pass_data", o("android", o("jwt", "wallet." + str(t, "id"), "binding_required", !walletBound))));
  }

  // ---- events ----

  private JsonObject game(String eventId) {
    return server.content.ticketed(eventId);
  }

  private String eventName(String eventId) {
    JsonObject game = game(eventId);
    return game == null ? eventId : server.content.game(game).get("description").getAsString();
  }

  private JsonObject eventDate(String eventId) {
    JsonObject game = game(eventId);
    Instant start = game == null ? Instant.EPOCH : Instant.parse(str(game, "startsAt"));
    ZonedDateTime local = start.atZone(zone);
    return o("datetime", local.toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME), "date", local.toLocalDate().toString(),
        "time", local.toLocalTime().format(DateTimeFormatter.ISO_LOCAL_TIME), "datetime_utc", Json.iso(start), "timezone", zone.getId());
  }

  private JsonObject event(String eventId) {
    JsonObject game = game(eventId);
    List<JsonObject> mine = ofEvent(eventId);
    JsonObject home = game == null ? null : server.content.teams.get(str(game, "home"));
    JsonObject date = eventDate(eventId);
    return o("source", "archtics", "archtics_event_id", eventId, "archtics_event_code", eventId.toUpperCase(), "name", eventName(eventId),
        "date", date, "is_past_event", Instant.parse(str(date, "datetime_utc")).isBefore(Instant.now()),
        "venue", o("id", game == null ? null : str(game, "location"), "name", game == null ? null : str(game, "location"),
            "city", home == null ? null : str(home, "name")),
        "attraction", home == null ? null : o("id", str(home, "id"), "name", str(home, "name")),
        "ticket_count", mine.stream().filter(t -> str(t, "transferId") == null).count(), "transfer_count", mine.stream().filter(t -> str(t, "transferId") != null).count(),
        "resale_count", mine.stream().filter(t -> obj(t, "posting") != null).count());
  }

  /**
   * The discovery API's event (GET /discovery/v2/events/<id>.json) for a seeded game's or special event's ticketing id;
   * its reference on the host system, under the asked domain, is that same id.
   */
  ClubServer.Reply discoveryEvent(String path, Map<String, String> query) {
    String id = lastId(path);
    JsonObject game = game(id);
    JsonObject seeded = game != null ? game : objects(server.content.data, "specialEvents").stream()
        .filter(e -> id.equals(str(e, "ticketingEventId"))).findFirst().orElse(null);
    if (seeded == null) return error(404, "No event " + id);
    ZonedDateTime start = Instant.parse(str(seeded, "startsAt")).atZone(zone);
    return ok(o("id", id, "name", game != null ? eventName(id) : str(seeded, "name"), "type", "event", "info", str(seeded, "description"),
        "dates", o("start", o("localDate", start.toLocalDate().toString(), "localTime", start.toLocalTime().format(DateTimeFormatter.ISO_LOCAL_TIME),
            "dateTime", Json.iso(start.toInstant())), "timezone", zone.getId()),
        "references", query.get("domain") == null ? null : o(query.get("domain"), id),
        "_embedded", o("venues", List.of(o("id", str(seeded, "location"), "name", str(seeded, "location"), "timezone", zone.getId())))));
  }

  // ---- postings ----

  private JsonObject posting(JsonObject t) {
    JsonObject posting = obj(t, "posting");
    JsonObject price = o("currency", str(data, "currency"), "amount", str(posting, "price"));
    return o("posting_id", str(posting, "id"), "status", "POSTED", "ticket_price", price, "buyer_price", price, "payout_price", price,
        "event", o("name", eventName(str(t, "eventId")), "archtics_event_id", str(t, "eventId"), "ticket_count", 1),
        "tickets", List.of(o("ticket_id", str(t, "id"), "event_id", str(t, "eventId"), "event_name", eventName(str(t, "eventId")),
            "section_label", str(t, "section"), "row_label", str(t, "row"), "seat_label", str(t, "seat"), "ticket_source", "archtics",
            "posting_status", "NOT AVAILABLE", "posting_id", str(posting, "id"), "transfer_status", "NOT AVAILABLE",
            "render_status", "AVAILABLE", "ticket_price", Double.parseDouble(str(posting, "price")))));
  }

  private ClubServer.Reply cancelPosting(String postingId) {
    JsonObject t = owned().stream().filter(x -> obj(x, "posting") != null && str(obj(x, "posting"), "id").equals(postingId)).findFirst().orElse(null);
    if (t == null) return error(404, "No posting " + postingId);
    t.remove("posting");
    return ok(o("posting_id", postingId, "status", "CANCELED"));
  }

  // ---- transfers ----

  private ClubServer.Reply startTransfer(JsonObject body) {
    JsonObject recipient = obj(body, "recipient");
    String email = str(recipient, "email");
    String phone = str(recipient, "phone");
    if ((email == null || email.isEmpty()) && (phone == null || phone.isEmpty())) return error(400, "A recipient e-mail or phone is needed");
    if (email != null && email.equalsIgnoreCase(str(server.account, "email"))) return error(400, "Tickets can't be sent to yourself");
    List<String> ids = strings(body, "ticket_ids");
    List<JsonObject> sent = ids.stream().map(this::ticket).filter(Objects::nonNull).filter(ClubTickets::free).collect(Collectors.toList());
    if (ids.isEmpty() || sent.size() != ids.size()) return error(400, "Tickets not available for transfer: " + ids);
    String transferId = "tr-" + ++sequence;
    sent.forEach(t -> t.addProperty("transferId", transferId));
    transfers.put(transferId, o("id", transferId, "eventId", str(sent.get(0), "eventId"), "tickets", ids, "recipient", recipient,
        "note", str(body, "note"), "date", Json.iso(Instant.now())));
    return ok(o("transfer_id", transferId, "transfer_status", "pending", "transfer_url", str(server.content.data, "webBaseUrl") + "/transfers/" + transferId));
  }

  private JsonObject transfer(JsonObject x) {
    List<JsonObject> sent = strings(x, "tickets").stream().map(this::ticket).filter(Objects::nonNull).collect(Collectors.toList());
    JsonObject recipient = obj(x, "recipient").deepCopy();
    recipient.addProperty("pending", true);
    return o("transfer_id", str(x, "id"), "transfer_date", str(x, "date"), "status", "pending", "event_id", str(x, "eventId"),
        "section_label", str(sent.get(0), "section"), "row_label", str(sent.get(0), "row"),
        "start_seat_number", str(sent.get(0), "seat"), "end_seat_number", sent.size() > 1 ? str(sent.get(sent.size() - 1), "seat") : null,
        "ticket_count", sent.size(), "recipient", recipient,
        "tickets", sent.stream().map(t -> o("ticket_id", str(t, "id"), "section_label", str(t, "section"), "row_label", str(t, "row"),
            "seat_label", str(t, "seat"))).collect(Collectors.toList()));
  }

  private ClubServer.Reply cancelTransfer(String transferId) {
    JsonObject x = transfers.remove(transferId);
    if (x == null) return error(404, "No pending transfer " + transferId);
    strings(x, "tickets").stream().map(this::ticket).filter(Objects::nonNull).forEach(t -> t.remove("transferId"));
    return ok(o("status", "completed"));
  }

  // ---- invites (transfers sent to the account) ----

  private JsonObject invite(JsonObject i) {
    Instant sent = Instant.parse(str(i, "sentAt"));
    return o("id", str(i, "id"), "creationDatetime", Json.iso(sent), "expirationDatetime", Json.iso(sent.plusSeconds(30 * 86400)),
        "events", List.of(o("id", str(i, "eventId"))), "note", str(i, "note"),
        "sender", o("email", str(i, "senderEmail"), "memberType", "archtics"), "status", "pending");
  }

  private ClubServer.Reply acceptInvite(String inviteId, JsonObject body) {
    JsonObject invite = objects(data, "invites").stream().filter(i -> str(i, "id").equals(inviteId)).findFirst().orElse(null);
    if (invite == null || bool(invite, "accepted")) return error(404, "No pending invite " + inviteId);
    if (!"accepted".equalsIgnoreCase(str(body, "status"))) return error(400, "Only status accepted is taken");
    invite.addProperty("accepted", true);
    receive(str(invite, "eventId"), objects(invite, "tickets"), null);
    return ok(o("polling_key", inviteId, "polling_rate", 1000));
  }

  /** Adds received seats to the account, each with a new ticket id. */
  private void receive(String eventId, List<JsonObject> seats, JsonObject assign) {
    for (JsonObject seat : seats) {
      JsonObject t = o("id", "tk-" + eventId.replace("ev-", "") + "-r" + ++sequence, "eventId", eventId, "section", str(seat, "section"),
          "row", str(seat, "row"), "seat", str(seat, "seat"), "barcode", str(seat, "barcode"));
      if (assign != null) {
        JsonObject a = assign.deepCopy();
        a.addProperty("dependant", bool(seat, "dependant"));
        t.add("assign", a);
      }
      tickets.add(t);
    }
  }

  // ---- assigns ----

  private ClubServer.Reply assign(JsonObject body) {
    List<JsonObject> requested = objects(body, "tickets");
    List<JsonObject> chosen = requested.stream().map(r -> ticket(str(r, "id"))).filter(Objects::nonNull)
        .filter(t -> free(t) && obj(t, "assign") == null).collect(Collectors.toList());
    if (requested.isEmpty() || chosen.size() != requested.size()) return error(400, "Tickets not available for assign");
    boolean self = "SELF".equals(str(body, "e_delivery_type"));
    JsonObject recipient = self ? o("first_name", str(server.account, "firstName"), "last_name", str(server.account, "lastName"),
        "email", str(server.account, "email"), "phone", str(server.account, "phone")) : obj(body, "recipient");
    if (recipient == null) return error(400, "A recipient is needed");
    String assignId = "asg-" + ++sequence;
    for (int i = 0; i < chosen.size(); i++) {
      chosen.get(i).add("assign", o("id", assignId, "status", self ? "ACCEPTED" : "PENDING", "assign_type", str(body, "e_delivery_type"),
          "dependant", bool(requested.get(i), "dependant"), "recipient", recipient));
    }
    return ok(o("assign_id", assignId, "assign_url", self ? null : str(server.content.data, "webBaseUrl") + "/assign/" + assignId));
  }

  private ClubServer.Reply cancelAssign(String assignId) {
    List<JsonObject> assigned = owned().stream().filter(t -> obj(t, "assign") != null && assignId.equals(str(obj(t, "assign"), "id")))
        .collect(Collectors.toList());
    if (assigned.isEmpty()) return error(404, "No assign " + assignId);
    assigned.forEach(t -> t.remove("assign"));
    return new ClubServer.Reply(204, null);
  }

  private JsonObject pendingAssign(JsonObject a) {
    JsonObject game = game(str(a, "eventId"));
    JsonObject date = eventDate(str(a, "eventId"));
    JsonObject home = game == null ? null : server.content.teams.get(str(game, "home"));
    return o("eventId", str(a, "eventId"), "assignId", str(a, "id"), "ticketCount", objects(a, "tickets").size(),
        "eventTitle", eventName(str(a, "eventId")), "imageUrl", "", "time", str(date, "date") + " " + str(date, "time").substring(0, 5),
        "venueName", game == null ? "" : str(game, "location"), "city", home == null ? "" : str(home, "name"), "source", "archtics");
  }

  private JsonObject assignDetails(JsonObject a) {
    JsonObject game = game(str(a, "eventId"));
    return o("assign_id", str(a, "id"), "event_id", str(a, "eventId"), "event_name", eventName(str(a, "eventId")),
        "event_date", eventDate(str(a, "eventId")), "venue", o("name", game == null ? null : str(game, "location")),
        "tickets", objects(a, "tickets").stream().map(s -> o("label", "Sec " + str(s, "section") + ", Row " + str(s, "row") + ", Seat " + str(s, "seat"),
            "dependant", bool(s, "dependant"))).collect(Collectors.toList()));
  }

  private ClubServer.Reply acceptAssign(JsonObject a) {
    a.addProperty("accepted", true);
    receive(str(a, "eventId"), objects(a, "tickets"), o("id", str(a, "id"), "status", "ACCEPTED", "assign_type", "OTHER",
        "recipient", o("first_name", str(server.account, "firstName"), "last_name", str(server.account, "lastName"),
            "email", str(server.account, "email"), "phone", str(server.account, "phone"))));
    return new ClubServer.Reply(204, null);
  }

  // ---- replies ----

  private static String lastId(String path) {
    Matcher m = ID.matcher(path);
    String id = null;
    while (m.find()) id = m.group(1);
    return id;
  }

  // ---- the account login's page and token endpoint (the sign-in is not rebuilt: only the seeded account signs in) ----

  /** The login page's form: the seeded account's email and password give a one-time code on the redirect address. */
  ClubServer.Reply signIn(JsonObject form) {
    JsonObject a = server.account;
    if (!str(a, "email").equalsIgnoreCase(String.valueOf(str(form, "email"))) || !str(a, "password").equals(str(form, "password"))) {
      return error(401, "Invalid email or password");
    }
    String code = UUID.randomUUID().toString();
    codes.add(code);
    return ok(o("redirect", str(form, "redirect_uri") + "?code=" + code));
  }

  /** Exchanges a one-time code, or a refresh token, for the member's tokens. */
  ClubServer.Reply token(JsonObject form) {
    String grant = str(form, "grant_type");
    // A code is spent on its first use, as in OAuth 2.0, but neither the client nor the
    // redirect_uri is checked against the one the code was issued for, unlike an OAuth 2.0
    // authorization server, which rejects a code exchanged with a different redirect_uri.
    boolean byCode = "authorization_code".equals(grant) && codes.remove(str(form, "code"));
    boolean byRefresh = "refresh_token".equals(grant) && refreshTokens.contains(str(form, "refresh_token"));
    if (!byCode && !byRefresh) return error(400, "invalid_grant");
    String refresh = byRefresh ? str(form, "refresh_token") : UUID.randomUUID().toString();
    refreshTokens.add(refresh);
    return ok(o("access_token", server.newToken(), "refresh_token", refresh, "expires_in", 3600, "do_not_sell", false));
  }

  private static ClubServer.Reply ok(JsonElement body) {
    return new ClubServer.Reply(200, body);
  }

  private static ClubServer.Reply error(int status, String message) {
    return new ClubServer.Reply(status, o("errors", List.of(o("message", message)), "message", message));
  }
}
