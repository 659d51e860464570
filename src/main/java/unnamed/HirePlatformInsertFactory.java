/*
 * Gives each request a fresh HirePlatformInsertTask handler to work with.
 */
package unnamed;

final class HirePlatformInsertFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformInsertTask(); }
}
