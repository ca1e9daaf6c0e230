/*
 * Builds the More tab's section list and turns taps on it into listener calls. The constructor
 * creates one SectionItemImpl per section with a localized title and icons. Each item carries a
 * CallbackAction that routes back through dispatchTap to handleTap, which maps the Section to the
 * matching MoreTabListener method. The listener is held weakly and may be set after construction;
 * taps that arrive with no listener reachable are dropped.
 */
package app.moretab;

import action.CallbackAction;
import analytics.AnalyticsEventTrigger;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.graph.League;
import app.obnovia.AroundTheLeagueViewModel;
import localization.LocalizedStringSource;
import ref.WeakRef;
import id.ImageResource;

import java.util.Arrays;
import java.util.List;

public class MoreTabPresenter extends SectionListImpl {

    private final LocalizedStringSource view;
    /**
     * Starts as an empty WeakRef so handleTap can call get() before setListener has run.
     */
    private WeakRef<MoreTabListener> listener = new WeakRef<>();

    public MoreTabPresenter(LocalizedStringSource view) {
        // Must be assigned before buildSections() runs, because buildSection resolves titles
        // through this.view.
        this.view = view;

        builder()
            .setSections(buildSections())
            .build();
    }

    /**
     * Each item's tap action captures the section, so tapping the NEWS row ends in
     * handleTap(Section.NEWS).
     */
    private SectionItemModel buildSection(final Section section, LocalizedStringKey localizedStringKey, ImageResource imageResource) {
        return SectionItemImpl.builder()
            .setLeftImage(ComponentFactory.createResourceImageFromIcon(imageResource))
            .setTitle(ComponentFactory.createTextStyle(this.view.getString(localizedStringKey)))
            .setRightImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW))
            .setTap(new CallbackAction(this) {
                @Override
                protected void perform(Object o) {
                    // perform casts its argument to MoreTabPresenter, so the action relies on
                    // being given the presenter passed to its constructor.
                    onTap((MoreTabPresenter) o);
                }

                protected void onTap(MoreTabPresenter presenter) {
                    dispatchTap(presenter, section);
                }
            })
            .build();
    }

    /**
     * List order sets display order, which differs from the enum's: connections, news, videos,
     * challenges, NHL, then settings last.
     */
    private List buildSections() {
        return Arrays.asList(
                buildSection(Section.CONNECTIONS, LocalizedStringKey.MORE_TAB_CONNECTIONS_SECTION_TITLE, ImageResource.MORE_TAB_CONNECTIONS_SECTION),
                buildSection(Section.NEWS, LocalizedStringKey.MORE_TAB_NEWS_SECTION_TITLE, ImageResource.MORE_TAB_NEWS_SECTION),
                buildSection(Section.VIDEOS, LocalizedStringKey.MORE_TAB_VIDEOS_SECTION_TITLE, ImageResource.MORE_TAB_VIDEOS_SECTION),
                buildSection(Section.CHALLENGES, LocalizedStringKey.MORE_TAB_CHALLENGES_SECTION_TITLE, ImageResource.MORE_TAB_CHALLENGES_SECTION),
                buildSection(Section.NHL, LocalizedStringKey.MORE_TAB_NHL_SECTION_TITLE, ImageResource.MORE_TAB_NHL_SECTION),
                buildSection(Section.SETTINGS, LocalizedStringKey.MORE_TAB_SETTINGS_SECTION_TITLE, ImageResource.MORE_TAB_SETTINGS_SECTION)
        );
    }

    private void handleTap(Section section) {
        MoreTabListener listener = this.listener.get();

        // With no reachable listener the tap is ignored rather than queued.
        if (listener == null) {
            return;
        }

        switch (section) {
            case CONNECTIONS:
                listener.onConnectionsTapped(AnalyticsEventTrigger.create());
                break;
            case SETTINGS:
                listener.onSettingsTapped(AnalyticsEventTrigger.create());
                break;
            case NEWS:
                listener.onNewsTapped(AnalyticsEventTrigger.create());
                break;
            case VIDEOS:
                listener.onVideosTapped(AnalyticsEventTrigger.create());
                break;
            case CHALLENGES:
                listener.onChallengesTapped(AnalyticsEventTrigger.create());
                break;
            case NHL:
                // Unlike the other sections, NHL passes arguments built for the NHL league instead
                // of an analytics trigger.
                listener.onNhlTapped(AroundTheLeagueViewModel.createArguments(League.NHL));
                break;
        }
    }

    public void setListener(MoreTabListener listener) {
        this.listener = new WeakRef<>(listener);
    }

    /**
     * Static package-private entry the tap action uses to reach the private handleTap.
     */
    static void dispatchTap(MoreTabPresenter o, Section section) {
        o.handleTap(section);
    }

    enum Section {
        CONNECTIONS,
        NEWS,
        VIDEOS,
        SETTINGS,
        CHALLENGES,
        NHL
    }
}
