/*
 * Admin handler that copies its country code into the system configuration and saves it.
 */
package unnamed;

public class CountryCodeHandler extends AdminHandler {

    // String
    public String countryCode;

    @Override
    public final ApiResponse apply() {
        systemConfig.countryCode = countryCode;
        systemConfig.save();
        return successResult;
    }

    /**
     * Seeded with the stored code, so unchanged input saves the same value.
     */
    @Override
    public final void initDefaults(Request parameters) {
        countryCode = systemConfig.countryCode;
    }
}
