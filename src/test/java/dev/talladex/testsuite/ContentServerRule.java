/*
 * A JUnit rule that gives each test its own writable copy of the server's data, serves it through
 * ContentServer, and deletes the copy afterwards. Tests change the served content through edit and
 * look up entries with test. The system property it sets is how the app learns the server's
 * address.
 */
package dev.talladex.testsuite;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

import stubs.server.ContentServer;

/**
 * Starts the stand-in content server on a free local port with a copy of stubs/server/data, and points the app's
 * settings at it (before the app builds its Retrofit, i.e. before launch).
 */
public final class ContentServerRule extends ExternalResource {
    public Path data;
    public ContentServer server;

    @Override
    protected void before() throws Throwable {
        data = Files.createTempDirectory("content-server");
        // The media folder starts out empty in every copy.
        Files.createDirectories(data.resolve("media"));
        try (Stream<Path> files = Files.walk(Paths.get("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Each file keeps its path relative to the source data folder.
                Files.copy(file, data.resolve(Paths.get("stubs/server/data").relativize(file).toString()));
            }
        }
        server = new ContentServer(data, data.resolve("reports.jsonl"));
        // Port 0 lets the system pick a free port, so repeated runs don't collide; apiUrl then
        // reports the port that was chosen.
        server.start(0);
        System.setProperty("testsuite.api.url", server.apiUrl());
    }

    @Override
    protected void after() {
        // The property is cleared before stopping, so a later test without the rule doesn't pick
        // up an address that no longer answers.
        System.clearProperty("testsuite.api.url");
        server.stop();
        try (Stream<Path> files = Files.walk(data)) {
            // Reverse path order deletes files before their folders; a failed delete goes
            // unnoticed.
            files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Changes the server's content.json. */
    public void edit(Consumer<JsonObject> change) throws IOException {
        Path file = data.resolve("content.json");
        JsonObject content = new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
        change.accept(content);
        // The whole file is rewritten as compact JSON; the field order is kept but the file's
        // earlier formatting is not.
        Files.write(file, new GsonBuilder().create().toJson(content).getBytes(StandardCharsets.UTF_8));
    }

    /** The test of content.json with this id. */
    public static JsonObject test(JsonObject content, long id) {
        // Searches linearly by the numeric id field; a missing id fails the test rather than
        // returning null.
        for (com.google.gson.JsonElement test : content.getAsJsonArray("tests")) {
            if (test.getAsJsonObject().get("id").getAsLong() == id) {
                return test.getAsJsonObject();
            }
        }
        throw new AssertionError("No test " + id);
    }
}
