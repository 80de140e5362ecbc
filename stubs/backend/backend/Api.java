/*
 * Answers /API commands from the in-memory State and Catalogue. handle passes session_create
 * straight through, finds the live session by sid for every other command, and picks a handler by
 * name; an unknown name gives null. Handlers read query values through Params, change the
 * session's accounts and the user's per-service data, and build their reply with ok or err. Most
 * changes stamp an item's seq with state.tick(). session_update then sends only items whose seq is
 * above the client's last_update, so a change shows in the next update. Most service handlers
 * answer 401 until the session has signed in to that service.
 */
package backend;

import static backend.Json.obj;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The /API/&lt;command&gt; answers of the backend stand-in. Each reply is a JSON object with "rc" (a
 * string: "0" is success) and "user_msg" (percent-encoded, as the client decodes it), plus the keys
 * the client's parser of that reply reads. Error codes used: 100 a parameter is missing, 101 the
 * session is unknown or ended (the client then makes a new one), 401 the service is not signed in,
 * 404 no such item, 2 any other refusal.
 *
 * <p>Called with the State's monitor held.
 */
final class Api {

    /** Service names by the client's numeric service id (contact_call and uploads send ids). */
    private static final String[] SERVICE_IDS = {
        "unknown", "primary", "facebook", "myspace", "twitter", "rss", "email", "aim", "gtalk", "messenger"
    };
    private static final int MAX_EVENTS = 25;

    private final State state;
    private final Catalogue cat;
    private final String base;
    private final boolean push;
    private final SecureRandom random = new SecureRandom();
    /** Set by BackendServer.main: print what happens worth a line (msisdn codes). */
    boolean verbose;

    Api(State state, String base, boolean push) {
        this.state = state;
        this.cat = state.cat;
        this.base = base;
        this.push = push;
    }

    /** Query parameters: names to values in order, each value decoded once. */
    static final class Params {
        private final Map<String, List<String>> values = new LinkedHashMap<>();

        static Params parse(String query) {
            Params p = new Params();
            if (query == null) {
                return p;
            }
            for (String part : query.split("&")) {
                if (part.isEmpty()) {
                    continue;
                }
                int eq = part.indexOf('=');
                String k = Json.decode(eq < 0 ? part : part.substring(0, eq));
                String v = eq < 0 ? "" : Json.decode(part.substring(eq + 1));
                p.values.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return p;
        }

        /** The first value, "" when absent. */
        String get(String name) {
            List<String> l = values.get(name);
            return l == null ? "" : l.get(0);
        }

        boolean has(String name) {
            return values.containsKey(name);
        }

        List<String> all(String name) {
            List<String> l = values.get(name);
            return l == null ? List.of() : l;
        }
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("rc", "0", "user_msg", "");
        m.putAll(obj(kv));
        return m;
    }

