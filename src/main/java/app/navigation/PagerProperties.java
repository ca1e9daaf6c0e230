/*
 * Declares the property keys of a pager model and passes them, as one fixed list, to
 * DirtyTrackedModel together with the pager being wrapped. Each NamedFieldKey bundles a property
 * name, the names of its getter and setter as strings, and the class of its value, so code holding
 * only a key can name and type the property. The thirteen keys cover paging state (current index,
 * page count, current page), a title, eight page slots and a reload observable.
 */
package app.navigation;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.card.CardsScreen;
import app.card.CardsScreenModel;
import app.card.DemoScreenModel;
import app.card.LoginScreen;
import app.card.LoginScreenModel;
import app.card.PlayerScreenModel;
import app.card.SkipScreenModel;
import app.card.SponsorScreen;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses unchecked and constant-condition warnings across every key declaration below.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class PagerProperties extends DirtyTrackedModel {
    public final static NamedFieldKey currentPageIndex = new NamedFieldKey("currentPageIndex", "getCurrentPageIndex", "setCurrentPageIndex", Integer.class);
    public final static NamedFieldKey numberOfPages = new NamedFieldKey("numberOfPages", "getNumberOfPages", "setNumberOfPages", Integer.class);
    public final static NamedFieldKey currentPage = new NamedFieldKey("currentPage", "getCurrentPage", "setCurrentPage", TabPage.class);
    public final static NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public final static NamedFieldKey welcomePage = new NamedFieldKey("welcomePage", "getWelcomePage", "setWelcomePage", SponsorScreen.class);
    public final static NamedFieldKey notificationsPage = new NamedFieldKey("notificationsPage", "getNotificationsPage", "setNotificationsPage", PlayerScreenModel.class);
    public final static NamedFieldKey analyticsPage = new NamedFieldKey("analyticsPage", "getAnalyticsPage", "setAnalyticsPage", SkipScreenModel.class);
    public final static NamedFieldKey centreBellPage = new NamedFieldKey("centreBellPage", "getCentreBellPage", "setCentreBellPage", DemoScreenModel.class);
    public final static NamedFieldKey club1909Page = new NamedFieldKey("club1909Page", "getClub1909Page", "setClub1909Page", LoginScreenModel.class);
    public final static NamedFieldKey ticketmasterPage = new NamedFieldKey("ticketmasterPage", "getTicketmasterPage", "setTicketmasterPage", LoginScreen.class);
    public final static NamedFieldKey feedPage = new NamedFieldKey("feedPage", "getFeedPage", "setFeedPage", CardsScreenModel.class);
    public final static NamedFieldKey seldeZaPage = new NamedFieldKey("seldeZaPage", "getSeldeZaPage", "setSeldeZaPage", CardsScreen.class);
    public final static NamedFieldKey reloadPageObservable = new NamedFieldKey("reloadPageObservable", "getReloadPageObservable", "setReloadPageObservable", SCRATCHObservable.class);
    // The list is wrapped unmodifiable, so callers can read it but cannot add, remove or reorder
    // keys. Arrays.asList keeps the declaration order, and that is the order the superclass
    // receives.
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            currentPageIndex,
            numberOfPages,
            currentPage,
            title,
            welcomePage,
            notificationsPage,
            analyticsPage,
            centreBellPage,
            club1909Page,
            ticketmasterPage,
            feedPage,
            seldeZaPage,
            reloadPageObservable));

    // allowReads and readOnly go straight to the superclass along with propertyFields. This
    // constructor adds no checks of its own.
    public PagerProperties(BasePageModel pager, boolean allowReads, boolean readOnly) {
        super(pager, allowReads, readOnly, propertyFields);
    }
}
