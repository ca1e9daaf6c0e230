/*
 * Builds a feed card from one FeedItem: the constructor fills each AbstractFeedCard property from
 * the item, and the tap action reports the tap to a listener set through setListener. A tap goes
 * from the CallbackAction through runAction to notifyAction, which opens the dossier and then
 * opens the item in a way chosen by its type. The cache key and isSameAs let a diffing list match
 * cards by id and compare their visible text and image.
 */
package app.dossier.feed;

import te.ComponentFactory;
import app.button.DiffItem;

import app.deeplink2.DateFormatter;
import app.deeplink2.HtmlUtils;

import app.feed3.BellCenterView;

import id.ImageResource;

import action.Action;
import action.CallbackAction;

import app.deeplink2.ObjectUtils;

import ref.WeakRef;

public class DossierCard extends AbstractFeedCard {
    private WeakRef listenerRef = new WeakRef();
    private final FeedItem item;

    DossierCard(DateFormatter dateFormatter, FeedItem item, String nextDossier, boolean format) {
        this.item = item;
        String title = HtmlUtils.decodeHtmlEntities(item.getTitle());
        // When format is true the decoded title is upper-cased before it is styled.
        setTitle(ComponentFactory.createTextStyle(format ? title.toUpperCase() : title));
        setSubTitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(item.getSubtitle())));
        // A missing publish date, as in every CustomItem, gets the plain clock row instead of a
        // time-ago text.
        if (item.getPublishedAt() != null) {
            setClockTime(ComponentFactory.createClockRow(dateFormatter.formatTimeAgo(item.getPublishedAt())));
        } else {
            setClockTime(ComponentFactory.createClockTimeCardRow());
        }
        setImage(ComponentFactory.createRemoteImageNamed(item.getImageUrl(), ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER));
        setTapAction(createAction(nextDossier));
        // The play icon is hidden for anything that is not a video.
        setPlayIcon(ComponentFactory.createResourceImageFlag(ImageResource.ICN_VIDEO_PLAY, item.getType() != FeedItemType.VIDEO));
    }

    static void runAction(DossierCard dossierCard, String nextDossier) {
        dossierCard.notifyAction(nextDossier);
    }

    /**
     * The action is built on this card and hands it back to execute; nextDossier is captured for
     * the later tap.
     */
    private Action createAction(String nextDossier) {
        return new CallbackAction<DossierCard>(this) {
            @Override
            protected void execute(DossierCard dossierCard) {
                onRun(dossierCard);
            }

            protected void onRun(DossierCard dossierCard) {
                DossierCard.runAction(dossierCard, nextDossier);
            }
        };
    }

    /**
     * Does nothing when no listener is held. openDossier is called first; then an ARTICLE opens by
     * its id, a VIDEO opens a deeplink only when it has a URL, and a CUSTOM item opens its card
     * only when one is present.
     */
    private void notifyAction(String nextDossier) {
        BellCenterView listener = (BellCenterView) this.listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.openDossier(nextDossier, this.item, this);
        switch (this.item.getType()) {
            case ARTICLE:
                listener.openUrl(this.item.getId());
                return;
            case VIDEO:
                if (this.item.getUrl() != null) {
                    listener.openDeeplink(this.item.getId(), this.item.getUrl(), this.item.getSectionName());
                    return;
                }
                return;
            case CUSTOM:
                if (this.item.getCustom() != null) {
                    listener.openCustomContent(this.item.getCustom(), this.item.getOriginId());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public String getCacheKey() {
        return "feed_type_dossier_" + this.item.getId();
    }

    @Override
    public String getText2() {
        return this.item.getId();
    }

    @Override
    public boolean isSameAs(DiffItem otherItem) {
        if (!(otherItem instanceof DossierCard)) {
            return false;
        }
        AbstractFeedCard other = (DossierCard) otherItem;
        // True only when the other item is a DossierCard whose clock label text, title text and
        // image URL all equal this card's.
        return (!ObjectUtils.areEqual(other.getClockTime().getLabel().getText(), getClockTime().getLabel().getText()) || !ObjectUtils.areEqual(other.getTitle().getText(), getTitle().getText()) || !ObjectUtils.areEqual(other.getImage().getUrl(), getImage().getUrl())) ? false : true;
    }

    public void setListener(BellCenterView listener) {
        this.listenerRef = new WeakRef(listener);
    }
}
