package com.huawei.fastapp.fastview.sdk;

public final class R {
   private R() {
   }

   public static final class xml {
      public static final int fastview_file_paths = 2131886081;

      private xml() {
      }
   }

   public static final class style {
      public static final int AppTheme = 2131755020;
      public static final int AppTheme_NoActionBar = 2131755022;
      public static final int fastapp_dialog_content_style = 2131755530;
      public static final int fastapp_dialog_content_style_tips = 2131755531;
      public static final int fastapp_hiappThirdDlDialog = 2131755532;
      public static final int upsdkDlDialog = 2131755533;

      private style() {
      }
   }

   public static final class string {
      public static final int connect_server_fail_prompt_toast = 2131689540;
      public static final int fastapp_aidl_confirm = 2131689541;
      public static final int fastapp_disable_fast_app_engine = 2131689542;
      public static final int fastapp_dl_cancel_download_prompt_ex = 2131689543;
      public static final int fastapp_dl_install_failed = 2131689544;
      public static final int fastapp_dl_installing = 2131689545;
      public static final int fastapp_dl_sure_cancel_download = 2131689546;
      public static final int fastapp_exit_cancel = 2131689547;
      public static final int fastapp_free_installed = 2131689548;
      public static final int fastapp_hiapp = 2131689549;
      public static final int fastapp_hiapp_management = 2131689550;
      public static final int fastapp_hispace_terms_of_privacy_declaration = 2131689551;
      public static final int fastapp_hispace_terms_of_service_agree = 2131689552;
      public static final int fastapp_hispace_terms_of_service_agree_new = 2131689553;
      public static final int fastapp_hispace_terms_of_service_agree_new1 = 2131689554;
      public static final int fastapp_hispace_terms_of_service_boader = 2131689555;
      public static final int fastapp_hispace_terms_of_service_boader1 = 2131689556;
      public static final int fastapp_hispace_terms_of_service_content_device = 2131689557;
      public static final int fastapp_hispace_terms_of_service_content_fourth = 2131689558;
      public static final int fastapp_hispace_terms_of_service_content_fourth1 = 2131689559;
      public static final int fastapp_hispace_terms_of_service_content_open_info = 2131689560;
      public static final int fastapp_hispace_terms_of_service_content_operate_info = 2131689561;
      public static final int fastapp_hispace_terms_of_service_content_position_info = 2131689562;
      public static final int fastapp_hispace_terms_of_service_content_run_info = 2131689563;
      public static final int fastapp_hispace_terms_of_service_content_second = 2131689564;
      public static final int fastapp_hispace_terms_of_service_content_third = 2131689565;
      public static final int fastapp_hispace_terms_of_service_title = 2131689566;
      public static final int fastapp_hispace_terms_of_service_use_hisuite = 2131689567;
      public static final int fastapp_hispace_terms_of_service_use_message = 2131689568;
      public static final int fastapp_hispace_terms_of_service_use_permission_new = 2131689569;
      public static final int fastapp_hispace_terms_of_service_use_permission_new1 = 2131689570;
      public static final int fastapp_hispace_terms_of_service_version4_1 = 2131689571;
      public static final int fastapp_hispace_terms_of_service_version4_10 = 2131689572;
      public static final int fastapp_hispace_terms_of_service_version4_2 = 2131689573;
      public static final int fastapp_hispace_terms_of_service_version4_3_1 = 2131689574;
      public static final int fastapp_hispace_terms_of_service_version4_3_2 = 2131689575;
      public static final int fastapp_hispace_terms_of_service_version4_4_1 = 2131689576;
      public static final int fastapp_hispace_terms_of_service_version4_4_2 = 2131689577;
      public static final int fastapp_hispace_terms_of_service_version4_5_1 = 2131689578;
      public static final int fastapp_hispace_terms_of_service_version4_5_2 = 2131689579;
      public static final int fastapp_hispace_terms_of_service_version4_6_1 = 2131689580;
      public static final int fastapp_hispace_terms_of_service_version4_6_2 = 2131689581;
      public static final int fastapp_hispace_terms_of_service_version4_7 = 2131689582;
      public static final int fastapp_hispace_terms_of_service_version4_8 = 2131689583;
      public static final int fastapp_hispace_terms_of_service_version4_9 = 2131689584;
      public static final int fastapp_hispace_terms_of_user_agreement = 2131689585;
      public static final int fastapp_manage_menu = 2131689586;
      public static final int fastapp_no_network = 2131689587;
      public static final int fastapp_noopen_msg = 2131689588;
      public static final int fastapp_notification = 2131689589;
      public static final int fastapp_privacy_declaration = 2131689590;
      public static final int fastapp_protocol_agree_btn = 2131689591;
      public static final int fastapp_protocol_item_private_name = 2131689592;
      public static final int fastapp_service_terms_collect = 2131689593;
      public static final int fastapp_service_terms_not_provided_alert = 2131689594;
      public static final int fastapp_service_use_message_new = 2131689595;
      public static final int fastapp_setting_menu = 2131689596;
      public static final int fastapp_system = 2131689597;
      public static final int fastapp_user_agreement = 2131689598;
      public static final int fastapp_user_experience_plan = 2131689599;
      public static final int fastapp_web_error_global = 2131689600;
      public static final int getting_message_fail_prompt_toast = 2131689601;
      public static final int hms_abort = 2131689602;
      public static final int hms_abort_message = 2131689603;
      public static final int hms_bindfaildlg_message = 2131689604;
      public static final int hms_bindfaildlg_title = 2131689605;
      public static final int hms_cancel = 2131689606;
      public static final int hms_check_failure = 2131689607;
      public static final int hms_check_no_update = 2131689608;
      public static final int hms_checking = 2131689609;
      public static final int hms_confirm = 2131689610;
      public static final int hms_download_failure = 2131689611;
      public static final int hms_download_no_space = 2131689612;
      public static final int hms_download_retry = 2131689613;
      public static final int hms_downloading = 2131689614;
      public static final int hms_downloading_loading = 2131689615;
      public static final int hms_downloading_new = 2131689616;
      public static final int hms_gamebox_name = 2131689617;
      public static final int hms_install = 2131689618;
      public static final int hms_install_message = 2131689619;
      public static final int hms_retry = 2131689620;
      public static final int hms_update = 2131689621;
      public static final int hms_update_message = 2131689622;
      public static final int hms_update_message_new = 2131689623;
      public static final int hms_update_title = 2131689624;
      public static final int no_available_network_prompt_toast = 2131689664;
      public static final int third_app_dl_cancel_download_prompt_ex = 2131689674;
      public static final int third_app_dl_install_failed = 2131689675;
      public static final int third_app_dl_sure_cancel_download = 2131689676;
      public static final int upsdk_app_dl_installing = 2131689677;
      public static final int upsdk_app_download_info_new = 2131689678;
      public static final int upsdk_app_size = 2131689679;
      public static final int upsdk_app_version = 2131689680;
      public static final int upsdk_cancel = 2131689681;
      public static final int upsdk_checking_update_prompt = 2131689682;
      public static final int upsdk_choice_update = 2131689683;
      public static final int upsdk_detail = 2131689685;
      public static final int upsdk_install = 2131689687;
      public static final int upsdk_ota_app_name = 2131689689;
      public static final int upsdk_ota_cancel = 2131689690;
      public static final int upsdk_ota_force_cancel_new = 2131689691;
      public static final int upsdk_ota_notify_updatebtn = 2131689692;
      public static final int upsdk_ota_title = 2131689693;
      public static final int upsdk_update_check_no_new_version = 2131689698;
      public static final int upsdk_updating = 2131689699;

