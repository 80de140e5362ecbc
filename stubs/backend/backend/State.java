package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The in-memory state of the backend stand-in: the sessions, and per user (the client's guid) and
 * service the posts, comments, likes, messages, mail, RSS subscriptions, IM contacts and chats.
 * Sessions made with the same guid share one user's data; signed-in accounts belong to a session.
 *
 * <p>Every change takes the next number of one counter ({@link #seq}); session_update hands the
 * counter out as last_update and later sends what changed after the number it gets back. All
 * access goes through this object's monitor; the getters meant for tests copy under it.
 */
public final class State {

    final Catalogue cat;
    /** Number of the last change. */
    private long seq;
    private long ids = 1000;
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();

    State(Catalogue cat) {
        this.cat = cat;
    }

    /** Numbers a change. */
    long tick() {
        return ++seq;
    }

    synchronized long seq() {
        return seq;
    }

    /** A new URL-safe id with the given prefix. */
    String newId(String prefix) {
        return prefix + (++ids);
    }

    /** The session if it exists and has not ended. */
    Session live(String sid) {
        Session s = sessions.get(sid);
        return s == null || s.ended ? null : s;
    }

    /** The user with this uid, made and given the seed items on first use. */
    User user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            u = new User();
            users.put(uid, u);
            seed(u);
        }
        return u;
    }

    private void seed(User u) {
        long now = tick();
        for (Catalogue.Rec p : cat.posts) {
            String svc = p.get("service");
            Catalogue.Rec f = friend(svc, p.get("sender"));
            Event e = new Event(svc, p.get("evtid"), p.get("type"), now);
            e.senderId = f.get("id");
            e.senderName = f.get("name");
            e.senderPic = cat.expand(f.get("pic"));
            e.title = p.get("title");
            e.body = p.get("body");
            e.time = cat.time(p);
            e.actions.addAll(p.list("actions"));
            for (String to : p.list("to")) {
                e.to.add(new String[] {to, friend(svc, to).get("name")});
            }
            for (String pic : p.list("pics")) {
                e.pics.add(new String[] {"", cat.expand(pic), cat.expand(pic)});
            }
            if (!p.get("att_link").isEmpty()) {
                e.attachment = new String[] {cat.expand(p.get("att_icon")), cat.expand(p.get("att_link")),
                    p.get("att_caption"), p.get("att_desc"), p.get("att_header")};
            }
            u.svc(svc).events.add(e);
        }
        for (Catalogue.Rec c : cat.comments) {
            Event e = u.find(c.get("post"));
            Catalogue.Rec f = friend(e.service, c.get("sender"));
            e.comments.add(new Comment(newId("c"), f.get("id"), f.get("name"), cat.expand(f.get("pic")),
                c.get("text"), cat.time(c)));
        }
        for (Catalogue.Rec l : cat.likes) {
            Event e = u.find(l.get("post"));
            e.likes.add(friend(e.service, l.get("friend")).get("name"));
        }
        for (Catalogue.Rec t : cat.threads) {
            String svc = t.get("service");
            Catalogue.Rec f = friend(svc, t.get("sender"));
            Event e = new Event(svc, t.get("evtid"), "inbox", now);
            e.senderId = f.get("id");
            e.senderName = f.get("name");
            e.senderPic = cat.expand(f.get("pic"));
            e.title = t.get("title");
            e.time = 0;
            e.actions.addAll(t.list("actions"));
            for (String to : t.list("to")) {
                e.to.add(new String[] {to, friend(svc, to).get("name")});
            }
            u.svc(svc).events.add(e);
        }
        for (Catalogue.Rec m : cat.messages) {
            Event e = u.find(m.get("thread"));
            Catalogue.Rec f = friend(e.service, m.get("sender"));
            Message msg = new Message(newId("m"), f.get("id"), f.get("name"), cat.expand(f.get("pic")),
                m.get("body"), cat.time(m), List.of());
            e.messages.add(msg);
            e.body = msg.body;
            e.time = Math.max(e.time, msg.time);
        }
        for (Catalogue.Rec m : cat.mails) {
            Event e = new Event("email", m.get("evtid"), "mail", now);
            e.senderName = m.get("from");
            e.from = m.get("from");
            e.title = m.get("subject");
            e.body = m.get("body");
            e.toAddr = m.get("to");
            e.cc = m.get("cc");
            e.time = cat.time(m);
            u.svc("email").events.add(e);
        }
        for (Catalogue.Rec c : cat.contacts) {
            Svc s = u.svc(c.get("service"));
            s.contacts.put(c.get("id"), new Contact(c.get("id"), c.get("name"), c.get("group"), c.get("type"), c.get("msg")));
            s.contactsSeq = now;
        }
        for (Catalogue.Rec r : cat.rooms) {
            Room room = new Room(r.get("chat_id"), r.get("chatname"), r.get("adder"), cat.loadedAt);
            room.topic = r.get("topic");
            for (String m : r.list("members")) {
                room.members.add(new String[] {m, contactName(u.svc(r.get("service")), m)});
            }
            u.svc(r.get("service")).rooms.put(room.id, room);
        }
        for (Catalogue.Rec m : cat.chatMessages) {
            for (Svc s : u.services.values()) {
                Room room = s.rooms.get(m.get("room"));
                if (room != null) {
                    RoomEvent ev = new RoomEvent(newId("ce"), "message", m.get("sender"), cat.time(m), now);
                    ev.body = m.get("body");
                    room.events.add(ev);
                }
            }
        }
    }

    /** The seed friend, or a record with just the id when the data names none. */
    Catalogue.Rec friend(String service, String id) {
        Map<String, Catalogue.Rec> fs = cat.friends.get(service);
        Catalogue.Rec f = fs == null ? null : fs.get(id);
        if (f == null) {
            f = new Catalogue.Rec("friend");
            f.fields.put("id", id);
            f.fields.put("name", id);
        }
        return f;
    }

    static String contactName(Svc s, String id) {
        Contact c = s.contacts.get(id);
        return c == null ? id : c.name;
    }

    /** A session of the client: made by session_create, ended by session_end. */
    public final class Session {
        final String sid;
        final User user;
        boolean ended;
        /** Signed-in accounts by service. */
        final Map<String, Account> accounts = new LinkedHashMap<>();
        /** The services offered to this session (serviceurl[]), in order. */
        final List<String> offered = new ArrayList<>();
        /** Lines waiting for the push channel. */
        final LinkedBlockingDeque<String> push = new LinkedBlockingDeque<>();
        /** The open push connection, null while none is open. */
        volatile Object pushLine;
        /** The initBy of each session_update, in order ("" for a periodic poll). */
        final List<String> updates = new ArrayList<>();

        Session(String sid, User user) {
            this.sid = sid;
            this.user = user;
        }

        public String sid() {
            return sid;
        }

        public User user() {
            return user;
        }

        public boolean isEnded() {
            synchronized (State.this) {
                return ended;
            }
        }

        public boolean isPushOpen() {
            return pushLine != null;
        }

        /** Why each session_update was sent (its initBy: "firstLogin", "pushGcd", "smsGcd", ...; "" for a poll). */
        public List<String> updateReasons() {
            synchronized (State.this) {
                return new ArrayList<>(updates);
            }
        }

        public Account account(String service) {
            synchronized (State.this) {
                return accounts.get(service);
            }
        }

        public List<String> offeredServices() {
            synchronized (State.this) {
                return new ArrayList<>(offered);
            }
        }

        /** Same as user().subscriptions(). */
        public List<String> subscriptions() {
            return user.subscriptions();
        }
    }

    /** An account signed in with service_login. */
    public final class Account {
        final String service;
        final String login;
        /** The id returned to the client (the sender_id of the user's own items). */
        final String id;
        /** The change number of the sign-in: the next session_update sends the service in full. */
        final long since;

        Account(String service, String login, String id, long since) {
            this.service = service;
            this.login = login;
            this.id = id;
            this.since = since;
        }

        /** The user name given at sign-in. */
        public String login() {
            return login;
        }
    }

    /** The data of one user (the client's guid). */
    public final class User {
        final Map<String, Svc> services = new LinkedHashMap<>();
        /** RSS subscriptions: fid to the change number of the subscription. */
        final Map<String, Long> subscriptions = new LinkedHashMap<>();
        /** account_create / account_modify / account_msisdn_confirm. */
        final Map<String, String> registration = new LinkedHashMap<>();
        boolean msisdnVerified;
        /** The number of contact_call calls made. */
        int calls;

        Svc svc(String name) {
            return services.computeIfAbsent(name, k -> new Svc());
        }

        /** The live event with this id in any service, or null. */
        Event find(String evtid) {
            for (Svc s : services.values()) {
                Event e = s.event(evtid);
                if (e != null) {
                    return e;
                }
            }
            return null;
        }

        /** The live events of a service (posts, inbox threads, mail), oldest first. */
        public List<Event> events(String service) {
            synchronized (State.this) {
                List<Event> out = new ArrayList<>();
                for (Event e : svc(service).events) {
                    if (!e.deleted) {
                        out.add(e);
                    }
                }
                return out;
            }
        }

        /** The live posts of a social network (every event but inbox threads and mail). */
        public List<Event> posts(String service) {
            List<Event> out = new ArrayList<>();
            for (Event e : events(service)) {
                if (!e.type.equals("inbox") && !e.type.equals("mail")) {
                    out.add(e);
                }
            }
            return out;
        }

        /** The inbox threads of a social network, or the mails (inbox and sent) of "email". */
        public List<Event> messages(String service) {
            List<Event> out = new ArrayList<>();
            for (Event e : events(service)) {
                if (e.type.equals("inbox") || e.type.equals("mail")) {
                    out.add(e);
                }
            }
            return out;
        }

        public Event event(String service, String evtid) {
            synchronized (State.this) {
                return svc(service).event(evtid);
            }
        }

        public List<Comment> comments(String evtid) {
            synchronized (State.this) {
                Event e = find(evtid);
                return e == null ? List.of() : new ArrayList<>(e.comments);
            }
        }

        /** The names of those who like the event. */
        public List<String> likes(String evtid) {
            synchronized (State.this) {
                Event e = find(evtid);
                return e == null ? List.of() : new ArrayList<>(e.likes);
            }
        }

        /** The fids of the subscribed RSS channels. */
        public List<String> subscriptions() {
            synchronized (State.this) {
                return new ArrayList<>(subscriptions.keySet());
            }
        }

        /** {mood, moodtime in seconds} last set with service_mood_set. */
        public String[] mood(String service) {
            synchronized (State.this) {
                Svc s = svc(service);
                return new String[] {s.mood, Long.toString(s.moodTime)};
            }
        }

        /** The friend ids poked with service_comment_send action_type=poke. */
        public List<String> pokes(String service) {
            synchronized (State.this) {
                return new ArrayList<>(svc(service).pokes);
            }
        }

        /** The evtids added to the favourites with service_mood_set (an empty mood and the id). */
        public List<String> favorites(String service) {
            synchronized (State.this) {
                return new ArrayList<>(svc(service).favorites);
            }
        }

        public Map<String, String> registration() {
            synchronized (State.this) {
                return new LinkedHashMap<>(registration);
            }
        }

        public boolean isMsisdnVerified() {
            synchronized (State.this) {
                return msisdnVerified;
            }
        }
    }

    /** One service's data of a user. */
    static final class Svc {
        final List<Event> events = new ArrayList<>();
        String mood = "";
        long moodTime;
        /** The feeling of the mood: {id, name, url}, or null. */
        String[] feeling;
        long infoSeq;
        String presence = "online";
        final Map<String, Contact> contacts = new LinkedHashMap<>();
        long contactsSeq;
        final Map<String, Room> rooms = new LinkedHashMap<>();
        final List<String> pokes = new ArrayList<>();
        final List<String> favorites = new ArrayList<>();

        Event event(String evtid) {
            for (Event e : events) {
                if (e.evtid.equals(evtid) && !e.deleted) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * An item of a service's stream: a post (type status, wall or stream), an inbox thread (type
     * inbox, with messages) or a mail (type mail). Read its fields with the getters.
     */
    public static final class Event {
        final String service;
        final String evtid;
        final String type;
        String senderId = "";
        String senderName = "";
        String senderPic = "";
        String title = "";
        String body = "";
        long time;
        final List<String[]> to = new ArrayList<>();
        final List<String> actions = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<String> likes = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        /** {icon, link, caption, desc, header}, or null. */
        String[] attachment;
        /** {caption, url, link} each. */
        final List<String[]> pics = new ArrayList<>();
        /** {id, name, url}, or null. */
        String[] feeling;
        String from = "";
        String toAddr = "";
        String cc = "";
        String bcc = "";
        /** "inbox" or "sent" for mail. */
        String folder = "inbox";
        boolean read;
        boolean deleted;
        /** The number of its last change. */
        long seq;

        Event(String service, String evtid, String type, long seq) {
            this.service = service;
            this.evtid = evtid;
            this.type = type;
            this.seq = seq;
            this.time = System.currentTimeMillis() / 1000L;
        }

        public String evtid() {
            return evtid;
        }

        public String type() {
            return type;
        }

        /** The post text, the thread title or the mail subject. */
        public String title() {
            return title;
        }

        public List<String> toIds() {
            List<String> out = new ArrayList<>();
            for (String[] t : to) {
                out.add(t[0]);
            }
            return out;
        }

        public List<Message> messages() {
            return List.copyOf(messages);
        }

        public boolean isRead() {
            return read;
        }

        public String[] feeling() {
            return feeling;
        }
    }

    /** A comment on a post. */
    public record Comment(String evtid, String senderId, String senderName, String senderPic, String text, long time) {
    }

    /** A message of an inbox thread; to: the ids the user's own message was sent to (to=). */
    public record Message(String evtid, String senderId, String senderName, String senderPic, String body, long time,
        List<String> to) {
    }

    /** An IM contact; type is its presence or "authreq". */
    public static final class Contact {
        final String id;
        final String name;
        final String group;
        String type;
        final String msg;

        Contact(String id, String name, String group, String type, String msg) {
            this.id = id;
            this.name = name;
            this.group = group;
            this.type = type;
            this.msg = msg;
        }
    }

    /** An IM chat room. */
    public static final class Room {
        final String id;
        String chatname;
        String topic = "";
        final String adder;
        final long started;
        /** {username, fullname} each. */
        final List<String[]> members = new ArrayList<>();
        final List<RoomEvent> events = new ArrayList<>();
        boolean ended;

        Room(String id, String chatname, String adder, long started) {
            this.id = id;
            this.chatname = chatname;
            this.adder = adder;
            this.started = started;
        }

        public List<String> memberNames() {
            List<String> out = new ArrayList<>();
            for (String[] m : members) {
                out.add(m[0]);
            }
            return out;
        }
    }

    /** An event of a chat room: message, newmember, leftmember or newtopic. */
    public static final class RoomEvent {
        final String evtid;
        final String type;
        final String sender;
        final long time;
        final long seq;
        String body = "";
        String newname = "";
        /** {username, fullname} each, for newmember. */
        final List<String[]> newmembers = new ArrayList<>();

        RoomEvent(String evtid, String type, String sender, long time, long seq) {
            this.evtid = evtid;
            this.type = type;
            this.sender = sender;
            this.time = time;
            this.seq = seq;
        }
    }
}
