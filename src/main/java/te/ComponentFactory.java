/*
 * Builds and updates the small view-model objects a screen binds to: text models, images, buttons,
 * toolbars, tabs, list cells, form fields, points rows and ad holders. Most static helpers chain a
 * builder and return a new object, and many set hidden to true so the item starts invisible until
 * a later call fills it in. The setter helpers cast the interface they receive to one concrete
 * class and change it in place, so they throw ClassCastException for any other implementation.
 * Larger helpers reuse the smaller ones: ad banners go through componentFactory.create, form
 * fields through buildToggleView, and toolbars through createToolbarWithTwoActions.
 */
package te;

import app.button.*;

import app.standings2.LabelComponent;
import app.standings2.LabelPair;
import app.viewmodel2.Tag;
import tabs.SelectableTabs;
import tabs.TabsView;
import app.model.LabelContent;
import app.model.LabelCard;
import color.Color2;
import app.ui.cell.LogoCell;
import app.ui.cell.LogoItem;
import app.ui.cell.NavigationBar;
import app.ui.cell.NavigationBarItem;
import app.graph.Event2;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import form.field.AbstractFormField;
import form.field.FieldType;
import form.field.FormField;
import form.field.FormFieldTextContext;
import form.field.PasswordFieldViewModel;
import form.field.PasswordVisibilityImages;
import form.field.TextFieldState;
import form.field.TextFieldViewModel;
import sports.game.GameStateUtils;
import id.ImageResource;
import bindable.BindableModel;
import ip.BindableModelImpl;
import action.Action;
import app.richtext.Entry;
import app.richtext.EntryRow;
import app.richtext.EntryRowViewModel;
import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import localization.CacheKey;
import localization.LocalizedStringSource;
import app.input.InputType;
import app.input.ReturnKeyType;
import ads.AdSize;
import ads.AdUnitImpl;
import ads.AdsHolder;
import ads.AdsViewModel;
import ads.AdsViewModel;
import app.toggle.Toggle;
import app.model.state.TextModel;
import app.model.state.TextModelImpl;
import util.StringUtils;
import app.recycler.CellModel;
import app.recycler.CellModelImpl;
import app.recycler.CellType;
import app.recycler.PlayerViewModel;
import app.recycler.PlayerViewModelImpl;
import app.recycler.SectionModel;
import app.recycler.SectionModelImpl;
import app.recycler.TabModelImpl;
import app.recycler.TeamHelper;
import app.stats2.Player2;
import app.club.PointsViewModel;
import app.club.PointsViewState;
import app.deeplink2.HtmlUtils;
import app.deeplink2.LabeledViewModel;
import app.deeplink2.LocaleUtils;
import app.deeplink2.SwitchableItem;
import app.deeplink2.SwitchableItemViewModel;
import app.deeplink2.ValueSettingViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply only the two create methods; every other member is static, and only the
 * form-field and ad helpers take a ComponentFactory argument, to obtain their root object through
 * create.
 */
public abstract class ComponentFactory {

    /**
     * Builds the view model bound for type in the app scope (components.TokenStoreImpl).
     */
    public abstract <T> T create(Class<T> type);

    /**
     * Same, then hands parameter to the new view model (BindableItem.onCreate), for example the
     * visibility images of a password field.
     */
    public abstract <T> T create(Class<T> type, Object parameter);

    /**
     * Same as createCard but also sets the title text color; iconColor becomes the button
     * background.
     */
    public static ColoredItem createTitledCard(String title, Color2 iconColor, Color2 textColor, Action action) {
        return ButtonItem.builder().setTitle(title).setTap(action).setBackgroundColor(iconColor).setTextColor(textColor).build();
    }

    /**
     * The showInfo flag goes to both the outer item and its inner Toggle, so the two agree;
     * toggled only sets the switch's initial on state.
     */
    public static SwitchableItem createTextImage(String text, boolean toggled, boolean showInfo) {
        return SwitchableItemViewModel.builder().showInfo(showInfo).withLabel(createTextStyle(text)).withSwitchViewModel(Toggle.builder().setIsOn(toggled).showInfo(showInfo).build()).build();
    }

    /**
     * Writes the flag as the button's enabled state, not its visibility; setFlagOnly does the same
     * thing. Throws if item is not a Button2.
     */
    public static void setFlag(ButtonState item, boolean visible) {
        ((Button2) item).setIsEnabled(visible);
    }

    /**
     * Leaves the text color unset, unlike createTitledCard.
     */
    public static ColoredItem createCard(String title, Color2 iconColor, Action action) {
        return ButtonItem.builder().setTitle(title).setTap(action).setBackgroundColor(iconColor).build();
    }

    /**
     * Inverts the flag: visible true gives hidden false, so passing false (as the row helpers do)
     * builds an indicator that starts hidden.
     */
    public static LoadingState createNegatedState(boolean visible) {
        return LoadingIndicator.builder().hidden(!visible).build();
    }

    /**
     * The flag is written as the button's hidden state, so true hides the button.
     */
    public static void setFlagEnabled(ButtonState item, boolean visible) {
        ((Button2) item).setIsHidden(visible);
    }

    /**
     * An empty model with no fields set; createBoldStyle is the same with bold on.
     */
    public static BindableModel createRegularStyle() {
        return BindableModelImpl.builder().build();
    }

    /**
     * The placeholder resource depends only on the french flag (French or English team-logo
     * placeholder) and is shown until the named logo resolves.
     */
    public static ImageSource createNamedTeamLogo(String teamLogoName, boolean french, boolean showBackground, IconSize iconSize) {
        return Image.builder().type(ImageType.NAMED_IMAGE).imageName(teamLogoName).showBackground(showBackground).placeholder(french ? ImageResource.PLACEHOLDER_TEAM_LOGO_FR : ImageResource.PLACEHOLDER_TEAM_LOGO_EN).imageSize(iconSize).build();
    }

    /**
     * Identical to setLabelOnly; both set the Button2 title.
     */
    public static void setLabelText(ButtonState item, String text) {
        ((Button2) item).setTitle(text);
    }

