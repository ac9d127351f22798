// Stand-in for the app-update server (GET http://203.0.113.10:8001/apk_version): answers the latest version
// it was started with (system property apk.latest_version, default 1.0; settable) and the URL of that version's
// package on this same server, which GET /apk_version/<name>.apk then serves.
package localserver;

import com.google.gson.JsonObject;

public final class VersionServer implements LocalServer.Handler {
    /** The version the server reports as the newest. */
    public static volatile String latestVersion = System.getProperty("apk.latest_version", "1.0");

    @Override
    public LocalServer.Response handle(LocalServer.Request request) {
        if (request.path.endsWith(".apk")) {
            return LocalServer.Response.text(200, "application/vnd.android.package-archive", request.path);
        }
        String version = latestVersion;
        JsonObject answer = new JsonObject();
        answer.addProperty("version", version);
        answer.addProperty("url", (request.secure ? "https://" : "http://") + request.headers.get("host")
                + "/apk_version/xiaobao-" + version + ".apk");
        answer.addProperty("description", "小宝 " + version);
        return LocalServer.Response.json(answer.toString());
    }
}
