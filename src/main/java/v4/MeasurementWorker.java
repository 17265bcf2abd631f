/*
 * Runs submitted callables on one executor thread and lets code assert that it is on that thread.
 */
package v4;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The service's one worker thread.
 */
public class MeasurementWorker {
    private volatile Thread thread;

    /**
     * The factory saves the thread it builds for checkOnWorkerThread. Until the first submit this
     * field is null, so the check fails for every caller.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> thread = new Thread(runnable));

    public Future submit(Callable callable) {
        return executor.submit(callable);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
