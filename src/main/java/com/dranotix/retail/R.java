package com.dranotix.retail;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099693;

    public static int purple_200 = 2131100526;

    public static int purple_500 = 2131100527;

    public static int purple_700 = 2131100528;

    public static int teal_200 = 2131100556;

    public static int teal_700 = 2131100557;

    public static int translucent = 2131100627;

    public static int white = 2131100637;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_favorite_24 = 2131230867;

    public static int baseline_favorite_border_24 = 2131230868;

    public static int calendar_icon = 2131230930;

    public static int fav_heart_white = 2131231044;

    public static int ic_arrow_back_white_24dp = 2131231273;

    public static int info_white = 2131231453;

    public static int menu_fav_heart_magenta = 2131231525;

    public static int outline_date_range_white_24 = 2131231608;

    public static int outline_info_white_24 = 2131231609;

    public static int tm_icon_share = 2131231778;
  }

  public static final class ViewIds {
    private ViewIds() {}

    public static int fav_icon = 2131362264;

    public static int navigationView = 2131362561;

    public static int progressBar = 2131362697;

    public static int purchase_menu_item_calendar = 2131362711;

    public static int purchase_menu_item_favorite = 2131362712;

    public static int purchase_menu_item_info = 2131362713;

    public static int purchase_menu_item_share = 2131362714;

    public static int scrollView = 2131362785;

    public static int subtitle = 2131362911;

    public static int timer = 2131363544;

    public static int title = 2131363547;

    public static int toolbar = 2131363556;

    public static int webView = 2131363624;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_tm_checkout = 2131558563;

    public static int fragment_tm_purchase = 2131558564;

    public static int menu_item_calendar_badge = 2131558662;

    public static int menu_item_fav_badge = 2131558663;

    public static int menu_item_info_badge = 2131558664;

    public static int tm_toolbar = 2131559004;
  }

  public static final class menu {
    private menu() {}

    public static int tm_purchase_menu = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_tm_modern_accounts_scheme = 2131951647;

    public static int tm_back = 2131952718;

    public static int tm_cancel = 2131952720;

    public static int tm_done = 2131952721;

    public static int tm_login_error = 2131952725;

    public static int tm_ok = 2131952726;

    public static int tm_purchase_date_parse = 2131952727;

    public static int tm_purchase_default_date = 2131952728;

    public static int tm_purchase_empty = 2131952729;

    public static int tm_purchase_menu_item_calendar = 2131952730;

    public static int tm_purchase_menu_item_favorite = 2131952731;

    public static int tm_purchase_menu_item_info = 2131952732;

    public static int tm_purchase_menu_item_share = 2131952733;

    public static int tm_purchase_multiple_dates = 2131952734;

    public static int tm_purchase_start_date_with_tba = 2131952735;

    public static int tm_purchase_streaming_date = 2131952736;

    public static int tm_purchase_subtitle = 2131952737;

    public static int tm_purchase_tba = 2131952738;

    public static int tm_release_tickets = 2131952739;

    public static int tm_release_tickets_message = 2131952740;

    public static int tm_share_via = 2131952741;

    public static int tm_sorry = 2131952742;

    public static int tm_ticket_selection_error = 2131952743;

    public static int tm_timed_entry_format = 2131952744;

    public static int tm_timer_dialog_message = 2131952745;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017164;

    public static int NoActionBar = 2132017879;

    public static int Theme_TicketmasterMarketplace = 2132018293;

    public static int ThemeOverlay_App_Toolbar = 2132018294;

    public static int TmToolbarCartTimerStyle = 2132018417;

    public static int TmToolbarSubTitleStyle = 2132018418;

    public static int TmToolbarTitleStyle = 2132018419;

    public static int Widget_App_Toolbar = 2132018426;
  }
}
