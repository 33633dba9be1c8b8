package com.dallerix.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;
    public static int ic_launcher_background = 0x7f060072;
    public static int purple_200 = 0x7f0603b7;
    public static int purple_500 = 0x7f0603b8;
    public static int purple_700 = 0x7f0603b9;
    public static int teal_200 = 0x7f0603c6;
    public static int teal_700 = 0x7f0603c7;
    public static int white = 0x7f0603cc;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_logo_dark = 0x7f080078;
    public static int app_logo_light = 0x7f080079;
    public static int ic_arrow_down = 0x7f0800f0;
    public static int ic_arrow_left = 0x7f0800f1;
    public static int ic_arrow_right = 0x7f0800f2;
    public static int ic_arrow_up = 0x7f0800f3;
    public static int ic_dashboard = 0x7f0800fc;
    public static int ic_info = 0x7f0800ff;
    public static int ic_language = 0x7f080101;
    public static int ic_launcher_background = 0x7f080102;
    public static int ic_launcher_foreground = 0x7f080103;
    public static int ic_live = 0x7f080104;
    public static int ic_movies = 0x7f080108;
    public static int ic_not_found = 0x7f08010e;
    public static int ic_play = 0x7f08010f;
    public static int ic_series = 0x7f080111;
    public static int ic_theme = 0x7f080112;
  }

  public static final class font {
    private font() {}

    public static int estedad_bold = 0x7f090000;
    public static int estedad_regular = 0x7f090001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_foreground = 0x7f0f0001;
    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static int about = 0x7f12001b;
    public static int activate = 0x7f12001c;
    public static int activation_code = 0x7f12001d;
    public static int activation_hint = 0x7f12001e;
    public static int activation_question = 0x7f12001f;
    public static int app_information = 0x7f120023;
    public static int app_name = 0x7f120024;
    public static int app_version = 0x7f120025;
    public static int cancel = 0x7f120033;
    public static int cast = 0x7f120034;
    public static int cast_and_crew = 0x7f120035;
    public static int confirm = 0x7f12004e;
    public static int crew = 0x7f12004f;
    public static int customer_id = 0x7f120050;
    public static int dashboard = 0x7f120051;
    public static int email = 0x7f120056;
    public static int email_hint = 0x7f120057;
    public static int end_of_subscription = 0x7f120058;
    public static int english = 0x7f120059;
    public static int episode = 0x7f12005a;
    public static int favorites = 0x7f1200a5;
    public static int gcm_defaultSenderId = 0x7f1200a7;
    public static int google_api_key = 0x7f1200a8;
    public static int google_app_id = 0x7f1200a9;
    public static int google_crash_reporting_api_key = 0x7f1200aa;
    public static int google_storage_bucket = 0x7f1200ab;
    public static int incorrect_information_error = 0x7f1200af;
    public static int landscape_mode = 0x7f1200b2;
    public static int language = 0x7f1200b3;
    public static int latest_movies = 0x7f1200b4;
    public static int latest_series = 0x7f1200b5;
    public static int live = 0x7f1200b6;
    public static int loading = 0x7f1200b7;
    public static int login = 0x7f1200b8;
    public static int login_question = 0x7f1200b9;
    public static int logout = 0x7f1200ba;
    public static int logout_confirm_question = 0x7f1200bb;
    public static int logout_confirm_title = 0x7f1200bc;
    public static int movies = 0x7f12012d;
    public static int name = 0x7f120170;
    public static int name_hint = 0x7f120171;
    public static int no_items_to_display = 0x7f120175;
    public static int password = 0x7f120177;
    public static int password_hint = 0x7f120178;
    public static int persian = 0x7f12017e;
    public static int play = 0x7f12017f;
    public static int play_latest_episode = 0x7f120180;
    public static int project_id = 0x7f120181;
    public static int radio = 0x7f120182;
    public static int register = 0x7f120185;
    public static int register_question = 0x7f120186;
    public static int search = 0x7f120187;
    public static int series = 0x7f12018d;
    public static int settings = 0x7f12018e;
    public static int theme = 0x7f120199;
    public static int trailers = 0x7f12019c;
    public static int trending_movies = 0x7f12019d;
    public static int trending_series = 0x7f12019e;
    public static int tv = 0x7f12019f;
    public static int unknown_error = 0x7f1201a0;
    public static int user_account_information = 0x7f1201a1;
    public static int username = 0x7f1201a2;
    public static int username_hint = 0x7f1201a3;
  }

  public static final class style {
    private style() {}

    public static int Theme_MyApp = 0x7f1302e1;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int locale_config = 0x7f150002;
  }
}
