/*
 * Checks the SystemApiCompat wrappers around platform APIs under Robolectric: notification channel
 * creation and lookup, receiver registration with export flags or a permission, sticky broadcast
 * retrieval, and audio focus request setup and release. Each test drives the real framework
 * service objects, then reads the outcome back through Robolectric shadows.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SystemApiCompatTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelsAreCreatedFoundAndBadgeHidden() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The availability channel takes its name from the argument, and the offline channel takes
        // its importance from it, here 2.
        manager.createNotificationChannel(SystemApiCompat.createAvailabilityChannel("Availability"));
        manager.createNotificationChannel(SystemApiCompat.createOfflineChannel(2));
        NotificationChannel availability = SystemApiCompat.getAvailabilityChannel(manager);
        assertEquals("Availability", availability.getName());
        // Nothing here passes an importance for the availability channel, so the 4 comes from
        // createAvailabilityChannel itself.
        assertEquals(4, availability.getImportance());
        NotificationChannel offline = SystemApiCompat.getOfflineChannel(manager);
        assertEquals(2, offline.getImportance());
        // hideBadge acts on the channel object in hand, and the test checks that object, not a
        // fresh lookup from the manager.
        SystemApiCompat.hideBadge(offline);
        assertFalse(offline.canShowBadge());
    }

    @Test
    public void receiversGetTheirBroadcasts() {
        List actions = new ArrayList();
        LocalReceiver receiver = new LocalReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        };
        // Each helper gets its own action, a to e, so the delivered order shows which registration
        // received which broadcast.
        SystemApiCompat.registerNotExportedReceiver(context, receiver, new IntentFilter("a"));
        SystemApiCompat.registerNotExportedInitReceiver(context, receiver, new IntentFilter("b"));
        SystemApiCompat.registerPrivateReceiver(context, receiver, new IntentFilter("c"));
        SystemApiCompat.registerReceiverWithFlags(context, receiver, new IntentFilter("d"), Context.RECEIVER_EXPORTED);
        SystemApiCompat.registerReceiverWithPermission(context, receiver, new IntentFilter("e"), Context.RECEIVER_EXPORTED);
        // Granted before sending, so the broadcast to the receiver registered with this
        // permission, action e, is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST");
        for (String action : new String[] {"a", "b", "c", "d", "e"}) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
        // Broadcasts wait on the main looper, and idling delivers them in the order they were
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b", "c", "d", "e"), actions);
        List<ShadowApplication.Wrapper> registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers();
        // Robolectric lists receivers in registration order, so indexes 0 to 2 are the first three
        // helpers, each expected to register not exported.
        for (int i = 0; i < 3; i++) {
            assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.get(i).flags);
        }
        // Index 4 is the permission-based registration, which must carry this string as its
        // broadcast permission.
        assertEquals("com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", registered.get(4).broadcastPermission);
    }

    @Test
    public void stickyReceiverGivesTheCurrentIntentOrNull() {
        // A sticky broadcast stays available after it is sent, so registering for it returns the
        // intent with level 5.
        context.sendStickyBroadcast(new Intent("sticky").putExtra("level", 5));
        assertEquals(5, SystemApiCompat.registerStickyReceiver(context, new IntentFilter("sticky")).getIntExtra("level", 0));
        // No sticky intent matches the action "none", so the helper returns null.
        assertNull(SystemApiCompat.registerStickyReceiver(context, new IntentFilter("none")));
    }

    @Test
    public void focusRequestKeepsPlayingWhenDuckedAndIsAbandoned() {
        // Built asking to pause when ducked, so the false check below shows that
        // configureFocusRequest overrides it.
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setWillPauseWhenDucked(true);
        AudioFocusRequest request = SystemApiCompat.configureFocusRequest(builder).build();
        assertFalse(request.willPauseWhenDucked());
        AudioManager manager = context.getSystemService(AudioManager.class);
        manager.requestAudioFocus(request);
        SystemApiCompat.abandonFocus(manager, request);
        // Robolectric keeps the last abandoned request, and it must be the same object that was
        // handed to abandonFocus.
        assertSame(request, shadowOf(manager).getLastAbandonedAudioFocusRequest());
    }
}
