/*
 * Holds an autoplay mode and a video quality behind VideoSettingsContract, with setters, value
 * equality, hashing, copying and a non-null check. The nested VideoSettingsBuilder owns one
 * mutable instance, empty or copied from another contract, sets values through its with-methods
 * and returns it from build() through applyDefaults, which leaves it unchanged.
 */
package app.settings2;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class VideoSettings implements VideoSettingsContract {
    AutoplayMode autoplayMode;
    VideoQuality videoQuality;

    /**
     * Takes both values from other through its getters; a null other throws NullPointerException
     * in copyFrom.
     */
    public VideoSettings(VideoSettingsContract other) {
        this();
        copyFrom(other);
    }

    /**
     * Leaves both fields null for the builder or copy constructor to fill; the annotation quiets
     * the FindBugs report about unset non-null fields.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    VideoSettings() {
    }

    public static VideoSettingsBuilder builder() {
        return new VideoSettingsBuilder();
    }

    public static VideoSettingsBuilder builder(VideoSettingsContract other) {
        return new VideoSettingsBuilder(other);
    }

    public VideoSettings applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so no other VideoSettingsContract implementation
        // compares equal; each field then matches when both are null or equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoSettingsContract other = (VideoSettingsContract) o;

        {
            final AutoplayMode thisValue = getAutoplayMode();
            final AutoplayMode otherValue = other.getAutoplayMode();
            if (thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) {
                return false;
            }
        }
        {
            final VideoQuality thisValue = getVideoQuality();
            final VideoQuality otherValue = other.getVideoQuality();
            if (thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public AutoplayMode getAutoplayMode() {
        return autoplayMode;
    }

    @Override
    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, with 31 as multiplier and 0 for null;
        // VideoQuality's enum hash is the identity hash, so the value can differ between runs and
        // should not be stored.
        int result = getAutoplayMode() != null ? getAutoplayMode().hashCode() : 0;
        result = 31 * result + (getVideoQuality() != null ? getVideoQuality().hashCode() : 0);
        return result;
    }

    public void setAutoplayMode(AutoplayMode autoplayMode) {
        this.autoplayMode = autoplayMode;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VideoSettings{");
        sb.append("autoplayMode=").append(autoplayMode);
        sb.append(", videoQuality=").append(videoQuality);
        sb.append('}');
        return sb.toString();
    }

    /**
     * An argument that is not a VideoSettingsContract throws ClassCastException at the cast.
     */
    public void copyFrom(Object other) {
        copyFrom((VideoSettingsContract) other);
    }

    public void copyFrom(VideoSettingsContract other) {
        autoplayMode = other.getAutoplayMode();
        videoQuality = other.getVideoQuality();
    }

    public Object newCopy() {
        return newTypedCopy();
    }

    public VideoSettings newTypedCopy() {
        return new VideoSettings(this);
    }

    /**
     * Lists every null field before throwing, so both names appear when both are unset; otherwise
     * returns this for chaining.
     */
    public VideoSettingsContract validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (getAutoplayMode() == null) {
            nullFields.add("autoplayMode");
        }
        if (getVideoQuality() == null) {
            nullFields.add("videoQuality");
        }

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + StringUtils.join(nullFields, ", ")));
        }

        return this;
    }

    public static class VideoSettingsBuilder {
        private final VideoSettings settings;

        public VideoSettingsBuilder(VideoSettingsContract other) {
            settings = new VideoSettings(other);
        }

        public VideoSettingsBuilder() {
            settings = new VideoSettings();
        }

        public VideoSettingsBuilder withAutoplayMode(AutoplayMode autoplayMode) {
            settings.setAutoplayMode(autoplayMode);

            return this;
        }

        public VideoSettingsBuilder withVideoQuality(VideoQuality videoQuality) {
            settings.setVideoQuality(videoQuality);
            return this;
        }

        /**
         * Returns the builder's own instance without copying or validating, so later with-calls on
         * the builder still change it.
         */
        public VideoSettings build() {
            return settings.applyDefaults();
        }
    }
}
