/*
 * Maps a ChallengeTier to the progress icon resource and the Compose color used for that tier.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.resources.AppResources;
import app.theme.AppColorsKt;
import app.model.quiz.ChallengeTier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class MembershipTierKt {
    public static final int getTierIconRes(ChallengeTier tier) {
        Intrinsics.checkNotNullParameter(tier, "<this>");
        switch (tier) {
            case PLATINUM:
                return AppResources.ResourceIdGroupThree.progressPlatinum;
            case GOLD:
                return AppResources.ResourceIdGroupThree.progressGold;
            case SILVER:
                return AppResources.ResourceIdGroupThree.progressSilver;
            case BRONZE:
                return AppResources.ResourceIdGroupThree.progressBronze;
            case CLASSIC:
            // CLASSIC and FREE share the classic icon.
            case FREE:
                return AppResources.ResourceIdGroupThree.progressClassic;
            default:
                // Any constant not listed above throws instead of returning a resource id.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final long getTierColor(ChallengeTier tier) {
        Intrinsics.checkNotNullParameter(tier, "<this>");
        switch (tier) {
            case PLATINUM:
                return AppColorsKt.getPrimaryColor(Color.Companion);
            // Every tier other than PLATINUM gets opaque white; the long is Compose's packed color
            // value built from the ARGB literal.
            default:
                return ColorKt.Color(0xFFFFFFFFL);
        }
    }
}
