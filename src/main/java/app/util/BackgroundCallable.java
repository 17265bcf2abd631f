/*
 * Runs one job chosen by kind, casting the single input to the type that job expects; an input of
 * any other type throws ClassCastException. Kinds 0 to 3 read or reset state held by the input,
 * kind 4 only runs checks and then throws, and any other kind runs the input as a BackgroundTask
 * at background priority.
 */
package app.util;

import android.net.Uri;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.firebase.database.core.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import operation.AckUserWrite;

import sync.CompoundWrite;
import sync.SyncTree;
import sync.WriteTree;

import tasks.BackgroundTask;

import tree.ImmutableTree;

import v4.AppInfo;
import v4.MeasurementClient;
import v4.MeasurementService;
import v4.MeasurementWorker;
import v4.ServiceBinder;

public final class BackgroundCallable implements Callable {

    public final int kind;

    public final Object input;
    
    public BackgroundCallable(
        Object input,
        int kind
    ) {
        this.kind = kind;
        this.input = input;
    }

    /**
     * Fixes the kind at 4 and keeps only the binder as input.
     */
    public BackgroundCallable(ServiceBinder binder,
        AppInfo appInfo,
        String str) {
            this.kind = 4;
            this.input = binder;
    }

    @Override
    public final Object call() {
        switch(kind) {
        case 0:
            zzt.zzc();
            return zzs.zzT((Uri) input);
        case 1:
            return ((TaggingLibraryJsInterface) input).getViewSignals();
        case 2:
            SyncTree syncTree = (SyncTree)
            input;

            // Persisted user writes are removed first, then the in-memory write tree is emptied;
            // the old write list is copied beforehand because the emptiness check below must still
            // see the writes that were just dropped.
            syncTree.persistence.removeAllUserWrites();
            WriteTree writeTree = syncTree.pendingWrites;
            List list = Collections.emptyList();
            List pendingWrites = new ArrayList(writeTree.allWrites);
            writeTree.visibleWrites = CompoundWrite.EMPTY;
            writeTree.allWrites = new ArrayList();
            
            // With no pending writes the empty list is returned and nothing is applied; otherwise
            // the result is the event list from applying one AckUserWrite to the tree.
            if (!pendingWrites.isEmpty()) { 
                list = SyncTree.applyOperation(
                    syncTree,
                    new AckUserWrite(
                        Path.d,
                        new ImmutableTree(true), 
                        true   
                    )

            );

                }

            return list;
            
        case 3:
            return 
            new com.google.android.gms.internal.measurement.zzt(((MeasurementClient) input).config);
        case 4:
            ServiceBinder binder = 
            (ServiceBinder) input;
            // The readiness and worker-thread checks run first, so if one of them throws, that
            // error surfaces instead of the IllegalStateException below.
            binder.service.ensureReady();
            MeasurementWorker worker = binder.service.worker;
            MeasurementService.checkInitialized(worker);
            worker.checkOnWorkerThread();
            throw new IllegalStateException("Unexpected call on client side");
        default:
            BackgroundTask task = (BackgroundTask) input;
            // Marked invoked before any work starts, so the flag is set even when doInBackground
            // throws.
            task.invoked.set(true);
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.doInBackground();
                Binder.flushPendingCommands();
                
            } catch (Throwable th) {
                // On failure the task is marked cancelled and posts a null result in the finally
                // block before the throwable is rethrown, so a result is posted on both the
                // success and failure paths.
                try {
                    task.cancelled.set(true);
                    throw th;
                } finally {
                    task.postResult(null);
                }
            }
            task.postResult(null);
            return null;
        }
    }
}
