/*
 * Stand-in for the ad-config server: POST {base}api/queryAdIdByPackage with the form field
 * packageName answers the AdConfigModel JSON that the config file holds for that package name
 * (a JSON object keyed by package name), and {"code":0,...} for an unknown one.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class AdConfigHandler {
    private final File configFile;

    AdConfigHandler(File configFile) {
        this.configFile = configFile;
    }

    void handle(HttpExchange exchange) throws IOException {
        String packageName = StandInServers.params(exchange).get("packageName");
        // Read at each request, so a test can change the file between requests.
        JsonObject configs = JsonParser.parseString(
                new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement config = packageName == null ? null : configs.get(packageName);
        StandInServers.answer(exchange, 200, config != null ? config.toString()
                : "{\"code\":0,\"msg\":\"unknown package\",\"status\":0}");
    }
}
