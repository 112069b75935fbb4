/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid is served only at 20.0 and
 * later, built on AndroidX). No messaging server registers this device here, so there is no token.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return null;
    }
}
