/*
 * Builds a points badge's display strings once, at construction, from badge data and translations:
 * the points number as text, an uppercased points label and an uppercased translated tier name,
 * keeping the tier itself for getTier.
 */
package dailyquiz;

import ui.element.BaseElement;
import i18n.I18n;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;
import app.model.quiz.ChallengeTier;
import app.quiz.PointsBadgeViewData;
import app.translation.TranslationKey;
import kotlin.jvm.internal.Intrinsics;

public final class DailyQuizPointsBadgeContentImpl extends BaseElement
    implements DailyQuizPointsBadgeContent {

  private final ChallengeTier tier;
  private final String points;
  private final String pointsLabel;
  private final String tierLabel;

  public DailyQuizPointsBadgeContentImpl(
      PointsBadgeViewData viewData,
      I18n i18N,
      kotlinx.coroutines.CoroutineScope coroutineScope) {
    // Java requires the superclass call first, so the null checks on the arguments run only after
    // it.
    super(coroutineScope);
    Intrinsics.checkNotNullParameter(viewData, "viewData");
    Intrinsics.checkNotNullParameter(i18N, "i18N");
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

    // Example: 150 points become "150".
    this.points = String.valueOf(viewData.getPoints());
    String pointsBadgeText = i18N.getString(TranslationKey.DAILY_QUIZ_POINTS_BADGE);
    // Locale.ROOT keeps uppercasing independent of the device language, so a lowercase i never
    // turns into the Turkish dotted capital I.
    Locale locale = Locale.ROOT;
    String pointsLabelText = pointsBadgeText.toUpperCase(locale);
    Intrinsics.checkNotNullExpressionValue(pointsLabelText, "toUpperCase(...)");
    this.pointsLabel = pointsLabelText;

    String tierName;
    // Each of the six tiers maps to its own translation key; a value outside them throws
    // NoWhenBranchMatchedException, and a null style throws NullPointerException from the switch.
    switch (viewData.getStyle()) {
      case BRONZE:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_BRONZE);
        break;
      case CLASSIC:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_CLASSIC);
        break;
      case FREE:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_FREE);
        break;
      case GOLD:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_GOLD);
        break;
      case PLATINUM:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_PLATINUM);
        break;
      case SILVER:
        tierName = i18N.getString(TranslationKey.CHALLENGE_TIER_SILVER);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    String tierText = tierName.toUpperCase(locale);
    Intrinsics.checkNotNullExpressionValue(tierText, "toUpperCase(...)");
    this.tierLabel = tierText;

    this.tier = viewData.getStyle();
  }

  @Override
  public ChallengeTier getTier() {
    return this.tier;
  }

  @Override
  public String getPoints() {
    return this.points;
  }

  @Override
  public String getPointsLabel() {
    return this.pointsLabel;
  }

  @Override
  public String getTierLabel() {
    return this.tierLabel;
  }
}
