/*
 * Exercises the app's screens under Robolectric the way a user reaches them. MainActivity's start
 * button opens SecondClass, a row tap there opens ShowData, and each hop builds the next activity
 * from the intent the previous one fired. Riddles are checked against the SQLite database that the
 * app copies on first run, read straight from its file in _id order. Store, share and mail buttons
 * are checked through the intents they start. The back button is checked through a security
 * manager that turns System.exit into an exception.
 */
package com.caldador.greenblack.paheliyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The screens, run from the launcher through the intents that the app fires. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds the target from the very intent the app fired, so the extras it carries reach the new
     * screen as they would in the app.
     */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SecondClass list() {
        MainActivity main = main();
        // With the ad switches off by default, no interstitial fills, so the launcher opens the
        // list at once.
        main.findViewById(R.id.textView).performClick();
        return started(main, SecondClass.class);
    }

    /** Opens the riddle of the list's row at position, as a tap on that row does. */
    static ShowData riddle(int position) {
        SecondClass list = list();
        ListView listView = list.findViewById(R.id.list);
        // getView builds a fresh row only to serve as the clicked view; position is passed as both
        // the position and the row id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return started(list, ShowData.class);
    }

    /** The database where openOrCreateDatabase opens it. */
    static SQLiteDatabase database() {
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE, so tests can delete rows as well as read them.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("paheliya.sqlite").getPath(), null, 0);
    }

    static Cursor riddles() {
        // Column 0 is the id, column 1 the question and column 2 the answer, the order assertShows
        // and listShowsEveryRiddle read them in.
        return database().query("quote", new String[]{"_id", "author_name", "qte"}, null, null, null, null, "_id");
    }

    static void assertShows(ShowData show, int position) {
        Cursor cursor = riddles();
        // position is the row in _id order, so 2 is the third riddle; the answer must still be
        // INVISIBLE when a riddle first appears.
        cursor.moveToPosition(position);
        assertEquals(cursor.getString(1), show.questionView.getText().toString());
        assertEquals(cursor.getString(2), show.answerView.getText().toString());
        assertEquals(View.INVISIBLE, show.answerView.getVisibility());
    }

    /**
     * Unwraps the chooser that the button started and checks that the wrapped intent is a send of
     * the given MIME type.
     */
    static Intent chooserTarget(Activity activity, String type) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, target.getAction());
        assertEquals(type, target.getType());
        return target;
    }

    @Test
    public void firstRunCopiesTheDatabaseOnce() {
        main();
        // The bundled database holds five riddles. After one is deleted, a second launch must
        // still see four, which shows the copy did not run over the existing file.
        assertEquals(5, riddles().getCount());
        database().delete("quote", "_id=?", new String[]{"5"});
        main();
        assertEquals(4, riddles().getCount());
    }

    @Test
    public void rateAndMoreOpenTheStore() {
        MainActivity main = main();
        main.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.caldador.greenblack.paheliyan", rate.getDataString());
        main.findViewById(R.id.more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is checked here, since the developer part of the link is set in
        // AppConfig.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void startBouncesAndOpensTheList() {
        MainActivity main = main();
        View start = main.findViewById(R.id.textView);
        start.performClick();
        // The click starts a bounce animation that uses the app's DampedCosineInterpolator, and
        // the list still opens after it.
        assertTrue(start.getAnimation().getInterpolator() instanceof DampedCosineInterpolator);
        started(main, SecondClass.class);
    }

    @Test
    public void backFinishesAndExits() {
        MainActivity main = main();
        // Every permission is allowed, but exit throws, so the test sees System.exit(0) without
        // the JVM stopping; finally removes the manager so that later tests can run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The activity is already finishing after the exit was stopped, so finish must run before
        // System.exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void listShowsEveryRiddle() {
        ListView listView = list().findViewById(R.id.list);
        ListAdapter adapter = listView.getAdapter();
        Cursor cursor = riddles();
        assertEquals(cursor.getCount(), adapter.getCount());
        // Rows follow the cursor in _id order, and each row shows the id and the question column.
        for (int i = 0; cursor.moveToNext(); i++) {
            View row = adapter.getView(i, null, listView);
            assertEquals(cursor.getString(0), ((TextView) row.findViewById(R.id.ids)).getText().toString());
            assertEquals(cursor.getString(1), ((TextView) row.findViewById(R.id.name)).getText().toString());
        }
    }

    @Test
    public void openedRiddleShowsItsQuestionInTheFont() {
        ShowData show = riddle(2);
        assertShows(show, 2);
        // Both views share the one Typeface that the screen loaded from the DroidHindi.ttf asset.
        assertSame(show.typeface, show.questionView.getTypeface());
        assertSame(show.typeface, show.answerView.getTypeface());
        assertEquals("DroidHindi.ttf", shadowOf(show.typeface).getFontDescription().getFamilyName());
    }

    @Test
    public void nextAndPreviousStepAndStopAtTheEnds() {
        ShowData show = riddle(0);
        // imageView1 steps back and imageView2 steps forward. Stepping back at the first riddle
        // stays on position 0.
        show.findViewById(R.id.imageView1).performClick();
        assertShows(show, 0);
        show.findViewById(R.id.imageView2).performClick();
        assertShows(show, 1);
        for (int position = 2; position < 5; position++) {
            // Showing the answer before each step checks that the next riddle starts with its
            // answer hidden again.
            show.findViewById(R.id.showanswer).performClick();
            show.findViewById(R.id.imageView2).performClick();
            assertShows(show, position);
        }
        // Stepping forward at the last of the five riddles stays on position 4.
        show.findViewById(R.id.imageView2).performClick();
        assertShows(show, 4);
        show.findViewById(R.id.imageView1).performClick();
        assertShows(show, 3);
    }

    @Test
    public void answerButtonsShowTheAnswer() {
        for (int button : new int[]{R.id.showanswer, R.id.copy}) {
            // A fresh screen for each button, so the answer shown by the first button cannot hide
            // a failure of the second.
            ShowData show = riddle(0);
            show.findViewById(button).performClick();
            assertEquals(View.VISIBLE, show.answerView.getVisibility());
        }
    }

    @Test
    public void rateUsOpensTheStoreOrToasts() {
        ShowData show = riddle(0);
        show.findViewById(R.id.rateus).performClick();
        Intent store = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // nothing resolves, so this click takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        show.findViewById(R.id.rateus).performClick();
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheQuestionOnly() {
        ShowData show = riddle(1);
        show.findViewById(R.id.imageView5).performClick();
        Intent target = chooserTarget(show, "text/plain");
        assertEquals(show.questionView.getText().toString(), target.getStringExtra(Intent.EXTRA_TEXT));
        // The shared text is the question alone, so the answer is not given away.
        assertFalse(target.getStringExtra(Intent.EXTRA_TEXT).contains(show.answerView.getText()));
    }

    @Test
    public void mailWritesToTheContactAddress() {
        ShowData show = riddle(0);
        show.findViewById(R.id.mail).performClick();
        Intent target = chooserTarget(show, "message/rfc822");
        // The first recipient must be the app's contact address.
        assertEquals("contact@mail.example", target.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
