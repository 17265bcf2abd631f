/*
 * Serves measurement lookups from a private preferences store, where each app's entries are keyed
 * by app id, a colon and a name. ensureReady builds the worker and the store once.
 * getConsentSettings and getAppInfo call ensureReady themselves. loadBundle reads store directly,
 * so the store must already exist when it runs.
 */
package v4;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

/**
 * The measurement service: its worker and store are made on the first ensureReady().
 */
public class MeasurementService {
    private final Context context;

    public MeasurementWorker worker;

    public MeasurementStore store;

    private final Logger logger = new Logger();

    public MeasurementService(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads racing on first use build one worker and one store. Both
     * fields are set together, so checking worker alone covers store.
     */
    public synchronized void ensureReady() {
        if (worker == null) {
            worker = new MeasurementWorker();
            store = new MeasurementStore(context);
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * The app's store entries, name to value.
     */
    public Bundle loadBundle(String appId) {
        Bundle bundle = new Bundle();
        // The colon keeps app "ap" from matching keys of app "app". For app "app", app:a=1 becomes
        // a=1 and other:c is skipped.
        String prefix = appId + ":";
        for (Map.Entry entry : store.prefs.getAll().entrySet()) {
            String key = (String) entry.getKey();
            if (key.startsWith(prefix)) {
                bundle.putString(key.substring(prefix.length()), String.valueOf(entry.getValue()));
            }
        }
        return bundle;
    }

    public ConsentSettings getConsentSettings(String appId) {
        ensureReady();
        return ConsentSettings.fromValue(0, store.lookup(appId + ":consent"));
    }

    /**
     * A new random app instance id is saved when none is stored.
     */
    public AppInfo getAppInfo(AppMetadata metadata) {
        ensureReady();
        String key = metadata.appId + ":app_instance_id";
        String appInstanceId = store.lookup(key);
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString();
            store.prefs.edit().putString(key, appInstanceId).apply();
        }
        return new AppInfo(appInstanceId);
    }

    public Logger getLogger() {
        return logger;
    }
}
