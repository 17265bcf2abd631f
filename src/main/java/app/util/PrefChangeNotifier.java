/*
 * Relays each shared-preference change to every listener held in a shared container, passing this
 * notifier's fixed key along with the key that changed.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;

import java.util.ArrayList;

public final class PrefChangeNotifier implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzbz listeners;

    public final String key;

    public PrefChangeNotifier(zzbz listeners, String key) {
        this.listeners = listeners;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The container's monitor is held for the whole loop, and the size is read once, so
        // listeners added while iterating are not called this time.
        synchronized (this.listeners) {
            ArrayList list = this.listeners.b;
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object listener = list.get(i);
                i++;
                ((zzbx) listener).zza(sharedPreferences, this.key, str);
            }
        }
    }
}
