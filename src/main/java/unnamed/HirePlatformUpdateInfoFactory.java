/*
 * Gives each request a fresh HirePlatformUpdateInfoTask handler to work with.
 */
package unnamed;

final class HirePlatformUpdateInfoFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformUpdateInfoTask(); }
}
