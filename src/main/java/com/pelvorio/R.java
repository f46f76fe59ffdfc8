package com.pelvorio;

public final class R {
public static final class array {
public static final int phoneType=0x7f050002;
public static final int simState=0x7f050001;
public static final int statusNames=0x7f050000;
}
public static final class attr {
}
public static final class drawable {
public static final int back=0x7f020000;
public static final int back2=0x7f020001;
public static final int back3=0x7f020002;
public static final int backlogo=0x7f020003;
public static final int bkg_switch=0x7f020004;
public static final int bkg_switch1=0x7f020005;
public static final int blue=0x7f020006;
public static final int blue_striped_bg=0x7f020007;
public static final int btn_slip=0x7f020008;
public static final int btn_slip1=0x7f020009;
public static final int btn_slip2=0x7f02000a;
public static final int bufang=0x7f02000b;
public static final int button1=0x7f02000c;
public static final int button2=0x7f02000d;
public static final int cefang=0x7f02000e;
public static final int chakanrizhi=0x7f02000f;
public static final int channelgallery_bg=0x7f020010;
public static final int chaxunzhuangtai=0x7f020011;
public static final int clock_list=0x7f020012;
public static final int common_list_item_arrow=0x7f020013;
public static final int dengguangkongzhi=0x7f020014;
public static final int grey=0x7f020015;
public static final int home_btn=0x7f020016;
public static final int ic_launcher=0x7f020017;
public static final int liushou=0x7f020018;
public static final int quxiaobaojing=0x7f020019;
public static final int search1=0x7f02001a;
public static final int search2=0x7f02001b;
public static final int setsms=0x7f02001c;
public static final int setting_bottom_bg=0x7f02001d;
public static final int setting_bottom_normal=0x7f02001e;
public static final int setting_bottom_selected=0x7f02001f;
public static final int setting_middle_bg=0x7f020020;
public static final int setting_middle_normal=0x7f020021;
public static final int setting_middle_selected=0x7f020022;
public static final int setting_top_bg=0x7f020023;
public static final int setting_top_normal=0x7f020024;
public static final int setting_top_selected=0x7f020025;
public static final int sim=0x7f020026;
public static final int split_1=0x7f020027;
public static final int split_3=0x7f020028;
public static final int split_5=0x7f020029;
public static final int split_left_1=0x7f02002a;
public static final int split_left_3=0x7f02002b;
public static final int split_left_5=0x7f02002c;
public static final int split_right_1=0x7f02002d;
public static final int split_right_3=0x7f02002e;
public static final int split_right_5=0x7f02002f;
public static final int text2=0x7f020030;
public static final int title=0x7f020031;
public static final int touming=0x7f020032;
public static final int txt=0x7f020033;
}
public static final class id {
public static final int bt_seediary=0x7f080020;
public static final int btn_Custom=0x7f08001e;
public static final int btn_cancel=0x7f08001c;
public static final int btn_cancelfences=0x7f080019;
public static final int btn_check=0x7f08001b;
public static final int btn_lightcontrol=0x7f08001d;
public static final int btn_set=0x7f08001f;
public static final int btn_setdefences=0x7f080018;
public static final int btn_stayfences=0x7f08001a;
public static final int default_account_name_tv=0x7f080007;
public static final int default_corporation_name_tv=0x7f08000b;
public static final int default_income_category_name_tv=0x7f080003;
public static final int default_payout_category_name_tv=0x7f080001;
public static final int default_project_category_name_tv=0x7f080005;
public static final int delete=0x7f080011;
public static final int item_icon=0x7f080012;
public static final int item_message=0x7f080013;
public static final int item_time=0x7f080014;
public static final int lin1=0x7f080000;
public static final int lin2=0x7f080002;
public static final int lin3=0x7f080004;
public static final int lin4=0x7f080006;
public static final int lin5=0x7f080008;
public static final int lin6=0x7f080009;
public static final int lin7=0x7f08000a;
public static final int lin8=0x7f08000c;
public static final int lvList=0x7f08000d;
public static final int pickdate=0x7f08000e;
public static final int select=0x7f080010;
public static final int showdate=0x7f08000f;
public static final int slipswitch=0x7f080017;
public static final int tv_message=0x7f080016;
public static final int versionNumber=0x7f080015;
public static final int llTel=0x7f080021;
public static final int numEdit=0x7f080022;
public static final int setBtn2=0x7f080023;
public static final int llMsg=0x7f080024;
public static final int msgEdit=0x7f080025;
public static final int setBtn=0x7f080026;
}
public static final class layout {
public static final int choosenew=0x7f030000;
public static final int diary=0x7f030001;
public static final int diary_item=0x7f030002;
public static final int logo=0x7f030003;
public static final int main=0x7f030004;
public static final int setsms=0x7f030005;
}
public static final class string {
public static final int SIM_STATE_ABSENT=0x7f060028;
public static final int SMSprompt=0x7f06000f;
public static final int alarm_host_is_running=0x7f060026;
public static final int app_name=0x7f060001;
public static final int cancel=0x7f060024;
public static final int cancel_alarm=0x7f06000a;
public static final int check_status=0x7f060008;
public static final int choose_date=0x7f06001e;
public static final int clear_log=0x7f060020;
public static final int click_to_enter=0x7f060027;
public static final int custom=0x7f060009;
public static final int decided=0x7f060023;
public static final int decided_to_background=0x7f060021;
public static final int decided_to_quit=0x7f060025;
public static final int exit_defence=0x7f060006;
public static final int hello=0x7f060000;
public static final int home_defence=0x7f060007;
public static final int leave_defence=0x7f060005;
public static final int lightingcontrol=0x7f06000d;
public static final int message=0x7f060003;
public static final int number=0x7f060002;
public static final int openswitch=0x7f06000e;
public static final int password=0x7f060013;
public static final int prompt=0x7f060022;
public static final int query=0x7f06001f;
public static final int save=0x7f06001c;
public static final int save_success=0x7f06001d;
public static final int sendSMS=0x7f060010;
public static final int sendingSMS=0x7f060011;
public static final int sendsuccess=0x7f060012;
public static final int set=0x7f060004;
public static final int setSMS=0x7f06000b;
public static final int setting_cancel_alarm=0x7f06001a;
public static final int setting_check_status=0x7f060018;
public static final int setting_custom=0x7f060019;
public static final int setting_exit_defence=0x7f060017;
public static final int setting_home_defend=0x7f060016;
public static final int setting_leave_defences=0x7f060015;
public static final int setting_lightingcontrol=0x7f06001b;
public static final int setting_tel_number=0x7f060014;
public static final int viewlog=0x7f06000c;
}
public static final class style {
public static final int common_activity_content=0x7f070000;
public static final int common_row_default_item_name_new=0x7f070006;
public static final int common_row_label_new=0x7f070005;
public static final int common_row_layout=0x7f070001;
public static final int common_row_layout_bottom=0x7f070004;
public static final int common_row_layout_middle=0x7f070003;
public static final int common_row_layout_top=0x7f070002;
public static final int go_detail_new=0x7f070007;
}
public static final class xml {
public static final int button_selector=0x7f040000;
}
}