    /**
     * Passes the hide and show icons as the parameter that create hands to the new field; the
     * field is built as not mandatory, so its title never gets the asterisk.
     */
    public static AbstractFormField createVisibilityToggle(ComponentFactory componentFactory, LocalizedStringSource resLocator, LocalizedStringKey titleKey, TextFieldState textFieldState) {
        return buildToggleView(componentFactory, resLocator, titleKey, textFieldState, false, FormFieldTextContext.builder().setHiddenImage(ImageResource.ICN_TOGGLE_VISIBILITY_HIDE).setVisibleImage(ImageResource.ICN_TOGGLE_VISIBILITY_SHOW).build());
    }

    /**
     * Looks up the localized title and adds an asterisk for mandatory fields, for example a title
     * of "Email" with isMandatory true returns "Email*". A null result from getString would throw
     * on concat when mandatory.
     */
    public static String resolveTitle(boolean isMandatory, LocalizedStringKey titleKey, LocalizedStringSource resLocator) {
        String titleText = resLocator.getString(titleKey);
        return isMandatory ? titleText.concat("*") : titleText;
    }

    /**
     * Forwards to the button's loading indicator, where setNegatedFlag inverts the flag into the
     * hidden state.
     */
    public static void setDelegateFlag(ButtonState item, boolean visible) {
        setNegatedFlag(item.getLoadingState(), visible);
    }

    /**
     * Like createVisibilityToggle but with an empty text context, so no visibility icons are set.
     */
    public static AbstractFormField createDefaultToggle(ComponentFactory componentFactory, LocalizedStringSource resLocator, LocalizedStringKey titleKey, TextFieldState textFieldState) {
        return buildToggleView(componentFactory, resLocator, titleKey, textFieldState, false, FormFieldTextContext.builder().build());
    }

    /**
     * An empty player row: name, position and number start hidden with no text, and the flag and
     * injury icon are hidden images to be filled later.
     */
    public static PlayerViewModel createInjuryStatusRow() {
        return PlayerViewModelImpl.builder().withName(createDefaultTextStyle()).withCountryFlag(createFilledNamedImage()).withPosition(createDefaultTextStyle()).withNumber(createDefaultTextStyle()).withInjuredIcon(createResourceImageTinted(ImageResource.ICN_INJURY)).build();
    }

    /**
     * visible true sets hidden false; the inversion matches createNegatedState.
     */
    public static void setNegatedFlag(LoadingState item, boolean visible) {
        ((LoadingIndicator) item).setIsHidden(!visible);
    }

    /**
     * Builds a form field in a fixed order: create the instance through the factory (which
     * receives visibilityImages), set type, labels, text field and mandatory flag, bind focus,
     * then build().
     */
    public static AbstractFormField buildToggleView(ComponentFactory componentFactory, LocalizedStringSource resLocator, LocalizedStringKey titleKey, TextFieldState textFieldState, boolean isMandatory, PasswordVisibilityImages visibilityImages) {
        // The object from create must be both an AbstractFormField and a PasswordFieldViewModel,
        // or one of the casts here and below throws.
        AbstractFormField AbstractFormField = (AbstractFormField) componentFactory.create(FormField.class, visibilityImages);
        AbstractFormField.setFieldType(FieldType.TEXT_VIEW);
        // The title text is resolved once here, so a later locale change does not update it.
        AbstractFormField.setTitleLabel(createTextStyle(resolveTitle(isMandatory, titleKey, resLocator)));
        // The error label starts hidden with no text until validation fills it.
        AbstractFormField.setErrorLabel(createDefaultTextStyle());
        AbstractFormField.setTextField(textFieldState);
        AbstractFormField.setMandatory(isMandatory);
        ((PasswordFieldViewModel) AbstractFormField).bindFocusGainedAction();
        return AbstractFormField.build();
    }

    /**
     * Fills every part of a player row from one Player2; the name is split over two lines, for
     * example "Jean" and "Roy" give "Jean\nRoy".
     */
    public static PlayerViewModel createPlayerCell(Player2 player) {
        // An empty or missing injury string selects a blank resource image instead of the injury
        // icon.
        boolean injuryEmpty = StringUtils.isEmpty(player.getInjury());
        // The position is upper-cased with the default locale, and the flag image has no
        // placeholder (null icon).
        return PlayerViewModelImpl.builder().withName(createTextStyle(player.getFirstName() + "\n" + player.getLastName())).withCountryFlag(createNamedImageWithIcon(player.getBirthPlaceFlagResourceName(), null)).withPosition(createTextStyle(player.getLocalizedPosition().toUpperCase())).withNumber(createTextStyle(player.getNumberInString())).withInjuredIcon(injuryEmpty ? createResourceImageDefault() : createResourceImageFromIcon(ImageResource.ICN_INJURY)).build();
    }

    /**
     * Sets the entry and makes the row visible in one step; the row must be an EntryRowViewModel.
     */
    public static void setEntry(EntryRow row, Entry entry) {
        EntryRowViewModel model = (EntryRowViewModel) row;
        model.setEntry(entry);
        model.setHidden(Boolean.FALSE);
    }

    public static ButtonViewModel createDefaultButton() {
        return ButtonViewModelImpl.builder().build();
    }

    /**
     * The English logo is used only when it is non-null and the locale is not a French region;
     * every other case falls back to frenchLogo, which may itself be null.
     */
    public static LabelContent createChallengesPredictorRow(LocalizedStringSource resLocator, Tag frenchLogo, Tag englishLogo) {
        return LabelCard.builder().setLabel(createTextStyle(resLocator.getString(LocalizedStringKey.CHALLENGES_PREDICTOR_PRESENTED_BY))).setLogo(createResourceImageFromIcon(englishLogo != null && !LocaleUtils.isFrenchRegion(resLocator) ? englishLogo : frenchLogo)).build();
    }

