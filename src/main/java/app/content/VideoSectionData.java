package app.content;

/**
 * Playback settings for the video lists: whether videos may start on their own on the current
 * connection, and whether the automatic quality applies (mobile data with quality on automatic).
 * AutoplayStateHolder publishes a new one each time the video settings or the connection change.
 */
public final class VideoSectionData {
    private final boolean allowed;
    private final boolean automaticQuality;

    private VideoSectionData(boolean allowed, boolean automaticQuality) {
        this.allowed = allowed;
        this.automaticQuality = automaticQuality;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No autoplay and no automatic quality, until the settings are known.
     */
    public static VideoSectionData create() {
        return new VideoSectionData(false, false);
    }

    public static VideoSectionData empty() {
        return create();
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isAutomaticQuality() {
        return automaticQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoSectionData)) {
            return false;
        }
        VideoSectionData that = (VideoSectionData) o;
        return allowed == that.allowed && automaticQuality == that.automaticQuality;
    }

    @Override
    public int hashCode() {
        return 31 * (allowed ? 1 : 0) + (automaticQuality ? 1 : 0);
    }

    public static class Builder {
        private boolean allowed;
        private boolean automaticQuality;

        public Builder allowed(boolean allowed) {
            this.allowed = allowed;
            return this;
        }

        public Builder automaticQuality(boolean automaticQuality) {
            this.automaticQuality = automaticQuality;
            return this;
        }

        public VideoSectionData build() {
            return new VideoSectionData(allowed, automaticQuality);
        }
    }
}
