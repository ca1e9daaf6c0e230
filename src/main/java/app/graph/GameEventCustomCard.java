/*
 * Mutable card holding five strings: action URL, image URL, message, title and tracking id.
 * Copying, equality and hashing all cover exactly these fields. The copy constructor starts empty
 * and then pulls every field through the Card getters, so any Card implementation can serve as the
 * source. Builder only wraps a new or copied instance.
 */
package app.graph;

public class GameEventCustomCard implements Card {
    String actionUrl;
    String imageUrl;
    String message;
    String title;
    String trackingId;

    /**
     * Accepts any Card, not only this class. A null argument throws NullPointerException inside
     * copyFrom at the first getter call.
     */
    public GameEventCustomCard(Card copyOf) {
        this();
        copyFrom(copyOf);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Casts before delegating, so an argument that is not a Card throws ClassCastException.
     */
    public void copyFrom(Object obj) {
        copyFrom((Card) obj);
    }

    public Object newCopy() {
        return copyOfSelf();
    }

    public static Builder builder(Card copyOf) {
        return new Builder(copyOf);
    }

    /**
     * Overwrites all five fields, including with any nulls the source returns.
     */
    public void copyFrom(Card obj) {
        this.actionUrl = obj.getActionUrl();
        this.imageUrl = obj.getImageUrl();
        this.message = obj.getMessage();
        this.title = obj.getTitle();
        this.trackingId = obj.getTrackingId();
    }

    public GameEventCustomCard copyOfSelf() {
        return new GameEventCustomCard(this);
    }

    public GameEventCustomCard() {
    }

    /**
     * Returns the same instance unchanged; no field gets a default here.
     */
    public GameEventCustomCard applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals an instance of this
        // class, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Card card = (Card) o;
        // Each field is compared null-safely: two nulls match, and null against a value does not.
        if (getActionUrl() != null ? !getActionUrl().equals(card.getActionUrl()) : card.getActionUrl() != null) {
            return false;
        }
        if (getImageUrl() != null ? !getImageUrl().equals(card.getImageUrl()) : card.getImageUrl() != null) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(card.getMessage()) : card.getMessage() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(card.getTitle()) : card.getTitle() != null) {
            return false;
        }
        if (getTrackingId() != null ? !getTrackingId().equals(card.getTrackingId()) : card.getTrackingId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getActionUrl() {
        return this.actionUrl;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getTrackingId() {
        return this.trackingId;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with multiplier 31, in the same order equals uses, counting
        // null as 0. With only trackingId set to "a", the result is 97, the hash of "a".
        return ((((getActionUrl() != null ? getActionUrl().hashCode() : 0) * 31
                + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31
                + (getMessage() != null ? getMessage().hashCode() : 0)) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
        return "GraphGameEventCustomCard{actionUrl=" + this.actionUrl + ", imageUrl=" + this.imageUrl + ", message=" + this.message + ", title=" + this.title + ", trackingId=" + this.trackingId + "}";
    }

    public static class Builder {
        /**
         * Created once in the constructor, either empty or copied from a Card.
         */
        private final GameEventCustomCard target;

        public Builder() {
            this.target = new GameEventCustomCard();
        }

        public Builder(Card copyOf) {
            this.target = new GameEventCustomCard(copyOf);
        }
    }
}
