/*
 * Gives one warn channel, whose messages go to the Android log under the Measurement tag.
 */
package v4;

import android.util.Log;

/**
 * The measurement service's log channels.
 */
public class Logger {
    public final Channel warn = new Channel();

    public static final class Channel {
        public void log(String message) {
            Log.w("Measurement", message);
        }
    }
}
