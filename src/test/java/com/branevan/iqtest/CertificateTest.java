/*
 * Drives the result screen of a finished quiz through saving a name. A valid name shows the
 * filled-in certificate card and stores one users row, while a refused name only toasts its
 * reason. The card can be written to external storage as a JPEG and shared, and the scoreboard
 * lists the saved rows and clears them. Each test starts from Host.newProcess so that statics and
 * singletons from earlier tests do not carry over, and each name goes through the same save-dialog
 * steps.
 */
package com.branevan.iqtest;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.branevan.iqtest.activities.ResultActivity;
import com.branevan.iqtest.activities.StatActivity;
import com.branevan.iqtest.database.userDAO;
import com.branevan.iqtest.models.user;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void aGoodNameMakesTheCertificateAndSavesTheScore() {
        // Host's quiz answers one question right and one wrong, then finishes.
        ResultActivity result = Host.resultOfAQuiz();
        save(result, "Alice");

        assertEquals(View.VISIBLE, result.findViewById(R.id.cardview_cr).getVisibility());
        assertEquals("Alice", Host.text(result, R.id.cr_name));
        assertEquals("1/25", Host.text(result, R.id.cr_score));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), Host.text(result, R.id.cr_date));
        assertEquals(View.VISIBLE, result.findViewById(R.id.homeBtn).getVisibility());
        // The row is read back through userDAO, which shares the app's database.
        List<user> rows = new userDAO(result).getAllusers();
        assertEquals(1, rows.size());
        assertEquals("Alice", rows.get(0).getName());
        assertEquals(20, rows.get(0).getScore());
    }

    @Test
    public void downloadWritesTheCardAsAJpegAndOffersToShareIt() {
        ResultActivity result = download(Environment.MEDIA_MOUNTED);

        // The picture must be the only file in the IQ Test folder, named as a yyyy-MM-dd_HH-mm-ss
        // timestamp with a .jpg ending, and not empty.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "IQ Test").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg") && saved[0].length() > 0);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as its EXTRA_INTENT and points at the same file
        // by a file Uri.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFailedDownloadSaysSoAndKeepsTheCertificateForARetry() {
        // With storage unmounted the write cannot succeed.
        ResultActivity result = download(Environment.MEDIA_UNMOUNTED);

        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.findViewById(R.id.cardview_cr).getVisibility());
        // Both stay visible so that the user can press download again.
        assertEquals(View.VISIBLE, result.findViewById(R.id.homeBtn).getVisibility());
    }

    @Test
    public void scoreboardListsTheCertificatesAndDeletesThemAll() {
        ResultActivity result = Host.resultOfAQuiz();
        save(result, "Alice");
        // This second result screen is built with no intent; only its save dialog is used.
        save(Robolectric.buildActivity(ResultActivity.class).setup().get(), "Bobby");

        result.findViewById(R.id.statBtn).performClick();
        // The intent the result screen started is passed on, so the scoreboard opens as the app
        // would open it.
        StatActivity scoreboard = Robolectric.buildActivity(StatActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        RecyclerView rows = scoreboard.findViewById(R.id.tv_user);
        assertEquals(2, rows.getAdapter().getItemCount());

        FloatingActionButton delete = scoreboard.findViewById(R.id.fab);
        delete.performClick();
        // Confirms the delete dialog that the fab opened.
        Host.press(DialogAction.POSITIVE);
        assertEquals(0, ((RecyclerView) scoreboard.findViewById(R.id.tv_user)).getAdapter().getItemCount());
        assertEquals(0, new userDAO(scoreboard).getAllusers().size());
        // assertNotEquals accepts the button being either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, delete.getVisibility());
    }

    @Test
    public void refusedNamesShowWhyAndSaveNothing() {
        ResultActivity result = Host.resultOfAQuiz();
        // Each pair is a name and the toast it must raise; Anna has four letters, one short of the
        // five that the rule needs.
        String[][] cases = {
                {"", "please Enter the name"},
                {"Al1ce", "Please Enter only Letter"},
                {"Anna", "length should be greater than 4"},
        };
        // All cases share one result screen, so a refusal must leave the dialog usable for the
        // next try.
        for (String[] c : cases) {
            save(result, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, new userDAO(result).getAllusers().size());
        assertEquals(View.GONE, result.findViewById(R.id.cardview_cr).getVisibility());
    }

    /** Alice's certificate, then its download button pressed, with storage in this state. */
    private static ResultActivity download(String storage) {
        // The permission is granted up front, so the storage state alone decides how the download
        // ends.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(storage);
        ResultActivity result = Host.resultOfAQuiz();
        save(result, "Alice");
        // Laying out the window gives the card a real size to be drawn at, which a non-empty
        // picture needs.
        Host.layout(result.getWindow().getDecorView());
        // homeBtn is the button this helper presses to download.
        result.findViewById(R.id.homeBtn).performClick();
        return result;
    }

    private static void save(ResultActivity result, String name) {
        // Opens the name dialog, which Host.dialog then finds as the latest one.
        result.findViewById(R.id.saveBtn).performClick();
        ((EditText) Host.dialog().getCustomView().findViewById(R.id.nameEdit)).setText(name);
        Host.press(DialogAction.POSITIVE);
    }
}
