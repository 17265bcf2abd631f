package v4;

import android.os.Bundle;

/**
 * A bundle handed back to the caller.
 */
public class BundleResult {
    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
