package app.challenges.ui;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.dordetro.app.challenges.DailyQuizTierBadgeBackgroundView;

import app.ColorIds;
import app.model.quiz.ChallengeCardView;
import app.model.quiz.ChallengeTier;

/**
 * Binding adapters for the daily quiz tier card images.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /**
     * Paints the badge background in its tier's colour; a lost challenge keeps only the outer ring.
     */
    public static void bindTierBadge(DailyQuizTierBadgeBackgroundView view, ChallengeCardView viewModel) {
        int colorId = viewModel.getTier() == ChallengeTier.FREE ? ColorIds.freeTier : ColorIds.defaultTier;
        view.setImageDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(), colorId)));
        view.setFill(!Boolean.TRUE.equals(viewModel.getHasLost()));
        view.invalidate();
    }
}
