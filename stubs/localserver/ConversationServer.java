// Stand-in for the conversation server (dev /conversation, the release path with its {"result": "<json>"} envelope),
// its /feedback, /relate_search and /coordinate endpoints and the /picture proxy: answers are built by Cards.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class ConversationServer implements LocalServer.Handler {
    static final String RELEASE = "/marketplace/oapi/lightning/xiaobao/xiaobao_conversion/0.0.2";
    static final String[] PATHS = {"/conversation", RELEASE, "/feedback", "/relate_search", "/coordinate", "/picture"};

    @Override
    public LocalServer.Response handle(LocalServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith("/picture")) {
            return picture(path + request.query);
        }
        if (path.startsWith("/relate_search")) {
            String query = String.valueOf(request.query.get("query"));
            JsonArray list = new JsonArray();
            list.add(query + "是什么");
            list.add(query + "怎么样");
            JsonObject reply = new JsonObject();
            reply.addProperty("query", query);
            reply.add("suggestions", list);
            return LocalServer.Response.json(reply.toString());
        }
        JsonObject body = request.body.length == 0 ? new JsonObject()
                : JsonParser.parseString(request.bodyText()).getAsJsonObject();
        if (path.startsWith("/feedback") || path.startsWith("/coordinate")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("ret", 0);
            reply.addProperty("msg", path.startsWith("/feedback")
                    ? "已收到对「" + text(body, "query") + "」的反馈：" + text(body, "feedback_msg")
                    : "已收到位置：" + body.get("coordinate"));
            return LocalServer.Response.json(reply.toString());
        }
        JsonObject answer = Cards.answer(text(body, "query"), body);
        if (path.startsWith(RELEASE)) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("result", answer.toString());
            return LocalServer.Response.json(envelope.toString());
        }
        return LocalServer.Response.json(answer.toString());
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** The picture proxy: a small image whose colour is taken from the address asked for. */
    private static LocalServer.Response picture(String address) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(address.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new LocalServer.Response(200, "image/png", png.toByteArray());
    }
}