      private string() {
      }
   }

   public static final class mipmap {
      public static final int fastapp_ic_manage_update_empty = 2131558402;
      public static final int fastapp_ic_point = 2131558403;
      public static final int ic_cfu_cancel_normal = 2131558404;
      public static final int ic_cfu_cancel_pressed = 2131558405;

      private mipmap() {
      }
   }

   public static final class layout {
      public static final int fastapp_engine_activity_main = 2131492918;
      public static final int fastapp_net_unavailable_ui = 2131492919;
      public static final int fastapp_private_policy = 2131492920;
      public static final int fastapp_progress_dialog = 2131492921;
      public static final int fastapp_protocl_alert_dialog = 2131492922;
      public static final int hms_download_progress = 2131492925;
      public static final int upsdk_app_dl_progress_dialog = 2131492967;
      public static final int upsdk_ota_update_view = 2131492968;

      private layout() {
      }
   }

   public static final class id {
      public static final int action = 2131296262;
      public static final int appsize_textview = 2131296289;
      public static final int cancel_imageview = 2131296304;
      public static final int content_layout = 2131296317;
      public static final int content_textview = 2131296318;
      public static final int divider = 2131296341;
      public static final int download_info_progress = 2131296342;
      public static final int fastap_cancel_imageview = 2131296353;
      public static final int fastappRelativelayoutCenter = 2131296354;
      public static final int fastappScrollViewCenter = 2131296355;
      public static final int fastapp_action = 2131296356;
      public static final int fastapp_hispace_terms_of_service_version4_1 = 2131296357;
      public static final int fastapp_hispace_terms_of_service_version4_2 = 2131296358;
      public static final int fastapp_hispace_terms_of_service_version4_3_2 = 2131296359;
      public static final int fastapp_hispace_terms_of_service_version4_4_2 = 2131296360;
      public static final int fastapp_hispace_terms_of_service_version4_5_2 = 2131296361;
      public static final int fastapp_hispace_terms_of_service_version4_6_1 = 2131296362;
      public static final int fastapp_hispace_terms_of_service_version4_6_1txt = 2131296363;
      public static final int fastapp_hispace_terms_of_service_version4_6_2 = 2131296364;
      public static final int fastapp_net_error_reason = 2131296365;
      public static final int fastapp_net_refresh_progress = 2131296366;
      public static final int fastapp_net_un = 2131296367;
      public static final int fastapp_net_unavailable_ui = 2131296368;
      public static final int fastapp_private_policy_layout = 2131296369;
      public static final int fastapp_protocol_text_textview_agree = 2131296370;
      public static final int fastapp_protocol_text_textview_fifthtip = 2131296371;
      public static final int fastapp_protocol_text_textview_fourthtip = 2131296372;
      public static final int fastapp_protocol_text_textview_onetip = 2131296373;
      public static final int fastapp_protocol_text_textview_onetiplay = 2131296374;
      public static final int fastapp_protocol_text_textview_positiontip = 2131296375;
      public static final int fastapp_protocol_text_textview_positiontiplay = 2131296376;
      public static final int fastapp_protocol_text_textview_secondtip = 2131296377;
      public static final int fastapp_protocol_text_textview_secondtiplay = 2131296378;
      public static final int fastapp_third_app_dl_progress_text = 2131296379;
      public static final int fastapp_third_app_dl_progressbar = 2131296380;
      public static final int fastapp_third_app_warn_text = 2131296381;
      public static final int fastapp_uri_webview = 2131296382;
      public static final int fastapp_view_helper = 2131296383;
      public static final int fastapp_webview_error_linearLayout = 2131296384;
      public static final int fastapp_webview_layout = 2131296385;
      public static final int fastapp_webview_progressbar = 2131296386;
      public static final int hms_message_text = 2131296400;
      public static final int hms_progress_bar = 2131296401;
      public static final int hms_progress_text = 2131296402;
      public static final int image_point = 2131296422;
      public static final int image_point1 = 2131296423;
      public static final int image_point2 = 2131296424;
      public static final int image_pointlast = 2131296425;
      public static final int name = 2131296473;
      public static final int name_layout = 2131296474;
      public static final int name_textview = 2131296475;
      public static final int protocoldialoglayout = 2131296495;
      public static final int size = 2131296547;
      public static final int size_layout = 2131296548;
      public static final int third_app_dl_progress_text = 2131296589;
      public static final int third_app_dl_progressbar = 2131296590;
      public static final int third_app_warn_text = 2131296591;
      public static final int version = 2131296737;
      public static final int version_layout = 2131296738;
      public static final int version_textview = 2131296739;

