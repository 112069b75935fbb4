/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served
 * here, and its server cannot be reached). It serves a JSON tree read from the file that the
 * system property firebase.database.file names, by default stubs/firebase-database.json.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/firebase-database.json"), path);
    }
}