    private static Map<String, Object> err(String rc, String msg, Object... kv) {
        Map<String, Object> m = obj("rc", rc, "user_msg", Json.encode(msg));
        m.putAll(obj(kv));
        return m;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** The reply to /API/cmd, or null for a command this server does not know. */
    Map<String, Object> handle(String cmd, Params p) {
        if (cmd.equals("session_create")) {
            return sessionCreate(p);
        }
        State.Session s = state.live(p.get("sid"));
        if (s == null) {
            return err("101", "Your session has ended. Please sign in again.");
        }
        return switch (cmd) {
            case "session_checkup" -> ok("baseurl", base, "imageurl", base + "/image", "serviceurl", serviceUrls(s));
            case "session_update" -> sessionUpdate(s, p);
            case "session_end" -> sessionEnd(s);
            case "service_login" -> serviceLogin(s, p);
            case "service_logout" -> serviceLogout(s, p);
            case "service_url_get" -> serviceUrlGet(s, p);
            case "service_mood_set" -> moodSet(s, p);
            case "service_comment_send" -> commentSend(s, p);
            case "service_comment_get" -> commentGet(s, p);
            case "service_info_get" -> infoGet(s, p);
            case "service_image_upload" -> imageUpload(s, p);
            case "email_send" -> emailSend(s, p);
            case "email_thread_get" -> threadGet(s, p);
            case "email_get" -> emailGet(s, p);
            case "email_mark" -> emailMark(s, p);
            case "email_delete" -> emailDelete(s, p);
            case "rss_add" -> rssAdd(s, p);
            case "rss_remove" -> rssRemove(s, p);
            case "rss_desc_get" -> rssDesc(p);
            case "help_get" -> ok("helpurl", cat.setting("help_url"), "passwordurl", cat.setting("password_url"));
            case "account_create" -> accountCreate(s, p);
            case "account_msisdn_confirm" -> msisdnConfirm(s, p);
            case "account_modify" -> accountModify(s, p);
            case "subscription_confirm" -> ok();
            case "status_set" -> statusSet(s, p);
            case "contact_add" -> contactAdd(s, p);
            case "contact_remove" -> contactRemove(s, p);
            case "contact_auth" -> contactAuth(s, p);
            case "contact_call" -> contactCall(s, p);
            case "chat_create" -> chatCreate(s, p);
            case "chat_send" -> chatSend(s, p);
            case "chat_invite" -> chatInvite(s, p);
            case "chat_end" -> chatEnd(s, p);
            case "chat_topic" -> chatTopic(s, p);
            default -> null;
        };
    }

    // ---- session

    private Map<String, Object> sessionCreate(Params p) {
        String uid = p.get("guid");
        if (uid.isEmpty()) {
            uid = "u" + hex(6);
        }
        State.User user = state.user(uid);
        String sid;
        do {
            sid = hex(12);
        } while (state.sessions.containsKey(sid));
        State.Session s = state.new Session(sid, user);
        Map<String, String> caps = new LinkedHashMap<>();
        for (String c : split(p.get("cap"))) {
            int colon = c.indexOf(':');
            if (colon > 0) {
                caps.put(c.substring(0, colon), c.substring(colon + 1));
            }
        }
        for (Catalogue.Rec r : cat.services.values()) {
            if (!"0".equals(caps.get(r.get("cap")))) {
                s.offered.add(r.get("service"));
            }
        }
        state.sessions.put(sid, s);
        boolean pushOffered = push && !"0".equals(caps.get("push"));
        return ok(
            "sid", sid,
            "baseurl", base,
            "pushurl", pushOffered ? base : "",
            "upg_url", cat.setting("upg_url"),
            "caption", "",
            "smsport", cat.setting("sms_port"),
            "bg_push", pushOffered ? "1" : "0",
            "in_num", cat.setting("in_num"),
            "in_name", cat.setting("in_name"),
            "callurl", base,
            "imageurl", base + "/image",
            "msisdn", user.registration.getOrDefault("phone", ""),
            "cc", user.registration.getOrDefault("cc", cat.setting("cc")),
            "country", cat.setting("country"),
            "uid", uid,
            "display_reg", "1".equals(cat.setting("display_reg")) && !user.registration.containsKey("phone") ? "1" : "0",
            "no_data_plan", cat.setting("no_data_plan"),
            "batt", "0",
            "led", "0",
            "data_plan_interval", "",
            "max_img_batch_size", cat.setting("max_img_batch_size"),
            "max_img_batch_number", cat.setting("max_img_batch_number"),
            "serviceurl", serviceUrls(s));
    }

    private List<Object> serviceUrls(State.Session s) {
        List<Object> out = new ArrayList<>();
        for (String svc : s.offered) {
            Catalogue.Rec r = cat.services.get(svc);
            out.add(obj("service", svc, "family", r.get("family"), "url", base, "display_name", r.get("display_name")));
        }
        return out;
    }

    private Map<String, Object> sessionEnd(State.Session s) {
        s.ended = true;
        s.push.offerFirst("");
        return ok();
    }

    /**
     * What changed since the client's last_update, per signed-in service (all of it when full=1,
     * last_update=0, or for a service signed in since). RSS goes by rss_last_update and needs no
     * sign-in: a subscribed channel's articles come with a full update (no rss_last_update) and
     * when fullrss names the channel (the client names those it has just added); the seed
     * articles never change, so there is nothing newer to send otherwise.
     */
    private Map<String, Object> sessionUpdate(State.Session s, Params p) {
        s.updates.add(p.get("initBy"));
        long last = num(p.get("last_update"));
        boolean full = "1".equals(p.get("full")) || last == 0;
        long rssLast = num(p.get("rss_last_update"));
        Set<String> fullRss = new HashSet<>(split(p.get("fullrss")));
        State.User u = s.user;
        List<Object> data = new ArrayList<>();
        // msisdn_verify 1 asks the user to verify the registered number: once after each sign-in
        // (in the first update after the sign-in's own "firstLogin" one, which the client gets
        // while it still opens Home), until the number is verified.
        int n = s.updates.size();
        boolean askVerify = n >= 2 && "firstLogin".equals(s.updates.get(n - 2)) && !"firstLogin".equals(s.updates.get(n - 1))
            && u.registration.containsKey("phone") && !u.msisdnVerified;
        data.add(obj("name", "primary", "info",
            obj("status", "online", "user_msg", "", "msisdn_verify", askVerify ? "1" : "0")));
        for (String svc : s.offered) {
            if (svc.equals("rss")) {
                List<Object> feeds = new ArrayList<>();
                for (Map.Entry<String, Long> sub : u.subscriptions.entrySet()) {
                    if (full || rssLast == 0 || fullRss.contains(sub.getKey())) {
                        feeds.add(feed(sub.getKey()));
                    }
                }
                // A full update always tells the RSS state, even with no channel subscribed.
                if (!feeds.isEmpty() || full || rssLast == 0) {
                    data.add(obj("name", "rss", "feeds", feeds));
                }
                continue;
            }
            State.Account a = s.accounts.get(svc);
            if (a == null) {
                continue;
            }
            long since = full || a.since > last ? 0 : last;
            Map<String, Object> entry = switch (cat.family(svc)) {
                case "sn" -> snUpdate(s, a, since);
                case "im" -> imUpdate(u.svc(svc), a, since);
                case "email" -> mailUpdate(u.svc(svc), since);
                default -> null;
            };
            if (entry != null) {
                Map<String, Object> named = obj("name", svc);
                named.putAll(entry);
                data.add(named);
            }
        }
        String now = Long.toString(state.seq());
        // cache 1: the client keeps the update to replay at its next start (it keeps them all, in
        // order, the changes after a full one too); one with no service data is not worth keeping.
        return ok(
            "last_update", now,
            "rss_last_update", now,
            "fg", cat.setting("fg"),
            "bg", cat.setting("bg"),
            "max_fg", cat.setting("max_fg"),
            "cache", full || data.size() > 1 ? 1 : 0,
            "update_data", data);
    }

    private Map<String, Object> feed(String fid) {
        Catalogue.Rec ch = cat.channels.get(fid);
        List<Object> events = new ArrayList<>();
        for (Catalogue.Rec a : cat.articles.values()) {
            if (a.get("fid").equals(fid)) {
                events.add(obj("evtid", a.get("evtid"), "time", cat.time(a), "title", a.get("title"),
                    "summary", a.get("summary"), "link", cat.expand(a.get("link"))));
            }
        }
        return obj("info", obj("fid", fid, "name", ch.get("name"), "iconurl", cat.expand(ch.get("iconurl")),
            "url", cat.expand(ch.get("url"))), "events", events);
    }

    private Map<String, Object> snUpdate(State.Session s, State.Account a, long since) {
        State.Svc d = s.user.svc(a.service);
        Map<String, Object> out = new LinkedHashMap<>();
        boolean inboxChanged = false;
        int unread = 0;
        List<State.Event> changed = new ArrayList<>();
        for (State.Event e : d.events) {
            if (e.deleted) {
                continue;
            }
            if (e.type.equals("inbox") && !e.read) {
                unread++;
            }
            if (e.seq > since) {
                changed.add(e);
                inboxChanged |= e.type.equals("inbox");
            }
        }
        if (since == 0 || d.infoSeq > since || inboxChanged) {
            Map<String, Object> info = obj(
                "serviceurl", base + "/web/" + a.service + "/profile?uid=" + a.id,
                "status", "online",
                "user_msg", "",
                "mood", d.mood,
                "moodtime", d.moodTime,
                "username", a.login,
                "id", a.id,
                "key", s.sid,
                "key2", "",
                "photourl", base + "/pic/" + a.id + ".png");
            if (d.feeling != null) {
                info.put("feeling_data", obj("id", d.feeling[0], "name", d.feeling[1], "url", d.feeling[2]));
            }
            List<Object> notes = new ArrayList<>();
            if (unread > 0) {
                notes.add(obj("caption", "New messages", "url", "", "type", "unreadmsgs", "count", Integer.toString(unread), "new", "1"));
            }
            info.put("notifications", notes);
            out.put("info", info);
        }
        if (!changed.isEmpty()) {
            out.put("events", newestFirst(changed));
        }
        return out.isEmpty() ? null : out;
    }

    private List<Object> newestFirst(List<State.Event> events) {
        List<State.Event> sorted = new ArrayList<>(events);
        sorted.sort(Comparator.comparingLong((State.Event e) -> e.time).reversed());
        List<Object> out = new ArrayList<>();
        for (State.Event e : sorted.subList(0, Math.min(MAX_EVENTS, sorted.size()))) {
            out.add(eventJson(e));
        }
        return out;
    }

    private Map<String, Object> eventJson(State.Event e) {
        List<Object> to = new ArrayList<>();
        for (String[] t : e.to) {
            to.add(obj("sender_id", t[0], "sender_name", t[1]));
        }
        List<Object> actions = new ArrayList<>();
        for (String a : e.actions) {
            actions.add(obj("type", a));
        }
        List<Object> pics = new ArrayList<>();
        for (String[] pic : e.pics) {
            pics.add(obj("caption", pic[0], "url", pic[1], "link", pic[2]));
        }
        Map<String, Object> m = obj(
            "evtid", e.evtid,
            "type", e.type,
            "sender_id", e.senderId,
            "sender_name", e.senderName,
            "sender_pic", e.senderPic,
            "event_icon", "",
            "title", e.title,
            "body", e.body,
            "time", e.time,
            "comments", e.type.equals("inbox") ? e.messages.size() : e.comments.size(),
            "likes", e.likes.size(),
            "to", to,
            "action", actions,
            "pics", pics,
            "links", List.of());
        if (e.attachment != null) {
            m.put("attachment", obj("icon", e.attachment[0], "link", e.attachment[1], "caption", e.attachment[2],
                "desc", e.attachment[3], "header", e.attachment[4]));
        }
        if (e.feeling != null) {
            m.put("feeling_data", obj("id", e.feeling[0], "name", e.feeling[1], "url", e.feeling[2]));
        }
        return m;
    }

    private Map<String, Object> imUpdate(State.Svc d, State.Account a, long since) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (since == 0 || d.infoSeq > since) {
            out.put("info", obj("so", d.presence, "status", "ONLINE", "user_msg", "",
                "pstnbalance", cat.setting("pstnbalance"), "pstncurrency", cat.setting("pstncurrency")));
        }
        if (since == 0 || d.contactsSeq > since) {
            List<Object> contacts = new ArrayList<>();
            for (State.Contact c : d.contacts.values()) {
                contacts.add(obj("id", c.id, "name", c.name, "group", c.group, "type", c.type, "msg", c.msg));
            }
            out.put("contact", contacts);
        }
        List<Object> chats = new ArrayList<>();
        for (State.Room r : d.rooms.values()) {
            List<Object> events = new ArrayList<>();
            for (State.RoomEvent ev : r.events) {
                if (ev.seq > since) {
                    events.add(roomEventJson(ev));
                }
            }
            if (since == 0 || !events.isEmpty()) {
                List<Object> members = new ArrayList<>();
                for (String[] m : r.members) {
                    members.add(obj("username", m[0], "fullname", m[1]));
                }
                if (!r.memberNames().contains(a.login)) {
                    members.add(obj("username", a.login, "fullname", a.login));
                }
                chats.add(obj("room_id", r.id, "chatname", r.chatname, "topic", r.topic, "adder", r.adder,
                    "started", Long.toString(r.started), "members", members, "events", events));
            }
        }
        if (!chats.isEmpty()) {
            out.put("chat", chats);
        }
        return out.isEmpty() ? null : out;
    }