      private id() {
      }
   }

   public static final class drawable {
      public static final int fastapp_download_bg = 2131230888;
      public static final int fastapp_webview_progressbar = 2131230889;
      public static final int upsdk_btn_emphasis_normal_layer = 2131230937;
      public static final int upsdk_cancel_normal = 2131230939;
      public static final int upsdk_cancel_pressed = 2131230940;
      public static final int upsdk_third_download_bg = 2131230941;
      public static final int upsdk_update_all_button = 2131230942;

      private drawable() {
      }
   }

   public static final class dimen {
      public static final int fastapp_button_bottom_margin = 2131165325;
      public static final int fastapp_dialog_content_size = 2131165326;
      public static final int fastapp_dialog_subtitle_size = 2131165327;
      public static final int fastapp_text_size_explanation = 2131165328;
      public static final int upsdk_dialog_content_size = 2131165441;
      public static final int upsdk_dialog_subtitle_size = 2131165442;

      private dimen() {
      }
   }

   public static final class color {
      public static final int fastapp_black = 2131099784;
      public static final int fastapp_blue_text_007dff = 2131099785;
      public static final int fastapp_colorAccent = 2131099786;
      public static final int fastapp_colorPrimary = 2131099787;
      public static final int fastapp_colorPrimaryDark = 2131099788;
      public static final int fastapp_emui_color_gray_10 = 2131099789;
      public static final int fastapp_emui_color_gray_7 = 2131099790;
      public static final int fastapp_emui_functional_blue = 2131099791;
      public static final int fastapp_half_black = 2131099792;
      public static final int fastapp_secondarycolor = 2131099793;
      public static final int fastapp_title_name_black = 2131099794;
      public static final int fastapp_transparent = 2131099795;
      public static final int fastapp_wrap_progress_background_color = 2131099796;
      public static final int fastapp_wrap_progress_color = 2131099797;
      public static final int upsdk_black = 2131099992;
      public static final int upsdk_blue_text_007dff = 2131099993;
      public static final int upsdk_category_button_select_pressed = 2131099994;
      public static final int upsdk_white = 2131099995;

      private color() {
      }
   }

   public static final class array {
      public static final int cers_list = 2130903043;

      private array() {
      }
   }
}
