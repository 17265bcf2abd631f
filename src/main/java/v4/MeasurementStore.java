package v4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The service's stored values. An app's entries are keyed appId:name.
 */
public class MeasurementStore {
    public final SharedPreferences prefs;

    public MeasurementStore(Context context) {
        this.prefs = context.getSharedPreferences("measurement_store", Context.MODE_PRIVATE);
    }

    public String lookup(String key) {
        return prefs.getString(key, null);
    }
}
