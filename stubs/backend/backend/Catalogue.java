package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend stand-in ships as data (stubs/backend/data/*.txt): its settings, the services it
 * offers, the RSS catalogue and the seed items each user starts with. Read once at start.
 *
 * <p>File format: a line "[kind]" starts a record, each "key = value" line after it is a field
 * (value trimmed, "\n" in it a line break), blank lines and lines starting with "#" are skipped.
 * "{base}" in a value stands for the server's own address; {@link #expand} replaces it.
 */
public final class Catalogue {

    /** One record: its kind and its fields in file order. */
    public static final class Rec {
        public final String kind;
        final Map<String, String> fields = new LinkedHashMap<>();

        Rec(String kind) {
            this.kind = kind;
        }

        /** The field's value, "" when absent. */
        public String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        /** The field split at commas, blanks dropped. */
        public List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (String s : get(key).split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
            return out;
        }
    }

    final Map<String, String> settings = new LinkedHashMap<>();
    /** The [service] records by service name, in offer order. */
    final Map<String, Rec> services = new LinkedHashMap<>();
    /** Category id to name, in file order. */
    final Map<String, String> categories = new LinkedHashMap<>();
    final Map<String, Rec> channels = new LinkedHashMap<>();
    /** Articles by evtid, in file order. */
    final Map<String, Rec> articles = new LinkedHashMap<>();
    /** Friends by service, then id. */
    final Map<String, Map<String, Rec>> friends = new LinkedHashMap<>();
    final List<Rec> posts = new ArrayList<>();
    final List<Rec> comments = new ArrayList<>();
    final List<Rec> likes = new ArrayList<>();
    final List<Rec> threads = new ArrayList<>();
    final List<Rec> messages = new ArrayList<>();
    final List<Rec> feelings = new ArrayList<>();
    final List<Rec> links = new ArrayList<>();
    final List<Rec> mails = new ArrayList<>();
    final List<Rec> contacts = new ArrayList<>();
    final List<Rec> rooms = new ArrayList<>();
    final List<Rec> chatMessages = new ArrayList<>();

    private final String base;
    /** When the data was loaded, in seconds; seed ages count back from it. */
    final long loadedAt = System.currentTimeMillis() / 1000L;

    Catalogue(Path dir, String base) throws IOException {
        this.base = base;
        for (String file : new String[] {"server.txt", "rss.txt", "social.txt", "mail.txt", "im.txt"}) {
            for (Rec r : read(dir.resolve(file))) {
                add(r);
            }
        }
        // A system property backend.<key> overrides that [settings] value (see server.txt).
        for (Map.Entry<String, String> e : settings.entrySet()) {
            String v = System.getProperty("backend." + e.getKey());
            if (v != null) {
                e.setValue(v);
            }
        }
    }

    private void add(Rec r) {
        switch (r.kind) {
            case "settings" -> settings.putAll(r.fields);
            case "service" -> services.put(r.get("service"), r);
            case "category" -> categories.put(r.get("id"), r.get("name"));
            case "channel" -> channels.put(r.get("fid"), r);
            case "article" -> articles.put(r.get("evtid"), r);
            case "friend" -> friends.computeIfAbsent(r.get("service"), k -> new LinkedHashMap<>()).put(r.get("id"), r);
            case "post" -> posts.add(r);
            case "comment" -> comments.add(r);
            case "like" -> likes.add(r);
            case "thread" -> threads.add(r);
            case "message" -> messages.add(r);
            case "feeling" -> feelings.add(r);
            case "link" -> links.add(r);
            case "mail" -> mails.add(r);
            case "contact" -> contacts.add(r);
            case "room" -> rooms.add(r);
            case "chatmsg" -> chatMessages.add(r);
            default -> throw new IllegalArgumentException("unknown record kind [" + r.kind + "]");
        }
    }

    static List<Rec> read(Path file) throws IOException {
        List<Rec> out = new ArrayList<>();
        Rec cur = null;
        int n = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            n++;
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#")) {
                continue;
            }
            if (t.startsWith("[") && t.endsWith("]")) {
                cur = new Rec(t.substring(1, t.length() - 1).trim());
                out.add(cur);
                continue;
            }
            int eq = t.indexOf('=');
            if (cur == null || eq < 1) {
                throw new IOException(file + ":" + n + ": expected [kind] or key = value");
            }
            cur.fields.put(t.substring(0, eq).trim(), t.substring(eq + 1).trim().replace("\\n", "\n"));
        }
        return out;
    }

    /** The value with {base} replaced by the server's address. */
    String expand(String value) {
        return value.replace("{base}", base);
    }

    String setting(String key) {
        return expand(settings.getOrDefault(key, ""));
    }

    int intSetting(String key, int dflt) {
        try {
            return Integer.parseInt(settings.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The family of a service ("sn", "im", "email", "news"), "" for none. */
    String family(String service) {
        Rec r = services.get(service);
        return r == null ? "" : r.get("family");
    }

    /** A seed record's time: its "age" (a number with s, m, h or d) before the data was loaded. */
    long time(Rec r) {
        String a = r.get("age");
        if (a.isEmpty()) {
            return loadedAt;
        }
        char unit = a.charAt(a.length() - 1);
        long mult = switch (unit) {
            case 'm' -> 60;
            case 'h' -> 3600;
            case 'd' -> 86400;
            default -> 1;
        };
        String num = Character.isDigit(unit) ? a : a.substring(0, a.length() - 1);
        return loadedAt - Long.parseLong(num.trim()) * mult;
    }
}
