/*
 * Runs one of several jobs chosen by kind, reading its arguments from the input and extra fields,
 * which each job casts to the types it needs; the constructor Javadoc lists the kinds. The jobs
 * cover a cached user-agent lookup, WebSettings setup, sync-tree listen completion, measurement
 * store and bundle reads, and a consent-gated app instance id. Fields of other types than a kind
 * expects throw ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.android.gms.common.internal.p0_2;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import operation.ListenComplete;
import operation.OperationSource;

import sync.QueryTag;
import sync.SyncTree;

import v4.AppMetadata;
import v4.BundleResult;
import v4.ConsentSettings;
import v4.ConsentType;
import v4.MeasurementService;
import v4.MeasurementStore;
import v4.ServiceBinder;

public final class TaskCallable implements Callable {

    public final int kind;

    public final Object input, extra;
    public TaskCallable(MeasurementService v4Caller, AppMetadata id) {
        this.kind = 8;
        this.input = id;
        // The service must be non-null; the metadata is not checked until call() runs.
        Objects.requireNonNull(v4Caller);
        this.extra = v4Caller;
      }
    /**
     * mode  
     * <li>0 = read the user agent, caching it locally when no Play Services context is given</li>
     * <li>1 = configure WebSettings</li>
     * <li>2 = get click signals</li>
     * <li>3 = update a query's state in persistence</li>
     * <li>4 = complete a listen at a path</li>
     * <li>5 = complete a tagged listen</li>
     * <li>6 = look up a value in the measurement store</li>
     * <li>7 = load a bundle for an app</li>
     * <li>8 = get the app instance id if analytics storage consent is granted</li>
     * any other = zzk.zzb
     * 
    */
    public TaskCallable(
        int mode,
        Object input,
        Object extra
    ) {
        this.kind = mode;
        this.input = input;
        this.extra = extra;
    }
    
    public TaskCallable(
        Object what,
        Object target,
        int mode,
        boolean bool
    ) {
        // Argument order differs from the three-argument constructor: the first object becomes
        // extra and the second becomes input.
        this.kind = mode;
        this.extra = what;
        this.input = target;
    }

    @Override 
    public final Object call() {
        switch(kind) {
        case 0:
            // extra is the app context and input an optional second context; when input is given
            // its preferences are read but never written, so only the local file acts as a cache.
            Context context = (Context) extra;
            SharedPreferences sharedPreferences;
            boolean cached;
            if (input != null) {
                zze.zza("Attempting to read user agent from Google Play Services.");
                sharedPreferences = ((Context) input).getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                cached = false;
            } else {
                zze.zza("Attempting to read user agent from local cache.");
                sharedPreferences = context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                cached = true;
            }
            // A missing and an empty stored value are treated alike, both falling back to the
            // WebSettings default user agent, which is returned even when it is not persisted.
            String defaultUserAgent = sharedPreferences.getString("user_agent", "");
            if (TextUtils.isEmpty(defaultUserAgent)) {
                zze.zza("Reading user agent from WebSettings");
                defaultUserAgent = WebSettings.getDefaultUserAgent(context);
                if (cached) {
                    // apply() writes asynchronously, so the value may reach disk after this call
                    // returns.
                    sharedPreferences.edit().putString("user_agent", defaultUserAgent).apply();
                    zze.zza("Persisting user agent.");
                }
            }
            return defaultUserAgent;
        case 1:
            // input is the context that supplies the database path and extra the WebSettings being
            // set up; this job always returns true.
            String databasePath = ((Context) input).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
            WebSettings webSettings = (WebSettings) extra;
            webSettings.setDatabasePath(databasePath);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Built-in zoom stays on while its on-screen controls are hidden.
            webSettings.setDisplayZoomControls(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            zzbix textZoomFlag = zzbjg.zzbB;
            // Text zoom is pinned at 100 only when the zzbB flag reads true; otherwise the
            // existing text zoom is left alone.
            if ((Boolean) zzba.zzc().zzd(textZoomFlag)) {
                webSettings.setTextZoom(100);
            }
            webSettings.setAllowContentAccess(false);
            return true;
        case 2:
            return ((TaggingLibraryJsInterface) input)
            .getClickSignals((String) extra);
        case 3:
            ((SyncTree) 
            extra).persistence.setQueryActive(
                (QuerySpec) input
            );
            return null;
        case 4:
            SyncTree syncTree = (SyncTree)
            extra;
            Path path = (Path) input;
            // Persistence is marked complete before the operation is applied, and the events from
            // applying an untagged ListenComplete at the path are returned.
            syncTree.persistence.setQueryComplete(
                QuerySpec.a(path)
            );
        
            return SyncTree.applyOperation(
                        syncTree,
                        new ListenComplete(
                            OperationSource.UNTAGGED,
                            path
                        )
            );
            case 5:
            SyncTree taggedTree = (SyncTree) extra;
            QueryTag tag = (QueryTag) input;
            List events = Collections.emptyList();
            QuerySpec querySpec = (QuerySpec) 
            taggedTree.queryForTag.get(
                tag
            );
            
            // An unknown tag leaves persistence untouched and returns an empty list.
            if (querySpec != null) {
                taggedTree.persistence.setQueryComplete(querySpec);
                events = SyncTree.applyTaggedOperation(
                    taggedTree,
                    querySpec,
                    new ListenComplete(
                        new OperationSource(
                            2, 
                            querySpec.b, 
                            true
                        ),
                        Path.d
                    )
                );
            }
            return events;
        case 6:
            ServiceBinder binder = (ServiceBinder) extra;
            // ensureReady runs before the store is read; the job returns whatever lookup gives for
            // the input string.
            binder.service.ensureReady();
            MeasurementStore store = binder.service.store;
            MeasurementService.checkInitialized(store);
            return store.lookup((String) input);
        case 7:
            ServiceBinder bundleBinder = (ServiceBinder) extra;
            bundleBinder.service.ensureReady();
            Bundle bundle = bundleBinder.service.loadBundle(((AppMetadata) input).appId);
            return new BundleResult(bundle);
        case 8: 
            String appId = ((AppMetadata) input).appId;
            p0_2.i(appId);
            MeasurementService v4Caller = (MeasurementService) extra;
            // Both the service's consent settings for the app and the consent value stored in the
            // metadata must grant analytics storage; if either denies it, a warning is logged and
            // null is returned.
            ConsentSettings consent = v4Caller.getConsentSettings(appId);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;            
            if (!consent.isGranted(analyticsStorage)) {
                v4Caller
                .getLogger()
                .warn
                .log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }  
            
            ConsentSettings storedConsent = 
            ConsentSettings.fromValue(100, ((AppMetadata) input).consent);
            if (!storedConsent.isGranted(analyticsStorage)) {
                v4Caller
                .getLogger()
                .warn
                .log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
            return v4Caller.getAppInfo((AppMetadata) input)
            .getAppInstanceId();
            default:
            // Any other kind treats extra as a zzk and input as a Context, passing null as the
            // second argument.
            return ((zzk) extra).zzb(
                            (Context) input, null
            );
        }
    }
}
