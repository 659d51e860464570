/*
 * Maps the owner's paths to their factories and adds a catalogue route that returns the route list
 * of the server it is registered on. The public server gets only the settings route.
 */
package unnamed;

/** The owner's login and settings, server info and status, and the API catalogue. */
public final class AdminRoutes {

    public static void registerRoutes(final ApiServer registry) {
        registry.addHandler("api/admin/login", new OwnerLoginFactory());
        registry.addHandler("api/admin/server-info", new ServerInfoFactory());
        registry.addHandler("api/admin/server-status", new StatusFactory());
        registry.addHandler("api/admin/set-password", new OwnerPasswordFactory());
        registry.addHandler("api/admin/set-max-http-body", new MaxHttpBodyFactory());
        registry.addHandler("api/admin/set-domain", new DomainFactory());
        registry.addHandler("api/admin/set-country-code", new CountryCodeFactory());
        registry.addHandler("api/admin/set-currency-code", new CurrencyCodeFactory());
        registry.addHandler("api/admin/set-language", new LanguageFactory());
        registry.addHandler("api/admin/set-time-format", new TimeFormatFactory());
        registry.addHandler("api/admin/set-view-chat", new ViewChatFactory());
        registry.addHandler("api/admin/set-gmail-sender", new GmailSenderFactory());
        // The anonymous handler keeps the registry it was given, so the catalogue describes that
        // same server; it checks no token.
        registry.addHandler("api/catalogue", new HandlerFactory() {
            @Override
            public Handler create() {
                return new Handler() {
                    @Override
                    public Object execute(Request request) {
                        return new ApiResponse(1, null, registry.describeCatalogue());
                    }
                };
            }
        });
    }

    /**
     * Takes any HandlerRegistry, not only an ApiServer, since it only adds a handler.
     */
    public static void registerPublicRoutes(final HandlerRegistry registry) {
        registry.addHandler("api/settings", new ApplySettingsFactory());
    }
}
