package unnamed;

/** A request whose fields are a candidate's profile; createResult answers it. */
public abstract class ProfileBase extends Handler {

    public abstract Object createResult(Request request);

    @Override
    public Object execute(Request request) {
        return createResult(request);
    }
}
