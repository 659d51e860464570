/*
 * Receives bytes for a request ID and method, with a flag saying whether delivery is complete.
 */
package unnamed;

public interface DataCallback {
    
    public void onData(long requestID, String requestMethod, byte[] data, boolean complete);
}
