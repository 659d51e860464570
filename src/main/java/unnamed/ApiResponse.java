package unnamed;

/** The result of a request, written as JSON: status (1 is success), message and data. */
public class ApiResponse {
    public int status;
    public String message;
    public Object data;

    public ApiResponse(int status) {
        this.status = status;
    }

    public ApiResponse(int status, String message) {
        this(status);
        this.message = message;
    }

    public ApiResponse(int status, String message, Object data) {
        this(status, message);
        this.data = data;
    }
}
