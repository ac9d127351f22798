// Registers the stand-in of each server with the local server (stubs/localserver/LocalServer).
package localserver;

final class Stands {
    private Stands() {
    }

    static void register(LocalServer server) {
        for (String path : ConversationServer.PATHS) server.route(path, new ConversationServer());
        server.route("/asr", new SpeechServer());
        server.route("/geocoder", new GeocoderServer());
        server.route("/apk_version", new VersionServer());
        server.route("/ha/collect", new CollectorServer());
        for (String path : StoreServer.PATHS) server.route(path, new StoreServer());
    }
}
