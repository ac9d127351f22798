// Stand-in for the servers the app talks to: one small HTTP/1.1 server on this machine that speaks plain
// HTTP and HTTPS on the same port (a TLS handshake is recognised by its first byte) and hands each request
// to the stand-in registered for the longest matching path prefix. start() sets the one address setting
// (com.common.lib.utils.ServerAddress) so that every address the code names reaches it.
package localserver;

import com.common.lib.utils.ServerAddress;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class LocalServer {
    /** The stand-in of one server: answers the requests under its path prefixes. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Header names in lower case. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        public boolean secure;

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String contentType, String text) {
            return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Password of the key store {@code server.p12} beside this file (a self-signed certificate for this machine). */
    static final char[] PASSWORD = "localserver".toCharArray();
    private static LocalServer instance;

    private final TreeMap<String, Handler> routes = new TreeMap<>();
    private final ServerSocket socket;
    private final SSLContext tls;

    private LocalServer(int port) throws Exception {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = LocalServer.class.getResourceAsStream("server.p12")) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        Thread accept = new Thread(this::acceptLoop, "local-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once per process on the port of the address setting, or a free one, and sets the setting. */
    public static synchronized LocalServer start() throws Exception {
        if (instance == null) {
            String address = System.getProperty(ServerAddress.SETTING, "");
            int port = address.contains(":") ? Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)) : 0;
            instance = new LocalServer(port);
            System.setProperty(ServerAddress.SETTING, "127.0.0.1:" + instance.port());
            Stands.register(instance);
        }
        return instance;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public synchronized void route(String pathPrefix, Handler handler) {
        routes.put(pathPrefix, handler);
    }

    private synchronized Handler handlerFor(String path) {
        Handler found = null;
        int length = -1;
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            if (path.startsWith(entry.getKey()) && entry.getKey().length() > length) {
                found = entry.getValue();
                length = entry.getKey().length();
            }
        }
        return found;
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "local-server-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket plain = client) {
            BufferedInputStream peek = new BufferedInputStream(plain.getInputStream());
            peek.mark(1);
            int first = peek.read();
            peek.reset();
            Socket connection = plain;
            InputStream in = peek;
            if (first == 0x16) {
                byte[] consumed = new byte[peek.available()];
                int read = peek.read(consumed);
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain,
                        new java.io.ByteArrayInputStream(consumed, 0, Math.max(read, 0)), true);
                secure.setUseClientMode(false);
                connection = secure;
                in = new BufferedInputStream(secure.getInputStream());
            }
            Request request = readRequest(in);
            if (request == null) {
                return;
            }
            request.secure = connection != plain;
            Handler handler = handlerFor(request.path);
            Response response;
            try {
                response = handler == null ? Response.text(404, "text/plain", "not found: " + request.path)
                        : handler.handle(request);
            } catch (Exception e) {
                response = Response.text(500, "text/plain", String.valueOf(e));
            }
            write(connection.getOutputStream(), response);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private static Request readRequest(InputStream in) throws IOException {
        String start = readLine(in);
        if (start == null || start.isEmpty()) {
            return null;
        }
        String[] parts = start.split(" ");
        Request request = new Request();
        request.method = parts[0];
        String target = parts[1];
        int question = target.indexOf('?');
        request.path = question < 0 ? target : target.substring(0, question);
        if (question >= 0) {
            for (String pair : target.substring(question + 1).split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                request.query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        String header;
        while ((header = readLine(in)) != null && !header.isEmpty()) {
            int colon = header.indexOf(':');
            request.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
        }
        // Only a body with Content-Length is read. A body sent with Transfer-Encoding: chunked is
        // left unread, and the request goes on with an empty body, whereas an HTTP/1.1 server must
        // decode chunked bodies.
        String length = request.headers.get("content-length");
        if (length != null) {
            byte[] body = new byte[Integer.parseInt(length)];
            int offset = 0;
            while (offset < body.length) {
                int read = in.read(body, offset, body.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            request.body = body;
        }
        return request;
    }

    private static void write(OutputStream out, Response response) throws IOException {
        // Each connection serves one request and is then closed, though HTTP/1.1 keeps connections
        // open by default.
        String head = "HTTP/1.1 " + response.status + " " + (response.status < 400 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(response.body);
        out.flush();
    }
}
