/*
 * Returns a File for employeeDb's profile root path; the request carries no fields.
 */
package unnamed;

import java.io.File;

public class ShiftFileGetter extends BaseService {

    @Override
    public final Object execute(final Request request) {
        return new File(employeeDb.profileRootPath());
    }
}
