/*
 * Stand-in for the OCR service: GET …/oauth/2.0/token (grant_type=client_credentials) issues a token;
 * POST …/rest/2.0/ocr/v1/accurate_basic (access_token, image = Base64) runs Debian's tesseract on the
 * image and answers {"words_result":[{"words":"…"}, …]}, one entry per text line; a bad token or image
 * answers an error JSON without words_result.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Issued tokens stay valid for as long as this handler exists, even though the answer states
 * expires_in; the service it imitates rejects a token once that many seconds have passed.
 */
final class OcrHandler {
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServers.params(exchange);
        if (exchange.getRequestURI().getPath().endsWith("/token")) {
            if (!"client_credentials".equals(params.get("grant_type"))) {
                StandInServers.answer(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            StandInServers.answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
        } else if (!tokens.contains(params.get("access_token"))) {
            StandInServers.answer(exchange, 200, "{\"error_code\":110,\"error_msg\":\"Access token invalid\"}");
        } else {
            JsonArray lines = recognize(params.get("image"));
            if (lines == null) {
                StandInServers.answer(exchange, 200, "{\"error_code\":216201,\"error_msg\":\"image format error\"}");
                return;
            }
            JsonObject result = new JsonObject();
            result.add("words_result", lines);
            result.addProperty("words_result_num", lines.size());
            StandInServers.answer(exchange, 200, result.toString());
        }
    }

    /** The image's text lines, or null when the image can't be read. */
    private JsonArray recognize(String base64) {
        File image = null;
        try {
            image = File.createTempFile("ocr", ".img");
            Files.write(image.toPath(), Base64.getMimeDecoder().decode(base64 == null ? "" : base64));
            Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                return null;
            }
            JsonArray lines = new JsonArray();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    JsonObject words = new JsonObject();
                    words.addProperty("words", line.trim());
                    lines.add(words);
                }
            }
            return lines;
        } catch (IOException | IllegalArgumentException | InterruptedException e) {
            return null;
        } finally {
            if (image != null) {
                image.delete();
            }
        }
    }
}
