package app.util;

import android.content.BroadcastReceiver;

/**
 * A receiver that the app registers not exported.
 */
public abstract class LocalReceiver extends BroadcastReceiver {
}
