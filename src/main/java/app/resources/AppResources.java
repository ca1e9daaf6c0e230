/*
 * Groups resource ids from the generated R class into nested holder classes by kind: drawables,
 * view ids, fonts, colors, dimensions and layouts. Each field is a static int, copied from an R
 * field when its nested class is first initialized; a few fields in ResourceIdTable come from the
 * top-level ResourceIdTable class instead. The fields are not final, so they are not compile-time
 * constants. Code that reads them gets the value at run time rather than a copy inlined when it
 * was compiled, and any code can reassign them.
 */
package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class AppResources {
  /**
   * The private constructors here and in every nested class mean the holders are never
   * instantiated; they hold only static fields.
   */
  private AppResources() {}

  /**
   * Two status drawables; ResourceIdGroupThree holds further drawables.
   */
  public static final class DrawableIds {
    private DrawableIds() {}
    public static int status_background = R.drawable.status_background;
    public static int status_background_highlight = R.drawable.status_background_highlight;
  }

  /**
   * View ids from R.id. pageIndicatorContainer and pageIndicatorSpacer use camel case for
   * snake-case R names.
   */
  public static final class ResourceIdGroupFive {
    private ResourceIdGroupFive() {}
    public static int animation_view = R.id.animation_view;
    public static int content_layout = R.id.content_layout;
    public static int footer_text = R.id.footer_text;
    public static int header_container = R.id.header_container;
    public static int header_title = R.id.header_title;
    public static int input_container = R.id.input_container;
    public static int input_field = R.id.input_field;
    public static int input_label = R.id.input_label;
    public static int onboarding_spacer = R.id.onboarding_spacer;
    public static int option_container = R.id.option_container;
    public static int option_title = R.id.option_title;
    public static int pageIndicatorContainer = R.id.page_indicator_container;
    public static int pageIndicatorSpacer = R.id.page_indicator_spacer;
    public static int row_five = R.id.row_five;
    public static int row_nine = R.id.row_nine;
    public static int row_one = R.id.row_one;
    public static int row_seven = R.id.row_seven;
    public static int row_three = R.id.row_three;
    public static int section_container = R.id.section_container;
    public static int section_title = R.id.section_title;
    public static int spinner = R.id.spinner;
    public static int spinner_container = R.id.spinner_container;
    public static int spinner_label = R.id.spinner_label;
    public static int switch_title = R.id.switch_title;
    public static int title_section_background = R.id.title_section_background;
    public static int title_section_spacer = R.id.title_section_spacer;
  }

  /**
   * Font resource ids, in camel case for snake-case R names.
   */
  public static final class ResourceIdGroupFour {
    private ResourceIdGroupFour() {}
    public static int boldFont = R.font.bold_font;
    public static int displayFont = R.font.display_font;
    public static int regularFont = R.font.regular_font;
  }

  /**
   * Color ids. Some fields keep the R name in snake case and others turn it into camel case, so
   * look a field up by the R entry it points to.
   */
  public static final class ResourceIdGroupOne {
    private ResourceIdGroupOne() {}
    public static int actionButtonColor = R.color.action_button_color;
    public static int colorPrimaryDarkColorPrimaryAccent = R.color.color_primary_dark_color_primary_accent;
    public static int colorSelected = R.color.color_selected;
    public static int default_background = R.color.default_background;
    public static int errorTextColor = R.color.error_text_color;
    public static int highlight_background = R.color.highlight_background;
    public static int j = R.color.j;
    public static int l = R.color.l;
    public static int labelTextColor = R.color.label_text_color;
    public static int primary = R.color.primary;
    public static int requiredTextColor = R.color.required_text_color;
    public static int ripple = R.color.ripple;
    public static int secondary = R.color.secondary;
    public static int selectedButtonColor = R.color.selected_button_color;
    public static int selectedTextColor = R.color.selected_text_color;
    public static int text_secondary = R.color.text_secondary;
    public static int toolbarColor = R.color.toolbar_color;
    public static int unselectedButtonColor = R.color.unselected_button_color;
    public static int unselectedTextColor = R.color.unselected_text_color;
  }

  /**
   * Input backgrounds in plain, error, required and error-with-required forms, then five progress
   * drawables and the selected and unselected backgrounds.
   */
  public static final class ResourceIdGroupThree {
    private ResourceIdGroupThree() {}
    public static int inputBackground = R.drawable.input_background;
    public static int inputBackgroundError = R.drawable.input_background_error;
    public static int inputBackgroundErrorRequired = R.drawable.input_background_error_required;
    public static int inputBackgroundRequired = R.drawable.input_background_required;
    public static int progressBronze = R.drawable.progress_bronze;
    public static int progressClassic = R.drawable.progress_classic;
    public static int progressGold = R.drawable.progress_gold;
    public static int progressPlatinum = R.drawable.progress_platinum;
    public static int progressSilver = R.drawable.progress_silver;
    public static int selectedBackground = R.drawable.selected_background;
    public static int unselectedBackground = R.drawable.unselected_background;
  }

  /**
   * Dimension ids. elevationCard and cardElevation point to two different R entries.
   */
  public static final class ResourceIdGroupTwo {
    private ResourceIdGroupTwo() {}
    public static int buttonElevation = R.dimen.button_elevation;
    public static int cardElevation = R.dimen.card_elevation;
    public static int container_elevation = R.dimen.container_elevation;
    public static int elevationCard = R.dimen.elevation_card;
    public static int elevationDefault = R.dimen.elevation_default;
    public static int k = R.dimen.k;
    public static int refreshHeight = R.dimen.refresh_height;
    public static int text_elevation = R.dimen.text_elevation;
  }

  /**
   * Mostly layout ids. Inside this nested class, the simple name ResourceIdTable means the class
   * itself, so the fields taken from the top-level class use the full name
   * app.resources.ResourceIdTable.
   */
  public static final class ResourceIdTable {
    private ResourceIdTable() {}
    public static int O = app.resources.ResourceIdTable.ID_O;
    public static int O0 = app.resources.ResourceIdTable.ID_O0;
    public static int P4 = app.resources.ResourceIdTable.ID_P4;
    public static int c5 = app.resources.ResourceIdTable.ID_c5;
    /**
     * Field names here do not always match the layout. choiceButtonItem resolves to
     * common_multichoice_item, and predictorPlayerItem resolves to common_player_item.
     */
    public static int choiceButtonItem = R.layout.common_multichoice_item;
    public static int club1909_points = R.layout.club1909_points;
    public static int common_error_view_with_retry = R.layout.common_error_view_with_retry;
    public static int common_sponsor_view = R.layout.common_sponsor_view;
    public static int feed_daily_viewing_card = R.layout.feed_daily_viewing_card;
    public static int feed_daily_viewing_card_placeholder = R.layout.feed_daily_viewing_card_placeholder;
    public static int game_details_play_by_play_question_item_content_closed = R.layout.game_details_play_by_play_question_item_content_closed;
    public static int game_details_play_by_play_question_item_content_confirmation = R.layout.game_details_play_by_play_question_item_content_confirmation;
    public static int game_details_play_by_play_question_item_content_error = R.layout.game_details_play_by_play_question_item_content_error;
    public static int game_details_play_by_play_question_item_content_open = R.layout.game_details_play_by_play_question_item_content_open;
    /**
     * Points to the same layout as view_presented_by below.
     */
    public static int h5 = R.layout.view_presented_by;
    /**
     * Resolves to standing_tab, not to a layout called inflated_content.
     */
    public static int inflated_content = R.layout.standing_tab;
    /**
     * Resolves to game_details_play_by_play_question_item_content, whose closed, confirmation,
     * error and open variants are listed above.
     */
    public static int lottie_card = R.layout.game_details_play_by_play_question_item_content;
    public static int o0 = app.resources.ResourceIdTable.ID_o0;
    public static int onboarding_club1909_page_content = R.layout.onboarding_club1909_page_content;
    public static int onboarding_play_by_play_page_content = R.layout.onboarding_play_by_play_page_content;
    public static int predictorPlayerItem = R.layout.common_player_item;
    public static int rendezVousCardContent = R.layout.rendez_vous_card_content;
    /**
     * Resolves to game_details_summary_goalies_content_title.
     */
    public static int thumbnail = R.layout.game_details_summary_goalies_content_title;
    public static int view_presented_by = R.layout.view_presented_by;
  }

  /**
   * linearLayout holds the R.id entry linear_layout.
   */
  public static final class ViewIds {
    private ViewIds() {}
    public static int linearLayout = R.id.linear_layout;
  }

  /**
   * The lower-case name matches R's own nested class, so AppResources.id.overlay reads like
   * R.id.overlay.
   */
  public static final class id {
    private id() {}
    public static int overlay = R.id.overlay;
  }

  public static final class layout {
    private layout() {}
    /**
     * header_game_summary resolves to feed_collapsed_game_item, and item_loading_2 resolves to
     * common_button_loading_borderless.
     */
    public static int header_game_summary = R.layout.feed_collapsed_game_item;
    public static int item_loading_2 = R.layout.common_button_loading_borderless;
  }
}
