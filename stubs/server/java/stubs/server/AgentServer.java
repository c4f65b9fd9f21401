/*
 * Stand-in of the app's back end (the /crmapi_v30/... server) for tests and the start command: a small
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers from data files, one per endpoint,
 * under the seeds directory (system property "agentapp.seeds"). One generic engine; the rules (query with
 * parameter matching and paging, login with a session cookie, insert/update/delete that later reads see,
 * answer templates) are described in stubs/server/README.md. The app reaches it through the NoHttp
 * stand-in when the system property "agentapp.server" holds url().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AgentServer {

    private static final String SESSION_COOKIE = "JSESSIONID";
    private static final Pattern CROSS_QUERY = Pattern.compile("\\$(list|first|count|sum):([\\w.-]+)(?:\\?(.*))?");
    /** A bound filter's key: "field >=", "field <=", "field >" or "field <". */
    private static final Pattern BOUND = Pattern.compile("(.+?)\\s*([<>]=?)");
    /** "{month}" / "{month-N}" in a data file: this month / N months back (yyyy-MM); "{monthNo…}" its number (M). */
    private static final Pattern MONTH = Pattern.compile("\\{(month|monthNo)(?:-(\\d+))?\\}");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final File seeds;
    private final HttpServer http;
    /** Endpoint specs by path without the leading slash, e.g. "crmapi_v30/loginCheck". */
    private final Map<String, JsonObject> endpoints = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Random random = new Random();

    private AgentServer(File seeds) throws IOException {
        this.seeds = seeds;
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port with the data files of the seeds dir. */
    public static AgentServer start(File seeds) throws IOException {
        return new AgentServer(seeds);
    }

    /** The seeds dir named by the system property "agentapp.seeds", else stubs/server/data. */
    public static File seedsDir() {
        return new File(System.getProperty("agentapp.seeds", "stubs/server/data"));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of a table as they are now (live objects). */
    public synchronized List<JsonObject> records(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    // ---- loading ----

    private void load() throws IOException {
        Path root = seeds.toPath();
        File tableDir = new File(seeds, "tables");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                if (!name.endsWith(".json") || !Files.isRegularFile(file)) {
                    continue;
                }
                JsonElement json = JsonParser.parseString(months(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
                if (file.startsWith(tableDir.toPath())) {
                    addRecords(name.substring("tables/".length(), name.length() - ".json".length()), json.getAsJsonArray());
                } else {
                    String path = name.substring(0, name.length() - ".json".length());
                    JsonObject spec = json.getAsJsonObject();
                    endpoints.put(path, spec);
                    if (spec.has("records")) {
                        addRecords(tableOf(path, spec), spec.getAsJsonArray("records"));
                    }
                }
            }
        }
    }

    /** Puts the month for each "{month}" / "{month-N}" and the day for "{today}", so that screens opening on them find seeds. */
    private static String months(String text) {
        Matcher month = MONTH.matcher(text);
        StringBuffer out = new StringBuffer();
        while (month.find()) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, month.group(2) == null ? 0 : -Integer.parseInt(month.group(2)));
            String format = month.group(1).equals("month") ? "yyyy-MM" : "M";
            month.appendReplacement(out, new SimpleDateFormat(format, Locale.ROOT).format(date.getTime()));
        }
        month.appendTail(out);
        return out.toString().replace("{today}", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
    }

    private void addRecords(String table, JsonArray records) {
        for (JsonElement record : records) {
            records(table).add(record.getAsJsonObject().deepCopy());
        }
    }

    private static String tableOf(String path, JsonObject spec) {
        return spec.has("table") ? spec.get("table").getAsString() : path;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.contains("..")) {
                send(exchange, 400, "text/plain", new byte[0]);
                return;
            }
            File raw = new File(seeds, path);
            if (!path.endsWith(".json") && !path.isEmpty() && raw.isFile()) {
                send(exchange, 200, contentType(path), Files.readAllBytes(raw.toPath()));
                return;
            }
            if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) {
                // Pictures the server names (products, banners, avatars): one plain placeholder picture.
                send(exchange, 200, "image/png", Files.readAllBytes(new File(seeds, "placeholder.png").toPath()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonElement answer;
            int status = 200;
            synchronized (this) {
                JsonObject spec = endpoints.get(path);
                if (spec == null) {
                    status = 404;
                    answer = state(1, "stand-in server: no data file for /" + path);
                } else {
                    Call call = new Call(params, session(exchange));
                    answer = seal(answer(path, spec, call, exchange), spec, call);
                }
            }
            send(exchange, status, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json;charset=UTF-8",
                    GSON.toJson(state(1, "stand-in server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject session(HttpExchange exchange) {
        return sessions.get(sessionId(exchange));
    }

    /** The caller's session cookie, or null. */
    private String sessionId(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".xml")) {
            return "text/xml;charset=UTF-8";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return lower.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException | IllegalArgumentException e) {
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
    }

    /** Text parts give their value; a file part gives its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            params.put(decode(name.group(1)), file.find() ? decode(file.group(1)) : decode(value));
        }
    }

    private static String decode(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    // ---- the engine ----

    /** One request: its parameters, the logged-in user (or null), and what the operation produced. */
    private static final class Call {
        final Map<String, String> params;
        JsonObject session;
        List<JsonObject> matched = new ArrayList<>();
        List<JsonObject> page = new ArrayList<>();
        JsonObject record;
        /** The listed record whose "fields" are being rendered ($row.f). */
        JsonObject row;
        /** "each" with "tally": the values tried and those that went through ($each.all, $each.done). */
        int[] tally;

        Call(Map<String, String> params, JsonObject session) {
            this.params = params;
            this.session = session;
        }
    }

    private JsonElement answer(String path, JsonObject spec, Call call, HttpExchange exchange) {
        if (spec.has("variants")) {
            // {param: {value: {keys}}}: the keys of the entry the parameter's value names (a missing
            // parameter counts as "", or as "-" where an entry "-" is given) join the spec; a "where" joins the spec's "where".
            JsonObject merged = spec.deepCopy();
            merged.remove("variants");
            for (Map.Entry<String, JsonElement> v : spec.getAsJsonObject("variants").entrySet()) {
                String missing = v.getValue().getAsJsonObject().has("-") ? "-" : "";
                JsonElement chosen = v.getValue().getAsJsonObject().get(call.params.getOrDefault(v.getKey(), missing));
                for (Map.Entry<String, JsonElement> key : chosen == null ? new JsonObject().entrySet() : chosen.getAsJsonObject().entrySet()) {
                    if (key.getKey().equals("where") && merged.has("where")) {
                        key.getValue().getAsJsonObject().entrySet().forEach(w -> merged.getAsJsonObject("where").add(w.getKey(), w.getValue()));
                    } else {
                        merged.add(key.getKey(), key.getValue());
                    }
                }
            }
            return answer(path, merged, call, exchange);
        }
        JsonObject owner = spec.has("owner") ? spec.getAsJsonObject("owner") : new JsonObject();
        boolean needsLogin = owner.size() > 0 || (spec.has("login") && spec.get("login").getAsBoolean());
        if (needsLogin && call.session == null) {
            // The app's screens read rtData and listData before they look at rtState, so the
            // re-login answer carries them empty.
            JsonObject relogin = state(-1, "登录失效，请重新登录");
            relogin.add("rtData", new JsonObject());
            relogin.add("listData", new JsonArray());
            return relogin;
        }
        if (spec.has("before")) {
            // Steps run first on the same request, their answers unused (e.g. a new tag is stored before
            // the terminals get it); a step with "if" runs only when that template gives a non-empty text.
            for (JsonElement step : spec.getAsJsonArray("before")) {
                JsonObject first = step.getAsJsonObject();
                if (!first.has("if") || !text(render(first.get("if"), first, call)).isEmpty()) {
                    answer(path, first, new Call(call.params, call.session), exchange);
                }
            }
        }
        if (spec.has("each")) {
            // One insert or update per value of a comma-separated parameter (agentids, custids); the first refusal
            // answers, or with "tally" every value is tried and the "tally" template answers with the counts.
            String name = spec.get("each").getAsString();
            JsonObject one = spec.deepCopy();
            one.remove("each");
            one.remove("tally");
            JsonElement answer = null;
            call.tally = new int[2];
            for (String value : call.params.getOrDefault(name, "").split(",")) {
                Map<String, String> params = new LinkedHashMap<>(call.params);
                params.put(name, value);
                answer = answer(path, one, new Call(params, call.session), exchange);
                call.tally[0]++;
                if (answer.getAsJsonObject().get("rtState").getAsInt() == 0) {
                    call.tally[1]++;
                } else if (!spec.has("tally")) {
                    break;
                }
            }
            return spec.has("tally") ? render(spec.get("tally"), spec, call) : answer;
        }
        if (spec.has("require")) {
            for (JsonElement check : spec.getAsJsonArray("require")) {
                JsonObject rule = check.getAsJsonObject();
                if (rule.has("if") && text(render(rule.get("if"), spec, call)).isEmpty()) {
                    continue; // like a "before" step's "if": the rule checks only when the template gives a text
                }
                boolean found = !select(rule.get("table").getAsString(), where(rule, call), call).isEmpty();
                boolean wanted = !rule.has("exists") || rule.get("exists").getAsBoolean();
                if (found != wanted) {
                    return render(rule.has("fail") ? rule.get("fail") : state(1, "操作失败"), spec, call);
                }
            }
        }
        String table = tableOf(path, spec);
        String op = op(path, spec);
        if (op.equals("save")) {
            // A save updates the records its selection finds, or inserts one when it finds none.
            op = select(table, filters(table, spec, owner, call), call).isEmpty() ? "insert" : "update";
        }
        if (op.equals("insert")) {
            JsonObject record = new JsonObject();
            if (spec.has("record")) {
                for (Map.Entry<String, JsonElement> field : spec.getAsJsonObject("record").entrySet()) {
                    JsonElement value = field.getValue();
                    value = isText(value) && value.getAsString().equals("$seq")
                            ? new JsonPrimitive(nextSeq(table, field.getKey())) : render(value, spec, call);
                    if (!value.isJsonNull()) { // a template naming an absent parameter leaves the field out
                        record.add(field.getKey(), value);
                    }
                }
            } else {
                call.params.forEach(record::addProperty);
            }
            for (Map.Entry<String, JsonElement> field : owner.entrySet()) {
                record.add(field.getKey(), field(call.session, field.getValue().getAsString()));
            }
            records(table).add(record);
            call.record = record;
            call.matched.add(record);
            call.page.add(record);
            return render(responseOf(spec), spec, call);
        }
        call.matched = select(table, filters(table, spec, owner, call), call);
        if (spec.has("sort")) {
            // {"by": param, "dir": param, "fields": {value: field}}: the order the request asks for;
            // "order" below then sorts again (stably), so that it leads.
            JsonObject by = spec.getAsJsonObject("sort");
            JsonElement field = by.getAsJsonObject("fields").get(call.params.getOrDefault(by.get("by").getAsString(), ""));
            if (field != null) {
                boolean descending = "DESC".equalsIgnoreCase(call.params.get(by.get("dir").getAsString()));
                sort(call.matched, (descending ? "-" : "") + field.getAsString());
            }
        }
        if (spec.has("order")) {
            sort(call.matched, spec.get("order").getAsString());
        }
        call.page = page(spec, call);
        call.record = call.matched.isEmpty() ? null : call.matched.get(0);
        boolean needsMatch = op.equals("login") || op.equals("update") || op.equals("delete")
                || GSON.toJson(responseOf(spec)).matches("(?s).*\"\\$first[\".].*");
        if (needsMatch && call.record == null && spec.has("empty")) {
            return render(spec.get("empty"), spec, call);
        }
        if (op.equals("login") && call.record != null) {
            String id = UUID.randomUUID().toString();
            sessions.put(id, call.record);
            call.session = call.record;
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
        } else if (op.equals("update")) {
            for (JsonObject record : call.matched) {
                call.row = record; // "set" templates may read the record's own fields ($row.f)
                if (spec.has("set")) {
                    for (Map.Entry<String, JsonElement> field : spec.getAsJsonObject("set").entrySet()) {
                        // A template naming an absent parameter leaves the field as it is.
                        JsonElement value = render(field.getValue(), spec, call);
                        if (!value.isJsonNull()) {
                            record.add(field.getKey(), value);
                        }
                    }
                } else {
                    for (Map.Entry<String, String> param : call.params.entrySet()) {
                        String key = fieldName(record, param.getKey());
                        if (key != null) {
                            record.addProperty(key, param.getValue());
                        }
                    }
                }
            }
            if (spec.has("others")) {
                // the owner's other records of the table get these fields (e.g. one current account)
                for (JsonObject record : select(table, filters(table, JsonParser.parseString("{\"match\":{}}").getAsJsonObject(), owner, call), call)) {
                    if (call.matched.stream().noneMatch(m -> m == record)) {
                        spec.getAsJsonObject("others").entrySet().forEach(f -> record.add(f.getKey(), render(f.getValue(), spec, call)));
                    }
                }
            }
        } else if (op.equals("delete")) {
            records(table).removeIf(record -> call.matched.stream().anyMatch(m -> m == record));
        } else if (op.equals("logout")) {
            sessions.values().removeIf(s -> s == call.session);
        }
        if (spec.has("switch") && call.session != null) {
            // The caller's session becomes the first record the rule finds (another linked account), keeping
            // the old session's fields named in "keep" (a copy then, e.g. the user the linked accounts belong to).
            JsonObject rule = spec.getAsJsonObject("switch");
            List<JsonObject> found = select(rule.get("table").getAsString(), where(rule, call), call);
            if (!found.isEmpty()) {
                JsonObject next = rule.has("keep") ? found.get(0).deepCopy() : found.get(0);
                for (JsonElement keep : rule.has("keep") ? rule.getAsJsonArray("keep") : new JsonArray()) {
                    next.add(keep.getAsString(), field(call.session, keep.getAsString()));
                }
                sessions.put(sessionId(exchange), next);
                call.session = next;
            }
        }
        return render(responseOf(spec), spec, call);
    }

    private static String op(String path, JsonObject spec) {
        if (spec.has("op")) {
            return spec.get("op").getAsString();
        }
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (name.startsWith("save") || name.startsWith("add") || name.startsWith("commit")) {
            return "insert";
        }
        if (name.startsWith("update")) {
            return "update";
        }
        return name.startsWith("delete") ? "delete" : "query";
    }

    private static JsonElement responseOf(JsonObject spec) {
        return spec.has("response") ? spec.get("response") : state(0, "操作成功");
    }

    private static JsonObject state(int rtState, String rtMsrg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rtState", rtState);
        answer.addProperty("rtMsrg", rtMsrg);
        return answer;
    }

    /** Filters of the main selection: [field, value, like] triples. */
    private List<String[]> filters(String table, JsonObject spec, JsonObject owner, Call call) {
        List<String[]> filters = new ArrayList<>();
        List<String> like = new ArrayList<>();
        if (spec.has("like")) {
            spec.getAsJsonArray("like").forEach(e -> like.add(e.getAsString().toLowerCase(Locale.ROOT)));
        }
        if (spec.has("match")) {
            for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("match").entrySet()) {
                String value = call.params.containsKey(m.getKey()) ? call.params.get(m.getKey()) : "";
                String field = m.getValue().getAsString();
                if (any(spec, m.getKey(), value)) {
                    continue;
                }
                filters.add(new String[]{field, value, String.valueOf(like.contains(field.toLowerCase(Locale.ROOT)))});
            }
        } else {
            JsonObject paging = pagingOf(spec);
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                String name = param.getKey();
                if (param.getValue().isEmpty() || name.equals(paging.get("page").getAsString())
                        || name.equals(paging.get("rows").getAsString()) || !hasField(table, name) || any(spec, name, param.getValue())
                        || spec.has("in") && spec.getAsJsonObject("in").has(name)) { // an "in" param filters as a list
                    continue;
                }
                filters.add(new String[]{name, param.getValue(), String.valueOf(like.contains(name.toLowerCase(Locale.ROOT)))});
            }
        }
        filters.addAll(where(spec, call));
        if (spec.has("in")) {
            for (Map.Entry<String, JsonElement> in : spec.getAsJsonObject("in").entrySet()) {
                String values = call.params.getOrDefault(in.getKey(), "");
                if (!values.isEmpty()) {
                    filters.add(new String[]{in.getValue().getAsString(), values, "in"});
                }
            }
        }
        for (Map.Entry<String, JsonElement> o : owner.entrySet()) {
            filters.add(new String[]{o.getKey(), text(field(call.session, o.getValue().getAsString())), "false"});
        }
        return filters;
    }

    /** "any": {param: value}: that parameter sent empty or with this value (cityid 0) selects every record. */
    private static boolean any(JsonObject spec, String param, String value) {
        return spec.has("any") && spec.getAsJsonObject("any").has(param)
                && (value.isEmpty() || value.equals(spec.getAsJsonObject("any").get(param).getAsString()));
    }

    /** The fixed filters of an endpoint or a "require" rule: {"where": {field: template}}. */
    private List<String[]> where(JsonObject spec, Call call) {
        List<String[]> filters = new ArrayList<>();
        if (spec.has("where")) {
            for (Map.Entry<String, JsonElement> w : spec.getAsJsonObject("where").entrySet()) {
                // "field in": the field is one of the comma-separated values the template gives
                boolean in = w.getKey().endsWith(" in");
                filters.add(new String[]{w.getKey().replaceFirst(" in$", ""), text(render(w.getValue(), spec, call)), in ? "in" : "false"});
            }
        }
        return filters;
    }

    private List<JsonObject> select(String table, List<String[]> filters, Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records(table)) {
            boolean ok = true;
            for (String[] filter : filters) {
                Matcher bound = BOUND.matcher(filter[0]);
                if (bound.matches()) {
                    // "field >=" / "field <=": an empty bound adds no filter
                    int order = compare(text(field(record, bound.group(1))), filter[1]);
                    String sign = bound.group(2);
                    ok &= filter[1].isEmpty() || (sign.startsWith(">") ? order > 0 : order < 0) || (sign.endsWith("=") && order == 0);
                    continue;
                }
                String actual = text(field(record, filter[0]));
                ok &= filter[2].equals("in") ? Arrays.asList(filter[1].split(",")).contains(actual)
                        : Boolean.parseBoolean(filter[2]) ? actual.contains(filter[1]) : actual.equals(filter[1]);
            }
            if (ok) {
                result.add(record);
            }
        }
        return result;
    }

    /** Numbers compare as numbers; texts on the bound's length, so that a day bound covers that whole day. */
    private static int compare(String actual, String bound) {
        try {
            return Double.compare(Double.parseDouble(actual), Double.parseDouble(bound));
        } catch (NumberFormatException e) {
            return actual.substring(0, Math.min(actual.length(), bound.length())).compareTo(bound);
        }
    }

    private boolean hasField(String table, String name) {
        for (JsonObject record : records(table)) {
            if (fieldName(record, name) != null) {
                return true;
            }
        }
        return false;
    }

    /** The record's field of that name, ignoring case, or null. */
    private static String fieldName(JsonObject record, String name) {
        if (record == null) {
            return null;
        }
        if (record.has(name)) {
            return name;
        }
        for (String key : record.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    private static JsonElement field(JsonObject record, String name) {
        String key = fieldName(record, name);
        if (key == null && name.contains(".")) {
            // "a.b": field b of the object in field a (an income's SRLX.shareProfitAmt)
            JsonElement outer = field(record, name.substring(0, name.indexOf('.')));
            return outer.isJsonObject() ? field(outer.getAsJsonObject(), name.substring(name.indexOf('.') + 1)) : JsonNull.INSTANCE;
        }
        return key == null ? JsonNull.INSTANCE : record.get(key);
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean isText(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
    }

    private static void sort(List<JsonObject> records, String order) {
        boolean descending = order.startsWith("-");
        String name = order.replaceFirst("^[-+]", "");
        Comparator<JsonObject> comparator = (a, b) -> {
            String x = text(field(a, name));
            String y = text(field(b, name));
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        records.sort(descending ? comparator.reversed() : comparator);
    }

    private static JsonObject pagingOf(JsonObject spec) {
        JsonObject paging = new JsonObject();
        paging.addProperty("page", "page");
        paging.addProperty("rows", "rows");
        if (spec.has("paging")) {
            spec.getAsJsonObject("paging").entrySet().forEach(e -> paging.add(e.getKey(), e.getValue()));
        }
        return paging;
    }

    private static List<JsonObject> page(JsonObject spec, Call call) {
        JsonObject paging = pagingOf(spec);
        int rows = number(call.params.get(paging.get("rows").getAsString()), 0);
        if (rows <= 0) {
            return call.matched;
        }
        int page = Math.max(1, number(call.params.get(paging.get("page").getAsString()), 1));
        int from = Math.min(call.matched.size(), (page - 1) * rows);
        return call.matched.subList(from, Math.min(call.matched.size(), from + rows));
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private long nextSeq(String table, String field) {
        long max = 0;
        for (JsonObject record : records(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(field(record, field))));
            } catch (NumberFormatException ignored) {
                // not a number: does not count
            }
        }
        return max + 1;
    }

    /**
     * "seal": {"field": f, "key": template, "iv": text}: an object in the answer's field f goes out as the
     * Base64 of its JSON, AES/CBC-encrypted with the key the template gives (the face-check server's answers).
     */
    private JsonElement seal(JsonElement answer, JsonObject spec, Call call) {
        if (!spec.has("seal") || !answer.isJsonObject()) {
            return answer;
        }
        JsonObject seal = spec.getAsJsonObject("seal");
        String field = seal.get("field").getAsString();
        JsonElement data = answer.getAsJsonObject().get(field);
        if (data == null || !data.isJsonObject()) {
            return answer;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(text(render(seal.get("key"), spec, call)).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(seal.get("iv").getAsString().getBytes(StandardCharsets.UTF_8)));
            byte[] sealed = cipher.doFinal(GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
            answer.getAsJsonObject().addProperty(field, Base64.getEncoder().encodeToString(sealed));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    // ---- templates ----

    private JsonElement render(JsonElement template, JsonObject spec, Call call) {
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            template.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), render(e.getValue(), spec, call)));
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            template.getAsJsonArray().forEach(e -> out.add(render(e, spec, call)));
            return out;
        }
        if (!isText(template) || !template.getAsString().startsWith("$")) {
            return template;
        }
        String value = template.getAsString();
        if (value.contains(" + ")) {
            // "A + B": the sum of the numbers the templates give (an empty one counts 0), e.g. own and partners' activations
            BigDecimal total = BigDecimal.ZERO;
            for (String part : value.split(" \\+ ")) {
                String number = text(render(new JsonPrimitive(part.trim()), spec, call));
                total = total.add(new BigDecimal(number.isEmpty() ? "0" : number));
            }
            return new JsonPrimitive(total.toPlainString());
        }
        switch (value) {
            case "$list":
                JsonArray list = shown(call.page, spec);
                for (int i = 0; i < list.size(); i++) {
                    withFields(list.get(i).getAsJsonObject(), call.page.get(i), spec, call);
                }
                return list;
            case "$total":
                return new JsonPrimitive(call.matched.size());
            case "$first":
            case "$record":
                return call.record == null ? JsonNull.INSTANCE : withFields(shown(call.record, spec), call.record, spec, call);
            case "$random6":
                return new JsonPrimitive(String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            case "$now":
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            case "$today":
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            case "$each.all":
                return new JsonPrimitive(call.tally[0]);
            case "$each.done":
                return new JsonPrimitive(call.tally[1]);
            case "$each.failed":
                return new JsonPrimitive(call.tally[0] - call.tally[1]);
            default:
                break;
        }
        if (value.startsWith("$param.")) {
            // "$param.a|b": the first of these parameters that was sent; a last 'text' or $template is the default;
            // "$param.a/100": that number divided by 100; "$param.a!": a only when it was sent non-empty;
            // "$param.a:7": its first 7 characters (the month of a day).
            for (String alternative : value.substring("$param.".length()).split("\\|")) {
                if (alternative.startsWith("'") || alternative.startsWith("$")) {
                    return alternative.startsWith("$") ? render(new JsonPrimitive(alternative), spec, call) : new JsonPrimitive(alternative.replace("'", ""));
                }
                String[] scaled = alternative.split("/", 2);
                String[] cut = scaled[0].split(":", 2);
                String name = cut[0].replaceFirst("!$", "");
                if (call.params.containsKey(name) && !(cut[0].endsWith("!") && call.params.get(name).isEmpty())) {
                    String sent = cut.length == 1 ? call.params.get(name)
                            : call.params.get(name).substring(0, Math.min(call.params.get(name).length(), Integer.parseInt(cut[1])));
                    return new JsonPrimitive(scaled.length == 1 ? sent : divide(sent, scaled[1]));
                }
            }
            return JsonNull.INSTANCE;
        }
        if (value.startsWith("$sum.")) {
            // "$sum.f": the sum of field f over all the matches (every page), e.g. a list's total amount;
            // a field that "fields" works out is summed as the records show it
            String f = value.substring("$sum.".length());
            List<JsonObject> rows = call.matched;
            if (spec.has("fields") && spec.getAsJsonObject("fields").has(f.split("/")[0])) {
                rows = new ArrayList<>();
                for (JsonObject record : call.matched) {
                    rows.add(withFields(new JsonObject(), record, spec, call));
                }
            }
            return sum(rows, f);
        }
        if (value.startsWith("$row.")) {
            return field(call.row, value.substring("$row.".length()));
        }
        if (value.startsWith("$session.")) {
            return field(call.session, value.substring("$session.".length()));
        }
        if (value.startsWith("$record.") || value.startsWith("$first.")) {
            return field(call.record, value.substring(value.indexOf('.') + 1));
        }
        if (value.startsWith("$percent:")) {
            // "$percent:A/B": A x 100 / B of two templates (e.g. two counts), to two decimals; 0 when B is 0
            String[] parts = value.substring("$percent:".length()).split("/(?=\\$)", 2);
            BigDecimal part = new BigDecimal(text(render(new JsonPrimitive(parts[0]), spec, call)));
            BigDecimal whole = new BigDecimal(text(render(new JsonPrimitive(parts[1]), spec, call)));
            return new JsonPrimitive(whole.signum() == 0 ? "0"
                    : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        Matcher cross = CROSS_QUERY.matcher(value);
        if (cross.matches()) {
            List<String[]> filters = new ArrayList<>();
            String order = null;
            String only = null;
            JsonElement otherwise = JsonNull.INSTANCE;
            boolean none = false;
            if (cross.group(3) != null) {
                for (String pair : cross.group(3).split("&")) {
                    String[] kv = pair.split("=", 2);
                    String rendered = kv.length > 1 ? text(render(new JsonPrimitive(kv[1]), spec, call)) : "";
                    if (kv[0].equals("_order")) {
                        order = rendered;
                    } else if (kv[0].equals("_field")) {
                        only = rendered;
                    } else if (kv[0].equals("_default")) {
                        otherwise = new JsonPrimitive(rendered);
                    } else if (kv[0].startsWith("$")) {
                        // "$session.f=v": a condition on the caller, not the records: nothing is found unless it holds
                        none |= !text(render(new JsonPrimitive(kv[0]), spec, call)).equals(rendered);
                    } else {
                        // "f~=v": the field contains v; "f=v": it equals v; "f>=v" / "f<=v": bounds, as in "where"
                        boolean contains = kv[0].endsWith("~");
                        filters.add(new String[]{kv[0].replaceFirst("~$", "").replaceFirst("([<>])$", "$1="), rendered, String.valueOf(contains)});
                    }
                }
            }
            List<JsonObject> found = none ? new ArrayList<>() : select(cross.group(2), filters, call);
            if (order != null) {
                sort(found, order);
            }
            switch (cross.group(1)) {
                case "count":
                    return new JsonPrimitive(found.size());
                case "sum":
                    return found.isEmpty() && !otherwise.isJsonNull() ? otherwise : sum(found, only);
                case "first":
                    if (found.isEmpty()) {
                        return otherwise;
                    }
                    return only != null ? field(found.get(0), only) : shown(found.get(0), spec);
                default:
                    if (only != null) { // "$list:T?…&_field=f": the values of f, comma-separated (for a "field in")
                        StringBuilder values = new StringBuilder();
                        for (JsonObject record : found) {
                            values.append(values.length() == 0 ? "" : ",").append(text(field(record, only)));
                        }
                        return new JsonPrimitive(values.toString());
                    }
                    return shown(found, spec);
            }
        }
        return template;
    }

    /** Adds the "fields" worked out for a shown record, e.g. from other tables: {"f": "$first:T?g=$row.h"}. */
    private JsonObject withFields(JsonObject shown, JsonObject record, JsonObject spec, Call call) {
        // $row.f reads the record with the fields worked out before f (e.g. "income": "$row.amount")
        JsonObject row = record.deepCopy();
        call.row = row;
        List<JsonObject> sets = new ArrayList<>();
        sets.add(spec.has("fields") ? spec.getAsJsonObject("fields") : new JsonObject());
        // "fieldsBy": {field: {value: {fields}}}: more fields for the records whose field has that value
        for (Map.Entry<String, JsonElement> by : spec.has("fieldsBy") ? spec.getAsJsonObject("fieldsBy").entrySet()
                : new JsonObject().entrySet()) {
            JsonElement chosen = by.getValue().getAsJsonObject().get(text(field(record, by.getKey())));
            sets.add(chosen == null ? new JsonObject() : chosen.getAsJsonObject());
        }
        for (JsonObject set : sets) {
            for (Map.Entry<String, JsonElement> f : set.entrySet()) {
                JsonElement value = render(f.getValue(), spec, call);
                shown.add(f.getKey(), value);
                row.add(f.getKey(), value);
            }
        }
        return shown;
    }

    /** The sum of field f over the records; "f/10000": that sum divided by 10000 (an amount in ten thousands). */
    private static JsonPrimitive sum(List<JsonObject> records, String field) {
        String[] scaled = field.split("/", 2);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : records) {
            sum = sum.add(new BigDecimal(text(field(record, scaled[0]))));
        }
        return new JsonPrimitive(scaled.length == 1 ? sum.toPlainString() : divide(sum.toPlainString(), scaled[1]));
    }

    private static String divide(String number, String divisor) {
        try {
            return new BigDecimal(number.trim()).divide(new BigDecimal(divisor), MathContext.DECIMAL64).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            return number;
        }
    }

    private static JsonArray shown(List<JsonObject> records, JsonObject spec) {
        JsonArray out = new JsonArray();
        records.forEach(r -> out.add(shown(r, spec)));
        return out;
    }

    private static JsonObject shown(JsonObject record, JsonObject spec) {
        JsonObject copy = record.deepCopy();
        if (spec.has("hide")) {
            spec.getAsJsonArray("hide").forEach(h -> copy.remove(h.getAsString()));
        }
        return copy;
    }
}
