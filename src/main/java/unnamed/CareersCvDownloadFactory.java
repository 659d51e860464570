/*
 * Hands out a new CareersCvDownloadTask, which returns a token's CV file, per call.
 */
package unnamed;

final class CareersCvDownloadFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersCvDownloadTask(); }
}
