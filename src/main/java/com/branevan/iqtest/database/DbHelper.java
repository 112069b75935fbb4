/*
 * Opens the local SQLite database, building it on first creation by running each statement of an
 * SQL script from the app's assets. It reads quiz questions and brain teasers back as model lists.
 * One instance is shared through getInstance, and each read method queries the readable database
 * and maps each row into a model by column position.
 */
package com.branevan.iqtest.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branevan.iqtest.models.Category;
import com.branevan.iqtest.models.Question;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "iqtest.db";
    // schema and data, run once when the database is created
    private static final String SQL_FILE = "iqtest.sql";
    private static DbHelper instance;
    private Context context;

    private DbHelper(Context context) {
        // Version 1, with an empty onUpgrade, so the script runs only when no database file exists
        // yet.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The script is split at a semicolon that is followed by optional whitespace and a
        // newline. Each statement must therefore end its line with ';', and a semicolon inside a
        // line does not split it.
        try (InputStream in = context.getAssets().open(SQL_FILE); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                // Blank pieces, such as the whitespace after the last statement, are skipped.
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing or unreadable script stops creation
            // with an unchecked exception instead.
            throw new IllegalStateException("Cannot read " + SQL_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Question> getQuestionById() {
        List<Question> questions = new ArrayList<>();
        // Columns are read by position, so this select list must stay in the Question
        // constructor's order; isImageQuestion is stored as an integer, and only 1 counts as true.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, questionText, questionImage, answerA, answerB, answerC, answerD, correctAnswer, isImageQuestion, answer FROM questions ORDER BY id", null);
        while (cursor.moveToNext()) {
            questions.add(new Question(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getInt(8) == 1, cursor.getString(9)));
        }
        cursor.close();
        return questions;
    }

    public List<Category> getBrainQuestion() {
        List<Category> teasers = new ArrayList<>();
        // Ordering by id fixes each teaser's position in the list, and so in any screen built from
        // it.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, question, answer FROM brain_teasers ORDER BY id", null);
        while (cursor.moveToNext()) {
            teasers.add(new Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return teasers;
    }
}
