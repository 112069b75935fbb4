/*
 * Drives MyFirebaseMessagingService with hand-built data messages and checks the one notification
 * it posts and what a tap on it opens. message() fills the data keys, deliver() builds the service
 * under Robolectric and calls onMessageReceived directly, and posted() asserts that exactly one
 * notification is shown and returns it. A tap is replayed by starting MainActivity with the Intent
 * saved in the notification's PendingIntent, then reading the next activity it starts. Each test
 * begins with Host.newProcess().
 */
package com.branevan.iqtest;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.branevan.iqtest.activities.MainActivity;
import com.branevan.iqtest.fcmNotification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.game";

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void messageIsNotifiedAndItsTapOpensTheLink() throws Exception {
        // A real PNG from the app's assets gives the service bytes it can decode; the relative
        // path resolves against the directory the tests run from.
        final byte[] picture = Files.readAllBytes(Paths.get("src/main/assets/images/q1.png"));
        // Port 0 lets the system pick a free port, read back below through getAddress(); a backlog
        // of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every path answers with the same PNG, so both promo.png and icon.png resolve to it.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(picture);
            }
        });
        server.start();
        String pictures = "http://localhost:" + server.getAddress().getPort();
        try {
            deliver(message("New game", LINK, pictures + "/promo.png", pictures + "/icon.png"));
        } finally {
            // The server stops as soon as deliver returns, so the picture check below holds only
            // if onMessageReceived fetched the images before returning.
            server.stop(0);
        }

        Notification posted = posted();
        assertEquals("New game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try our new puzzle", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // EXTRA_PICTURE is set by the big-picture style, so its presence shows the promotional
        // image was downloaded and used.
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));

        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // MainActivity must start the link itself, as an ACTION_VIEW on the URL the message
        // carried.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(LINK), opened.getData());
    }

    @Test
    public void messageWhosePicturesCannotBeFetchedIsStillNotified() {
        // Port 1 on localhost normally refuses connections and "not a url" cannot be fetched, so
        // both images fail and the notification must still appear without a picture.
        deliver(message("New game", LINK, "http://localhost:1/promo.png", "not a url"));

        Notification posted = posted();
        assertEquals("New game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void theTapOfTheLatestMessageOpensItsOwnLink() {
        deliver(message("Old game", "https://example.com/old-game", "not a url", "not a url"));
        deliver(message("New game", LINK, "not a url", "not a url"));

        // posted() demands exactly one notification, so the second message must replace the first;
        // its tap carries the new link under the extra "packagename", although the data key is
        // "package_name".
        assertEquals(LINK, shadowOf(posted().contentIntent).getSavedIntent().getStringExtra("packagename"));
    }

    @Test
    public void aLinkThatNoAppOpensGoesToTheSystemChooser() {
        // With checkActivities(true), startActivity throws when no activity answers an intent, as
        // on a device; the chooser and the permission request are given system activities, while a
        // plain ACTION_VIEW of the link finds none.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        systemActivity("android", "ChooserActivity", Intent.ACTION_CHOOSER);
        systemActivity("org.robolectric.permissioncontroller", "GrantPermissionsActivity", PackageManager.ACTION_REQUEST_PERMISSIONS);
        deliver(message("New game", LINK, "not a url", "not a url"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(posted().contentIntent).getSavedIntent()).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
        // The chooser wraps the original ACTION_VIEW in EXTRA_INTENT, which must still carry the
        // link.
        assertEquals(Uri.parse(LINK), ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    /** An activity of the device's own that answers this action, as a phone has one. */
    private static void systemActivity(String owner, String name, String action) {
        ComponentName activity = new ComponentName(owner, owner + "." + name);
        IntentFilter answers = new IntentFilter(action);
        // Implicit intents given to startActivity match only filters that declare
        // CATEGORY_DEFAULT.
        answers.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, answers);
    }

    /**
     * The null third argument gives no notification payload, so each message is data-only; every
     * message has the same body text, which the first test checks as EXTRA_TEXT.
     */
    private static RemoteMessage message(String title, String link, String promotionalImage, String largeIcon) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", "Try our new puzzle");
        data.put("package_name", link);
        data.put("promotional_image", promotionalImage);
        data.put("largeIconURI", largeIcon);
        return new RemoteMessage("/topics/all", data, null);
    }

    private static void deliver(RemoteMessage message) {
        // create() runs onCreate before the direct call, as the system does before it delivers a
        // message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero means nothing was posted, and more than one means a later message did not replace
        // the earlier one.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }
}
