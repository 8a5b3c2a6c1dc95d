package com.syberen.pegionz.htmltagsviewer;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static final int view_type = 0x7f03045d;
  }

  public static final class color {
    private color() {}

    public static final int ad_bg = 0x7f05001b;
    public static final int ad_bg_color = 0x7f05001c;
    public static final int black = 0x7f050023;
    public static final int colorAccent = 0x7f050035;
    public static final int colorNativeContent = 0x7f050036;
    public static final int colorNativeTitle = 0x7f050037;
    public static final int colorPrimary = 0x7f050038;
    public static final int colorPrimaryDark = 0x7f050039;
    public static final int colorRating = 0x7f05003a;
    public static final int purple_200 = 0x7f050259;
    public static final int purple_700 = 0x7f05025a;
    public static final int shimmerColor = 0x7f050262;
    public static final int teal_200 = 0x7f050269;
    public static final int teal_700 = 0x7f05026a;
    public static final int white = 0x7f050270;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_button_ad = 0x7f070060;
    public static final int bg_button_call_to_action = 0x7f070061;
    public static final int button_cancel = 0x7f07006a;
    public static final int button_click = 0x7f07006b;
    public static final int button_white = 0x7f07006c;
    public static final int converted_file_b = 0x7f070080;
    public static final int converted_file_btn = 0x7f070081;
    public static final int converted_file_icon = 0x7f070082;
    public static final int converted_files_btn = 0x7f070083;
    public static final int converted_press = 0x7f070084;
    public static final int dialog_bg = 0x7f07008a;
    public static final int folder_icon = 0x7f07008b;
    public static final int ic_back = 0x7f07008e;
    public static final int ic_close = 0x7f070090;
    public static final int ic_download = 0x7f070091;
    public static final int ic_files = 0x7f070092;
    public static final int ic_icon_item = 0x7f070093;
    public static final int ic_launcher_background = 0x7f070095;
    public static final int ic_launcher_foreground = 0x7f070096;
    public static final int ic_privacy = 0x7f07009e;
    public static final int ic_rate_us = 0x7f07009f;
    public static final int ic_settings = 0x7f0700a0;
    public static final int ic_share = 0x7f0700a1;
    public static final int ic_view_source = 0x7f0700a2;
    public static final int ic_webview = 0x7f0700a3;
    public static final int icon = 0x7f0700a4;
    public static final int logo_text = 0x7f0700a5;
    public static final int round_drawable = 0x7f0700cf;
    public static final int setting_btn = 0x7f0700d0;
    public static final int setting_icon = 0x7f0700d1;
    public static final int setting_new_btn = 0x7f0700d2;
    public static final int setting_press = 0x7f0700d3;
    public static final int shield_icon = 0x7f0700d4;
    public static final int splash_bg = 0x7f0700d5;
    public static final int splash_logo = 0x7f0700d6;
    public static final int view_btn = 0x7f0700db;
    public static final int view_normal = 0x7f0700dc;
    public static final int view_press = 0x7f0700dd;
    public static final int view_source_btn = 0x7f0700de;
    public static final int view_source_icon = 0x7f0700df;
    public static final int web_file_btn = 0x7f0700e0;
    public static final int web_file_icon = 0x7f0700e1;
    public static final int web_file_normal = 0x7f0700e2;
    public static final int web_file_press = 0x7f0700e3;
  }

  public static final class id {
    private id() {}

    public static final int SizeTV = 0x7f080018;
    public static final int adView = 0x7f080056;
    public static final int ad_advertiser = 0x7f080057;
    public static final int ad_app_icon = 0x7f080058;
    public static final int ad_body = 0x7f080059;
    public static final int ad_call_to_action = 0x7f08005a;
    public static final int ad_dialog = 0x7f08005b;
    public static final int ad_headline = 0x7f08005c;
    public static final int ad_price = 0x7f08005d;
    public static final int ad_stars = 0x7f08005e;
    public static final int ad_store = 0x7f08005f;
    public static final int address = 0x7f080061;
    public static final int addressBackground = 0x7f080062;
    public static final int advanceWebView = 0x7f080065;
    public static final int appIcon = 0x7f08006f;
    public static final int back = 0x7f080077;
    public static final int button_layout = 0x7f08008a;
    public static final int cancelBtn = 0x7f08008d;
    public static final int clear = 0x7f0800a1;
    public static final int container = 0x7f0800ab;
    public static final int converted_files = 0x7f0800b0;
    public static final int done = 0x7f0800cd;
    public static final int downloadFile = 0x7f0800ce;
    public static final int edit_view = 0x7f0800df;
    public static final int fileName = 0x7f0800eb;
    public static final int get_started_view = 0x7f0800fc;
    public static final int gotIt = 0x7f080104;
    public static final int imageView = 0x7f080118;
    public static final int info = 0x7f08011b;
    public static final int itemIcon = 0x7f08011f;
    public static final int large = 0x7f080124;
    public static final int logo_text = 0x7f080130;
    public static final int media_view = 0x7f080148;
    public static final int medium = 0x7f080149;
    public static final int middle = 0x7f08014b;
    public static final int nativeAd = 0x7f08016c;
    public static final int no = 0x7f080177;
    public static final int noFilesFoundText = 0x7f080178;
    public static final int ok = 0x7f080182;
    public static final int prepare = 0x7f080196;
    public static final int privacy = 0x7f080197;
    public static final int progress = 0x7f080198;
    public static final int progressBar3 = 0x7f080199;
    public static final int progress_bar = 0x7f08019a;
    public static final int rate = 0x7f08019f;
    public static final int recyclerView = 0x7f0801a2;
    public static final int rootDialog = 0x7f0801ab;
    public static final int settings_btn = 0x7f0801c5;
    public static final int share = 0x7f0801c6;
    public static final int shimmerViewContainer = 0x7f0801c9;
    public static final int size = 0x7f0801cf;
    public static final int skip = 0x7f0801d0;
    public static final int small = 0x7f0801d4;
    public static final int spin_kit = 0x7f0801dc;
    public static final int started = 0x7f0801eb;
    public static final int textView = 0x7f08020c;
    public static final int textView3 = 0x7f08020d;
    public static final int tips = 0x7f080218;
    public static final int title = 0x7f080219;
    public static final int toolbar = 0x7f08021d;
    public static final int viewControl = 0x7f080230;
    public static final int view_source = 0x7f080232;
    public static final int web_file = 0x7f08023a;
    public static final int yes = 0x7f080244;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_downloaded_files = 0x7f0b001c;
    public static final int activity_main = 0x7f0b001d;
    public static final int activity_permission = 0x7f0b001e;
    public static final int activity_put_address = 0x7f0b001f;
    public static final int activity_settings = 0x7f0b0020;
    public static final int activity_start = 0x7f0b0021;
    public static final int activity_start_screen = 0x7f0b0022;
    public static final int ad_dialog = 0x7f0b0023;
    public static final int ad_medium = 0x7f0b0024;
    public static final int ad_small = 0x7f0b0025;
    public static final int custom_dialog = 0x7f0b0029;
    public static final int exit_layout = 0x7f0b003a;
    public static final int files_item = 0x7f0b003b;
    public static final int larger_dialog_layout = 0x7f0b003c;
    public static final int loading_dialog = 0x7f0b003d;
    public static final int privacy_layout = 0x7f0b0074;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;
    public static final int ic_launcher_round = 0x7f0c0001;
  }

  public static final class string {
    private string() {}

    public static final int ad = 0x7f0f001b;
    public static final int admob_app_id = 0x7f0f001c;
    public static final int admob_native = 0x7f0f001d;
    public static final int app_name = 0x7f0f001f;
    public static final int banner_ad = 0x7f0f0021;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f0029;
    public static final int default_web_client_id = 0x7f0f003d;
    public static final int fb_inters_ad = 0x7f0f0045;
    public static final int gcm_defaultSenderId = 0x7f0f0046;
    public static final int google_api_key = 0x7f0f0047;
    public static final int google_app_id = 0x7f0f0048;
    public static final int google_crash_reporting_api_key = 0x7f0f0049;
    public static final int google_storage_bucket = 0x7f0f004a;
    public static final int inters_ad = 0x7f0f004d;
    public static final int loading = 0x7f0f0050;
    public static final int open = 0x7f0f00a2;
    public static final int open_ad = 0x7f0f00a3;
    public static final int project_id = 0x7f0f00a9;
  }

  public static final class style {
    private style() {}

    public static final int Progressbar_White = 0x7f100132;
    public static final int Theme_Dialog = 0x7f1002f6;
    public static final int Theme_HtmlTagsViewer = 0x7f100245;
    public static final int Theme_Rating = 0x7f100290;
    public static final int Theme_progress = 0x7f100291;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] NativeAdView = { 0x7f03045d };
    public static final int NativeAdView_view_type = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f120000;
    public static final int data_extraction_rules = 0x7f120001;
    public static final int provider_paths = 0x7f120003;
  }
}
