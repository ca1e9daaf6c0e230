package icon;

/**
 * An icon of the app, such as a constant of DailyQuizAsset. The default icon stands for "no icon".
 */
public interface IconModel {

    Companion Companion = new Companion();

    Companion companion = Companion;

    final class Companion {
        private static final IconModel NONE = new IconModel() {
        };

        private Companion() {
        }

        public IconModel defaultIcon() {
            return NONE;
        }

        public IconModel getDefault() {
            return defaultIcon();
        }
    }
}
