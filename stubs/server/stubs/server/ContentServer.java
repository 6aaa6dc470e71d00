// Stand-in for the content server the app syncs with (JDK HTTP server): builds the API's protobuf answers from a data folder.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dev.talladex.testsuite.core.proto.ReportsProto;
import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The API the app calls (paths under /api/): GET reasons, GET tests/, GET tests/{id}?version=N, POST
 * reports/questions/{id}/; media under /app/media/{hash}. It reads {@code content.json} of the data folder on every
 * request (so a test may change it while the server runs) and serves {@code media/{hash}} files of that folder.
 * Posted reports are appended to the reports file, one JSON object a line.
 *
 * <p>content.json: {@code reasons} [{id, key, reason}]; {@code media} {name: sha256 hex of the file}; {@code
 * dimensions} [{id, tag, name}]; {@code tests} [{id, title, description, tag, priority, version, topics [name],
 * tickets [[{topic, q, a [text], ok, hint?, img?}]]}], the form of src/main/banks/default.json. Ids follow that
 * bank's scheme (make_banks.py), so a test here is a version of the bank's test with the same id: question q of test
 * t is 100*(t-1)+n; contents 1000+q (question), 2000+q (hint), 10000+answer; answer 10*q+i; texts carry their
 * content's id; media container and media q; groups 100*t+1.. (tickets, "papers") and 100*t+11.. (topics); the
 * group links 100000+10*q (ticket) and +1 (topic), clear of the bank's own.
 */
public final class ContentServer {
    static final long T0 = 1704067200000L;
    private static final Pattern TEST = Pattern.compile("tests/(\\d+)");
    private static final Pattern REPORT = Pattern.compile("reports/questions/(\\d+)/");
    private static final Pattern HASH = Pattern.compile("[0-9a-f]{64}");

    private final Path data;
    private final Path reports;
    private HttpServer http;
    private int port;

    public ContentServer(Path data, Path reports) {
        this.data = data;
        this.reports = reports;
    }

