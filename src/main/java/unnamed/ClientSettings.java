package unnamed;

import java.util.Map;

/** The settings that ApplySettingsCommand hands to the client apps. */
public final class ClientSettings {
    public int languageDefault;
    public String currencyCode;
    public int MaxHttpBody;
    public Map<String, Object> mapTimeZone;
}
