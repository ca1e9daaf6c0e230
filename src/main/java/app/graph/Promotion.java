/*
 * Holds the display data of one promotional item (texts, image links, a content type, an action
 * button and a night category) behind the PromotionalContent interface. Instances start empty from
 * the package-private constructor and are filled through setters or by copying another
 * PromotionalContent. Copying wraps the action button and the category in new GraphActionButton
 * and PromotionalNightCategoryImpl objects, while the strings and the content type are shared by
 * reference. equals, hashCode and toString all cover the same eleven fields in declaration order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Promotion implements PromotionalContent {
    /**
     * copyFrom copies this into a new GraphActionButton, so a copy does not share this object with
     * its source.
     */
    Prompt actionButton;
    String bannerImageUrl;
    /**
     * Copied by reference and not wrapped, unlike the two nested objects.
     */
    ContentType2 contentType;
    String description;
    String detailsCallToAction;
    String detailsContent;
    String detailsTitle;
    String id;
    String imageUrl;
    String name;
    /**
     * copyFrom copies this into a new PromotionalNightCategoryImpl; null stays null.
     */
    ItemInfo promotionalNightCategory;

    /**
     * Holds one Promotion built at construction, either empty or copied from a PromotionalContent
     * source through the copy constructor.
     */
    public static class PromotionBuilder {
        private final Promotion instance;

        public PromotionBuilder() {
            this.instance = new Promotion();
        }

        public PromotionBuilder(PromotionalContent source) {
            this.instance = new Promotion(source);
        }

    }

    /**
     * Runs the empty constructor first and then copyFrom, so every field is taken from source; a
     * null source throws NullPointerException.
     */
    public Promotion(PromotionalContent source) {
        this();
        copyFrom(source);
    }

    /**
     * Starts a builder around a fresh, empty Promotion.
     */
    public static PromotionBuilder builder() {
        return new PromotionBuilder();
    }

    /**
     * Casts and delegates to the typed overload; a non-PromotionalContent argument throws
     * ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((PromotionalContent) source);
    }

    /**
     * Untyped counterpart of newCopyTyped that returns the same kind of copy.
     */
    public Object newCopy() {
        return newCopyTyped();
    }

    public static PromotionBuilder builder(PromotionalContent source) {
        return new PromotionBuilder(source);
    }

    /**
     * Reads each field once through the source's getters, except the two nested objects, whose
     * getter is called twice: once for the null test and once for the wrap.
     */
    public void copyFrom(PromotionalContent source) {
        this.actionButton = source.getActionButton() == null ? null : new GraphActionButton(source.getActionButton());
        this.bannerImageUrl = source.getBannerImageUrl();
        this.contentType = source.getContentType();
        this.description = source.getDescription();
        this.detailsCallToAction = source.getDetailsCallToAction();
        this.detailsContent = source.getDetailsContent();
        this.detailsTitle = source.getDetailsTitle();
        this.id = source.getId();
        this.imageUrl = source.getImageUrl();
        this.name = source.getName();
        this.promotionalNightCategory = source.getPromotionalNightCategory() != null ? new PromotionalNightCategoryImpl(source.getPromotionalNightCategory()) : null;
    }

    public Promotion newCopyTyped() {
        return new Promotion(this);
    }

    /**
     * Leaves all fields null; the annotation silences the SpotBugs report about non-null fields
     * left unset here.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    Promotion() {
    }

    /**
     * Returns this unchanged, so it can sit in a call chain without effect.
     */
    public Promotion applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects subclasses, so the cast to PromotionalContent below only
        // sees Promotion instances.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compares each field in declaration order and returns false at the first mismatch; two
        // nulls match, but a null against a non-null does not.
        PromotionalContent that = (PromotionalContent) obj;
        if (getActionButton() != null) {
            if (!getActionButton().equals(that.getActionButton())) {
                return false;
            }
        } else if (that.getActionButton() != null) {
            return false;
        }
        if (getBannerImageUrl() != null) {
            if (!getBannerImageUrl().equals(that.getBannerImageUrl())) {
                return false;
            }
        } else if (that.getBannerImageUrl() != null) {
            return false;
        }
        if (getContentType() != null) {
            if (!getContentType().equals(that.getContentType())) {
                return false;
            }
        } else if (that.getContentType() != null) {
            return false;
        }
        if (getDescription() != null) {
            if (!getDescription().equals(that.getDescription())) {
                return false;
            }
        } else if (that.getDescription() != null) {
            return false;
        }
        if (getDetailsCallToAction() != null) {
            if (!getDetailsCallToAction().equals(that.getDetailsCallToAction())) {
                return false;
            }
        } else if (that.getDetailsCallToAction() != null) {
            return false;
        }
        if (getDetailsContent() != null) {
            if (!getDetailsContent().equals(that.getDetailsContent())) {
                return false;
            }
        } else if (that.getDetailsContent() != null) {
            return false;
        }
        if (getDetailsTitle() != null) {
            if (!getDetailsTitle().equals(that.getDetailsTitle())) {
                return false;
            }
        } else if (that.getDetailsTitle() != null) {
            return false;
        }
        if (getId() != null) {
            if (!getId().equals(that.getId())) {
                return false;
            }
        } else if (that.getId() != null) {
            return false;
        }
        if (getImageUrl() != null) {
            if (!getImageUrl().equals(that.getImageUrl())) {
                return false;
            }
        } else if (that.getImageUrl() != null) {
            return false;
        }
        if (getName() != null) {
            if (!getName().equals(that.getName())) {
                return false;
            }
        } else if (that.getName() != null) {
            return false;
        }
        if (getPromotionalNightCategory() != null) {
            if (!getPromotionalNightCategory().equals(that.getPromotionalNightCategory())) {
                return false;
            }
        } else if (that.getPromotionalNightCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public Prompt getActionButton() {
        return this.actionButton;
    }

    @Override
    public String getBannerImageUrl() {
        return this.bannerImageUrl;
    }

    @Override
    public ContentType2 getContentType() {
        return this.contentType;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getDetailsCallToAction() {
        return this.detailsCallToAction;
    }

    @Override
    public String getDetailsContent() {
        return this.detailsContent;
    }

    @Override
    public String getDetailsTitle() {
        return this.detailsTitle;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ItemInfo getPromotionalNightCategory() {
        return this.promotionalNightCategory;
    }

    @Override
    public int hashCode() {
        // Folds the eleven field hashes Horner-style with multiplier 31, with null counting as 0,
        // so each field's weight is 31 raised to the number of fields after it. Example: if only
        // name is set, to "a" (hash 97), the result is 31*97 = 3007, because one field follows it.
        return (31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * (getActionButton() != null ? getActionButton().hashCode() : 0)) + (getBannerImageUrl() != null ? getBannerImageUrl().hashCode() : 0))) + (getContentType() != null ? getContentType().hashCode() : 0))) + (getDescription() != null ? getDescription().hashCode() : 0))) + (getDetailsCallToAction() != null ? getDetailsCallToAction().hashCode() : 0))) + (getDetailsContent() != null ? getDetailsContent().hashCode() : 0))) + (getDetailsTitle() != null ? getDetailsTitle().hashCode() : 0))) + (getId() != null ? getId().hashCode() : 0))) + (getImageUrl() != null ? getImageUrl().hashCode() : 0))) + (getName() != null ? getName().hashCode() : 0))) + (getPromotionalNightCategory() != null ? getPromotionalNightCategory().hashCode() : 0);
    }

    /**
     * Stores the given reference; unlike copyFrom, setters do not wrap nested objects.
     */
    public void setActionButton(Prompt actionButton) {
        this.actionButton = actionButton;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setContentType(ContentType2 contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsCallToAction(String detailsCallToAction) {
        this.detailsCallToAction = detailsCallToAction;
    }

    public void setDetailsContent(String detailsContent) {
        this.detailsContent = detailsContent;
    }

    public void setDetailsTitle(String detailsTitle) {
        this.detailsTitle = detailsTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the category as given, without copying it into a PromotionalNightCategoryImpl.
     */
    public void setPromotionalNightCategory(ItemInfo promotionalNightCategory) {
        this.promotionalNightCategory = promotionalNightCategory;
    }

    @Override
    public String toString() {
        // Prints field values directly, so null fields appear as the text null and nested objects
        // use their own toString.
        return "GraphPromotion{actionButton=" + actionButton + ", bannerImageUrl=" + bannerImageUrl + ", contentType=" + contentType + ", description=" + description + ", detailsCallToAction=" + detailsCallToAction + ", detailsContent=" + detailsContent + ", detailsTitle=" + detailsTitle + ", id=" + id + ", imageUrl=" + imageUrl + ", name=" + name + ", promotionalNightCategory=" + promotionalNightCategory + "}";
    }
}
