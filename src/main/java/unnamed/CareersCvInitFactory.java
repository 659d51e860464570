/*
 * Hands out a new CareersCvInitTask, which starts a CV, per call.
 */
package unnamed;

final class CareersCvInitFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersCvInitTask(); }
}
