/*
 * Builds a new SetCheckinIpTypeHandler on each create call, for set-checkin-ip-type.
 */
package unnamed;

final class SetCheckinIpTypeFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetCheckinIpTypeHandler();
    }
}
