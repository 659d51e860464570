/*
 * Writes or clears one of an employee's three device registrations after checking the employee ID
 * and the slot index. An approved request writes 16 bytes into the employee's page of employeeDb.
 * When the identifier is zero, or the request is not approved, the slot's record is also dropped
 * from employeeCache, where DeviceGenHandler put it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadLocalRandom;

public class DeviceRegisterHandler extends EmployeeCommand {
    public int employeeID;
    public int index;
    public long identifier;
    public String deviceInfo;
    public boolean isApproved;

    @Override
    public final Object execute(final Session employee, final Request request) {
        if (this.employeeID <= 0 || BaseService.employeeDb.countEmployees() <= this.employeeID) {
            return BaseService.outOfSizeResult;
        }
        if (this.index < 0 || this.index > 2) {
            return BaseService.outOfSizeResult;
        }
        if (this.isApproved) {
            final PagedFile store = BaseService.employeeDb;
            int slot = this.index;
            // index is already 0 to 2 at this point, so this mapping leaves it unchanged.
            if (slot != 1 && slot != 2) {
                slot = 0;
            }
            // A slot holds the device identifier followed by the hash of its device info.
            final ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.putLong(this.identifier);
            buffer.putLong(Codec.stringToLong(this.deviceInfo));
            // flip resets the position to 0, so the write covers exactly the 16 bytes just put.
            buffer.flip();
            // Slots start 313 bytes into the employee's page, 16 bytes apart. For example,
            // employee 2, slot 1 and page size 1024 give 2048 + 313 + 16 = 2377. The long cast
            // keeps the product from overflowing int.
            store.writeBuffer((long) this.employeeID * store.pageSize + 313L + (slot << 4), buffer);
            if (this.identifier == 0L) {
                this.clearRegistration();
            }
            return BaseService.successResult;
        }
        this.clearRegistration();
        return BaseService.successResult;
    }

    private void clearRegistration() {
        final DeviceRecord[] deviceArray = (DeviceRecord[]) BaseService.employeeDb.employeeCache.get(this.employeeID);
        if (deviceArray != null) {
            deviceArray[this.index] = null;
        }
    }

    /**
     * Sample values: employee 1, slot 1 and a random identifier, with isApproved left false.
     */
    @Override
    public final void initDefaults(final Request request) {
        this.employeeID = 1;
        this.index = 1;
        this.deviceInfo = "aaaa";
        this.identifier = ThreadLocalRandom.current().nextLong();
    }
}