    /** Listens on 127.0.0.1:port (0: a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/app/media/", this::media);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL the app's API setting (testsuite.api.url) takes; media are served on the same host. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port + "/api/";
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String method = exchange.getRequestMethod();
            Matcher test = TEST.matcher(path);
            Matcher report = REPORT.matcher(path);
            if (method.equals("GET") && path.equals("reasons")) {
                send(exchange, 200, reasons(content()));
            } else if (method.equals("GET") && path.equals("tests/")) {
                TestSuiteProto.Tests.Builder tests = TestSuiteProto.Tests.newBuilder();
                for (JsonElement t : content().getAsJsonArray("tests")) {
                    tests.addTests(test(t.getAsJsonObject()));
                }
                send(exchange, 200, tests.build());
            } else if (method.equals("GET") && test.matches()) {
                JsonObject content = content();
                JsonObject found = null;
                for (JsonElement t : content.getAsJsonArray("tests")) {
                    if (t.getAsJsonObject().get("id").getAsLong() == Long.parseLong(test.group(1))) {
                        found = t.getAsJsonObject();
                    }
                }
                String version = query(exchange, "version");
                if (found == null) {
                    send(exchange, 404, null);
                } else if (version == null || !version.matches("-?\\d+")) {
                    send(exchange, 400, null);
                } else if (Integer.parseInt(version) != found.get("version").getAsInt()) {
                    // Asked for a version the server no longer has
                    send(exchange, 409, null);
                } else {
                    send(exchange, 200, compositeTest(content, found));
                }
            } else if (method.equals("POST") && report.matches()) {
                ReportsProto.CreateReport posted;
                try (InputStream body = exchange.getRequestBody()) {
                    posted = ReportsProto.CreateReport.parseFrom(body);
                }
                Map<String, Object> line = new HashMap<>();
                line.put("questionId", Long.parseLong(report.group(1)));
                line.put("report", posted.getReport());
                line.put("fingerprint", posted.getFingerprint());
                line.put("reasonIds", posted.getReasonIdsList());
                synchronized (this) {
                    Files.write(reports, (new Gson().toJson(line) + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                send(exchange, 204, null);
            } else {
                send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null);
        }
    }

    private void media(HttpExchange exchange) throws IOException {
        String hash = exchange.getRequestURI().getPath().substring("/app/media/".length());
        Path file = data.resolve("media").resolve(hash);
        if (!exchange.getRequestMethod().equals("GET") || !HASH.matcher(hash).matches() || !Files.isRegularFile(file)) {
            send(exchange, 404, null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The posted reports so far, one JSON object each, in the order they came. */
    public List<JsonObject> reports() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        if (Files.exists(reports)) {
            for (String line : Files.readAllLines(reports, StandardCharsets.UTF_8)) {
                list.add(new Gson().fromJson(line, JsonObject.class));
            }
        }
        return list;
    }

    private JsonObject content() throws IOException {
        try (Reader reader = Files.newBufferedReader(data.resolve("content.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    private static ReportsProto.Reasons reasons(JsonObject content) {
        ReportsProto.Reasons.Builder reasons = ReportsProto.Reasons.newBuilder();
        for (JsonElement r : content.getAsJsonArray("reasons")) {
            JsonObject reason = r.getAsJsonObject();
            reasons.addReasons(ReportsProto.Reason.newBuilder().setId(reason.get("id").getAsLong())
                    .setKey(reason.get("key").getAsString()).setReason(reason.get("reason").getAsString()));
        }
        return reasons.build();
    }

    private static TestSuiteProto.Test test(JsonObject t) {
        return TestSuiteProto.Test.newBuilder().setId(t.get("id").getAsLong()).setCreatedAt(T0).setUpdatedAt(T0)
                .setTitle(utf8(t, "title")).setDescription(utf8(t, "description")).setTag(t.get("tag").getAsString())
                .setPriority(t.get("priority").getAsInt()).setVersion(t.get("version").getAsInt()).build();
    }

    private static TestSuiteProto.CompositeTest compositeTest(JsonObject content, JsonObject t) {
        TestSuiteProto.CompositeTest.Builder c = TestSuiteProto.CompositeTest.newBuilder().setTest(test(t));
        String[] contentTypes = {"question", "answer", "hint"};
        for (int i = 0; i < contentTypes.length; i++) {
            c.addContentTypes(TestSuiteProto.ContentType.newBuilder().setId(i + 1).setCreatedAt(T0).setUpdatedAt(T0)
                    .setType(ByteString.copyFromUtf8(contentTypes[i])));
        }
        c.addMediaTypes(TestSuiteProto.MediaType.newBuilder().setId(1).setCreatedAt(T0).setUpdatedAt(T0)
                .setType(ByteString.copyFromUtf8("image/png")));
        Map<String, Long> dimensions = new HashMap<>();
        for (JsonElement d : content.getAsJsonArray("dimensions")) {
            JsonObject dimension = d.getAsJsonObject();
            dimensions.put(dimension.get("tag").getAsString(), dimension.get("id").getAsLong());
            c.addDimensions(TestSuiteProto.Dimension.newBuilder().setId(dimension.get("id").getAsLong())
                    .setCreatedAt(T0).setUpdatedAt(T0).setName(utf8(dimension, "name")).setTag(utf8(dimension, "tag")));
        }
        long tid = t.get("id").getAsLong();
        JsonArray tickets = t.getAsJsonArray("tickets");
        JsonArray topics = t.getAsJsonArray("topics");
        for (int i = 0; i < tickets.size(); i++) {
            c.addGroups(group(100 * tid + 1 + i, "Ticket " + (i + 1), i, tid, dimensions.get("papers")));
        }
        for (int k = 0; k < topics.size(); k++) {
            c.addGroups(group(100 * tid + 11 + k, topics.get(k).getAsString(), k, tid, dimensions.get("topics")));
        }
        JsonObject media = content.getAsJsonObject("media");
        int n = 0;
        for (int i = 0; i < tickets.size(); i++) {
            for (JsonElement e : tickets.get(i).getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                long qid = 100 * (tid - 1) + n + 1;
                text(c, 1000 + qid, 1, q.get("q").getAsString());
                TestSuiteProto.Question.Builder question = TestSuiteProto.Question.newBuilder().setId(qid)
                        .setCreatedAt(T0).setUpdatedAt(T0).setIdContent(1000 + qid).setIndex(n);
                if (q.has("hint")) {
                    text(c, 2000 + qid, 3, q.get("hint").getAsString());
                    question.setIdHintContent(2000 + qid);
                }
                c.addQuestions(question);
                JsonArray answers = q.getAsJsonArray("a");
                for (int j = 0; j < answers.size(); j++) {
                    long aid = 10 * qid + j;
                    text(c, 10000 + aid, 2, answers.get(j).getAsString());
                    c.addAnswers(TestSuiteProto.Answer.newBuilder().setId(aid).setCreatedAt(T0).setUpdatedAt(T0)
                            .setIsCorrect(j == q.get("ok").getAsInt()).setIndex(j).setIdContent(10000 + aid)
                            .setIdQuestion(qid));
                }
                long[] groups = {100 * tid + 1 + i, 100 * tid + 11 + q.get("topic").getAsInt()};
                for (int g = 0; g < groups.length; g++) {
                    c.addManyGroupHasManyQuestions(TestSuiteProto.ManyGroupHasManyQuestion.newBuilder()
                            .setId(100000 + 10 * qid + g).setIdGroup(groups[g]).setIdQuestion(qid));
                }
                if (q.has("img")) {
                    c.addMediaContainers(TestSuiteProto.MediaContainer.newBuilder().setId(qid).setIdContent(1000 + qid));
                    c.addMedia(TestSuiteProto.Media.newBuilder().setId(qid).setCreatedAt(T0).setUpdatedAt(T0)
                            .setHash(utf8(media, q.get("img").getAsString())).setIdMediaType(1).setIdMediaContainer(qid));
                }
                n++;
            }
        }
        return c.build();
    }

    private static TestSuiteProto.Group group(long id, String name, int index, long tid, long dimension) {
        return TestSuiteProto.Group.newBuilder().setId(id).setCreatedAt(T0).setUpdatedAt(T0)
                .setName(ByteString.copyFromUtf8(name)).setIndex(index).setIdTest(tid).setIdDimension(dimension).build();
    }

    private static void text(TestSuiteProto.CompositeTest.Builder c, long contentId, long type, String body) {
        c.addContents(TestSuiteProto.Content.newBuilder().setId(contentId).setCreatedAt(T0).setUpdatedAt(T0)
                .setIdContentType(type));
        c.addTexts(TestSuiteProto.Text.newBuilder().setId(contentId).setCreatedAt(T0).setUpdatedAt(T0)
                .setBody(ByteString.copyFromUtf8(body)).setIdContent(contentId));
    }

    private static ByteString utf8(JsonObject object, String name) {
        return ByteString.copyFromUtf8(object.get(name).getAsString());
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, MessageLite body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** By hand: [port (8080)] [data folder (stubs/server/data)] [reports file (target/reports.jsonl)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        Path reports = Paths.get(args.length > 2 ? args[2] : "target/reports.jsonl");
        ContentServer server = new ContentServer(data, reports);
        server.start(port);
        System.out.println("Content server at " + server.apiUrl() + " (data " + data.toAbsolutePath() + ", reports "
                + reports.toAbsolutePath() + "); stop with Ctrl+C");
    }
}
