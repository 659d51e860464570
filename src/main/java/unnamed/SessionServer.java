package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Accepts the live connections (plain TCP, packets as EmployeeSession lays them out). A client's
 * first packet carries its token-employee: the connection is then bound to that employee and given
 * a slot of the SessionManager, and counted in the server's stats; later packets go to its entity.
 */
public final class SessionServer extends Thread {
    private final ServerSocket serverSocket;
    private final ServerStats stats;

    public SessionServer(int port, ServerStats stats) throws IOException {
        super("session-server");
        setDaemon(true);
        this.serverSocket = new ServerSocket(port);
        this.stats = stats;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void run() {
        for (;;) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "session").start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        EmployeeSession session = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            for (;;) {
                in.readShort();
                byte[] payload = in.readNBytes(in.readInt());
                if (session != null)
                    session.entity.handlePacket(new ByteReader(payload, payload.length, (byte) 0));
                else if ((session = bind(socket, new String(payload, StandardCharsets.UTF_8))) == null)
                    break;
            }
        } catch (IOException e) {
            // the client has gone
        }
        if (session != null)
            session.disconnect();
        else
            try {
                socket.close();
            } catch (IOException e) {
            }
    }

    /** The session of the token's employee, in a slot; null for a bad token or when no slot is free. */
    private EmployeeSession bind(Socket socket, String token) throws IOException {
        AuthTokenCodec codec = EmployeeTokenHandler.tokenCodec;
        Session employee = codec.decode(token);
        if (employee == null || employee.employeeID <= 0 || BaseService.employeeDb.filePageCount() <= employee.employeeID)
            return null;
        EmployeeSession session = new EmployeeSession(socket, ByteBuffer.wrap(codec.decodeBytes(token)).getLong());
        EmployeeEntity entity = new EmployeeEntity(employee.employeeID);
        entity.session = session;
        session.entity = entity;
        if (!SessionManager.getOrCreateForMemory().addSession(session))
            return null;
        entity.sessionId = session.id;
        stats.websocketCount.incrementAndGet();
        entity.start();
        return session;
    }
}
