/*
 * Checks what BackgroundCallable.call gives for each kind number passed with a target: URI query
 * parameters, view size JSON, reverting user writes in a sync tree, a measurement object built
 * from a client config, a service call checked against the worker thread, and a background task
 * that posts its result to the main looper.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.nonagon.signalgeneration.TaggingLibraryJsInterface;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.PersistenceManager;

import sync.CompoundWrite;
import sync.SyncTree;

import tasks.BackgroundTask;

import v4.MeasurementClient;
import v4.MeasurementService;
import v4.ServiceBinder;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCallableTest {

    @Test
    public void uriGivesItsQueryParameters() {
        // Each query parameter becomes one map entry, so a=1&b=2 gives {a=1, b=2}.
        Map params = (Map) new BackgroundCallable(Uri.parse("https://host/p?a=1&b=2"), 0).call();
        assertEquals(Map.of("a", "1", "b", "2"), params);
    }

    @Test
    public void viewSignals() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 30, 40);
        // Kind 1 reports the laid-out view's size as JSON, so a 30 by 40 layout gives width 30 and
        // height 40.
        assertEquals("{\"width\":30,\"height\":40}", new BackgroundCallable(new TaggingLibraryJsInterface(view), 1).call());
    }

    @Test
    public void removingUserWritesRevertsThemAtTheRoot() {
        SyncTree tree = new SyncTree(new PersistenceManager());
        QuerySpec a = QuerySpec.a(new Path("/a")), b = QuerySpec.a(new Path("/b/c"));
        tree.persistence.setQueryActive(a);
        tree.persistence.setQueryActive(b);
        // With no user writes, kind 2 yields no events, even though two queries are active.
        assertEquals(List.of(), new BackgroundCallable(tree, 2).call());
        tree.persistence.userWrites.add("w");
        tree.pendingWrites.allWrites.add("w");
        // Once a write exists, the revert reaches both active queries, /a and /b/c. It also
        // empties both write lists and resets visibleWrites to the shared EMPTY instance.
        List events = (List) new BackgroundCallable(tree, 2).call();
        assertEquals(new HashSet(List.of(a, b)), new HashSet(events));
        assertTrue(tree.persistence.userWrites.isEmpty());
        assertTrue(tree.pendingWrites.allWrites.isEmpty());
        assertSame(CompoundWrite.EMPTY, tree.pendingWrites.visibleWrites);
    }

    @Test
    public void measurementObjectTakesTheClientConfig() {
        Bundle config = new Bundle();
        Object made = new BackgroundCallable(new MeasurementClient(config), 3).call();
        assertSame(config, ((com.google.android.gms.internal.measurement.zzt) made).a);
    }

    @Test
    public void serviceCallThrowsOnAndOffTheWorker() throws Exception {
        MeasurementService service = new MeasurementService(RuntimeEnvironment.getApplication());
        // The first call runs on the test thread and fails the worker check. The submit below
        // relies on service.worker having been set by that call.
        BackgroundCallable callable = new BackgroundCallable(new ServiceBinder(service), null, "s");
        try {
            callable.call();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Call expected from worker thread", e.getMessage());
        }
        try {
            // On the worker thread the check passes and the call fails later. The executor wraps
            // that failure in an ExecutionException, so the message is read from its cause.
            service.worker.submit(callable).get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("Unexpected call on client side", e.getCause().getMessage());
        }
    }

    static class Task extends BackgroundTask {
        final List posted = new ArrayList();
        /**
         * When this is set, doInBackground throws this exact instance, so the test can match the
         * rethrown exception by identity.
         */
        final RuntimeException failure;

        Task(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public void doInBackground() {
            if (failure != null) {
                throw failure;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            posted.add(result);
        }
    }

    @Test
    public void taskRunsAndPostsOneNull() {
        Task task = new Task(null);
        // Kind 9 returns null, and the task is expected to be marked invoked and to post a single
        // null result.
        assertNull(new BackgroundCallable(task, 9).call());
        // The result is posted through the main looper, so posted stays empty until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(null), task.posted);
        assertTrue(task.invoked.get());
        assertFalse(task.cancelled.get());
    }

    @Test
    public void failingTaskIsCancelledPostsNullAndRethrows() {
        RuntimeException failure = new RuntimeException("boom");
        Task task = new Task(failure);
        try {
            // A failing task is expected to be marked cancelled and to still post null, and call
            // rethrows the same exception instance.
            new BackgroundCallable(task, 9).call();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(null), task.posted);
        assertTrue(task.cancelled.get());
    }
}
