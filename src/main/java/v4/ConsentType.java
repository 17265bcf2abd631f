package v4;

/**
 * The kinds of consent, in the order their characters stand in a consent value.
 */
public enum ConsentType {
    ANALYTICS_STORAGE
}
