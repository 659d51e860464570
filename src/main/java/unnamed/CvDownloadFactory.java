/*
 * Makes a new CvDownloadTask on every call, sharing no instance.
 */
package unnamed;

final class CvDownloadFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvDownloadTask(); }
}
