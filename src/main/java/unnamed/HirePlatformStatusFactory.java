/*
 * Gives each request a fresh HirePlatformStatusTask handler to work with.
 */
package unnamed;

final class HirePlatformStatusFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformStatusTask(); }
}
