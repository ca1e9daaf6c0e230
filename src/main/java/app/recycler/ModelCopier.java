/*
 * Copies display state from one bindable cell model into another of the same concrete kind,
 * through each kind's public getters and setters. copyCell first copies the hidden flag whenever
 * both sides are BindableModelImpl. It then tests the pair against the kinds in a fixed order and
 * runs at most one kind-specific private helper.
 */
package app.recycler;

import action.Action;
import bindable.BindableModel;
import component.BindableModelImpl;
import app.deeplink2.EmptyCallback;
import app.indicator.ButtonViewModelImpl;
import app.standings3.TeamViewModelImpl;
import app.stats.PlayerRowModel;
import app.model.state.TextModelImpl;

/**
 * Abstract and used only through its static methods.
 */
public abstract class ModelCopier {

    private static void copyPlayerFields(PlayerRowModel from, PlayerRowModel to) {
        to.setNumber(from.getNumber());
        to.setName(from.name());
        to.setTap(from.getTap());
    }

    private static void copyScoreFields(BindableModelImpl from, BindableModelImpl to) {
        to.setHidden(from.isHidden());
    }

    private static void copyTitledFields(ButtonViewModelImpl from, ButtonViewModelImpl to) {
        to.setTitle(from.getTitle());
        to.setTap(from.getTap());
        to.setImageResource(from.getImageResource());
        to.setBackgroundImageResource(from.getBackgroundImageResource());
    }

    private static void copyTextFields(TextModelImpl from, TextModelImpl to) {
        to.setText(from.getText());
    }

    private static void copyTabFields(TabModelImpl from, TabModelImpl to) {
        to.setTopImageResource(from.getTopImageResource());
        to.setBottomImageResource(from.getBottomImageResource());
        to.setTitle(from.getTitle());
        // A null source tap becomes a new EmptyCallback, so the target tab always ends with a
        // non-null Action.
        Action tap = from.getTap();
        if (tap != null) {
            to.setTap(tap);
        } else {
            to.setTap(new EmptyCallback());
        }
        to.setSelected(from.isSelected());
    }

    private static void copyCardFields(TeamViewModelImpl from, TeamViewModelImpl to) {
        to.setClinchIndicator(from.getClinchIndicator());
        to.setTeamCode(from.getTeamCode());
        to.setTap(from.getTap());
        to.setTeamLogo(from.getTeamLogo());
        to.setTeamPosition(from.getTeamPosition());
        // This replaces the tap set a few lines above. The value that remains is the source tap
        // or, when that is null, a new EmptyCallback.
        Action tap = from.getTap();
        if (tap != null) {
            to.setTap(tap);
        } else {
            to.setTap(new EmptyCallback());
        }

    }

    // Copies the fields shared by two cell models of the same kind.
    public static void copyCell(BindableModel from, BindableModel to) {

        // Sits outside the else-if chain below, so one pair can get the hidden flag and also one
        // kind-specific copy.
        if (from instanceof BindableModelImpl && to instanceof BindableModelImpl) {
            copyScoreFields((BindableModelImpl) from, (BindableModelImpl) to);
        }

        // Only the first matching branch runs. For models of different kinds, e.g. a TextModelImpl
        // into a TabModelImpl, no branch matches and at most the hidden flag is copied.
        if (from instanceof TextModelImpl && to instanceof TextModelImpl) {
            copyTextFields((TextModelImpl) from, (TextModelImpl) to);
        } else if (from instanceof ButtonViewModelImpl && to instanceof ButtonViewModelImpl) {
            copyTitledFields((ButtonViewModelImpl) from, (ButtonViewModelImpl) to);
        } else if (from instanceof TabModelImpl && to instanceof TabModelImpl) {
            copyTabFields((TabModelImpl) from, (TabModelImpl) to);
        }  else if (from instanceof PlayerRowModel && to instanceof PlayerRowModel) {
            copyPlayerFields((PlayerRowModel) from, (PlayerRowModel) to);
        } else if (from instanceof TeamViewModelImpl && to instanceof TeamViewModelImpl) {
            copyCardFields((TeamViewModelImpl) from, (TeamViewModelImpl) to);
        }
    }

}
