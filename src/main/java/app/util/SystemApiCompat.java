/*
 * Static helpers wrapping platform calls for notification channels, broadcast receiver
 * registration with export flags or a sender permission, and audio focus requests. Channels are
 * created and looked up in pairs that share a fixed id. The class is abstract and has only static
 * members, so it is used without instances.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class SystemApiCompat {

    /**
     * Returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return 
        notificationManager.getNotificationChannel(
            "com.google.android.gms.availability"
        );
    }

    public static void registerReceiverWithPermission(
        Context context,
        BroadcastReceiver broadcastReceiver,
        IntentFilter intentFilter,
        int flags
    ) {
        // Only senders holding the given permission can deliver to this receiver; the null
        // scheduler runs onReceive on the main thread, and flags sets the export behaviour.
        context.registerReceiver(broadcastReceiver, 
        intentFilter,
        "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
         null, 
         flags);
    }

    public static void registerNotExportedReceiver(Context context,
    LocalReceiver localReceiver,
    IntentFilter intentFilter) {
        // Context.RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. The same
        // applies to the other receivers registered with it.
        context.registerReceiver(
            localReceiver, 
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        );
    }
    
    /**
     * Uses the same id that getOfflineChannel looks up, with the caller's importance level.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel(
            "offline_notification_channel", "AdMob Offline Notifications", importance
        );
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return
        notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void registerPrivateReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The caller picks the export flag, unlike the helpers here that pass RECEIVER_NOT_EXPORTED.
     */
    public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    public static void registerNotExportedConfigReceiver(
        Context context,
        ConfigChangeReceiver configChangeReceiver,
        IntentFilter intentFilter
    ) {
        context.registerReceiver(
            configChangeReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static Intent registerStickyReceiver(Context context,
    IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent matching the filter, or null if there is none.
        return 
            context.registerReceiver(
                null, 
                intentFilter, 
                Context.RECEIVER_NOT_EXPORTED
            );  
    }

    public static void abandonFocus(
        AudioManager audioManager,
        AudioFocusRequest focusRequest
    ) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void doNothing() {}

    public static AudioFocusRequest.Builder configureFocusRequest(
        AudioFocusRequest.Builder builder
    ) {
        // Passing false lets the system lower the volume when ducked instead of the app being
        // expected to pause.
        return builder.setWillPauseWhenDucked(
            false
        );
    }
    
    public static void registerNotExportedInitReceiver(Context context, LocalReceiver localReceiver, IntentFilter intentFilter) {
        context.registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Takes effect only if set before the channel is registered with the notification manager.
     */
    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Same id that getAvailabilityChannel looks up.
        return new NotificationChannel(
            "com.google.android.gms.availability",
             name, 
             NotificationManager.IMPORTANCE_HIGH
        );
    }
}
