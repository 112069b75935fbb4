/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: one path in the JSON tree file.
 * It reads the file and answers on the main thread, later, as the real one answers from the server.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    node = JsonParser.parseReader(reader);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e.getMessage()));
                    return;
                }
                for (String key : path.split("/")) {
                    if (key.isEmpty()) continue;
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
                // Here missing data calls onCancelled; the real client calls onDataChange with a
                // snapshot that holds no value.
                if (node == null || node.isJsonNull()) {
                    listener.onCancelled(new DatabaseError("No data at " + path));
                } else {
                    listener.onDataChange(new DataSnapshot(node));
                }
            }
        });
    }
}
