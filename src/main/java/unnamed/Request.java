package unnamed;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Map;

/** An HTTP request as handlers see it: its headers, query parameters and the caller's address. */
public class Request extends SocketSession {
    private final Map<String, String> headers;
    private final Map<String, String> query;

    public Request(InetAddress remote, Map<String, String> headers, Map<String, String> query) {
        this.headers = headers;
        this.query = query;
        this.socket = new Socket() {
            @Override
            public InetAddress getInetAddress() {
                return remote;
            }
        };
    }

    /** A header, or else the query parameter of that name. */
    public String getHeader(String name) {
        String value = headers.get(name.toLowerCase());
        return value != null ? value : query.get(name);
    }

    public String getParameter(String name) {
        return getHeader(name);
    }

    public String get(String name) {
        return getHeader(name);
    }

    @Override
    public void run() {
    }
}
