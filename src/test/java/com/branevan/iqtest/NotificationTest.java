package com.branevan.iqtest;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
        final byte[] picture = Files.readAllBytes(Paths.get("src/main/assets/images/q1.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(picture);
            }
        });
        server.start();
        String pictures = "http://localhost:" + server.getAddress().getPort();
        try {
            deliver(message("New game", "Try our new puzzle", pictures + "/promo.png", pictures + "/icon.png"));
        } finally {
            server.stop(0);
        }

        Notification posted = posted();
        assertEquals("New game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try our new puzzle", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));

        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(LINK), opened.getData());
    }

    @Test
    public void messageWhosePicturesCannotBeFetchedIsStillNotified() {
        deliver(message("New game", "Try our new puzzle", "http://localhost:1/promo.png", "not a url"));

        Notification posted = posted();
        assertEquals("New game", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.extras.get(Notification.EXTRA_PICTURE));
    }

    private static RemoteMessage message(String title, String text, String promotionalImage, String largeIcon) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", text);
        data.put("package_name", LINK);
        data.put("promotional_image", promotionalImage);
        data.put("largeIconURI", largeIcon);
        return new RemoteMessage("/topics/all", data, null);
    }

    private static void deliver(RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    private static Notification posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }
}
