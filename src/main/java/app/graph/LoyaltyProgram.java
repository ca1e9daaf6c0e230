/*
 * Mutable loyalty card holding a member number, a points total and a QR code string. Copying,
 * equality and hashing cover these three fields. Instances come from the package-private
 * constructor, the copy constructor or Builder, and copies pull each field through the LoyaltyCard
 * getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class LoyaltyProgram implements LoyaltyCard {
    String memberNumber;
    Double points;
    String qrCode;

    public LoyaltyProgram(LoyaltyCard copyOf) {
        this();
        copyFrom(copyOf);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Throws ClassCastException when the argument is not a LoyaltyCard.
     */
    public void copyFrom(Object obj) {
        copyFrom((LoyaltyCard) obj);
    }

    public Object newCopy() {
        return copyOfSelf();
    }

    public static Builder builder(LoyaltyCard copyOf) {
        return new Builder(copyOf);
    }

    /**
     * Copies the references the getters return; points is a boxed Double and may be null.
     */
    public void copyFrom(LoyaltyCard obj) {
        this.memberNumber = obj.getMemberNumber();
        this.points = obj.getPoints();
        this.qrCode = obj.getQrCode();
    }

    public LoyaltyProgram copyOfSelf() {
        return new LoyaltyProgram(this);
    }

    /**
     * The annotation silences a static-analysis warning about fields this constructor leaves
     * unset; all three fields start null.
     */
    @SuppressFBWarnings({"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    LoyaltyProgram() {
    }

    public LoyaltyProgram applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoyaltyCard loyaltyCard = (LoyaltyCard) o;
        if (getMemberNumber() != null ? !getMemberNumber().equals(loyaltyCard.getMemberNumber()) : loyaltyCard.getMemberNumber() != null) {
            return false;
        }
        // Uses Double.equals, so NaN equals NaN while 0.0 and -0.0 are different.
        if (getPoints() != null ? !getPoints().equals(loyaltyCard.getPoints()) : loyaltyCard.getPoints() != null) {
            return false;
        }
        if (getQrCode() != null ? !getQrCode().equals(loyaltyCard.getQrCode()) : loyaltyCard.getQrCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getMemberNumber() {
        return this.memberNumber;
    }

    @Override
    public Double getPoints() {
        return this.points;
    }

    @Override
    public String getQrCode() {
        return this.qrCode;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, in equals order, counting null as 0.
        // With only qrCode set to "a", the result is 97.
        return ((getMemberNumber() != null ? getMemberNumber().hashCode() : 0) * 31
                + (getPoints() != null ? getPoints().hashCode() : 0)) * 31
                + (getQrCode() != null ? getQrCode().hashCode() : 0);
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        return "GraphLoyaltyProgram{memberNumber=" + this.memberNumber + ", points=" + this.points + ", qrCode=" + this.qrCode + "}";
    }

    public static class Builder {
        /**
         * Holds the instance being built, created either empty or as a copy of a LoyaltyCard.
         */
        private final LoyaltyProgram target;

        public Builder() {
            this.target = new LoyaltyProgram();
        }

        public Builder(LoyaltyCard copyOf) {
            this.target = new LoyaltyProgram(copyOf);
        }
    }
}
