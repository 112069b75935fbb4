/*
 * Stores and lists scoreboard entries in the users table of the shared local database, and can
 * clear them all.
 */
package com.branevan.iqtest.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.branevan.iqtest.models.user;

import java.util.ArrayList;
import java.util.List;

public class userDAO {
    private static final String TABLE = "users";
    private SQLiteDatabase db;

    public userDAO(Context context) {
        // The writable database is opened here, so the first use anywhere creates the database
        // from its script.
        db = DbHelper.getInstance(context).getWritableDatabase();
    }

    // The caller's id is not stored: the table numbers its rows itself.
    public void addUser(user u) {
        ContentValues values = new ContentValues();
        values.put("name", u.getName());
        values.put("score", u.getScore());
        values.put("time", u.getTime());
        db.insert(TABLE, null, values);
    }

    public List<user> getAllusers() {
        List<user> users = new ArrayList<>();
        // Sorting by id gives the entries a stable order from call to call.
        Cursor cursor = db.query(TABLE, new String[]{"id", "name", "score", "time"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            users.add(new user(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        cursor.close();
        return users;
    }

    public void deleteAll() {
        // A null where-clause deletes every row.
        db.delete(TABLE, null, null);
    }
}
