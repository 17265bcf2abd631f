package v4;

import android.os.Bundle;

/**
 * A measurement client and its config.
 */
public class MeasurementClient {
    public final Bundle config;

    public MeasurementClient(Bundle config) {
        this.config = config;
    }
}
