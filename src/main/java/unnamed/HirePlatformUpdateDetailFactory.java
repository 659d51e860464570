/*
 * Gives each request a fresh HirePlatformUpdateDetailTask handler to work with.
 */
package unnamed;

final class HirePlatformUpdateDetailFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformUpdateDetailTask(); }
}
