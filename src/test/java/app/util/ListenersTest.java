/*
 * Exercises listener-style helpers: a byte array request's headers, body and response delivery, a
 * config broadcast receiver, a display cutout insets listener, preference change notifiers and
 * watchers, and a settings sync listener. Several tests touch static state shared across tests.
 * They either reset it first or compare against a value captured before acting.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void requestGivesHeadersAndBodyAndDeliversTheResponse() throws Exception {
        ResponseHandler handler = new ResponseHandler();
        zzl listener = new zzl();
        byte[] body = {1, 2};
        // The assertions below expect the same header map and body array back, and expect the
        // delivered response to reach both the listener and the handler.
        ByteArrayRequest request = new ByteArrayRequest(new zzbl(), 1, "https://host/", handler, null, body, Map.of("h", "v"), listener);
        assertEquals(Map.of("h", "v"), request.zzm());
        assertSame(body, request.zzn());
        request.zzs("response");
        assertEquals(List.of("response"), listener.zza);
        assertEquals("response", handler.get());
        // With a null header map the request still reports an empty map, not null.
        assertEquals(Map.of(), new ByteArrayRequest(new zzbl(), 0, "u", handler, null, null, null, listener).zzm());
    }

    @Test
    public void configBroadcastRefreshesTheState() {
        SystemApiCompat.registerNotExportedConfigReceiver(context, new ConfigChangeReceiver(), new IntentFilter("config"));
        // Read before sending because the field is static and shared across tests. The test
        // expects one broadcast to raise it by exactly one.
        int before = zzl.zzb;
        context.sendBroadcast(new Intent("config").setPackage(context.getPackageName()));
        // The receiver runs on the main looper, so idling it delivers the broadcast before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, zzl.zzb);
        assertEquals(context.getResources().getConfiguration(), zzd.zzb);
    }

    WindowInsets applyCutoutInsets(Activity activity, DisplayCutout cutout) {
        // The view consumes whatever insets reach it, and the test expects the listener to hand
        // back that CONSUMED result.
        View view = new View(activity) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                return WindowInsets.CONSUMED;
            }
        };
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        return new CutoutInsetsListener(activity).onApplyWindowInsets(view, insets);
    }

    @Test
    public void cutoutRectsRecordedOnceAndModeSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        zzg store = zzt.zzh().zzp();
        // Passing null here gives an empty stored value to start from, as the last check in this
        // test shows.
        store.zzv(null);
        // Safe insets are 80 at the top and 20 at the bottom. There is a top bounding rect of
        // 0,0,100,80 and a bottom one of 0,980,100,1000, with none on the left or right.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 20), null, new Rect(0, 0, 100, 80), null, new Rect(0, 980, 100, 1000));
        assertSame(WindowInsets.CONSUMED, applyCutoutInsets(activity, cutout));
        // Each rect is written as left,top,right,bottom, and the rects are joined by | with the
        // top one first.
        assertEquals("0,0,100,80|0,980,100,1000", store.zzu());
        assertEquals(2, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // A later call without a cutout leaves the recorded value alone, so rects are recorded
        // only once. After the value is reset, a call without a cutout records an empty string.
        applyCutoutInsets(activity, null);
        assertEquals("0,0,100,80|0,980,100,1000", store.zzu());
        store.zzv(null);
        applyCutoutInsets(activity, null);
        assertEquals("", store.zzu());
    }

    @Test
    public void notifierForwardsEachChangeWithItsKey() {
        List calls = new ArrayList();
        zzbz holder = new zzbz();
        // Two listeners are added, so the result shows that every one in the list is called, each
        // with the notifier's key and the changed pref name.
        holder.b.add((zzbx) (prefs, key, changed) -> calls.add(key + "/" + changed));
        holder.b.add((zzbx) (prefs, key, changed) -> calls.add(key + "/" + changed));
        SharedPreferences prefs = context.getSharedPreferences("watched", 0);
        prefs.registerOnSharedPreferenceChangeListener(new PrefChangeNotifier(holder, "k"));
        prefs.edit().putString("p", "v").commit();
        // One change gives key/pref, here k/p, once for each listener.
        assertEquals(List.of("k/p", "k/p"), calls);
    }

    @Test
    public void watcherClearsTheFlagOnlyForAWatchedChange() {
        zzg store = zzt.zzh().zzp();
        store.zzy(true);
        // Watches pref p under key k only. Both the key and the pref name must match before the
        // flag is cleared.
        PrefKeyWatcher watcher = new PrefKeyWatcher(Map.of("k", Set.of("p")));
        watcher.zza(null, "k", "other");
        watcher.zza(null, "x", "p");
        assertTrue(store.zzb);
        watcher.zza(null, "k", "p");
        assertFalse(store.zzb);
    }

    @Test
    public void settingsChangeRecomputesTheValue() {
        zzs owner = new zzs();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered on the default preferences, so writing v under k there is expected to make
        // the owner's value v.
        prefs.registerOnSharedPreferenceChangeListener(new SettingsSyncListener(owner, context, "k"));
        prefs.edit().putString("k", "v").commit();
        assertEquals("v", owner.c.get());
    }
}
