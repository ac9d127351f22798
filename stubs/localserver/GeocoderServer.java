// Stand-in for the Baidu geocoder (GET http://api.map.baidu.com/geocoder?address=&city=&output=json):
// places the address from a small gazetteer of the city and answers in BD-09; an address it cannot place
// gets status "NO_RESULT" (an empty one "INVALID_PARAMETERS").
package localserver;

import java.util.Locale;

final class GeocoderServer implements LocalServer.Handler {
    /** name, BD-09 latitude, longitude (Shenzhen) */
    private static final Object[][] PLACES = {
            {"深圳北站", 22.6153, 114.0356}, {"世界之窗", 22.5410, 113.9802}, {"深圳湾公园", 22.5243, 113.9538},
            {"宝安机场", 22.6390, 113.8216}, {"机场", 22.6390, 113.8216}, {"华为", 22.6610, 114.0650},
            {"市民中心", 22.5497, 114.0653}, {"罗湖", 22.5481, 114.1315}, {"深圳", 22.5485, 114.0661}};

    @Override
    public LocalServer.Response handle(LocalServer.Request request) {
        String address = request.query.getOrDefault("address", "").trim();
        if (address.isEmpty()) {
            return LocalServer.Response.json("{\"status\":\"INVALID_PARAMETERS\",\"result\":{}}");
        }
        for (Object[] place : PLACES) {
            if (address.contains((String) place[0])) {
                return LocalServer.Response.json(String.format(Locale.ROOT,
                        "{\"status\":\"OK\",\"result\":{\"location\":{\"lng\":%.6f,\"lat\":%.6f},\"precise\":1,\"confidence\":80,\"level\":\"%s\"}}",
                        place[2], place[1], place[0]));
            }
        }
        return LocalServer.Response.json("{\"status\":\"NO_RESULT\",\"result\":{}}");
    }
}