    private static Map<String, Object> roomEventJson(State.RoomEvent ev) {
        Map<String, Object> m = obj("type", ev.type, "evtid", ev.evtid, "sender", ev.sender, "time", ev.time);
        switch (ev.type) {
            case "message" -> m.put("body", ev.body);
            case "newtopic" -> m.put("newname", ev.newname);
            case "newmember" -> {
                List<Object> l = new ArrayList<>();
                for (String[] nm : ev.newmembers) {
                    l.add(obj("username", nm[0], "fullname", nm[1]));
                }
                m.put("newmembers", l);
            }
            default -> {
            }
        }
        return m;
    }

    private Map<String, Object> mailUpdate(State.Svc d, long since) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (since == 0) {
            out.put("info", obj("status", "online", "user_msg", ""));
        }
        List<State.Event> inbox = new ArrayList<>();
        for (State.Event e : d.events) {
            if (!e.deleted && e.folder.equals("inbox") && e.seq > since) {
                inbox.add(e);
            }
        }
        inbox.sort(Comparator.comparingLong((State.Event e) -> e.time).reversed());
        if (!inbox.isEmpty()) {
            List<Object> events = new ArrayList<>();
            for (State.Event e : inbox) {
                events.add(obj("evtid", e.evtid, "from", e.from, "title", e.title, "time", e.time));
            }
            out.put("events", events);
        }
        return out.isEmpty() ? null : out;
    }

