/*
 * Admin handler that writes the public and private domains into the system configuration and saves
 * both with one save call.
 */
package unnamed;

public class DomainHandler extends AdminHandler {

    // String
    public String publicDomain;

    // String
    public String privateDomain;

    @Override
    public final ApiResponse apply() {
        systemConfig.publicDomain = publicDomain;
        systemConfig.privateDomain = privateDomain;
        systemConfig.save();
        return successResult;
    }

    /**
     * Both fields start from the stored domains, so an untouched one is saved unchanged.
     */
    @Override
    public final void initDefaults(Request parameters) {
        publicDomain = systemConfig.publicDomain;
        privateDomain = systemConfig.privateDomain;
    }
}
