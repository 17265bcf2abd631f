package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work run off the main thread, whose result is posted to the main thread.
 */
public abstract class BackgroundTask {
    public final AtomicBoolean invoked = new AtomicBoolean();

    public final AtomicBoolean cancelled = new AtomicBoolean();

    public abstract void doInBackground();

    public abstract void onPostExecute(Object result);

    public final void postResult(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
    }
}
