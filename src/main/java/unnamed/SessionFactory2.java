package unnamed;

final public class SessionFactory2 extends ProductFactory {
    @Override
    public final Product createSession() { return new Session(); }
}
