package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * A logged-in employee's live connection, on a plain TCP socket; each packet, both ways, is a 2-byte
 * id, a 4-byte length and the payload. It stays open until the socket closes (connectTime) and is
 * kicked when the employee's token expires (expiresAt).
 */
public final class EmployeeSession extends SlotSession {

    EmployeeSession(Socket socket, long expiresAt) throws IOException {
        this.socket = socket;
        this.output = socket.getOutputStream();
        this.connectTime = Long.MAX_VALUE;
        this.expiresAt = expiresAt;
    }

    @Override
    protected synchronized void sendRaw(short m, byte[] p, int l) {
        try {
            byte[] packet = ByteBuffer.allocate(6 + l).putShort(m).putInt(l).put(p, 0, l).array();
            writeChunked(packet, packet.length);
        } catch (IOException e) {
            disconnect();
        }
    }

    @Override
    public boolean isReady() {
        return !closed;
    }

    /** Flushes what was written. */
    @Override
    public void run() {
        try {
            output.flush();
        } catch (IOException e) {
            disconnect();
        }
    }
}
