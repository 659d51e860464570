/*
 * Admin handler that stores its time format number in the system configuration and saves it.
 */
package unnamed;

public class TimeFormatHandler extends AdminHandler {

    // int
    public int timeFormat;

    @Override
    public final ApiResponse apply() {
        systemConfig.timeFormat = timeFormat;
        systemConfig.save();
        return successResult;
    }

    /**
     * Starts from the stored format.
     */
    @Override
    public final void initDefaults(Request parameters) {
        timeFormat = systemConfig.timeFormat;
    }
}
