/*
 * Records a payment on one liability by bumping the store version for that id and then writing the
 * payment time and amount into the liability store's bytes.
 */
package unnamed;

public class PayLiability extends WriteRequestHandler {

    public int liabilityID;
    public double amountPay;
    public long timePay;

    @Override
    public final Object execute(Session employee, Request request) {
        int liabilityId = liabilityID;

        if (liabilityId <= 0 || liabilityStore.countPages() <= liabilityId) {
            return outOfSizeResult;
        }

        // payment time and amount go into the liability's record
        ByteWriter writer = new ByteWriter(0);
        writer.write(timePay);
        writer.write(amountPay);
        liabilityStore.version.append(liabilityId);
        // The offset is the id times 208 plus 44, so liability 3 is written from byte 668, with
        // the time first and the amount after it.
        liabilityStore.writeBytes(liabilityId * 208 + 44, writer.buffer);
        return successResult;
    }
}
