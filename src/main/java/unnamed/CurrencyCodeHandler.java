/*
 * Admin handler that copies its currency code into the system configuration and saves it.
 */
package unnamed;

public class CurrencyCodeHandler extends AdminHandler {

    // String
    public String currencyCode;

    @Override
    public final ApiResponse apply() {
        systemConfig.currencyCode = currencyCode;
        systemConfig.save();
        return successResult;
    }

    /**
     * Seeded with the stored code, so unchanged input saves the same value.
     */
    @Override
    public final void initDefaults(Request parameters) {
        currencyCode = systemConfig.currencyCode;
    }
}
