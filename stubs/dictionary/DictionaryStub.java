/*
 * Stand-in for the online dictionary, which can't be reached here. It serves the path the app asks
 * for, /dict?le=eng&q=WORD, from a word list (stubs/words.txt: a word, a tab, its definition's
 * HTML, a line): a word it holds gets a page whose element id="ec_contentWrp" holds an <h2>
 * headword and the definition; any other word gets a page without that element.
 *
 * Run: java stubs/dictionary/DictionaryStub.java [port] [word list], then point the app's
 * dictionaryUrl setting at the address it prints.
 */
package dictionary;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DictionaryStub {
    private final HttpServer server;

    public DictionaryStub(int port, Path wordList) throws IOException {
        Map<String, String> definitions = new HashMap<>();
        for (String line : Files.readAllLines(wordList, StandardCharsets.UTF_8)) {
            String[] parts = line.split("\t", 2);
            if (parts.length == 2) {
                definitions.put(parts[0].toLowerCase(Locale.ROOT), parts[1]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/dict", exchange -> {
            String word = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("q=")) {
                    word = pair.substring(2);
                }
            }
            String definition = definitions.get(word.toLowerCase(Locale.ROOT));
            String page = definition == null
                    ? "<html><body><p>No entry</p></body></html>"
                    : "<html><body><div id=\"ec_contentWrp\"><h2>" + word + "</h2>" + definition + "</div></body></html>";
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address the app's dictionaryUrl setting takes; the word is appended to it. */
    public String dictionaryUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/dict?le=eng&q=";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path wordList = Paths.get(args.length > 1 ? args[1] : "stubs/words.txt");
        System.out.println("dictionaryUrl: " + new DictionaryStub(port, wordList).dictionaryUrl());
    }
}
