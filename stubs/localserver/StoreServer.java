// Stand-in for the app store's rpk API (https://store.hispace.hicloud.com/hwmarket/api/tlsApis, form POST
// method=rpk.upgrade) and the fast-app engine's terms and privacy pages (https://consumer.example/minisite/...).
// The store lists the fast apps named com.fastapp.<name>: appName is <name> in words ("weather_now" ->
// "Weather Now"); any other package, method or a missing rpks list is answered with rtnCode 1.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

final class StoreServer implements LocalServer.Handler {
    static final String STORE = "/hwmarket/api/tlsApis";
    static final String POLICY = "/minisite/cloudservice/fast-app-engine/";
    static final String[] PATHS = {STORE, POLICY};
    private static final String LISTED = "com.fastapp.";

    @Override
    public LocalServer.Response handle(LocalServer.Request request) throws Exception {
        if (request.path.startsWith(POLICY)) {
            return page(request);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : request.bodyText().split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        JsonObject reply = new JsonObject();
        JsonArray infos = new JsonArray();
        if ("rpk.upgrade".equals(form.get("method")) && form.get("rpks") != null) {
            for (JsonElement rpk : JsonParser.parseString(form.get("rpks")).getAsJsonArray()) {
                String pkg = rpk.getAsJsonObject().get("pkgName").getAsString();
                if (pkg.startsWith(LISTED) && pkg.length() > LISTED.length()) {
                    JsonObject info = new JsonObject();
                    info.addProperty("pkgName", pkg);
                    info.addProperty("appId", "C" + (pkg.hashCode() & 0x7fffffff));
                    info.addProperty("appName", words(pkg.substring(LISTED.length())));
                    info.addProperty("versionCode", "1");
                    infos.add(info);
                }
            }
        }
        reply.addProperty("rtnCode", infos.size() == 0 ? 1 : 0);
        reply.add("rpkInfo", infos);
        return LocalServer.Response.json(reply.toString());
    }

    private static String words(String name) {
        StringBuilder words = new StringBuilder();
        for (String word : name.split("[_.]")) {
            if (!word.isEmpty()) {
                words.append(words.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1));
            }
        }
        return words.toString();
    }

    private static LocalServer.Response page(LocalServer.Request request) {
        String name = request.path.substring(POLICY.length());
        String title = "terms.htm".equals(name) ? "Fast App Engine User Agreement"
                : "privacy-statement.htm".equals(name) ? "Fast App Engine Privacy Statement" : null;
        if (title == null) {
            return LocalServer.Response.text(404, "text/plain", "not found: " + request.path);
        }
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>Country: " + request.query.get("country") + ", language: " + request.query.get("language") + "</p>"
                + "<p><a href=\"mailto:privacy@consumer.example\">privacy@consumer.example</a> "
                + "<a href=\"callto:4008308300\">4008308300</a> "
                + "<a href=\"https://consumer.example/minisite/\">consumer.example</a></p></body></html>";
        return LocalServer.Response.text(200, "text/html; charset=utf-8", html);
    }
}
