package com.telmetro.xh;

public final class R
{
  public static final class array
  {
    public static final int languages = 2130968576;
  }
  
  public static final class attr {}
  
  public static final class color
  {
    public static final int login_way_txt_black = 2131034114;
    public static final int login_way_txt_gray = 2131034115;
    public static final int login_way_txt_white = 2131034113;
    public static final int trans = 2131034112;
  }
  
  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
    public static final int ui_10_dip = 2131099650;
  }
  
  public static final class drawable
  {
    public static final int app_icon = 2130837504;
    public static final int bdp_bg_white_round_border = 2130837505;
    public static final int bdp_bg_white_round_qq = 2130837506;
    public static final int bdp_bg_white_round_wx = 2130837507;
    public static final int choose_dialog = 2130837508;
    public static final int fragment_channel_back = 2130837509;
    public static final int fragment_channel_check = 2130837510;
    public static final int fragment_channel_close = 2130837511;
    public static final int fragment_channel_one = 2130837512;
    public static final int fragment_channel_three = 2130837513;
    public static final int fragment_channel_two = 2130837514;
    public static final int fragment_channel_uncheck = 2130837515;
    public static final int ic_launcher = 2130837516;
    public static final int ic_launcher_1 = 2130837517;
    public static final int pay_webview_back = 2130837518;
    public static final int qq_btn = 2130837519;
    public static final int weixin_btn = 2130837520;
    public static final int yyb_qq = 2130837521;
    public static final int yyb_weixin = 2130837522;
  }
  
  public static final class id
  {
    public static final int account_test = 2131361802;
    public static final int button1 = 2131361810;
    public static final int button2 = 2131361793;
    public static final int button3 = 2131361815;
    public static final int button4 = 2131361816;
    public static final int channel_btn_pay = 2131361822;
    public static final int channel_item_checkbox = 2131361826;
    public static final int channel_item_detail = 2131361825;
    public static final int channel_item_icon = 2131361823;
    public static final int channel_item_name = 2131361824;
    public static final int channel_pay_list = 2131361821;
    public static final int channel_priduct_money = 2131361820;
    public static final int channel_priduct_name = 2131361819;
    public static final int channel_web_progress = 2131361828;
    public static final int channel_webview = 2131361829;
    public static final int editText1 = 2131361807;
    public static final int editText2 = 2131361809;
    public static final int editText4 = 2131361814;
    public static final int fg_load_webview = 2131361827;
    public static final int imageView1 = 2131361792;
    public static final int istorm_webView = 2131361836;
    public static final int login_photo_name = 2131361839;
    public static final int login_pic = 2131361838;
    public static final int login_source_lay = 2131361837;
    public static final int login_test = 2131361804;
    public static final int login_way_list = 2131361818;
    public static final int logout_back_cancel = 2131361834;
    public static final int logout_back_config = 2131361832;
    public static final int logout_tips_cancel = 2131361835;
    public static final int logout_tips_config = 2131361833;
    public static final int logout_title = 2131361830;
    public static final int logout_txt = 2131361831;
    public static final int ly_login = 2131361805;
    public static final int ly_pay = 2131361812;
    public static final int password_test = 2131361803;
    public static final int pay_btn_back = 2131361795;
    public static final int pay_btn_pay = 2131361801;
    public static final int pay_channel_fragment = 2131361797;
    public static final int pay_close = 2131361796;
    public static final int pay_list_channel = 2131361800;
    public static final int pay_title = 2131361794;
    public static final int pay_tv_product_money = 2131361799;
    public static final int pay_tv_product_name = 2131361798;
    public static final int textView1 = 2131361806;
    public static final int textView2 = 2131361808;
    public static final int textView3 = 2131361811;
    public static final int textView4 = 2131361813;
    public static final int textView5 = 2131361817;
  }
  
  public static final class layout
  {
    public static final int activity_main = 2130968576;
    public static final int activity_payment = 2130903041;
    public static final int activity_payment_ways = 2130903042;
    public static final int activity_test_login = 2130903043;
    public static final int activity_test_sdk = 2130903044;
    public static final int dialog_choose_login_way = 2130903045;
    public static final int fragment_channel_center = 2130903046;
    public static final int fragment_channel_item = 2130903047;
    public static final int fragment_channel_web = 2130903048;
    public static final int main = 2130903049;
    public static final int pack_view = 2130903050;
    public static final int pay_webview = 2130903051;
    public static final int third_login_item = 2130903052;
  }
  
  public static final class menu
  {
    public static final int main_menu = 2131296256;
  }
  
  public static final class string
  {
    public static final int app_name = 2131099648;
    public static final int back_cancel = 2131165190;
    public static final int back_config = 2131165189;
    public static final int back_content = 2131165188;
    public static final int back_title = 2131165187;
    public static final int qq_login_way = 2131165185;
    public static final int wx_login_way = 2131165186;
  }
  
  public static final class style
  {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int Transparent = 2131230722;
  }
}
