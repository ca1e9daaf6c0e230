/*
 * Turns a list of PlayerData into a titled list of selectable rows, one per entry, and keeps at
 * most one row marked selected as rows are tapped. The rows are built once in the constructor;
 * each row's tap action calls refresh with that row's index, which restyles every row for the new
 * selection and then calls the listener's onDismiss if it is still reachable. getScorerId maps the
 * selected row back to its PlayerData by position.
 */
package app.ui.scoring;

import action.CallbackAction;

import te.ComponentFactory;

import color.Color2;

import app.constants.ThemeColors;

import id.ImageResource;

import app.predictor.PlayerData;

import ref.WeakRef;

import com.annimon.stream.Stream;

import util.ListUtils;

import java.util.List;

class ScorerHelper extends PlayersHolder {

    /**
     * Held through a WeakRef; when get returns null, taps still restyle the rows but no listener
     * is notified.
     */
    private final WeakRef<Listener> listenerRef;
    /**
     * Kept in the same order as the rows, since getScorerId looks entries up by row index.
     */
    private final List<PlayerData> playerData;

    public interface Listener {
        void onDismiss();
    }

    /**
     * selectedIndex may be null for no initial selection; title must not be null, as it is
     * upper-cased here.
     */
    ScorerHelper(
        String title,
        List<PlayerData> playerData,
        Integer selectedIndex,
        boolean enabled, Listener listener
    ) {
        listenerRef = new WeakRef<>(listener);
        this.playerData = playerData;

        this.setTitle(ComponentFactory.createTextStyle(title.toUpperCase()));
        this.setPlayers(buildPlayers(playerData, selectedIndex, enabled));
    }

    private SelectableRow buildItem(
        Integer selectedIndex,
        boolean enabled,
        ScorerHelper helper,
        int index,
        PlayerData playerData
    ) {
        // Comparing the Integer with an int unboxes it, so the null check must come first; with
        // selectedIndex 2 only the row at index 2 is selected.
        boolean isSelected = selectedIndex != null && selectedIndex == index;
        // Player rows show a remote head shot with a placeholder and a number colored by
        // selection; non-player rows show a fixed no-goal icon and a default number style.
        return SelectableRowModel.newBuilder()
            .setImage(playerData.isPlayer() ? ComponentFactory.createRemoteImageNamed(playerData.getImageUrl(), ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL)  : ComponentFactory.createResourceImageFromIcon(ImageResource.PREDICTOR_NO_GOAL))
            .setName(ComponentFactory.createTextStyleWithAction(playerData.name().toUpperCase(), selectIcon(isSelected)))
            .setNumber(playerData.isPlayer() ? ComponentFactory.createTextStyleWithAction(playerData.getNumber(), selectBadge(isSelected)) : ComponentFactory.createDefaultTextStyle())
            .setEnabled(enabled)
            .setSelected(isSelected)
            .setHighlightedColor(isSelected ? ThemeColors.translucentGreenAlt : ThemeColors.translucentBlueAlt)
            .setStrokeColor(ThemeColors.translucentGreenAlt)
            .setSpecialIcon(ComponentFactory.createResourceImageDefault())
            .setPlayer(playerData.isPlayer())
            .setTapAction(new CallbackAction<ScorerHelper>(helper) {
                @Override
                protected void onAction(ScorerHelper param) {
                    refreshItem(param);
                }

                // index is captured when the row is built, so a tap always selects that row's
                // original position.
                protected void refreshItem(ScorerHelper helper) {
                    ScorerHelper.refresh(helper, index);
                }
            })
            .build();
    }

    /**
     * Restyles one row for the current selection; the casts rely on each list item being a
     * SelectableRowModel, as buildItem produces.
     */
    private static void applyState(int selectedIndex, int index, SelectableRow it) {
        boolean isSelected = selectedIndex == index;
        ComponentFactory.setTextStyleColor(it.getNumber(), selectBadge(isSelected));
        ComponentFactory.setTextStyleColor(it.getName(), selectIcon(isSelected));
        ((SelectableRowModel)it).setSelected(isSelected);
        ((SelectableRowModel)it).setHighlightedColor(isSelected ? ThemeColors.translucentGreenAlt : ThemeColors.translucentBlueAlt);
    }

    /**
     * Selected text is green for both name and number; unselected names are dark gray and
     * unselected numbers red.
     */
    private static Color2 selectIcon(boolean selected) {
        return selected ? ThemeColors.green : ThemeColors.darkGray;
    }

    private static Color2 selectBadge(boolean selected) {
        return selected ? ThemeColors.green : ThemeColors.red;
    }

    /**
     * Restyles every row so only the one at selectedIndex shows as selected, then notifies the
     * listener if it still exists.
     */
    private void notifyChanged(final int selectedIndex) {
        Stream.of(ListUtils.nonNullList(this.getPlayers()))
            .forEachIndexed((index, item) -> {
                applyState(selectedIndex, index, (SelectableRow) item);
            });
        Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Static entry point used by each row's tap action, which holds the helper it was built with.
     */
    static void refresh(ScorerHelper helper, int selectedIndex) {
        helper.notifyChanged(selectedIndex);
    }

    /**
     * Positions come from mapIndexed, so row i always corresponds to playerData entry i.
     */
    private List buildPlayers(
        List<PlayerData> playerData,
        Integer selectedScorerId,
        final boolean enabled
    ) {
       return Stream.of(playerData)
            .mapIndexed((index, item) -> buildItem(selectedScorerId, enabled, this, index, item))
            .toList();
    }

    /**
     * Returns the backend value of the first selected row whose index lies within playerData, or
     * null when none is selected; if row 3 is selected, playerData.get(3).getBackendValue() is
     * returned.
     */
    public String getScorerId() {
        List<SelectableRow> items = this.getPlayers();
        for (int i = 0; i < items.size(); i++) {
            SelectableRow item = items.get(i);
            if (item.isSelected() && i < playerData.size()) {
                return playerData.get(i).getBackendValue();
            }
        }
        return null;
    }

}