    // ---- sign-in

    /** The id a social network gives the user: the login, lower case, with other than a-z 0-9 _ - as _. */
    private static String snId(String login) {
        return login.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_-]", "_");
    }

    private Map<String, Object> serviceLogin(State.Session s, Params p) {
        List<String> logins = p.all("login");
        if (logins.isEmpty()) {
            return err("100", "No account to sign in.");
        }
        List<Object> resp = new ArrayList<>();
        int signedIn = 0;
        String errRc = "";
        String errMsg = "";
        State.User u = s.user;
        for (String login : logins) {
            Params q = Params.parse(login);
            String svc = q.get("service");
            String id = q.get("id").trim();
            String family = cat.family(svc);
            String rc = "0";
            String msg = "";
            String accountId = "";
            if (!s.offered.contains(svc) || family.isEmpty() || family.equals("news")) {
                rc = "2";
                msg = "Unknown service " + svc + ".";
            } else if (id.isEmpty() || q.get("cred1").isEmpty()) {
                rc = "100";
                msg = "Enter your user name and password.";
            } else if (q.get("cred1").equals(cat.setting("wrong_password"))) {
                rc = "2";
                msg = "Wrong user name or password.";
            } else {
                accountId = family.equals("sn") ? snId(id) : id;
                s.accounts.put(svc, state.new Account(svc, id, accountId, state.tick()));
                signedIn++;
            }
            if (!rc.equals("0") && errRc.isEmpty()) {
                errRc = rc;
                errMsg = msg;
            }
            resp.add(obj("service", svc, "rc", rc, "user_msg", msg, "id", accountId,
                "cc", u.registration.getOrDefault("cc", cat.setting("cc")),
                "msisdn", u.registration.getOrDefault("phone", ""),
                "msisdn_verify", u.registration.containsKey("phone") && !u.msisdnVerified ? "1" : "0"));
        }
        List<Object> subs = new ArrayList<>();
        List<Object> fids = new ArrayList<>();
        for (String fid : u.subscriptions.keySet()) {
            fids.add(obj("fid", fid));
        }
        subs.add(obj("service", "rss", "cred", fids));
        for (State.Account a : s.accounts.values()) {
            subs.add(obj("service", a.service, "id", a.login, "cred", "", "cred2", ""));
        }
        if (signedIn == 0) {
            return err(errRc, errMsg, "resp", resp, "subscriptions", subs);
        }
        return ok("resp", resp, "subscriptions", subs);
    }

    private Map<String, Object> serviceLogout(State.Session s, Params p) {
        String svc = p.get("service");
        if (svc.isEmpty()) {
            return err("100", "No service named.");
        }
        if (svc.equals("all")) {
            s.accounts.clear();
        } else {
            s.accounts.remove(svc);
        }
        return ok("service", svc);
    }

    /** The account of a signed-in service, or null. */
    private static State.Account account(State.Session s, String svc) {
        return s.accounts.get(svc);
    }

    private static Map<String, Object> notSignedIn(String svc) {
        return err("401", "You are not signed in to " + svc + ".", "service", svc);
    }

    private Map<String, Object> serviceUrlGet(State.Session s, Params p) {
        String svc = p.get("service");
        if (svc.equals("rss")) {
            List<Object> feeds = new ArrayList<>();
            for (Catalogue.Rec ch : cat.channels.values()) {
                feeds.add(obj("fid", ch.get("fid"), "category", cat.categories.getOrDefault(ch.get("category"), ch.get("category")),
                    "name", ch.get("name"), "iconurl", cat.expand(ch.get("iconurl"))));
            }
            return ok("service", "rss", "rssfeeds", feeds);
        }
        if (!s.offered.contains(svc)) {
            return err("2", "Unknown service " + svc + ".", "service", svc);
        }
        String pkg = p.get("package");
        List<Object> urls = new ArrayList<>();
        List<Object> display = new ArrayList<>();
        for (Catalogue.Rec l : cat.links) {
            if (!l.get("service").equals(svc) || !l.get("package").equals(pkg)) {
                continue;
            }
            if (pkg.isEmpty()) {
                urls.add(obj(l.get("kind"), cat.expand(l.get("url"))));
            } else {
                display.add(obj("url", cat.expand(l.get("url")), "image_url", cat.expand(l.get("image_url")),
                    "caption", l.get("caption"), "order", (int) num(l.get("order"))));
            }
        }
        // No "rssfeeds" key here: the client caches any reply holding that word as the RSS catalogue.
        return ok("service", svc, "urls", urls, "display_urls", display);
    }

    // ---- social networks

    private State.Event newPost(State.Session s, State.Account a, String type, String text) {
        State.Event e = new State.Event(a.service, state.newId("e"), type, state.tick());
        e.senderId = a.id;
        e.senderName = a.login;
        e.senderPic = base + "/pic/" + a.id + ".png";
        e.title = text;
        e.actions.addAll(cat.services.get(a.service).list("actions"));
        s.user.svc(a.service).events.add(e);
        return e;
    }

    /**
     * Posts a status (mood), or with an empty mood adds the post named by id to the user's
     * favourites (the client's "Add to Favorites") or clears the mood.
     */
    private Map<String, Object> moodSet(State.Session s, Params p) {
        String svc = p.get("service");
        State.Account a = account(s, svc);
        if (a == null || !cat.family(svc).equals("sn")) {
            return notSignedIn(svc);
        }
        State.Svc d = s.user.svc(svc);
        String mood = p.get("mood");
        String id = p.get("id");
        String[] feeling = null;
        for (Catalogue.Rec f : cat.feelings) {
            if (f.get("service").equals(svc) && f.get("id").equals(id)) {
                feeling = new String[] {f.get("id"), f.get("name"), cat.expand(f.get("url"))};
            }
        }
        if (mood.isEmpty()) {
            State.Event old = id.isEmpty() ? null : d.event(id);
            if (old != null) {
                if (!d.favorites.contains(old.evtid)) {
                    d.favorites.add(old.evtid);
                }
                state.tick();
                return ok("service", svc, "evtid", old.evtid);
            }
            if (!id.isEmpty() && feeling == null) {
                return err("404", "That post no longer exists.", "service", svc);
            }
            d.mood = "";
            d.moodTime = 0;
            d.feeling = feeling;
            d.infoSeq = state.tick();
            return ok("service", svc, "evtid", "");
        }
        State.Event e = newPost(s, a, "status", mood);
        e.feeling = feeling;
        d.mood = mood;
        d.moodTime = e.time;
        d.feeling = feeling;
        d.infoSeq = e.seq;
        return ok("service", svc, "evtid", e.evtid);
    }

    /** The newest live post of a friend, or null. */
    private static State.Event latestOf(State.Svc d, String friend) {
        State.Event best = null;
        for (State.Event e : d.events) {
            if (!e.deleted && e.senderId.equals(friend) && !e.type.equals("inbox") && (best == null || e.time > best.time)) {
                best = e;
            }
        }
        return best;
    }

    private Map<String, Object> commentSend(State.Session s, Params p) {
        String svc = p.get("service");
        State.Account a = account(s, svc);
        if (a == null || !cat.family(svc).equals("sn")) {
            return notSignedIn(svc);
        }
        State.Svc d = s.user.svc(svc);
        String action = p.get("action_type");
        String evtid = p.get("evtid");
        String friend = p.get("friend_id");
        String msg = p.get("msg");
        State.Event e = evtid.isEmpty() ? latestOf(d, friend) : d.event(evtid);
        switch (action) {
            case "comment" -> {
                if (msg.isEmpty()) {
                    return err("100", "Write a comment first.", "service", svc);
                }
                if (e == null) {
                    return err("404", "That post no longer exists.", "service", svc);
                }
                e.comments.add(new State.Comment(state.newId("c"), a.id, a.login, base + "/pic/" + a.id + ".png", msg, now()));
                e.seq = state.tick();
                return ok("service", svc);
            }
            case "like" -> {
                if (e == null) {
                    return err("404", "That post no longer exists.", "service", svc);
                }
                if (!e.likes.contains(a.login)) {
                    e.likes.add(a.login);
                    e.seq = state.tick();
                }
                return ok("service", svc);
            }
            case "write_on_wall" -> {
                if (friend.isEmpty() || msg.isEmpty()) {
                    return err("100", "Write a message and choose a friend.", "service", svc);
                }
                State.Event w = newPost(s, a, "wall", msg);
                w.to.add(new String[] {friend, state.friend(svc, friend).get("name")});
                return ok("service", svc, "evtid", w.evtid);
            }
            case "poke" -> {
                if (friend.isEmpty()) {
                    return err("100", "Choose a friend to poke.", "service", svc);
                }
                d.pokes.add(friend);
                state.tick();
                return ok("service", svc);
            }
            default -> {
                return err("100", "Unknown action " + action + ".", "service", svc);
            }
        }
    }

    private Map<String, Object> commentJson(String evtid, long time, String title, String senderId, String senderName, String pic) {
        return obj("evtid", evtid, "time", time, "title", title, "sender_id", senderId, "sender_name", senderName, "sender_pic", pic);
    }

    /** The comments and likes of a post; without evtid the posts on friend_id's wall, as comments. */
    private Map<String, Object> commentGet(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null || !cat.family(svc).equals("sn")) {
            return notSignedIn(svc);
        }
        State.Svc d = s.user.svc(svc);
        String evtid = p.get("evtid");
        List<Object> comments = new ArrayList<>();
        List<Object> likes = new ArrayList<>();
        if (!evtid.isEmpty()) {
            State.Event e = d.event(evtid);
            if (e == null) {
                return err("404", "That post no longer exists.", "service", svc);
            }
            for (State.Comment c : e.comments) {
                comments.add(commentJson(c.evtid(), c.time(), c.text(), c.senderId(), c.senderName(), c.senderPic()));
            }
            for (String l : e.likes) {
                likes.add(obj("friend", l));
            }
        } else {
            String friend = p.get("friend_id");
            for (State.Event e : d.events) {
                if (!e.deleted && !e.type.equals("inbox") && (e.senderId.equals(friend) || e.toIds().contains(friend))) {
                    comments.add(commentJson(e.evtid, e.time, e.title, e.senderId, e.senderName, e.senderPic));
                }
            }
        }
        return ok("service", svc, "comments", comments, "likes", likes);
    }

    /** type=feeling: the feelings a mood can carry; any other type: the service's posts. */
    private Map<String, Object> infoGet(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null) {
            return notSignedIn(svc);
        }
        List<Object> timeline = new ArrayList<>();
        List<Object> feelings = new ArrayList<>();
        if (p.get("type").equals("feeling")) {
            for (Catalogue.Rec f : cat.feelings) {
                if (f.get("service").equals(svc)) {
                    feelings.add(obj("id", f.get("id"), "name", f.get("name"), "url", cat.expand(f.get("url"))));
                }
            }
        } else {
            List<State.Event> posts = new ArrayList<>();
            for (State.Event e : s.user.svc(svc).events) {
                if (!e.deleted && !e.type.equals("inbox")) {
                    posts.add(e);
                }
            }
            timeline = newestFirst(posts);
        }
        return ok("service", svc, "public_timeline", timeline, "feeling_data", feelings);
    }

    /** A photo post per service named (by name or id); the client sends no image bytes. */
    private Map<String, Object> imageUpload(State.Session s, Params p) {
        List<String> services = split(p.get("service"));
        if (services.isEmpty()) {
            return err("100", "Choose where to upload.");
        }
        List<Object> resp = new ArrayList<>();
        int done = 0;
        for (String named : services) {
            String svc = serviceName(named);
            State.Account a = account(s, svc);
            if (a == null || !cat.family(svc).equals("sn")) {
                resp.add(obj("service", svc, "rc", "401", "user_msg", "You are not signed in to " + svc + ".", "evtid", ""));
                continue;
            }
            String caption = p.get("caption");
            State.Event e = newPost(s, a, "status", caption.isEmpty() ? "Photo" : caption);
            String url = base + "/pic/upload/" + e.evtid + ".png";
            e.pics.add(new String[] {caption, url, url});
            resp.add(obj("service", svc, "rc", "0", "user_msg", "", "evtid", e.evtid));
            done++;
        }
        return done == 0 ? err("401", "Not signed in.", "resp", resp) : ok("resp", resp);
    }

    private static String serviceName(String nameOrId) {
        try {
            int id = Integer.parseInt(nameOrId);
            return id >= 0 && id < SERVICE_IDS.length ? SERVICE_IDS[id] : nameOrId;
        } catch (NumberFormatException e) {
            return nameOrId;
        }
    }

    // ---- messages and mail

    private Map<String, Object> emailSend(State.Session s, Params p) {
        String svc = p.get("service");
        State.Account a = account(s, svc);
        String family = cat.family(svc);
        if (a == null || !(family.equals("sn") || family.equals("email"))) {
            return notSignedIn(svc);
        }
        String to = p.get("to");
        String subject = p.get("subject");
        String body = p.get("body");
        String evtid = p.get("evtid");
        String type = p.get("type");
        if (body.isEmpty() && subject.isEmpty()) {
            return err("100", "Write a message first.", "service", svc);
        }
        State.Svc d = s.user.svc(svc);
        State.Event orig = evtid.isEmpty() ? null : d.event(evtid);
        if (!evtid.isEmpty() && orig == null) {
            return err("404", "That message no longer exists.", "service", svc);
        }
        if (family.equals("email")) {
            if (to.isEmpty()) {
                return err("100", "Enter a recipient.", "service", svc);
            }
            State.Event sent = mail(d, a.login, to, p.get("cc"), p.get("bcc"), subject, body, "sent");
            sent.read = true;
            List<String> rcpt = new ArrayList<>(split(to));
            rcpt.addAll(split(p.get("cc")));
            rcpt.addAll(split(p.get("bcc")));
            for (String r : rcpt) {
                if (r.equalsIgnoreCase(a.login)) {
                    mail(d, a.login, to, p.get("cc"), "", subject, body, "inbox");
                    break;
                }
            }
            return ok("service", svc, "evtid", sent.evtid);
        }
        State.Message m = new State.Message(state.newId("m"), a.id, a.login, base + "/pic/" + a.id + ".png", body, now(), split(to));
        if (orig != null && orig.type.equals("inbox") && !type.equals("new_msg")) {
            orig.messages.add(m);
            orig.body = body;
            orig.time = m.time();
            orig.read = true;
            orig.seq = state.tick();
            return ok("service", svc, "evtid", orig.evtid);
        }
        List<String> rcpt = split(to);
        if (rcpt.isEmpty() && orig != null) {
            rcpt = List.of(orig.senderId);
        }
        if (rcpt.isEmpty()) {
            return err("100", "Enter a recipient.", "service", svc);
        }
        State.Event t = new State.Event(svc, state.newId("t"), "inbox", state.tick());
        t.senderId = a.id;
        t.senderName = a.login;
        t.senderPic = m.senderPic();
        t.title = subject;
        t.body = body;
        t.read = true;
        t.actions.addAll(Arrays.asList("reply", "reply all"));
        for (String r : rcpt) {
            t.to.add(new String[] {r, state.friend(svc, r).get("name")});
        }
        t.messages.add(m);
        d.events.add(t);
        return ok("service", svc, "evtid", t.evtid);
    }

    private State.Event mail(State.Svc d, String from, String to, String cc, String bcc, String subject, String body, String folder) {
        State.Event e = new State.Event("email", state.newId("m"), "mail", state.tick());
        e.senderName = from;
        e.from = from;
        e.toAddr = to;
        e.cc = cc;
        e.bcc = bcc;
        e.title = subject;
        e.body = body;
        e.folder = folder;
        d.events.add(e);
        return e;
    }

    private Map<String, Object> threadGet(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null) {
            return notSignedIn(svc);
        }
        State.Event e = s.user.svc(svc).event(p.get("evtid"));
        if (e == null) {
            return err("404", "That message no longer exists.", "service", svc);
        }
        e.read = true;
        List<Object> to = new ArrayList<>();
        for (String[] t : e.to) {
            to.add(obj("sender_id", t[0], "sender_name", t[1]));
        }
        List<Object> actions = new ArrayList<>();
        for (String a : e.actions) {
            actions.add(obj("type", a));
        }
        List<Object> messages = new ArrayList<>();
        for (State.Message m : e.messages) {
            messages.add(obj("sender_id", m.senderId(), "sender_name", m.senderName(), "evtid", m.evtid(), "time", m.time(),
                "body", m.body(), "sender_pic", m.senderPic()));
        }
        if (e.messages.isEmpty()) {
            messages.add(obj("sender_id", e.senderId, "sender_name", e.senderName, "evtid", e.evtid, "time", e.time,
                "body", e.body.isEmpty() ? e.title : e.body, "sender_pic", e.senderPic));
        }
        return ok("service", svc, "to", to, "action", actions, "title", e.title, "messages", messages);
    }

    private Map<String, Object> emailGet(State.Session s, Params p) {
        String svc = p.get("service");
        State.Account a = account(s, svc);
        if (a == null) {
            return notSignedIn(svc);
        }
        State.Event e = s.user.svc(svc).event(p.get("evtid"));
        if (e == null) {
            return err("404", "That message no longer exists.", "service", svc);
        }
        e.read = true;
        if (e.type.equals("mail")) {
            return ok("service", svc, "subject", e.title, "sender", e.from, "to", e.toAddr.isEmpty() ? a.login : e.toAddr,
                "cc", e.cc, "bcc", e.bcc, "body", e.body);
        }
        return ok("service", svc, "subject", e.title, "sender", e.senderName, "to", String.join(",", e.toIds()),
            "cc", "", "bcc", "", "body", e.body.isEmpty() ? e.title : e.body);
    }

    private Map<String, Object> emailMark(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null) {
            return notSignedIn(svc);
        }
        State.Event e = s.user.svc(svc).event(p.get("evtid"));
        if (e == null) {
            return err("404", "That message no longer exists.", "service", svc);
        }
        e.read = !p.get("read").equals("0");
        return ok("service", svc);
    }

    private Map<String, Object> emailDelete(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null) {
            return notSignedIn(svc);
        }
        State.Event e = s.user.svc(svc).event(p.get("evtid"));
        if (e == null) {
            return err("404", "That message no longer exists.", "service", svc);
        }
        e.deleted = true;
        return ok("service", svc);
    }

    // ---- RSS

    private Map<String, Object> rssAdd(State.Session s, Params p) {
        List<String> fids = split(p.get("fid"));
        List<String> unknown = new ArrayList<>();
        for (String fid : fids) {
            if (cat.channels.containsKey(fid)) {
                s.user.subscriptions.put(fid, state.tick());
            } else {
                unknown.add(fid);
            }
        }
        if (fids.isEmpty() || unknown.size() == fids.size()) {
            return err("404", "No such channel.", "service", "rss");
        }
        return ok("service", "rss");
    }

    private Map<String, Object> rssRemove(State.Session s, Params p) {
        int removed = 0;
        for (String fid : split(p.get("fid"))) {
            if (s.user.subscriptions.remove(fid) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            return err("404", "You are not subscribed to that channel.", "service", "rss");
        }
        state.tick();
        return ok("service", "rss");
    }

    private Map<String, Object> rssDesc(Params p) {
        Catalogue.Rec a = cat.articles.get(p.get("evtid"));
        if (a == null) {
            return err("404", "That article is no longer available.");
        }
        return ok("desc", a.get("desc"));
    }

    // ---- account

    private Map<String, Object> accountCreate(State.Session s, Params p) {
        String phone = p.get("phone");
        if (phone.isEmpty()) {
            return err("100", "Enter your mobile number.");
        }
        if (!p.get("eula").equals("1")) {
            return err("100", "Please accept the terms of use.");
        }
        Map<String, String> reg = s.user.registration;
        for (String k : new String[] {"name", "email", "cc", "market", "bg_sms"}) {
            if (!p.get(k).isEmpty()) {
                reg.put(k, p.get(k));
            }
        }
        if (!phone.equals(reg.get("phone"))) {
            s.user.msisdnVerified = false;
        }
        reg.put("phone", phone);
        reg.put("code", String.format("%04d", random.nextInt(10000)));
        state.tick();
        if (verbose) {
            System.out.println("backend: confirmation code for " + phone + " is " + reg.get("code"));
        }
        return ok();
    }

    private Map<String, Object> msisdnConfirm(State.Session s, Params p) {
        String code = s.user.registration.get("code");
        if (code == null) {
            return err("100", "There is no number to confirm.");
        }
        if (!code.equals(p.get("code").trim())) {
            return err("2", "The code is not right.");
        }
        s.user.msisdnVerified = true;
        state.tick();
        return ok();
    }

    private Map<String, Object> accountModify(State.Session s, Params p) {
        s.user.registration.put("bg_sms", p.get("bg_sms"));
        s.user.registration.put("notify", p.get("notify"));
        return ok();
    }

    // ---- IM

    /** The IM service data when signed in, else null. */
    private State.Svc im(State.Session s, String svc) {
        return account(s, svc) != null && cat.family(svc).equals("im") ? s.user.svc(svc) : null;
    }

    private Map<String, Object> statusSet(State.Session s, Params p) {
        String svc = p.get("service");
        if (account(s, svc) == null) {
            return notSignedIn(svc);
        }
        if (p.get("status").isEmpty()) {
            return err("100", "No status given.", "service", svc);
        }
        State.Svc d = s.user.svc(svc);
        d.presence = p.get("status");
        d.infoSeq = state.tick();
        return ok("service", svc);
    }

    private Map<String, Object> contactAdd(State.Session s, Params p) {
        String svc = p.get("service");
        State.Svc d = im(s, svc);
        if (d == null) {
            return notSignedIn(svc);
        }
        String name = p.get("contact_name").trim();
        if (name.isEmpty()) {
            return err("100", "Enter the contact's name.", "service", svc);
        }
        State.Contact c = d.contacts.get(name);
        if (c != null && !c.type.equals("authreq")) {
            return err("2", name + " is already in your list.", "service", svc, "contact_name", name);
        }
        String dname = p.get("dname").isEmpty() ? name : p.get("dname");
        d.contacts.put(name, new State.Contact(name, dname, "Buddies", c != null ? "online" : "pending", ""));
        d.contactsSeq = state.tick();
        return ok("service", svc, "contact_name", name);
    }

    private Map<String, Object> contactRemove(State.Session s, Params p) {
        String svc = p.get("service");
        State.Svc d = im(s, svc);
        if (d == null) {
            return notSignedIn(svc);
        }
        String name = p.get("contact_name");
        if (d.contacts.remove(name) == null) {
            return err("404", name + " is not in your list.", "service", svc);
        }
        d.contactsSeq = state.tick();
        return ok("service", svc, "contact_name", name);
    }

    /** Answers a request to be authorised: accept=1 adds the contact, anything else refuses it. */
    private Map<String, Object> contactAuth(State.Session s, Params p) {
        String svc = p.get("service");
        State.Svc d = im(s, svc);
        if (d == null) {
            return notSignedIn(svc);
        }
        String name = p.get("contact_name");
        State.Contact c = d.contacts.get(name);
        if (c == null || !c.type.equals("authreq")) {
            return err("404", "No request from " + name + ".", "service", svc);
        }
        if (p.get("accept").equals("1")) {
            c.type = "online";
        } else {
            d.contacts.remove(name);
        }
        d.contactsSeq = state.tick();
        return ok("service", svc, "fg", cat.setting("fg"));
    }

    /** A call through the bridge: the number to dial and the tones that connect it to dest. */
    private Map<String, Object> contactCall(State.Session s, Params p) {
        String svc = serviceName(p.get("service"));
        String dest = p.get("dest");
        if (dest.isEmpty()) {
            return err("100", "No one to call.", "service", svc);
        }
        s.user.calls++;
        state.tick();
        return ok("service", svc, "dial", cat.setting("in_num"), "dtmf", String.format("%04d#", s.user.calls),
            "dial_name", dest);
    }

    private State.RoomEvent roomEvent(State.Room r, String type, String sender) {
        State.RoomEvent ev = new State.RoomEvent(state.newId("ce"), type, sender, now(), state.tick());
        r.events.add(ev);
        return ev;
    }

    private State.Room newRoom(State.Session s, State.Svc d, String svc, String chatname, String contact) {
        State.Account a = account(s, svc);
        State.Room r = new State.Room(state.newId("r"), chatname.isEmpty() ? contact : chatname, a.login, now());
        r.members.add(new String[] {a.login, a.login});
        r.members.add(new String[] {contact, State.contactName(d, contact)});
        d.rooms.put(r.id, r);
        roomEvent(r, "newmember", a.login).newmembers.add(r.members.get(1));
        return r;
    }

    private Map<String, Object> chatCreate(State.Session s, Params p) {
        String svc = p.get("service");
        State.Svc d = im(s, svc);
        if (d == null) {
            return notSignedIn(svc);
        }
        String contact = p.get("contact_name").trim();
        if (contact.isEmpty()) {
            return err("100", "Choose someone to chat with.", "service", svc);
        }
        State.Room r = newRoom(s, d, svc, p.get("chatname"), contact);
        return ok("service", svc, "chat_id", r.id);
    }

    /** The open room named by chat_id, or an error reply. */
    private Object room(State.Session s, Params p) {
        String svc = p.get("service");
        State.Svc d = im(s, svc);
        if (d == null) {
            return notSignedIn(svc);
        }
        State.Room r = d.rooms.get(p.get("chat_id"));
        if (r == null) {
            return err("404", "That chat is closed.", "service", svc);
        }
        if (r.ended) {
            return err("2", "That chat has ended.", "service", svc);
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> chatSend(State.Session s, Params p) {
        String svc = p.get("service");
        String msg = p.get("msg");
        State.Svc d = im(s, svc);
        if (d != null && msg.isEmpty()) {
            return err("100", "Write a message first.", "service", svc);
        }
        if (d != null && p.get("chat_id").isEmpty() && !p.get("chatname").isEmpty()) {
            State.Room r = null;
            for (State.Room x : d.rooms.values()) {
                if (!x.ended && x.chatname.equals(p.get("chatname"))) {
                    r = x;
                }
            }
            if (r == null) {
                r = newRoom(s, d, svc, "", p.get("chatname"));
            }
            roomEvent(r, "message", account(s, svc).login).body = msg;
            return ok("service", svc, "fg", cat.setting("chat_fg"), "chat_id", r.id);
        }
        Object r = room(s, p);
        if (r instanceof Map) {
            return (Map<String, Object>) r;
        }
        roomEvent((State.Room) r, "message", account(s, svc).login).body = msg;
        return ok("service", svc, "fg", cat.setting("chat_fg"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> chatInvite(State.Session s, Params p) {
        Object o = room(s, p);
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        String svc = p.get("service");
        State.Room r = (State.Room) o;
        String contact = p.get("contact_name").trim();
        if (contact.isEmpty()) {
            return err("100", "Choose someone to invite.", "service", svc);
        }
        if (r.memberNames().contains(contact)) {
            return err("2", contact + " is already in the chat.", "service", svc);
        }
        String[] m = {contact, State.contactName(s.user.svc(svc), contact)};
        r.members.add(m);
        roomEvent(r, "newmember", account(s, svc).login).newmembers.add(m);
        return ok("service", svc);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> chatEnd(State.Session s, Params p) {
        Object o = room(s, p);
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        String svc = p.get("service");
        State.Room r = (State.Room) o;
        r.ended = true;
        roomEvent(r, "leftmember", account(s, svc).login);
        return ok("service", svc);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> chatTopic(State.Session s, Params p) {
        Object o = room(s, p);
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        String svc = p.get("service");
        State.Room r = (State.Room) o;
        r.topic = p.get("chatname");
        roomEvent(r, "newtopic", account(s, svc).login).newname = r.topic;
        return ok("service", svc);
    }
}
