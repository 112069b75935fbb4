/*
 * Reads the question set once from the Questions node of a Firebase Realtime Database and hands it
 * to a MyCallBack, because the read finishes asynchronously. The shared instance keeps the
 * FirebaseDatabase from the first getIntance call; later calls return that instance and ignore
 * their arguments.
 */
package com.branevan.iqtest.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.branevan.iqtest.interfaces.MyCallBack;
import com.branevan.iqtest.models.Question;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineDbHelper {
    private static OnlineDbHelper instance;
    private FirebaseDatabase firebaseDatabase;

    private OnlineDbHelper(FirebaseDatabase firebaseDatabase) {
        this.firebaseDatabase = firebaseDatabase;
    }

    public static synchronized OnlineDbHelper getIntance(Context context, FirebaseDatabase firebaseDatabase) {
        if (instance == null) {
            instance = new OnlineDbHelper(firebaseDatabase);
        }
        return instance;
    }

    public void readData(final MyCallBack callback) {
        // A single-value listener fires once and is then removed, so later changes to the data are
        // not pushed to the app.
        firebaseDatabase.getReference("Questions").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Question> questions = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Firebase maps each child to a Question, using its no-argument constructor,
                    // in the node's child order.
                    questions.add(child.getValue(Question.class));
                }
                callback.setQuestionList(questions);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("firebase", databaseError.getMessage());
                // The callback runs on failure as well, with an empty list, so the caller hears
                // back on both paths.
                callback.setQuestionList(new ArrayList<Question>());
            }
        });
    }
}
