/*
 * Checks TaskCallable.call for each kind number it is built with. The cases are: user agent lookup
 * cached in preferences, web settings setup, click signals with a query, sync tree listen and
 * listen-complete, measurement store lookups and app bundles, app instance ids gated by consent,
 * and a four-argument form given a zzk.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.PersistenceManager;

import sync.QueryTag;
import sync.SyncTree;

import v4.AppMetadata;
import v4.BundleResult;
import v4.MeasurementService;
import v4.ServiceBinder;

@RunWith(RobolectricTestRunner.class)
public class TaskCallableTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the app's preferences file by name in private mode (0), the same files that
     * TaskCallable reads and writes.
     */
    SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    @Test
    public void userAgentFromCacheElseFromWebSettingsAndSaved() {
        String fromWebSettings = WebSettings.getDefaultUserAgent(context);
        // With nothing cached, kind 0 returns the WebSettings user agent and saves it under
        // user_agent. Once a value is cached, the cached value is returned instead.
        assertEquals(fromWebSettings, new TaskCallable(0, null, context).call());
        assertEquals(fromWebSettings, prefs("admob_user_agent").getString("user_agent", null));
        prefs("admob_user_agent").edit().putString("user_agent", "cached").commit();
        assertEquals("cached", new TaskCallable(0, null, context).call());
    }

    @Test
    public void userAgentThroughSecondContextIsNeverSaved() {
        // Sends every preferences file to a name with a second_ prefix, so the test can see which
        // context was read and which was written.
        Context second = new ContextWrapper(context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return super.getSharedPreferences("second_" + name, mode);
            }
        };
        assertEquals(WebSettings.getDefaultUserAgent(context), new TaskCallable(0, second, context).call());
        // With a second context given, the user agent is served but is saved under neither file
        // name, while a value already under the second_ file is read back.
        assertTrue(prefs("second_admob_user_agent").getAll().isEmpty());
        assertTrue(prefs("admob_user_agent").getAll().isEmpty());
        prefs("second_admob_user_agent").edit().putString("user_agent", "served").commit();
        assertEquals("served", new TaskCallable(0, second, context).call());
    }

    @Test
    public void webSettingsConfiguredAndTextZoomOnlyWithTheFlag() {
        WebSettings settings = new WebView(context).getSettings();
        settings.setTextZoom(150);
        settings.setAllowContentAccess(true);
        // Kind 1 returns true and sets the database path, DOM storage and built-in zoom without
        // on-screen controls. It turns content access off and leaves text zoom at 150.
        assertEquals(true, new TaskCallable(1, context, settings).call());
        assertEquals(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath(), settings.getDatabasePath());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertFalse(settings.getAllowContentAccess());
        assertEquals(150, settings.getTextZoom());
        // This static value is restored in finally, so later tests don't see it. While it is TRUE,
        // the test expects text zoom to be reset to 100.
        zzbjg.zzbB.zza = Boolean.TRUE;
        try {
            new TaskCallable(1, context, settings).call();
        } finally {
            zzbjg.zzbB.zza = Boolean.FALSE;
        }
        assertEquals(100, settings.getTextZoom());
    }

    @Test
    public void clickSignalsCarryTheQuery() {
        View view = new View(context);
        view.layout(0, 0, 30, 40);
        // The query string is added to the size JSON, so a 30 by 40 view with q=1 gives width,
        // height and query.
        assertEquals("{\"width\":30,\"height\":40,\"query\":\"q=1\"}",
            new TaskCallable(2, new TaggingLibraryJsInterface(view), "q=1").call());
    }

    @Test
    public void listenCompleteReachesTheActiveQueriesAtAndBelowThePath() {
        SyncTree tree = new SyncTree(new PersistenceManager());
        QuerySpec a = QuerySpec.a(new Path("/a")), ab = QuerySpec.a(new Path("/a/b")), c = QuerySpec.a(new Path("/c"));
        for (QuerySpec q : new QuerySpec[] {a, ab, c}) {
            // Kind 3 is expected to mark each query active in the tree's persistence.
            new TaskCallable(3, q, tree).call();
        }
        assertEquals(Set.of(a, ab, c), tree.persistence.activeQueries);
        // Kind 4 at /a reaches the active queries at /a and /a/b but not /c, and marks only the /a
        // spec complete.
        List events = (List) new TaskCallable(4, new Path("/a"), tree).call();
        assertEquals(Set.of(a, ab), new HashSet(events));
        assertEquals(Set.of(a), tree.persistence.completeQueries);
    }

    @Test
    public void taggedListenCompleteAndUnknownTag() {
        SyncTree tree = new SyncTree(new PersistenceManager());
        QuerySpec query = new QuerySpec(new Path("/a"), Map.of("limit", 5));
        // Only tag 7 maps to the query. Tag 8 is unknown, so kind 5 returns no events and marks
        // nothing complete.
        tree.queryForTag.put(new QueryTag(7), query);
        tree.persistence.setQueryActive(query);
        assertEquals(List.of(), new TaskCallable(5, new QueryTag(8), tree).call());
        assertTrue(tree.persistence.completeQueries.isEmpty());
        assertEquals(List.of(query), new TaskCallable(5, new QueryTag(7), tree).call());
        assertEquals(Set.of(query), tree.persistence.completeQueries);
    }

    @Test
    public void storeLookupAndAppBundle() {
        // The app's entries are app:a and app:b. other:c belongs to another app and must be left
        // out of the bundle.
        prefs("measurement_store").edit().putString("app:a", "1").putString("app:b", "2").putString("other:c", "3").commit();
        ServiceBinder binder = new ServiceBinder(new MeasurementService(context));
        // Kind 6 looks up a full store key. Kind 7 returns the app's entries with the app: prefix
        // cut off.
        assertEquals("2", new TaskCallable(6, "app:b", binder).call());
        Bundle bundle = ((BundleResult) new TaskCallable(7, new AppMetadata("app", null), binder).call()).bundle;
        assertEquals(Set.of("a", "b"), bundle.keySet());
        assertEquals("1", bundle.getString("a"));
    }

    @Test
    public void appInstanceIdIsKeptAcrossCalls() {
        MeasurementService service = new MeasurementService(context);
        // The first call, with consent 1, creates and saves an id. The second call, with null
        // consent, reads back the same id.
        Object id = new TaskCallable(service, new AppMetadata("app", "1")).call();
        assertNotNull(id);
        assertEquals(id, new TaskCallable(service, new AppMetadata("app", null)).call());
    }

    @Test
    public void appInstanceIdRefusedOrNullWhenConsentDenied() {
        MeasurementService service = new MeasurementService(context);
        // Consent "0" on the metadata denies. A stored app:consent of 0 also denies, even when the
        // metadata grants, and no id is saved.
        assertNull(new TaskCallable(service, new AppMetadata("app", "0")).call());
        prefs("measurement_store").edit().putString("app:consent", "0").commit();
        assertNull(new TaskCallable(service, new AppMetadata("app", "1")).call());
        assertNull(prefs("measurement_store").getString("app:app_instance_id", null));
        // An empty app id is refused with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TaskCallable(service, new AppMetadata("", "1")).call());
    }

    @Test
    public void otherKindAsksZzkWithSwappedArguments() {
        // Expected to return the app's package name.
        assertEquals(context.getPackageName(), new TaskCallable(new zzk(), context, 9, false).call());
    }
}
