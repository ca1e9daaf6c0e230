package com.dordetro.app.connections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dordetro.app.testing.Screens;
import com.dordetro.app.ticketmaster.MyTicketsActivity;
import com.dranotix.authenticationsdk.AuthSource;
import com.dranotix.authenticationsdk.AuthToken;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.presencesdk.transfer.inapp.details.TransferInAppDetailsActivity;
import com.dranotix.tickets.event_tickets.EventTicketsView;
import com.dranotix.tickets.eventlist.EventsFragment;
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity;
import com.dranotix.tickets.transfer.TmxTransferDialogView;
import com.montrealcanadiens.Dordetro.R;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From an event's tickets, the tickets SDK's send flow transfers a seat to an e-mail address (a refused transfer changes nothing) or assigns one to a contact (a refused cancel is reported), and sell opens the account manager's page; from My tickets, an invite's details open and the invite is accepted (a failed try offers it again). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone tall enough for the invite row and the three events
public class TicketTransferTest {

    /** The My tickets screens a test opened: their events lists stop after it, as on closing (each live list acts on every invite tap). */
    private static final List<MyTicketsActivity> myTicketsScreens = new ArrayList<>();

    @After
    public void stopKoin() {
        for (MyTicketsActivity screen : myTicketsScreens) stopEventsLists(screen.getSupportFragmentManager());
        myTicketsScreens.clear();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void stopEventsLists(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof EventsFragment) f.getViewModelStore().clear();
            stopEventsLists(f.getChildFragmentManager());
        }
    }

    @Test
    public void sendsASeatToAnEmailAndTheServerHoldsItAsTransferPending() {
        EventTicketsView tickets = openEventTickets();
        send(tickets, "9", "jo.gagnon@example.com");

        // The server now holds seat 9 as sent to that address, and the event's screen shows it.
        String transfers = waitFor(() -> {
            String body = get("/tmx/transfers.json?eventId=ev-1010");
            return body.contains("jo.gagnon@example.com") ? body : null;
        });
        assertTrue(transfers, transfers.contains("\"seat_label\":\"9\""));
        // Reloaded, seat 9's page carries the "sent" overlay (and no longer offers saving to the phone); seat 8's does not.
        waitFor(() -> overlay(tickets, "9") != null && overlay(tickets, "9").isShown() ? true : null);
        assertFalse(overlay(tickets, "8").isShown());
    }

    @Test
    public void aTransferTheServerRefusesLeavesTheSeatAndOffersToTryAgain() {
        EventTicketsView tickets = openEventTickets();
        // The member's own address: the ticket server refuses to send tickets to their holder.
        TmxTransferDialogView dialog = send(tickets, "8", "fan@club1909.example");

        TextView retry = dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_btn_initiate_transfer);
        waitFor(() -> "Try again".contentEquals(retry.getText()) ? true : null);
        assertTrue(dialog.isAdded());
        assertFalse(get("/tmx/transfers.json?eventId=ev-1010").contains("fan@club1909.example"));
        assertFalse(overlay(tickets, "8").isShown());
    }

    @Test
    public void assignsASeatToAContactAndTheServerHoldsTheAssign() {
        // The Boston game (seats 7, 8 and, posted for resale, 9): Send tickets opens the assign sheet (assign_flow_enabled).
        EventTicketsView tickets = openEventTickets("Boston at Montréal");
        tickets.findViewById(com.dranotix.tickets.R.id.tickets_btn_send_tickets).performClick();
        AssignSenderActivity assign = Robolectric.buildActivity(AssignSenderActivity.class,
                shadowOf(tickets).getNextStartedActivity()).setup().get();
        View sheet = assign.getWindow().getDecorView();
        Screens.waitForComposeTexts(sheet, 20, t -> t.contains("Seat information: 112 F 7"));
        // Seat 7 is the member's own; seat 8 goes to Jo Gagnon, entered by hand.
        assertTrue(Screens.clickComposeText(sheet, "Seat information: 112 F 7"));
        assertTrue(Screens.clickComposeText(sheet, "Confirm"));
        Screens.waitForComposeTexts(sheet, 10, t -> t.contains("This ticket"));
        assertTrue(Screens.clickComposeText(sheet, "This ticket"));
        Screens.waitForComposeTexts(sheet, 10, t -> t.contains("Enter manually"));
        assertTrue(Screens.clickComposeText(sheet, "Enter manually"));
        View form = waitFor(() -> composeWindow("New contacts enter first name"));
        assertTrue(Screens.typeComposeText(form, "New contacts enter first name", "Jo"));
        assertTrue(Screens.typeComposeText(form, "New contacts enter last name", "Gagnon"));
        assertTrue(Screens.typeComposeText(form, "New contacts enter email", "jo.gagnon@example.com"));
        assertTrue(Screens.clickComposeText(form, "Confirm"));
        Screens.waitForComposeTexts(sheet, 10, t -> t.contains("Jo Gagnon"));
        assertTrue(Screens.clickComposeText(sheet, "Confirm"));

        // The server holds seat 8 as assigned to Jo (pending her acceptance) and seat 7 as the member's own; the sheet shows it.
        String assigns = waitFor(() -> {
            String body = get("/tmx/assigns.json?eventId=ev-1008");
            return body.contains("jo.gagnon@example.com") ? body : null;
        });
        assertTrue(assigns, assigns.contains("{\"ticket_id\":\"tk-1008-8\",\"assign\":{\"id\""));
        assertTrue(assigns, assigns.matches(".*\"tk-1008-7\",\"assign\":\\{[^}]*\"assign_type\":\"SELF\".*"));
        assertTrue(Screens.waitForComposeTexts(sheet, 10, t -> t.contains("PENDING")).contains("Assignee tickets: Jo Gagnon"));

        // Meanwhile the assign is cancelled on the account manager's site: cancelling it here too, the server answers 404,
        // and the sheet reports the failure rather than a cancel.
        request("DELETE", "/tmx/assign/" + assigns.replaceAll(".*\"tk-1008-8\",\"assign\":\\{\"id\":\"([^\"]+)\".*", "$1") + ".json?eventId=ev-1008");
        List<SemanticsNode> trash = trashIcons(sheet);
        click(trash.get(trash.size() - 1)); // Jo's row comes last
        assertTrue(Screens.clickComposeText(waitFor(() -> composeWindow("Remove Assigned")), "Remove Assigned"));
        assertNotNull(waitFor(() -> composeWindow("Something wrong")));
    }

    /** The clickable images with an empty description (the sheet's trash icons) under [v], in drawing order. */
    private static List<SemanticsNode> trashIcons(View v) {
        List<SemanticsNode> found = new ArrayList<>();
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            trashIcons(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(trashIcons(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    private static void trashIcons(SemanticsNode n, List<SemanticsNode> found) {
        if (List.of("").equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()))
                && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) found.add(n);
        for (SemanticsNode child : n.getChildren()) trashIcons(child, found);
    }

    private static void click(SemanticsNode n) {
        assertTrue(n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke());
        idle();
    }

    private static View composeWindow(String text) {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String n : g.getViewRootNames()) if (Screens.composeTexts(g.getRootView(n)).contains(text)) return g.getRootView(n);
        return null;
    }

    @Test
    public void sellTicketsOpensTheAccountManagersSellPage() {
        EventTicketsView tickets = openEventTickets();
        View sell = tickets.findViewById(com.dranotix.tickets.R.id.tickets_btn_sell_tickets);
        assertTrue("Sell tickets disabled", sell.isEnabled());
        sell.performClick();
        Intent page = waitFor(() -> shadowOf(tickets).getNextStartedActivity());
        // Resale runs on the account manager's web pages: the SDK's web view opens the event's sell page.
        assertTrue(page.toString(), page.getComponent().getClassName().endsWith("TransferSellOrdersWebView"));
        String url = page.getStringExtra("TransferSellOrdersWebViewUrl");
        assertTrue(url, url.contains("/user/events/sell/ev-1010/"));
    }

    @Test
    public void acceptsAnInviteAndItsSeatJoinsTheAccount() throws Exception {
        MyTicketsActivity myTickets = openMyTickets();
        // The invite that sam.roy sent (ticketing.invites of stubs/club-data.json) heads the list.
        Screens.waitForTexts(myTickets, texts -> texts.contains("Accept"));
        // A first try that times out fails, and once the list has reloaded the invite is offered again.
        String failed = myTickets.getString(com.dranotix.presencesdk.R.string.accept_invite_error_msg);
        try (AutoCloseable timeout = timeoutsOn("/member/invites/")) {
            clickable(find(myTickets.getWindow().getDecorView(), "Accept")).performClick();
            waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        }
        Screens.waitForTexts(myTickets, 5, t -> !t.contains("Accept"));
        assertTrue(Screens.waitForTexts(myTickets, 10, t -> t.contains("Accept")).contains("Accept"));
        clickable(find(myTickets.getWindow().getDecorView(), "Accept")).performClick();

        // Accepted, the invite leaves the server's list, its seat (section 210, row C, seat 4) is the member's, and the row goes.
        waitFor(() -> get("/tmx/member/invites.json").contains("inv-1") ? null : true);
        String seats = get("/tmx/events/securetickets/ev-1010.json");
        assertTrue(seats, seats.contains("\"section_label\":\"210\",\"row_label\":\"C\",\"seat_label\":\"4\""));
        List<String> texts = Screens.waitForTexts(myTickets, t -> !t.contains("Accept"));
        assertFalse(texts.toString(), texts.contains("Accept"));
    }

    @Test
    public void viewDetailsOpensTheInvitesTransferDetails() {
        MyTicketsActivity myTickets = openMyTickets();
        Screens.waitForTexts(myTickets, texts -> texts.contains("View details"));
        clickable(find(myTickets.getWindow().getDecorView(), "View details")).performClick();

        // The details page names the sender, the count of tickets and the event (ev-1010).
        Intent details = waitFor(() -> shadowOf(myTickets).getNextStartedActivity());
        TransferInAppDetailsActivity page = Robolectric.buildActivity(TransferInAppDetailsActivity.class, details).setup().get();
        List<String> texts = Screens.waitForTexts(page, t -> t.contains("New York at Montréal"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("sam\\.roy@club1909\\.example sent you \\d+ tickets? for New York at Montréal")));
    }

    /** Signed in to ticketing, My tickets lists the member's events. */
    private static MyTicketsActivity openMyTickets() {
        Screens.serveSeed();
        Application app = RuntimeEnvironment.getApplication();
        // What the device has that the host lacks: the platform's own HttpURLConnection (in the host's android-all),
        // which takes the PATCH that the JVM's refuses.
        try {
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
        } catch (Error alreadySet) {
            // an earlier test of this class installed it
        }
        // The member signed in to ticketing before (the sign-in service is not rebuilt: its tokens are stored through the SDK).
        new AuthDataSaver(new AuthRepository.AuthRepositoryImpl(app, AuthRepository.modernAccountsSharedPrefsFile),
                app.getString(R.string.ticketmaster_api_key))
                .save(AuthSource.ARCHTICS, new AuthToken("archtics-access-1909", null, null, null, false, 3600, false));

        MyTicketsActivity myTickets = Robolectric.buildActivity(MyTicketsActivity.class, new Intent(app, MyTicketsActivity.class)).setup().get();
        myTicketsScreens.add(myTickets);
        Screens.waitForTexts(myTickets, texts -> texts.contains("New York at Montréal"));
        return myTickets;
    }

    private static ActivityController<EventTicketsView> ticketsScreen;

    /** From My tickets, the New York game's tickets (seats 8 and 9 in section 112, row F). */
    private static EventTicketsView openEventTickets() {
        return openEventTickets("New York at Montréal");
    }

    /** From My tickets, the tickets of the event called [name] (its seats are in section 112). */
    private static EventTicketsView openEventTickets(String name) {
        MyTicketsActivity myTickets = openMyTickets();
        clickable(find(myTickets.getWindow().getDecorView(), name)).performClick();
        Intent next = shadowOf(myTickets).getNextStartedActivity();
        ticketsScreen = Robolectric.buildActivity(EventTicketsView.class, next).setup();
        EventTicketsView tickets = ticketsScreen.get();
        Screens.waitForTexts(tickets, texts -> texts.stream().anyMatch(t -> t.contains("112")));
        return tickets;
    }

    /** Send tickets: picks the seat, enters the recipient, sends; returns the transfer dialog. */
    private static TmxTransferDialogView send(EventTicketsView tickets, String seat, String email) {
        View send = tickets.findViewById(com.dranotix.tickets.R.id.tickets_btn_send_tickets);
        assertNotNull("no Send tickets button", send);
        assertTrue("Send tickets disabled", send.isEnabled());
        send.performClick();
        // With assign_flow_enabled the assign sheet opens first; the member chooses to transfer instead.
        AssignSenderActivity assign = Robolectric.buildActivity(AssignSenderActivity.class,
                shadowOf(tickets).getNextStartedActivity()).setup().get();
        View sheet = assign.getWindow().getDecorView();
        Screens.waitForComposeTexts(sheet, 20, t -> t.contains("Transfer the tickets instead"));
        assertTrue(Screens.clickComposeText(sheet, "Transfer the tickets instead"));
        waitFor(() -> assign.isFinishing() ? true : null);
        ticketsScreen.pause().resume();
        TmxTransferDialogView dialog = waitFor(() -> dialog(tickets.getSupportFragmentManager()));
        waitFor(() -> box(dialog.requireView(), seat)).setChecked(true);
        idle();
        dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_tv_forward).performClick();
        EditText contact = waitFor(() -> dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_et_email_or_phone));
        ((EditText) dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_et_first_name)).setText("Jo");
        ((EditText) dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_et_last_name)).setText("Gagnon");
        contact.setText(email);
        dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_btn_enter_recipient).performClick();
        waitFor(() -> dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_tv_recipient));
        dialog.requireView().findViewById(com.dranotix.tickets.R.id.tickets_btn_initiate_transfer).performClick();
        return dialog;
    }

    private static void idle() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static <T> T waitFor(Supplier<T> get) {
        for (int i = 0; i < 60; i++) {
            T value = get.get();
            if (value != null) return value;
            idle();
        }
        T value = get.get();
        assertNotNull(value);
        return value;
    }

    private static TmxTransferDialogView dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TmxTransferDialogView) return (TmxTransferDialogView) f;
            TmxTransferDialogView child = dialog(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /** The state overlay on the image of the ticket page whose seat is [seat]; null while the tickets reload. */
    private static View overlay(EventTicketsView tickets, String seat) {
        ViewGroup pager = tickets.findViewById(com.dranotix.tickets.R.id.tickets_vp_event_tickets);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView location = page.findViewById(com.dranotix.tickets.R.id.tickets_tv_seat_location);
            if (location != null && location.getText().toString().endsWith(" " + seat)) {
                return page.findViewById(com.dranotix.tickets.R.id.tickets_fl_ticket_state_overlay);
            }
        }
        return null;
    }

    private static CheckBox box(View v, String seat) {
        if (v instanceof CheckBox && ((CheckBox) v).getText().toString().endsWith(seat)) return (CheckBox) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox found = box(((ViewGroup) v).getChildAt(i), seat);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View clickable(View v) {
        return v.isClickable() ? v : clickable((View) v.getParent());
    }

    private static void request(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
            c.setRequestMethod(method);
            assertTrue(path, c.getResponseCode() < 300);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Until closed, the app's requests whose path holds [path] time out before they reach the server: the platform's
     * HTTP stack asks the JVM's cookie handler before each request.
     */
    private static AutoCloseable timeoutsOn(String path) {
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws java.io.IOException {
                if (uri.getPath().contains(path)) throw new InterruptedIOException("timeout");
                return Map.of();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        return () -> CookieHandler.setDefault(null);
    }

    private static String get(String path) {
        try (InputStream in = new URL("http://127.0.0.1:8089" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
