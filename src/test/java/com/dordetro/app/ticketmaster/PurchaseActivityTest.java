package com.dordetro.app.ticketmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dordetro.app.testing.Screens;
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity;
import com.dranotix.authenticationsdk.AuthSource;
import com.dranotix.authenticationsdk.AuthToken;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.montrealcanadiens.Dordetro.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An event's Buy button opens the purchase screen, which shows the purchase SDK's page for that event. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for the open practice below the promotional night's game
public class PurchaseActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void buyButtonOpensThePurchasePageOfTheEvent() throws Exception {
        openPurchasePage();
    }

    @Test
    public void aLinkWithoutQueryOnThePurchasePageLoadsWithTheAppFlags() throws Exception {
        PurchaseActivity activity = openPurchasePage();
        WebView web = Screens.webView(activity.getWindow().getDecorView());
        // the page's title comes from the discovery API; the page itself may load a moment later
        Screens.waitForTexts(activity, 30, shown -> shadowOf(web).getLastLoadedUrl() != null);
        // the event page's address with no query, as a plain link on a page gives it
        Uri link = Uri.parse(shadowOf(web).getLastLoadedUrl().replaceFirst("[?#].*", ""));
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        assertEquals(link + "?f_app=true&f_appview=true", shadowOf(web).getLastLoadedUrl());
    }

    private PurchaseActivity openPurchasePage() throws Exception {
        Screens.serveSeed();
        Application app = RuntimeEnvironment.getApplication();
        // The member is signed in to the ticketing account: its tokens are stored as the SDK's login screen stores them.
        new AuthDataSaver(new AuthRepository.AuthRepositoryImpl(app, AuthRepository.modernAccountsSharedPrefsFile),
                app.getString(R.string.ticketmaster_api_key))
                .save(AuthSource.ARCHTICS, new AuthToken("archtics-access-1909", null, null, null, false, 3600, false));

        Intent link = Screens.route("habs://buytickets");
        PurchaseTicketsTabEventsActivity events = Robolectric.buildActivity(PurchaseTicketsTabEventsActivity.class, link)
                .setup().visible().get();
        Screens.waitForTexts(events, 30, texts -> texts.contains("Open practice"));
        // the first event listed is the open practice (ticketing event ev-2001): its row's Buy button
        View row = Screens.find(events.getWindow().getDecorView(), "Open practice");
        while (Screens.find(row, "BUY") == null) row = (View) row.getParent();
        View buy = Screens.find(row, "BUY");
        while (!buy.isClickable()) buy = (View) buy.getParent();
        buy.performClick();
        Intent purchase = shadowOf(events).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());

        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, purchase).setup().visible().get();
        // the purchase page looks the event up in the discovery API and shows its name as the page's title
        List<String> texts = Screens.waitForTexts(activity, 30, shown -> shown.contains("Open practice"));
        assertTrue("the purchase page shows " + texts, texts.contains("Open practice"));
        return activity;
    }
}
