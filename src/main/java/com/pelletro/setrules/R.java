package com.pelletro.setrules;

public final class R {
  private R() {}

  public static final class animator {
    private animator() {}

    public static final int animator_scale = 0x7f020000;
  }

  public static final class attr {
    private attr() {}

    public static final int direction = 0x7f030163;
    public static final int isRepeat = 0x7f030216;
    public static final int marqueebackground = 0x7f03029d;
    public static final int speed = 0x7f0303b9;
    public static final int startPoint = 0x7f0303cc;
    public static final int textSize = 0x7f030445;
    public static final int textcolor = 0x7f03044b;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050047;
    public static final int color01 = 0x7f050055;
    public static final int colorAccent = 0x7f050056;
    public static final int colorPrimary = 0x7f050058;
    public static final int colorPrimaryDark = 0x7f050059;
    public static final int purple_200 = 0x7f05010f;
    public static final int purple_500 = 0x7f050110;
    public static final int purple_700 = 0x7f050111;
    public static final int teal_200 = 0x7f050123;
    public static final int teal_700 = 0x7f050124;
    public static final int white = 0x7f050146;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bianhua01 = 0x7f070082;
    public static final int bianhua02 = 0x7f070083;
    public static final int bianhua03 = 0x7f070084;
    public static final int border01 = 0x7f070086;
    public static final int border02 = 0x7f070087;
    public static final int border03 = 0x7f070088;
    public static final int border04 = 0x7f070089;
    public static final int border05 = 0x7f07008a;
    public static final int edit = 0x7f0700c9;
    public static final int ic_launcher_background = 0x7f0700e2;
    public static final int ic_launcher_foreground = 0x7f0700e3;
    public static final int mine = 0x7f070105;
    public static final int rules = 0x7f070122;
    public static final int selector_check_box = 0x7f070123;
    public static final int selector_check_false = 0x7f070124;
    public static final int selector_check_true = 0x7f070125;
    public static final int tools = 0x7f070131;
    public static final int tools01 = 0x7f070132;
    public static final int tools02 = 0x7f070133;
    public static final int tools03 = 0x7f070134;
  }

  public static final class id {
    private id() {}

    public static final int add_benchmark = 0x7f08004d;
    public static final int add_close = 0x7f08004e;
    public static final int add_unit = 0x7f08004f;
    public static final int add_value = 0x7f080050;
    public static final int chu_recyle01_lin1 = 0x7f0800a4;
    public static final int comprules_custom = 0x7f0800bc;
    public static final int comprules_titlebar = 0x7f0800bd;
    public static final int conversion_e1 = 0x7f0800c6;
    public static final int conversion_t1 = 0x7f0800c7;
    public static final int end = 0x7f080102;
    public static final int id_content = 0x7f08013f;
    public static final int id_main_framelayout = 0x7f08014c;
    public static final int id_menu_mine = 0x7f08014f;
    public static final int id_menu_rules = 0x7f080150;
    public static final int id_menu_tools = 0x7f080151;
    public static final int id_title_bar = 0x7f080168;
    public static final int isneed_radio = 0x7f08017e;
    public static final int isneed_t1 = 0x7f08017f;
    public static final int isruler_custom = 0x7f080180;
    public static final int isruler_titlebar = 0x7f080181;
    public static final int left = 0x7f0801a6;
    public static final int msg = 0x7f0801e7;
    public static final int navigation = 0x7f080200;
    public static final int refence_baccolor = 0x7f080242;
    public static final int refence_content = 0x7f080243;
    public static final int refence_direction = 0x7f080244;
    public static final int refence_fontcolor = 0x7f080245;
    public static final int refence_fontsize = 0x7f080246;
    public static final int refence_fontspeed = 0x7f080247;
    public static final int refence_lin01 = 0x7f080248;
    public static final int refence_public = 0x7f080249;
    public static final int refence_superview = 0x7f08024a;
    public static final int reference_titlebar = 0x7f08024b;
    public static final int right = 0x7f08024e;
    public static final int rules_add = 0x7f08025a;
    public static final int rules_all = 0x7f08025b;
    public static final int rules_cancle = 0x7f08025c;
    public static final int rules_delete = 0x7f08025d;
    public static final int rules_rela01 = 0x7f08025e;
    public static final int rulse_custom = 0x7f08025f;
    public static final int rulse_titlebar = 0x7f080260;
    public static final int set_b1 = 0x7f08027f;
    public static final int set_image = 0x7f080280;
    public static final int set_items = 0x7f080281;
    public static final int set_login = 0x7f080282;
    public static final int set_main_titlebar = 0x7f080283;
    public static final int set_rule_add = 0x7f080284;
    public static final int setrule_benchmark = 0x7f080285;
    public static final int setrule_lin01 = 0x7f080286;
    public static final int setrule_titlebar = 0x7f080287;
    public static final int share_cancle = 0x7f08028a;
    public static final int share_img = 0x7f08028b;
    public static final int share_ok = 0x7f08028c;
    public static final int splash_container = 0x7f0802a4;
    public static final int start = 0x7f0802af;
    public static final int start_dialog01_check01 = 0x7f0802b3;
    public static final int textView10 = 0x7f0802d6;
    public static final int tools_custom = 0x7f0802f3;
    public static final int tools_titlebar = 0x7f0802f4;
    public static final int tv_cancel = 0x7f080318;
    public static final int tv_sure = 0x7f08032b;
    public static final int tv_title = 0x7f08032d;
    public static final int webView = 0x7f080346;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b0045;
    public static final int activity_start = 0x7f0b0047;
    public static final int activity_webview = 0x7f0b0048;
    public static final int ad_reward_tt = 0x7f0b004a;
    public static final int ad_splash_tt = 0x7f0b004b;
    public static final int addview = 0x7f0b004c;
    public static final int computer_rules = 0x7f0b005b;
    public static final int coversion = 0x7f0b005c;
    public static final int dialog_xy_agreement = 0x7f0b0073;
    public static final int funct_references = 0x7f0b0077;
    public static final int is_need_rules = 0x7f0b0078;
    public static final int isneed = 0x7f0b0079;
    public static final int rules = 0x7f0b00c5;
    public static final int set = 0x7f0b00c9;
    public static final int set_main = 0x7f0b00ca;
    public static final int set_rule = 0x7f0b00cb;
    public static final int share_content = 0x7f0b00cc;
    public static final int tools = 0x7f0b00e1;
  }

  public static final class menu {
    private menu() {}

    public static final int menu = 0x7f0c0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0002;
    public static final int ic_launcher_round = 0x7f0d0003;
    public static final int icon = 0x7f0d0005;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f10001b;
    public static final int bbh = 0x7f10001d;
    public static final int qsn = 0x7f100095;
  }

  public static final class style {
    private style() {}

    public static final int Theme_SetRules = 0x7f110205;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] MarqueeView = { 0x7f030163, 0x7f030216, 0x7f03029d, 0x7f0303b9, 0x7f0303cc, 0x7f030445, 0x7f03044b };
    public static final int MarqueeView_direction = 0;
    public static final int MarqueeView_isRepeat = 1;
    public static final int MarqueeView_marqueebackground = 2;
    public static final int MarqueeView_speed = 3;
    public static final int MarqueeView_startPoint = 4;
    public static final int MarqueeView_textSize = 5;
    public static final int MarqueeView_textcolor = 6;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;
    public static final int file_paths = 0x7f130002;
  }
}
