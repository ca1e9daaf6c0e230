/*
 * A single Robolectric test drives My tickets from a signed-out start to one event's seats. It
 * polls until the screen starts the login activity for a result, then feeds back the result of the
 * sign-in page that Screens answers. It polls the view tree again until the event titles appear,
 * clicks one, and builds the started tickets screen to read its seat texts. Polling is needed
 * because SDK replies arrive on other threads, so idle alternates looper time with real sleeps.
 * The two tree walkers differ: collect keeps only visible, non-empty texts, while find returns the
 * first exact match.
 */
package com.dordetro.app.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordetro.app.testing.Screens;
import com.dordetro.app.ticketmaster.MyTicketsActivity;
import com.dranotix.tickets.event_tickets.EventTicketsView;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** After the ticketing sign-in, My tickets lists the member's events from the tickets servers, and an event its seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone tall enough for the invite row and the three events
public class MyTicketsTest {

    @Test
    public void listsTheSignedInMembersEventsAndAnEventsSeats() throws Exception {
        Screens.serveSeed();
        Application app = RuntimeEnvironment.getApplication();

        MyTicketsActivity activity = Robolectric.buildActivity(MyTicketsActivity.class, new Intent(app, MyTicketsActivity.class)).setup().get();
        // Nobody is signed in yet: the screen opens the sign-in SDK's login screen, whose page the member answers.
        ShadowActivity.IntentForResult login = null;
        // This gives at most 60 rounds, each advancing the looper 500 ms and sleeping 100 ms, and
        // it stops at the first intent started for a result.
        for (int i = 0; i < 60 && login == null; i++) {
            idle();
            // Reading the shadow's queue consumes the intent, so it is kept in login once found.
            login = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull("no login screen started", login);
        assertEquals(ModernAccountsLoginScreen.class.getName(), login.intent.getComponent().getClassName());

        Activity screen = Screens.answerSignInPage(login.intent);
        // Robolectric never runs the login activity's finish path, so its result code and intent
        // are replayed into MyTicketsActivity as if it had returned.
        shadowOf(activity).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        List<String> texts = new ArrayList<>();
        // The wait ends on the last title checked below; texts is cleared each round so views from
        // an earlier layout are not counted.
        for (int i = 0; i < 60 && !texts.contains("New York at Montréal"); i++) {
            idle();
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        // The seeded account holds tickets for three games (account.tickets of stubs/club-data.json).
        assertTrue(texts.toString(), texts.contains("Boston at Montréal"));
        assertTrue(texts.toString(), texts.contains("Montréal at Toronto"));
        assertTrue(texts.toString(), texts.contains("New York at Montréal"));

        // Opening the event shows its seats: the account's two free tickets in section 112, row F.
        View event = find(activity.getWindow().getDecorView(), "Boston at Montréal");
        while (!event.isClickable()) event = (View) event.getParent();
        event.performClick();
        idle();
        // This reads the activity that the click started; Robolectric records it but does not
        // launch it, so the next line builds it from this intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventTicketsView.class.getName(), next.getComponent().getClassName());
        EventTicketsView tickets = Robolectric.buildActivity(EventTicketsView.class, next).setup().get();
        List<String> seats = new ArrayList<>();
        // The wait ends once two seat texts are seen; seats keeps view-tree order, which the final
        // equality checks as 7 then 8.
        for (int i = 0; i < 60 && seats.size() < 2; i++) {
            idle();
            texts.clear();
            collect(tickets.getWindow().getDecorView(), texts);
            seats.clear();
            // A seat text holds both 112 and " F ", and only its last character is kept, so a text
            // ending "112 F 7" gives "7".
            for (String text : texts) if (text.contains("112") && text.contains(" F ")) seats.add(text.substring(text.length() - 1));
        }
        assertEquals(texts.toString(), List.of("7", "8"), seats);
    }

    /** Runs the main looper while the SDK's requests come back on their own threads. */
    private static void idle() throws InterruptedException {
        // The looper runs tasks due within the next 500 ms of simulated time; the real sleep lets
        // worker threads post their replies before the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(100);
    }

    private static View find(View v, String text) {
        // The walk is depth-first and returns null when nothing matches; unlike collect, it
        // ignores visibility.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view drops its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
