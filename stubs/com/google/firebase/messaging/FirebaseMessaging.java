/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging is served
 * only at 20.0 and later, built on AndroidX). It keeps the topics that the app subscribes to.
 */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new TreeSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
