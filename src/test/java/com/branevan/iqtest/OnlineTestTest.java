/*
 * Checks the online quiz, whose questions come from the JSON file named by the system property
 * firebase.database.file: the five questions, the picture of the second one, a retry snackbar when
 * there is no network, and the Oops dialog when the file cannot be read.
 */
package com.branevan.iqtest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevan.iqtest.activities.MainActivity;
import com.branevan.iqtest.activities.QuestionActivity;
import com.branevan.iqtest.utils.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineTestTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @After
    public void tearDown() {
        // The property is process-wide, so leaving it set would send every later test to the
        // missing file.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void onlineQuizShowsTheDatabaseQuestionsAndLoadsThePicture() throws Exception {
        QuestionActivity quiz = Host.openQuiz(R.id.online_mode);

        assertTrue(Common.is_mode_online);
        assertEquals(5, Common.fragmentList.size());
        // 0/5 means none of the five questions is answered yet.
        assertEquals("0/5", Host.text(quiz, R.id.tx_n_question));
        View picture = Common.fragmentList.get(1).getView();
        assertEquals("What colour is the shape in the picture?", ((TextView) picture.findViewById(R.id.tx_Question)).getText().toString());
        assertEquals("C. Red", ((TextView) picture.findViewById(R.id.radio_c)).getText().toString());
        // The picture is not loaded by the time the quiz opens, so the test waits before checking
        // the drawable and the hidden spinner.
        Host.waitForPicture(picture);
        assertNotNull(((ImageView) picture.findViewById(R.id.q_img)).getDrawable());
        assertEquals(View.GONE, picture.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void withoutNetworkASnackbarOffersRetry() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.online_mode).performClick();
        // Runs the pending main-thread work so the snackbar is on screen before it is looked up.
        Host.idle();

        View snackbar = home.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Looks like you're offline!", ((TextView) snackbar).getText().toString());
        // While offline no dialog opens; only the snackbar answers the click.
        assertNull(ShadowDialog.getLatestDialog());

        // With Wi-Fi connected again, Retry on the snackbar must reach the Instructions dialog.
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        home.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals("Instructions", Host.dialog().getTitleView().getText().toString());
    }

    @Test
    public void missingDatabaseFileLeadsToOops() {
        // The named file does not exist, so the database read fails through onCancelled, and the
        // quiz shows Oops with no questions.
        System.setProperty("firebase.database.file", "no-such-file.json");
        Host.openQuiz(R.id.online_mode);

        assertEquals("Oops!", Host.dialog().getTitleView().getText().toString());
        assertTrue(Common.fragmentList.isEmpty());
    }
}