    /**
     * Fills a cell built by createStatHeader: the cell is hidden exactly when secondLabel is null,
     * and secondLabel is stored as the logo's URL, not as text.
     */
    public static void setTitleAndSubtitle(LogoItem logoItem, String firstLabel, String secondLabel) {
        LogoCell logoCell = (LogoCell) logoItem;
        logoCell.setIsHidden(secondLabel == null);
        ((TextModelImpl) logoCell.getName()).setText(firstLabel);
        setImageText(logoCell.getLogo(), secondLabel);
    }

    /**
     * A button whose loading indicator starts hidden, because createNegatedState(false) sets
     * hidden to true.
     */
    public static ButtonState createDefaultRow() {
        return Button2.builder().loading(createNegatedState(false)).build();
    }

    /**
     * Unlike setEntry, this leaves the caller to choose whether the row starts hidden.
     */
    public static EntryRow createEntryRow(Entry entry, boolean hidden) {
        return EntryRowViewModel.builder().entry(entry).hidden(hidden).build();
    }

    /**
     * Changes only the value label; setLabelTextFromOptions changes the title label.
     */
    public static void setLabelText(LabeledViewModel labelComponent, String text) {
        ((TextModelImpl) labelComponent.getValueLabel()).setText(text);
    }

    /**
     * A clock icon plus an empty visible label; createClockTimeCardRow is the same but hidden, and
     * createClockRow fills the text.
     */
    public static HeaderItem createClockTimeRow() {
        return TimedLabel.builder().setClock(createResourceImageFromIcon(ImageResource.ICN_CLOCK_TIME)).setLabel(createDefaultTextStyleFlat()).build();
    }

