package v4;

/**
 * The app a measurement call is for, with its stored consent.
 */
public class AppMetadata {
    public final String appId;

    public final String consent;

    public AppMetadata(String appId, String consent) {
        this.appId = appId;
        this.consent = consent;
    }
}
