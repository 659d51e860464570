/*
 * Admin handler that stores its default language number in the system configuration and saves it.
 */
package unnamed;

public class LanguageHandler extends AdminHandler {

    // int
    public int languageDefault;

    @Override
    public final ApiResponse apply() {
        systemConfig.languageDefault = languageDefault;
        systemConfig.save();
        return successResult;
    }

    /**
     * Seeded with the stored value, so unchanged input saves the same number.
     */
    @Override
    public final void initDefaults(Request parameters) {
        languageDefault = systemConfig.languageDefault;
    }
}