    /**
     * Starts hidden with an empty name and a remote-image logo, ready for setTitleAndSubtitle.
     */
    public static LogoItem createStatHeader() {
        return LogoCell.builder().setName(createDefaultTextStyleFlat()).setLogo(createRemoteImageDefault()).setIsHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Writes the flag as the hidden state; labelComponent must be a ValueSettingViewModel.
     */
    public static void setLabelFlag(LabeledViewModel labelComponent, boolean hidden) {
        ((ValueSettingViewModel) labelComponent).setHidden(hidden);
    }

    /**
     * A hidden label with alignment but no text, used by createTextOrAction when the title is
     * empty.
     */
    public static AlignedLabel createAction(Alignment2 alignment) {
        return TextLabel.builder().alignment(alignment).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * The list is passed unchecked and untyped, so its elements must be whatever cells
     * SectionModelImpl expects.
     */
    public static SectionModel createItemList(List list, boolean dividerHidden) {
        return SectionModelImpl.builder().withCells(list).dividerHidden(dividerHidden).build();
    }

    /**
     * Sets the title label's text; the label must be a TextModelImpl.
     */
    public static void setLabelTextFromOptions(LabeledViewModel labelComponent, String value) {
        ((TextModelImpl) labelComponent.getTitleLabel()).setText(value);
    }

    /**
     * Same as createAction but also sets the text color.
     */
    public static AlignedLabel createActionWithIcon(Alignment2 alignment, Color2 iconColor) {
        return TextLabel.builder().alignment(alignment).textColor(iconColor).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * A tappable header with no action, so tapping it does nothing.
     */
    public static CellModel createStatsHeader(String label, boolean selected, boolean sortAscending) {
        return createTappableHeader(label, null, selected, sortAscending);
    }

    /**
     * A hidden button with nothing set; toolbars use it as their placeholder right button.
     */
    public static ButtonViewModel createFilledButtonStyle() {
        return ButtonViewModelImpl.builder().hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Wraps the label in a TextModelImpl inside a LABEL cell.
     */
    public static CellModel createLabelRow(String label) {
        return CellModelImpl.builder().withCellType(CellType.LABEL).withCellComponent(TextModelImpl.builder().setText(label).build()).build();
    }

    /**
     * Same as createDefaultRow but sets hidden false explicitly.
     */
    public static ButtonState createDefaultMenuRow() {
        return Button2.builder().loading(createNegatedState(false)).hidden(Boolean.FALSE).build();
    }

    /**
     * The two arrow images encode the sort state. With selected and sortAscending both true, the
     * down arrow's hidden flag is false||false (shown) and the up arrow's is false||true (hidden);
     * with sortAscending false the up arrow shows instead. When selected is false both arrows are
     * hidden.
     */
    public static CellModel createTappableHeader(String label, Action action, boolean selected, boolean sortAscending) {
        return CellModelImpl.builder().withCellType(CellType.TAPPABLE_HEADER).withCellComponent(TabModelImpl.builder().withTitle(label).withBottomImageResource(createResourceImageFlag(ImageResource.ICN_STATS_ARROW_DOWN, !selected || !sortAscending)).withTopImageResource(createResourceImageFlag(ImageResource.ICN_STATS_ARROW_UP, !selected || sortAscending)).withSelected(selected).withTap(action).build()).build();
    }

    /**
     * Hidden version of createClockTimeRow, to be shown once a time is set.
     */
    public static HeaderItem createClockTimeCardRow() {
        return TimedLabel.builder().setClock(createResourceImageFromIcon(ImageResource.ICN_CLOCK_TIME)).setLabel(createDefaultTextStyleFlat()).setHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Delegates with hideTitle false, so the holder's hidden state is set to false.
     */
    public static AdsHolder createAdBanner(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory, AdSize adSize) {
        return buildAdBanner(adKey, resLocator, componentFactory, adSize, false);
    }

    /**
     * A hidden button with only a background color, to be filled later through configureRowAction
     * or configureRowFull.
     */
    public static ColoredItem createPanelWithAction(Color2 iconColor) {
        return ButtonItem.builder().setHidden(Boolean.valueOf(true)).setBackgroundColor(iconColor).build();
    }

    /**
     * Only the tablet slot is filled here, using adSize as given and the unit ID looked up with
     * adKey; hideTitle is written to the holder's hidden state.
     */
    public static AdsHolder buildAdBanner(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory, AdSize adSize, boolean hideTitle) {
        // create must return an AdsViewModel for the AdsHolder type, or this cast throws.
        AdsViewModel AdsHolderBase = (AdsViewModel) componentFactory.create(AdsHolder.class);
        // The title is the localized ad title in upper case, using the default locale.
        AdsHolderBase.setTitle(createTextStyle(resLocator.getString(LocalizedStringKey.AD_TITLE).toUpperCase()));
        AdsHolderBase.setHidden(hideTitle);
        AdsHolderBase.setTabletAd(AdUnitImpl.newBuilder().size(adSize).adUnitId(resLocator.getString(adKey)).build());
        return AdsHolderBase;
    }

    /**
     * A hidden named image with no name, as used for the flag in createInjuryStatusRow.
     */
    public static ImageSource createFilledNamedImage() {
        return Image.builder().type(ImageType.NAMED_IMAGE).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Only input and return-key types are set; text and error state come later through
     * setTextOfView and setViewFlag.
     */
    public static TextFieldViewModel createSplitRow(InputType inputType, ReturnKeyType returnKeyType) {
        return TextFieldViewModel.builder().setInputType(inputType).setReturnKeyType(returnKeyType).build();
    }

    /**
     * Hidden remote image with no URL; createRemoteImageDefault is the same but visible.
     */
    public static ImageSource createRemoteImage() {
        return Image.builder().type(ImageType.REMOTE_IMAGE).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Title filled in, value label empty, so setLabelText can fill the value later.
     */
    public static LabeledViewModel createTitleLabel(String title) {
        return ValueSettingViewModel.builder().withTitleLabel(createTextStyle(title)).withValueLabel(createDefaultTextStyleFlat()).build();
    }

    /**
     * Hidden resource image with no icon set.
     */
    public static ImageSource createHiddenResourceImage() {
        return Image.builder().type(ImageType.RESOURCE_IMAGE).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Both labels filled and the row left at its default visibility.
     */
    public static LabeledViewModel createTwoLabelRow(String title, String value) {
        return ValueSettingViewModel.builder().withTitleLabel(createTextStyle(title)).withValueLabel(createTextStyle(value)).build();
    }

    /**
     * Hidden empty text, unlike createDefaultTextStyleFlat, which is visible.
     */
    public static TextModel createDefaultTextStyle() {
        return TextModelImpl.builder().setHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Fixed back icon on the left; the right button comes from createToolbarRow as a hidden
     * placeholder.
     */
    public static NavigationBarItem createToolbarHeader(String title, Action action) {
        return createToolbarRow(createTextStyle(title), ButtonViewModelImpl.builder().imageResource(ImageResource.ICN_TOOLBAR_BACK).tap(action).build());
    }

    /**
     * Hidden pair with two empty labels; createTwoLineLabel fills both and leaves it visible.
     */
    public static LabelPair createEmptyTwoLineLabel() {
        return LabelComponent.newBuilder().setPrefixLabel(createDefaultTextStyleFlat()).setSuffixLabel(createDefaultTextStyleFlat()).setHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Same toolbar as createToolbarHeader with a blank title text.
     */
    public static NavigationBarItem createEmptyToolbarHeader(Action action) {
        return createToolbarHeader("", action);
    }

    /**
     * Hidden row with both labels empty.
     */
    public static LabeledViewModel createSimpleLabel() {
        return ValueSettingViewModel.builder().withTitleLabel(createDefaultTextStyleFlat()).withValueLabel(createDefaultTextStyleFlat()).withHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Supplies a hidden button as the right action so every toolbar has both slots.
     */
    public static NavigationBarItem createToolbarRow(TextModel header, ButtonViewModel button) {
        return createToolbarWithTwoActions(header, button, createFilledButtonStyle());
    }

    /**
     * Visible named image with no name; setImageNameAsNamed can fill it later.
     */
    public static ImageSource createNamedImage() {
        return Image.builder().type(ImageType.NAMED_IMAGE).build();
    }

    /**
     * Final step of the toolbar helpers; each one ends here with a title, a left button and a
     * right button.
     */
    public static NavigationBarItem createToolbarWithTwoActions(TextModel header, ButtonViewModel backButton, ButtonViewModel actionButton) {
        return NavigationBar.builder().setTitle(header).setLeftButton(backButton).setRightButton(actionButton).build();
    }

    /**
     * Visible remote image with no URL, which setImageText can fill later.
     */
    public static ImageSource createRemoteImageDefault() {
        return Image.builder().type(ImageType.REMOTE_IMAGE).build();
    }

    /**
     * The editor chain sets icon, tap and hidden together and ends with apply(); button must be a
     * ButtonViewModelImpl.
     */
    public static void configureButtonStyle(ButtonViewModel button, Tag icon, Action action, boolean hidden) {
        ((ButtonViewModelImpl) button).createEditor().setImageResource(icon).setTap(action).setHidden(hidden).apply();
    }

    /**
     * Visible resource image with no icon, which createPlayerCell uses as the empty injury slot.
     */
    public static ImageSource createResourceImageDefault() {
        return Image.builder().type(ImageType.RESOURCE_IMAGE).build();
    }

    /**
     * Same editor chain as configureButtonStyle with a title in place of an icon.
     */
    public static void configureButtonText(ButtonViewModel button, String title, Action action, boolean hidden) {
        ((ButtonViewModelImpl) button).createEditor().setTitle(title).setTap(action).setHidden(hidden).apply();
    }

    /**
     * Visible text model with no text.
     */
    public static TextModel createDefaultTextStyleFlat() {
        return TextModelImpl.builder().build();
    }

    /**
     * Adds the featured flag to the same chain as configureButtonText.
     */
    public static void configureButtonTextWithFlag(ButtonViewModel button, String title, Action action, boolean hidden, boolean featured) {
        ((ButtonViewModelImpl) button).createEditor().setTitle(title).setTap(action).setHidden(hidden).featured(featured).apply();
    }

    /**
     * Like createNamedTeamLogo but with no image name yet, and it can start hidden; the name comes
     * later through setImageNameAsNamed.
     */
    public static ImageSource createTeamLogo(boolean french, boolean showBorder, IconSize iconSize, boolean hidden) {
        return Image.builder().type(ImageType.NAMED_IMAGE).showBackground(showBorder).hidden(hidden).placeholder(french ? ImageResource.PLACEHOLDER_TEAM_LOGO_FR : ImageResource.PLACEHOLDER_TEAM_LOGO_EN).imageSize(iconSize).build();
    }

    /**
     * Writes the flag as the enabled state of the button.
     */
    public static void setButtonFlag(ButtonViewModel button, boolean visible) {
        ((ButtonViewModelImpl) button).setEnabled(visible);
    }

    /**
     * Large banner with tablet support and a medium-gray title color, built by
     * buildAdBannerWithTitle.
     */
    public static AdsHolder createBanner(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory) {
        return buildAdBannerWithTitle(adKey, resLocator, componentFactory, AdSize.LARGE_BANNER, ThemeColors.mediumGray);
    }

    /**
     * The retry button is the hidden placeholder, so this error row has no visible action.
     */
    public static ErrorState2 createImageTextRow(String text, Tag image, boolean centered) {
        return ErrorItem.builder().setMessage(createTextStyle(text)).setImage(createResourceImageFromIcon(image)).centered(centered).setRetryButton(createFilledButtonStyle()).build();
    }

    /**
     * The flag is written as hidden, so true hides the button.
     */
    public static void setButtonVisible(ButtonViewModel button, boolean visible) {
        ((ButtonViewModelImpl) button).setHidden(visible);
    }

    /**
     * Fills each ad slot only when its key passes HtmlUtils.matchesAnyValue, so a holder can end
     * up with a phone ad, a tablet ad, both or neither. Visibility is not set here.
     */
    public static AdsHolder buildAdBannerWithTablet(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory, AdSize adSize) {
        AdsViewModel AdsHolderBase = (AdsViewModel) componentFactory.create(AdsHolder.class);
        AdsHolderBase.setTitle(createTextStyle(resLocator.getString(LocalizedStringKey.AD_TITLE).toUpperCase()));
        if (HtmlUtils.matchesAnyValue(adKey)) {
            // The phone ad uses adSize unchanged and the unit ID looked up with adKey.
            AdsHolderBase.setPhoneAd(AdUnitImpl.newBuilder().size(adSize).adUnitId(resLocator.getString(adKey)).build());
        }
        // The tablet ad uses its own key and the tablet variant of the size
        CacheKey tabletKey = HtmlUtils.tabletKey(adKey);
        // The same check is applied to the derived tablet key before its ID is looked up.
        if (HtmlUtils.matchesAnyValue(tabletKey)) {
            AdsHolderBase.setTabletAd(AdUnitImpl.newBuilder().size(adSize.getTabletValue()).adUnitId(resLocator.getString(tabletKey)).build());
        }
        return AdsHolderBase;
    }

    /**
     * Like createImageTextRow but with a visible retry button carrying the title and action.
     */
    public static ErrorState2 createImageTextRowWithSubtitle(String text, Tag image, boolean centered, String buttonTitle, Action action) {
        return ErrorItem.builder().setMessage(createTextStyle(text)).setImage(createResourceImageFromIcon(image)).centered(centered).setRetryButton(createNamedButtonAction(buttonTitle, action)).build();
    }

    /**
     * Changes only the icon, not title or tap.
     */
    public static void setButtonIcon(ButtonViewModel button, Tag icon) {
        ((ButtonViewModelImpl) button).setImageResource(icon);
    }

    /**
     * Builds the same holder as buildAdBannerWithTablet, then swaps its title for a colored copy
     * of the same upper-cased text.
     */
    public static AdsHolder buildAdBannerWithTitle(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory, AdSize adSize, Color2 titleColor) {
        AdsViewModel adsHolder = (AdsViewModel) buildAdBannerWithTablet(adKey, resLocator, componentFactory, adSize);
        adsHolder.setTitle(createTextStyleWithAction(resLocator.getString(LocalizedStringKey.AD_TITLE).toUpperCase(), titleColor));
        return adsHolder;
    }

    /**
     * Picks the icon for a schedule row in this order: the opposing team's logo when there is a
     * game, else the special event's remote icon, else a hidden named image with a null name.
     */
    public static ImageSource createGameImage(ScheduledEvent scheduledEvent, LocalizedStringSource resLocator) {
        if (scheduledEvent != null) {
            Game2 game = scheduledEvent.getGame();
            // A game takes precedence, so an event with both a game and a special happening shows
            // the team logo.
            if (game != null) {
                // Logo at 23 by 23 with no background; the placeholder follows the French-region
                // check.
                return createNamedTeamLogo(TeamHelper.getLogoName(GameStateUtils.getOpposingTeam(game)), LocaleUtils.isFrenchRegion(resLocator), false, IconSize.TWENTY_THREE_BY_TWENTY_THREE);
            }
            Event2 specialHappening = scheduledEvent.getSpecialHappening();
            if (specialHappening != null) {
                // The special-event placeholder is shown while the remote icon loads.
                return createRemoteImageNamed(specialHappening.getIconUrl(), ImageResource.PLACEHOLDER_ICON_SPECIAL_EVENT);
            }
        }
        // Reached when the event is null or has neither a game nor a special happening.
        return createNamedImageFromText(null);
    }

    /**
     * Updater chain that sets title and tap, then applies them.
     */
    public static void configureLabelAndAction(ButtonState item, String title, Action action) {
        ((Button2) item).toUpdater().title(title).tap(action).apply();
    }

    /**
     * Visible label with text; createTextOrAction chooses this when the title is non-empty.
     */
    public static AlignedLabel createTextAction(String title, Alignment2 alignment) {
        return TextLabel.builder().text(title).alignment(alignment).build();
    }

    /**
     * Hidden large banner built through createHiddenBanner.
     */
    public static AdsHolder createLargeBanner(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory) {
        return createHiddenBanner(adKey, resLocator, componentFactory, AdSize.LARGE_BANNER);
    }

    /**
     * The two flags are the updater's own: hidden, then enabled (the daily-viewing card's button dims when disabled).
     */
    public static void configureLabelWithFlags(ButtonState item, String labelText, Action action, boolean hidden, boolean enabled) {
        ((Button2) item).toUpdater().title(labelText).tap(action).hidden(hidden).enabled(enabled).apply();
    }

    /**
     * Same as createTextAction plus a text color.
     */
    public static AlignedLabel createTextActionWithIcon(String title, Alignment2 alignment, Color2 iconColor) {
        return TextLabel.builder().text(title).textColor(iconColor).alignment(alignment).build();
    }

    /**
     * Builds the holder with both phone and tablet checks, then hides it so a caller can show it
     * once an ad loads.
     */
    public static AdsHolder createHiddenBanner(LocalizedStringKey adKey, LocalizedStringSource resLocator, ComponentFactory componentFactory, AdSize adSize) {
        AdsViewModel AdsHolderBase = (AdsViewModel) buildAdBannerWithTablet(adKey, resLocator, componentFactory, adSize);
        AdsHolderBase.setHidden(Boolean.valueOf(true));
        return AdsHolderBase;
    }

    /**
     * Replaces only the tap action on a Button2.
     */
    public static void setHandler(ButtonState item, Action action) {
        ((Button2) item).setTap(action);
    }

    /**
     * An empty or null title yields a hidden label with alignment only; otherwise a visible label
     * with the title.
     */
    public static AlignedLabel createTextOrAction(String title, Alignment2 alignment) {
        return StringUtils.isEmpty(title) ? createAction(alignment) : createTextAction(title, alignment);
    }

    /**
     * The icon button starts hidden, unlike createIconButtonStyle.
     */
    public static ButtonViewModel createIconButton(Tag icon, Action action) {
        return ButtonViewModelImpl.builder().imageResource(icon).tap(action).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Same body as setFlag: the flag becomes the enabled state.
     */
    public static void setFlagOnly(ButtonState item, boolean visible) {
        ((Button2) item).setIsEnabled(visible);
    }

    /**
     * Same choice as createTextOrAction, with the text color kept in both cases.
     */
    public static AlignedLabel createTextOrActionWithIcon(String title, Alignment2 alignment, Color2 iconColor) {
        return StringUtils.isEmpty(title) ? createActionWithIcon(alignment, iconColor) : createTextActionWithIcon(title, alignment, iconColor);
    }

    /**
     * Text button that starts hidden.
     */
    public static ButtonViewModel createTextButton(String text, Action action) {
        return ButtonViewModelImpl.builder().title(text).tap(action).hidden(Boolean.valueOf(true)).build();
    }

    public static void setLabelOnly(ButtonState item, String text) {
        ((Button2) item).setTitle(text);
    }

    /**
     * Compares two lists element by element with DiffItem.isSameAs. Both null gives true, one null
     * or different sizes gives false, for example [a, b] against [a] is false without any isSameAs
     * call, and two empty lists are equal. Every element must be a DiffItem or the cast throws.
     */
    public static boolean areListsEqual(List first, List second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        // Stops at the first pair that isSameAs reports as different.
        for (int x = 0; x < first.size(); ++x) {
            if (!((DiffItem) first.get(x)).isSameAs((DiffItem) second.get(x))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Model with bold set to true; setBoxFlag can change it later.
     */
    public static BindableModel createBoldStyle() {
        return BindableModelImpl.builder().bold(Boolean.valueOf(true)).build();
    }

    /**
     * Replaces only the tap action of the button.
     */
    public static void setButtonHandler(ButtonViewModel button, Action action) {
        ((ButtonViewModelImpl) button).setTap(action);
    }

    /**
     * The tabs start with activeIndex selected and take the items as their buttons.
     */
    public static TabsView createListWithCount(List items, int activeIndex) {
        SelectableTabs tabsView = new SelectableTabs(activeIndex);
        tabsView.updateButtons(items);
        return tabsView;
    }

    public static ImageSource createResourceImageTinted(Tag icon) {
        return Image.builder().type(ImageType.RESOURCE_IMAGE).imageResource(icon).hidden(Boolean.valueOf(true)).build();
    }

    public static void setButtonLabel(ButtonViewModel button, String text) {
        ((ButtonViewModelImpl) button).setTitle(text);
    }

    /**
     * Starts at the first tab and uses the upper-case variant of the button update.
     */
    public static TabsView createListFromItems(List items) {
        SelectableTabs tabsView = new SelectableTabs(0);
        tabsView.updateUppercaseButtons(items);
        return tabsView;
    }

    /**
     * Text is set but the model starts hidden.
     */
    public static TextModel createTextStyleTrue(String text) {
        return TextModelImpl.builder().setText(text).setHidden(Boolean.valueOf(true)).build();
    }

    /**
     * Sets the holder's hidden state and its balance text; the holder must be a PointsViewModel.
     */
    public static void setTitleAndFlag(PointsViewState pointsViewState, String text, boolean hidden) {
        ((PointsViewModel) pointsViewState).setHidden(hidden);
        ((TextModelImpl) pointsViewState.getPointsBalance()).setText(text);
    }

    /**
     * Hidden tabs with no buttons, for screens that show tabs only after data arrives.
     */
    public static TabsView createEmptyList() {
        SelectableTabs tabsView = new SelectableTabs(0);
        tabsView.updateButtons(Collections.emptyList());
        tabsView.setHidden(Boolean.valueOf(true));
        return tabsView;
    }

    /**
     * Hidden named image; createGameImage passes null as the name for its empty case.
     */
    public static ImageSource createNamedImageFromText(String name) {
        return Image.builder().type(ImageType.NAMED_IMAGE).imageName(name).hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Editor chain on a ButtonItem; colors and image stay as they were.
     */
    public static void configureRowAction(ColoredItem item, String title, Action action, boolean hidden) {
        ((ButtonItem) item).newEditor().setTitle(title).setTap(action).setHidden(hidden).apply();
    }

    /**
     * Visible version of createIconButton.
     */
    public static ButtonViewModel createIconButtonStyle(Tag icon, Action action) {
        return ButtonViewModelImpl.builder().imageResource(icon).tap(action).build();
    }

    /**
     * Hidden row with no entry, filled later by setEntry.
     */
    public static EntryRow createHiddenEntryRow() {
        return EntryRowViewModel.builder().hidden(Boolean.valueOf(true)).build();
    }

    /**
     * Sets every ButtonItem field at once: title, tap, hidden, background, text color and image.
     */
    public static void configureRowFull(ColoredItem item, String title, Action action, boolean hidden, Color2 iconColor, Color2 textColor, Tag image) {
        ((ButtonItem) item).newEditor().setTitle(title).setTap(action).setHidden(hidden).setBackgroundColor(iconColor).setTextColor(textColor).setImageResource(image).apply();
    }

    /**
     * Visible button with title, icon and action.
     */
    public static ButtonViewModel createNamedButton(String text, Tag icon, Action action) {
        return ButtonViewModelImpl.builder().title(text).imageResource(icon).tap(action).build();
    }

    /**
     * Title filled and value empty like createTitleLabel, but the row starts hidden.
     */
    public static LabeledViewModel createLabelWithClock(String title) {
        return ValueSettingViewModel.builder().withTitleLabel(createTextStyle(title)).withValueLabel(createDefaultTextStyleFlat()).withHidden(Boolean.valueOf(true)).build();
    }

    /**
     * The flag is written as the bold setting.
     */
    public static void setBoxFlag(BindableModel bindableModel, boolean visible) {
        ((BindableModelImpl) bindableModel).setBold(visible);
    }

    /**
     * Button with no tap action whose visibility the caller picks.
     */
    public static ButtonViewModel createNamedButtonFlag(String text, Tag icon, boolean hidden) {
        return ButtonViewModelImpl.builder().title(text).imageResource(icon).hidden(hidden).build();
    }

    /**
     * Like createToolbarHeader, but the back button and the whole bar start hidden.
     */
    public static NavigationBarItem createToolbarButton(String title, Action action) {
        return createToolbarRowWithTrue(createTextStyle(title), ButtonViewModelImpl.builder().imageResource(ImageResource.ICN_TOOLBAR_BACK).tap(action).hidden(Boolean.valueOf(true)).build());
    }

    /**
     * Sets the text of the error row's message; the message must be a TextModelImpl.
     */
    public static void setTextFromMessage(ErrorState2 errorState2, String text) {
        setTextValue(errorState2.getMessage(), text);
    }

    /**
     * Visible button with a title and action, used as the retry button in
     * createImageTextRowWithSubtitle.
     */
    public static ButtonViewModel createNamedButtonAction(String text, Action action) {
        return ButtonViewModelImpl.builder().title(text).tap(action).build();
    }

    /**
     * Unlike createToolbarRow, the bar itself is hidden too, not only the right button.
     */
    public static NavigationBarItem createToolbarRowWithTrue(TextModel header, ButtonViewModel backButton) {
        return NavigationBar.builder().setTitle(header).setLeftButton(backButton).setRightButton(createFilledButtonStyle()).setIsHidden(Boolean.valueOf(true)).build();
    }

    /**
     * The flag is written as the error row's hidden state.
     */
    public static void setFlagOfT(ErrorState2 errorState2, boolean visible) {
        ((ErrorItem) errorState2).setHidden(visible);
    }

    /**
     * Title button whose visibility the caller picks.
     */
    public static ButtonViewModel createNamedButtonWithFlag(String text, boolean hidden, Action action) {
        return ButtonViewModelImpl.builder().title(text).hidden(hidden).tap(action).build();
    }

    /**
     * Visible named image where icon is the placeholder; createPlayerCell passes null for it.
     */
    public static ImageSource createNamedImageWithIcon(String name, Tag icon) {
        return Image.builder().type(ImageType.NAMED_IMAGE).imageName(name).placeHolderResource(icon).build();
    }

    /**
     * Reaches through the form field to its text field; both casts must hold.
     */
    public static void setTextOfView(FormField formField, String text) {
        ((TextFieldViewModel) ((AbstractFormField) formField).getTextField()).setText(text);
    }

    /**
     * Icon button with a hidden loading indicator.
     */
    public static ButtonState createIconRow(ImageResource icon, Action action) {
        return Button2.builder().imageResource(icon).loading(createNegatedState(false)).tap(action).build();
    }

    /**
     * Delegates with hidden false, so the image is visible even with no URL.
     */
    public static ImageSource createRemoteImageNamed(String url, Tag defaultIcon) {
        return createRemoteImageWithFlag(url, defaultIcon, false);
    }

    /**
     * The flag is written as the text field's error state, not its visibility.
     */
    public static void setViewFlag(FormField formField, boolean visible) {
        ((TextFieldViewModel) ((AbstractFormField) formField).getTextField()).setHasError(visible);
    }

    /**
     * Title button with a hidden loading indicator.
     */
    public static ButtonState createNamedRow(String title, Action action) {
        return Button2.builder().title(title).loading(createNegatedState(false)).tap(action).build();
    }

    /**
     * The caller decides visibility, unlike createRemoteImageFromUrl.
     */
    public static ImageSource createRemoteImageWithFlag(String url, Tag defaultIcon, boolean hidden) {
        return Image.builder().type(ImageType.REMOTE_IMAGE).url(url).placeHolderResource(defaultIcon).hidden(hidden).build();
    }

    /**
     * The flag is written as the hidden state of the image.
     */
    public static void setImageFlag(ImageSource image, boolean visible) {
        ((Image) image).setIsHidden(visible);
    }

    /**
     * The flag goes through createNegatedState, so true shows the loading indicator.
     */
    public static ButtonState createRowWithFlag(String title, Action action, boolean visible) {
        return Button2.builder().title(title).loading(createNegatedState(visible)).tap(action).build();
    }

    /**
     * An empty or null URL hides the image, so no broken placeholder is shown.
     */
    public static ImageSource createRemoteImageFromUrl(String url, Tag defaultIcon) {
        return Image.builder().type(ImageType.REMOTE_IMAGE).url(url).placeHolderResource(defaultIcon).hidden(StringUtils.isEmpty(url)).build();
    }

    /**
     * Switches the type before setting the name, so an image built as remote or resource is then
     * shown as a named image.
     */
    public static void setImageNameAsNamed(ImageSource image, String name) {
        Image namedImage = (Image) image;
        namedImage.setType(ImageType.NAMED_IMAGE);
        namedImage.setImageName(name);
    }

    /**
     * Delegates with showArrow true.
     */
    public static ButtonState createVisibleRow(String title, boolean hidden, Action action) {
        return createRowFull(title, hidden, true, action);
    }

    /**
     * Visible resource image with the given icon.
     */
    public static ImageSource createResourceImageFromIcon(Tag icon) {
        return Image.builder().type(ImageType.RESOURCE_IMAGE).imageResource(icon).build();
    }

    /**
     * Sets the text as the image's URL.
     */
    public static void setImageText(ImageSource image, String text) {
        ((Image) image).setUrl(text);
    }

    /**
     * The first flag drives the loading indicator and the second hides the row.
     */
    public static ButtonState createNamedRowFlags(String title, boolean visible, boolean hidden) {
        // With visible true the indicator's hidden value is false, so it shows; hidden applies to
        // the row itself.
        return Button2.builder().title(title).loading(createNegatedState(visible)).hidden(hidden).build();
    }

    /**
     * Resource image whose visibility is chosen at build time, as createTappableHeader does for
     * its arrows.
     */
    public static ImageSource createResourceImageFlag(Tag icon, boolean hidden) {
        return Image.builder().type(ImageType.RESOURCE_IMAGE).hidden(hidden).imageResource(icon).build();
    }

    /**
     * Replaces only the icon resource.
     */
    public static void setImageIcon(ImageSource image, Tag icon) {
        ((Image) image).setImageResource(icon);
    }

    /**
     * The loading indicator always starts hidden here; the caller controls row visibility and the
     * arrow.
     */
    public static ButtonState createRowFull(String title, boolean hidden, boolean showArrow, Action action) {
        return Button2.builder().title(title).hidden(hidden).loading(createNegatedState(false)).tap(action).showArrow(showArrow).build();
    }

    /**
     * Visible text model with the given text.
     */
    public static TextModel createTextStyle(String text) {
        return TextModelImpl.builder().setText(text).build();
    }

    /**
     * Changes only the color.
     */
    public static void setTextStyleColor(TextModel textModel, Color2 textColor) {
        ((TextModelImpl) textModel).setTextColor(textColor);
    }

    /**
     * Clock icon plus the given time text, visible.
     */
    public static HeaderItem createClockRow(String timeText) {
        return TimedLabel.builder().setClock(createResourceImageFromIcon(ImageResource.ICN_CLOCK_TIME)).setLabel(createTextStyle(timeText)).build();
    }

    /**
     * The second argument is used as the text color.
     */
    public static TextModel createTextStyleWithAction(String text, Color2 fullAction) {
        return TextModelImpl.builder().setText(text).setTextColor(fullAction).build();
    }

    /**
     * Writes the text; the model must be a TextModelImpl.
     */
    public static void setTextValue(TextModel textModel, String value) {
        ((TextModelImpl) textModel).setText(value);
    }

    /**
     * Visible balance row; hide is passed as false.
     */
    public static PointsViewState createBalanceRow(LocalizedStringSource resLocator, String balanceText) {
        return createBalanceRowFlag(resLocator, balanceText, false);
    }

    /**
     * The second argument becomes the hidden state, so true hides the text.
     */
    public static TextModel createTextStyleFlag(String text, boolean includeTitle) {
        return TextModelImpl.builder().setText(text).setHidden(includeTitle).build();
    }

    /**
     * The color parameter is applied as the text color after the text.
     */
    public static void setTextAndAction(TextModel textModel, String text, Color2 textColor) {
        TextModelImpl model = (TextModelImpl) textModel;
        model.setText(text);
        model.setTextColor(textColor);
    }

    /**
     * Club logo, localized points label and the given balance text, with hide written as the row's
     * hidden state.
     */
    public static PointsViewState createBalanceRowFlag(LocalizedStringSource resLocator, String balanceText, boolean hide) {
        return PointsViewModel.builder().withPointsLogo(createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO_3_LINES)).withPointsLabel(createTextStyle(resLocator.getString(LocalizedStringKey.CLUB1909_BALANCE_POINTS_LABEL))).withPointsBalance(createTextStyle(balanceText)).withHidden(hide).build();
    }

    /**
     * Same as createTextStyleFlag plus a color.
     */
    public static TextModel createTextStyleFull(String text, boolean includeTitle, Color2 textColor) {
        return TextModelImpl.builder().setText(text).setHidden(includeTitle).setTextColor(textColor).build();
    }

    /**
     * The flag is written as hidden after the text is set.
     */
    public static void setTextAndFlag(TextModel textModel, String text, boolean visible) {
        TextModelImpl model = (TextModelImpl) textModel;
        model.setText(text);
        model.setHidden(visible);
    }

    /**
     * Uses the localized placeholder as the balance text; the flag is passed straight through as
     * the row's hidden value.
     */
    public static PointsViewState createBalancePlaceholder(LocalizedStringSource resLocator, boolean visible) {
        return createBalanceRowFlag(resLocator, resLocator.getString(LocalizedStringKey.CLUB1909_BALANCE_PLACEHOLDER), visible);
    }

    /**
     * Both labels visible with the given text.
     */
    public static LabelPair createTwoLineLabel(String first, String second) {
        return LabelComponent.newBuilder().setPrefixLabel(createTextStyle(first)).setSuffixLabel(createTextStyle(second)).build();
    }

    /**
     * The flag is written as the text's hidden state, so true hides it.
     */
    public static void setTextFlag(TextModel textModel, boolean visible) {
        ((TextModelImpl) textModel).setHidden(visible);
    }
}
