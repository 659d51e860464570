/*
 * Copies the default language, currency code and public maximum HTTP body size from systemConfig
 * into the context config, stamps the current time zone, and returns that config.
 */
package unnamed;

public class ApplySettingsCommand extends AppCommand {

    @Override
    public final Object execute(Request q) {
        context.config.languageDefault = systemConfig.languageDefault;
        context.config.currencyCode = systemConfig.currencyCode;
        context.config.MaxHttpBody = systemConfig.publicMaxHttpBody;
        context.config.mapTimeZone = TimeUtil.getTimeZone();
        return context.config;
    }
}
