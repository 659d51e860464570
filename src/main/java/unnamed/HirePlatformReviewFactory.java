/*
 * Gives each request a fresh HirePlatformReviewFactory-made HirePlatformReviewTask handler.
 */
package unnamed;

final class HirePlatformReviewFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformReviewTask(); }
}
