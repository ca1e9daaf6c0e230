/*
 * Daily quiz challenge dialog. It fixes the contest type to DAILY_QUIZ, so the base loads that
 * contest's rules, and it supplies the header and logo images and the error title key.
 */
package challenges;

import te.ComponentFactory;
import app.button.ImageSource;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.graph.ContestType;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import id.ImageResource;
import localization.LocalizedStringSource;

public class DailyQuiz extends ChallengeBase implements ChallengeView {

    public DailyQuiz(ResourceFactory resourceFactory,
                     NotificationViewModel dispatcher,
                     LocalizedStringSource localizedStringSource,
                     AnalyticsTracker analyticsTracker) {

        super(
                resourceFactory,
                dispatcher,
                localizedStringSource,
                analyticsTracker,
                ContestType.DAILY_QUIZ
        );
    }

    /**
     * Uses the French title image when the resources report a French region, and the English one
     * otherwise.
     */
    @Override
    protected ImageSource createHeaderImage() {
        ImageResource logoResource = LocaleUtils.isFrenchRegion(resources) ?
                ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_FR :
                ImageResource.CHALLENGES_DAILY_QUIZ_TITLE_IMAGE_DEFAULT_EN;

        return ComponentFactory
                .createResourceImageFromIcon(logoResource);
    }

    /**
     * Nothing is shown behind the header; a hidden image object is returned for this slot.
     */
    @Override
    protected ImageSource createHeaderBackgroundImage() {
        return ComponentFactory.createHiddenResourceImage();
    }

    @Override
    protected LocalizedStringKey createErrorKey() {
        return LocalizedStringKey.DAILY_QUIZ_TITLE;
    }

    /**
     * The logo slot is filled with the info header background resource.
     */
    @Override
    protected ImageSource createLogoImage() {
        return ComponentFactory
                .createResourceImageFromIcon(ImageResource.CHALLENGES_DAILY_QUIZ_INFO_HEADER_BACKGROUND);
    }
}
