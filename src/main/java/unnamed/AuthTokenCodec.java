/*
 * Packs a session's employee ID and two permission masks, behind an expiry time, into a fixed
 * 28-byte token, and unpacks a token back into an Employee. encode and decode must keep the same
 * field order: expiry long, ID int, then the two long masks. Text conversion is done by the
 * inherited encodeBytes and decodeBytes. getInstance creates one instance on its first call and
 * returns that same instance afterwards.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AuthTokenCodec extends CodecBase {

    private static AuthTokenCodec instance = null;

    private AuthTokenCodec() {

        super(null);
    }

    public final String encode(
        final Session employee,
        final long duration) {

        // 28 bytes is 8 for the expiry, 4 for the ID and 8 for each mask; the expiry is now plus
        // duration, in milliseconds.
        final ByteBuffer buffer = ByteBuffer.allocate(28);
        buffer.putLong(System.currentTimeMillis() + duration);
        buffer.putInt(employee.employeeID);
        buffer.putLong(employee.permission);
        buffer.putLong(employee.applicationPermission);

        return encodeBytes(buffer.array());
    }

    public final Employee decode(final String token) {

        final byte[] bytes = decodeBytes(token);
        if (bytes == null || bytes.length != 28) {

            return null;
        }

        final ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // The token starts with its expiry time
        if (System.currentTimeMillis() > buffer.getLong()) {

            return null;
        }

        final Employee employee = new Employee();
        employee.employeeID          = buffer.getInt();
        employee.permission          = buffer.getLong();
        employee.applicationPermission = buffer.getLong();

        return employee;
    }

    public static AuthTokenCodec getInstance() {

        if (instance == null) {

            instance = new AuthTokenCodec();
        }

        return instance;
    }
}
