/*
 * Mutable ContentCard implementation holding a news card's two buttons, card size, content type,
 * texts, image addresses and tracking id. An instance is made empty through the package-private
 * constructor and filled by setters, or copied from any ContentCard through the copy constructor,
 * copyFrom or newCopy. Copying rebuilds both buttons as new FeedNewsActionButton objects and the
 * image list as a new ArrayList; all other fields are shared by reference. equals, hashCode and
 * toString each walk the same thirteen fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedItem implements ContentCard {

    /**
     * Primary action button. A copy holds a new FeedNewsActionButton built from the source's
     * button.
     */
    Notice button;

    GraphSize cardSize;

    NewsContentType contentType;

    String detailsBannerImageUrl;

    /**
     * Second button, handled like button: it is null-checked and rebuilt on copy.
     */
    Notice detailsButton;

    String detailsContent;

    String id;

    String imageUrl;

    /**
     * Optional list of image addresses, separate from the single imageUrl. A null list and an
     * empty list count as different in both equals and hashCode.
     */
    List<String> imageUrls;

    String logoUrl;

    String message;

    String title;

    String trackingId;

    /**
     * Runs the empty constructor and then copyFrom, so every field is overwritten from the source.
     * A null source throws NullPointerException at its first getter call.
     */
    public NewsFeedItem(ContentCard copyFeedNewsCustomSource) {
        this();
        copyFrom(copyFeedNewsCustomSource);
    }

    /**
     * Leaves all thirteen fields null; the annotation silences the FindBugs warning about fields
     * not set in a constructor.
     */
    @SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NewsFeedItem() {
    }

    public static NewsFeedItemBuilder builder() {
        return new NewsFeedItemBuilder();
    }

    public static NewsFeedItemBuilder builder(ContentCard copyFeedNewsCustomSource) {
        return new NewsFeedItemBuilder(copyFeedNewsCustomSource);
    }

    /**
     * Overload for untyped callers. It casts and delegates, so a non-ContentCard argument throws
     * ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((ContentCard) source);
    }

    public void copyFrom(ContentCard copyFeedNewsCustomSource) {
        // Each button is wrapped in a new FeedNewsActionButton only when it is present, so a
        // missing button stays null and is never passed to that constructor.
        this.button = ((copyFeedNewsCustomSource.getButton() == null)?null:new FeedNewsActionButton(copyFeedNewsCustomSource.getButton()));
        // cardSize and contentType are stored by reference, not rebuilt.
        this.cardSize = copyFeedNewsCustomSource.getCardSize();
        this.contentType = copyFeedNewsCustomSource.getContentType();
        this.detailsBannerImageUrl = copyFeedNewsCustomSource.getDetailsBannerImageUrl();
        this.detailsButton = ((copyFeedNewsCustomSource.getDetailsButton()!= null)?new FeedNewsActionButton(copyFeedNewsCustomSource.getDetailsButton()):null);
        // String fields are copied by reference, which is enough because Java strings are
        // immutable.
        this.detailsContent = copyFeedNewsCustomSource.getDetailsContent();
        this.id = copyFeedNewsCustomSource.getId();
        this.imageUrl = copyFeedNewsCustomSource.getImageUrl();
        // The image list goes through copyImageUrls, so later changes to the source's list do not
        // show up in this copy.
        this.imageUrls = copyImageUrls(copyFeedNewsCustomSource.getImageUrls());
        this.logoUrl = copyFeedNewsCustomSource.getLogoUrl();
        this.message = copyFeedNewsCustomSource.getMessage();
        this.title = copyFeedNewsCustomSource.getTitle();
        this.trackingId = copyFeedNewsCustomSource.getTrackingId();
    }

    /**
     * Returns null for null input. Otherwise it returns a new ArrayList with the same strings in
     * the same order, null entries included; for example, [a, null] copies to a separate [a,
     * null].
     */
    private List copyImageUrls(List copyImageUrlsInput) {
        if (copyImageUrlsInput == null) {
            return null;
        }
        List copyImageUrlsOutput = new ArrayList<>();
        for (String imageUrlsItem: ((List<String> ) copyImageUrlsInput)) {
            copyImageUrlsOutput.add(imageUrlsItem);
        }
        return copyImageUrlsOutput;
    }

    public NewsFeedItem newNewsFeedItemCopy() {
        // Goes through the copy constructor, so the result shares no button object and no image
        // list with this instance.
        return new NewsFeedItem(this);
    }

    public Object newCopy() {
        // Untyped form of newNewsFeedItemCopy, with the same result.
        return newNewsFeedItemCopy();
    }

    public NewsFeedItem applyDefaults() {
        // Sets no field and returns this, so calls can be chained.
        return this;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Uses an exact runtime-class match, so another ContentCard implementation with equal
        // fields is never equal to this one, which keeps equals symmetric.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        ContentCard other = ((ContentCard) that);
        // Each field is compared the same null-safe way: two nulls match, null against non-null
        // fails, and otherwise the field's own equals decides. The first mismatch returns false.
        if (getButton()!= null) {
            if (!getButton().equals(other.getButton())) {
                return false;
            }
        } else {
            if (other.getButton()!= null) {
                return false;
            }
        }
        if (getCardSize()!= null) {
            if (!getCardSize().equals(other.getCardSize())) {
                return false;
            }
        } else {
            if (other.getCardSize()!= null) {
                return false;
            }
        }
        if (getContentType()!= null) {
            if (!getContentType().equals(other.getContentType())) {
                return false;
            }
        } else {
            if (other.getContentType()!= null) {
                return false;
            }
        }
        if (getDetailsBannerImageUrl()!= null) {
            if (!getDetailsBannerImageUrl().equals(other.getDetailsBannerImageUrl())) {
                return false;
            }
        } else {
            if (other.getDetailsBannerImageUrl()!= null) {
                return false;
            }
        }
        if (getDetailsButton()!= null) {
            if (!getDetailsButton().equals(other.getDetailsButton())) {
                return false;
            }
        } else {
            if (other.getDetailsButton()!= null) {
                return false;
            }
        }
        if (getDetailsContent()!= null) {
            if (!getDetailsContent().equals(other.getDetailsContent())) {
                return false;
            }
        } else {
            if (other.getDetailsContent()!= null) {
                return false;
            }
        }
        if (getId()!= null) {
            if (!getId().equals(other.getId())) {
                return false;
            }
        } else {
            if (other.getId()!= null) {
                return false;
            }
        }
        if (getImageUrl()!= null) {
            if (!getImageUrl().equals(other.getImageUrl())) {
                return false;
            }
        } else {
            if (other.getImageUrl()!= null) {
                return false;
            }
        }
        // List equality is element-wise and ordered, so [a, b] and [b, a] differ, and an empty
        // list does not equal null.
        if (getImageUrls()!= null) {
            if (!getImageUrls().equals(other.getImageUrls())) {
                return false;
            }
        } else {
            if (other.getImageUrls()!= null) {
                return false;
            }
        }
        if (getLogoUrl()!= null) {
            if (!getLogoUrl().equals(other.getLogoUrl())) {
                return false;
            }
        } else {
            if (other.getLogoUrl()!= null) {
                return false;
            }
        }
        if (getMessage()!= null) {
            if (!getMessage().equals(other.getMessage())) {
                return false;
            }
        } else {
            if (other.getMessage()!= null) {
                return false;
            }
        }
        if (getTitle()!= null) {
            if (!getTitle().equals(other.getTitle())) {
                return false;
            }
        } else {
            if (other.getTitle()!= null) {
                return false;
            }
        }
        if (getTrackingId()!= null) {
            if (!getTrackingId().equals(other.getTrackingId())) {
                return false;
            }
        } else {
            if (other.getTrackingId()!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Notice getButton() {
        return button;
    }

    @Override
    public GraphSize getCardSize() {
        return cardSize;
    }

    @Override
    public NewsContentType getContentType() {
        return contentType;
    }

    @Override
    public String getDetailsBannerImageUrl() {
        return detailsBannerImageUrl;
    }

    @Override
    public Notice getDetailsButton() {
        return detailsButton;
    }

    @Override
    public String getDetailsContent() {
        return detailsContent;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTrackingId() {
        return trackingId;
    }

    @Override
    public int hashCode() {
        // Folds the thirteen field hashes in declaration order as result*31+h, using 0 for a null
        // field. For example, if only trackingId is set, to "x", the first twelve steps keep 0 and
        // the result is "x".hashCode(), which is 120.
        int result = 0;
        result = ((result* 31)+(getButton()== null? 0 :getButton().hashCode()));
        result = ((result* 31)+(getCardSize()== null? 0 :getCardSize().hashCode()));
        result = ((result* 31)+(getContentType()== null? 0 :getContentType().hashCode()));
        result = ((result* 31)+(getDetailsBannerImageUrl()== null? 0 :getDetailsBannerImageUrl().hashCode()));
        result = ((result* 31)+(getDetailsButton()== null? 0 :getDetailsButton().hashCode()));
        result = ((result* 31)+(getDetailsContent()== null? 0 :getDetailsContent().hashCode()));
        result = ((result* 31)+(getId()== null? 0 :getId().hashCode()));
        result = ((result* 31)+(getImageUrl()== null? 0 :getImageUrl().hashCode()));
        // Uses the list's order-sensitive hash, matching the ordered comparison in equals.
        result = ((result* 31)+(getImageUrls()== null? 0 :getImageUrls().hashCode()));
        result = ((result* 31)+(getLogoUrl()== null? 0 :getLogoUrl().hashCode()));
        result = ((result* 31)+(getMessage()== null? 0 :getMessage().hashCode()));
        result = ((result* 31)+(getTitle()== null? 0 :getTitle().hashCode()));
        result = ((result* 31)+(getTrackingId()== null? 0 :getTrackingId().hashCode()));
        return result;
    }

    /**
     * Setters store the given value as is, with no null check and no copy. Here the button is not
     * rebuilt, unlike in copyFrom.
     */
    public void setButton(Notice button) {
        this.button = button;
    }

    public void setCardSize(GraphSize cardSize) {
        this.cardSize = cardSize;
    }

    public void setContentType(NewsContentType contentType) {
        this.contentType = contentType;
    }

    public void setDetailsBannerImageUrl(String detailsBannerImageUrl) {
        this.detailsBannerImageUrl = detailsBannerImageUrl;
    }

    public void setDetailsButton(Notice detailsButton) {
        this.detailsButton = detailsButton;
    }

    public void setDetailsContent(String detailsContent) {
        this.detailsContent = detailsContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Keeps the caller's list, so later changes to that list show through this object and affect
     * equals and hashCode.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public String toString() {
        // Prints every field as name=value inside braces after a fixed label. Nulls print as the
        // text null, and the list prints through its own toString.
        return (((((((((((((((((((((((((((((((((((((((("GraphFeedNewsCustom"+"{")+"button=")+ button)+", ")+"cardSize=")+ cardSize)+", ")+"contentType=")+ contentType)+", ")+"detailsBannerImageUrl=")+ detailsBannerImageUrl)+", ")+"detailsButton=")+ detailsButton)+", ")+"detailsContent=")+ detailsContent)+", ")+"id=")+ id)+", ")+"imageUrl=")+ imageUrl)+", ")+"imageUrls=")+ imageUrls)+", ")+"logoUrl=")+ logoUrl)+", ")+"message=")+ message)+", ")+"title=")+ title)+", ")+"trackingId=")+ trackingId)+"}");
    }

    /**
     * Builder class for NewsFeedItem objects.
     * 
     * @see app.graph.NewsFeedItem
     */
    public static class NewsFeedItemBuilder {

        /**
         * Holds the instance created by whichever constructor was chosen.
         */
        private final NewsFeedItem instance;

        public NewsFeedItemBuilder() {
            instance = new NewsFeedItem();
        }

        /**
         * Starts from a copy of the given card, as the copy constructor does.
         */
        public NewsFeedItemBuilder(ContentCard copyFeedNewsCustomSource) {
            instance = new NewsFeedItem(copyFeedNewsCustomSource);
        }

    }

}
