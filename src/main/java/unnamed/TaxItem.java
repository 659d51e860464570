package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Saves the file (.a) of a customer, which has no flag; an empty body removes it. */
public class TaxItem extends AuthorizedCommand {
    public int customerID;

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.customerPermissions;
    }

    @Override
    public final ApiResponse denyAccess() {
        CustomerStore store = CustomerTaskBase.customerStore;
        if (customerID <= 0 || store.countPages() <= customerID) return BaseService.outOfSizeResult;
        if (content == null || content.length == 0) {
            new File(store.filePath(customerID)).delete();
        } else try {
            Files.write(Paths.get(store.filePath(customerID)), content, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return BaseService.successResult;
    }
}
