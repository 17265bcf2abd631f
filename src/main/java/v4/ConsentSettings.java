package v4;

/**
 * A consent value: one character per ConsentType, '0' denied, anything else granted.
 */
public class ConsentSettings {
    public final int source;

    public final String value;

    private ConsentSettings(int source, String value) {
        this.source = source;
        this.value = value;
    }

    public static ConsentSettings fromValue(int source, String value) {
        return new ConsentSettings(source, value);
    }

    /**
     * A missing character or a null value counts as granted.
     */
    public boolean isGranted(ConsentType type) {
        int i = type.ordinal();
        return value == null || value.length() <= i || value.charAt(i) != '0';
    }
}
