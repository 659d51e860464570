/*
 * Gives each request a fresh HirePlatformQueryTask handler to work with.
 */
package unnamed;

final class HirePlatformQueryFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformQueryTask(); }
}
