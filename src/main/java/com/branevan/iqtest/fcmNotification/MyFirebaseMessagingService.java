/*
 * Turns an incoming Firebase Cloud Messaging message into a system notification. onMessageReceived
 * reads the title, message, package name and two image URLs from the message's data map. It
 * downloads both images into instance fields, then calls sendNotification, which reads those
 * fields. The notification shows the promotional image as a big picture, and tapping it opens
 * MainActivity with the package name as an extra.
 */
package com.branevan.iqtest.fcmNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.branevan.iqtest.R;
import com.branevan.iqtest.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "FirebaseMessageService";

    private int smallIcon;
    /**
     * Set by onMessageReceived just before sendNotification reads them; either stays null when its
     * download fails.
     */
    private Bitmap promotionalBitmap;
    private Bitmap largeIconBitmap;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The logging below only traces the message, and the notification is built from the data
        // map alone.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        //-------Get Data from server-----
        String message = remoteMessage.getData().get("message");
        // Map lookups return null for keys the sender left out, and those nulls flow on into the
        // notification text and the image downloads.
        String packageName = remoteMessage.getData().get("package_name");
        String title = remoteMessage.getData().get("title");
        String promotionalImageUrl = remoteMessage.getData().get("promotional_image");
        String largeIconUrl = remoteMessage.getData().get("largeIconURI");

        // Both downloads must finish before sendNotification runs, because it reads these fields
        // rather than taking the bitmaps as arguments.
        promotionalBitmap = getBitmapfromUrl(promotionalImageUrl);
        largeIconBitmap = getBitmapfromUrl(largeIconUrl);

        sendNotification(title, message, packageName);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String title, String messageBody, String packagename) {
        // Tapping the notification opens MainActivity with these extras, so it can tell a
        // server-triggered launch and which package was sent.
        Intent intent = new Intent(this, MainActivity.class);

        intent.putExtra("SERVER_NOTIFICATION", true);
        intent.putExtra("packagename", packagename);
        // If MainActivity is already in the task, the activities above it are finished so the
        // existing instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With a fixed request code and FLAG_UPDATE_CURRENT, a later message overwrites the extras
        // of the pending intent. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setLargeIcon(largeIconBitmap)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(promotionalBitmap)).setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Opens an HTTP connection, decodes the body into a Bitmap and closes the stream and
     * connection. Any exception, including a null or malformed URL, is printed and yields null.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
