// Stand-in for the HiAnalytics collector (metrics.collector.example): keeps every report it receives
// so a test can see it, and answers with the number of events the report held.
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class CollectorServer implements LocalServer.Handler {
    private static final List<JsonObject> REPORTS = new ArrayList<>();

    @Override
    public LocalServer.Response handle(LocalServer.Request request) {
        JsonObject report;
        try {
            report = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            return LocalServer.Response.text(400, "text/plain", "not a JSON report");
        }
        int events = report.has("events") ? report.getAsJsonArray("events").size() : 0;
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
        return LocalServer.Response.json("{\"code\":0,\"received\":" + events + "}");
    }

    /** The reports received so far, oldest first. */
    public static List<JsonObject> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }
}
