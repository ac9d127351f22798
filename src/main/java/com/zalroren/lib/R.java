package com.zalroren.lib;

public final class R {
    private R(){}

    public static final class style {
        public static final int ActionSheetDialogAnimation = 0x7F100002;
        public static final int ActionSheetDialogStyle = 0x7F100003;
        public static final int AlertDialogStyle = 0x7F100006;
        public static final int app_title_level_four = 0x7F100202;
        public static final int app_title_level_four_deep = 0x7F100203;
        public static final int app_title_level_one = 0x7F100204;
        public static final int app_title_level_three = 0x7F100205;
        public static final int app_title_level_three_deep = 0x7F100206;
        public static final int app_title_level_two = 0x7F100207;
        public static final int app_title_level_two_light = 0x7F100208;
        public static final int app_title_level_two_small = 0x7F100209;

        private style(){}
    }
    public static final class string {
        public static final int cancel_order_tip = 0x7F0F0033;
        public static final int china_money_unite = 0x7F0F0036;
        public static final int staff_money_dis = 0x7F0F00C1;
        public static final int staff_money_middle = 0x7F0F00C2;
        public static final int staff_money_yuan = 0x7F0F00C3;

        private string(){}
    }
    public static final class layout {
        public static final int app_divider = 0x7F0C0025;
        public static final int app_divider_deep = 0x7F0C0026;
        public static final int line = 0x7F0C004C;

        private layout(){}
    }
    public static final class drawable {
        public static final int actionsheet_bottom_normal = 0x7F08005B;
        public static final int actionsheet_bottom_pressed = 0x7F08005C;
        public static final int actionsheet_bottom_selector = 0x7F08005D;
        public static final int actionsheet_middle_normal = 0x7F08005E;
        public static final int actionsheet_middle_pressed = 0x7F08005F;
        public static final int actionsheet_middle_selector = 0x7F080060;
        public static final int actionsheet_single_normal = 0x7F080061;
        public static final int actionsheet_single_pressed = 0x7F080062;
        public static final int actionsheet_single_selector = 0x7F080063;
        public static final int actionsheet_top_normal = 0x7F080064;
        public static final int actionsheet_top_pressed = 0x7F080065;
        public static final int actionsheet_top_selector = 0x7F080066;
        public static final int bg_code = 0x7F080076;
        public static final int bg_code_true = 0x7F080077;
        public static final int bg_corner_gray = 0x7F080078;
        public static final int bg_corner_stroke_white = 0x7F080079;
        public static final int bg_login_corner_blue = 0x7F080090;
        public static final int bg_search_keyword = 0x7F080093;
        public static final int bg_solid_red = 0x7F080094;
        public static final int light_gray_edit_corner = 0x7F0800B9;
        public static final int list_divider_default = 0x7F0800BA;
        public static final int list_divider_ten_white = 0x7F0800BB;
        public static final int point_normal = 0x7F0800CB;
        public static final int progress_green = 0x7F0800CC;
        public static final int round_green = 0x7F0800CD;
        public static final int selector_app_dialog_bottom = 0x7F0800CE;
        public static final int selector_app_dialog_negative = 0x7F0800CF;
        public static final int selector_app_dialog_positive = 0x7F0800D0;
        public static final int shape_app_radius = 0x7F0800D2;

        private drawable(){}
    }
    public static final class dimen {
        public static final int default_margin = 0x7F070058;
        public static final int default_padding = 0x7F070059;
        public static final int default_padding_small = 0x7F07005A;
        public static final int dynamic_divider = 0x7F070089;
        public static final int line_size = 0x7F0700A1;
        public static final int search = 0x7F0700E7;
        public static final int tab_height = 0x7F0700EC;
        public static final int tab_pager_icon_size = 0x7F0700ED;
        public static final int tab_pager_text_size = 0x7F0700EE;
        public static final int text_size_big = 0x7F0700F0;
        public static final int text_size_normal = 0x7F0700F1;
        public static final int text_size_small = 0x7F0700F2;
        public static final int text_size_super_big = 0x7F0700F3;
        public static final int text_size_title = 0x7F0700F4;
        public static final int title_height = 0x7F0700F7;
        public static final int title_icon_width = 0x7F0700F8;
        public static final int title_left_text = 0x7F0700F9;
        public static final int title_text = 0x7F0700FA;
        public static final int user_icon_large = 0x7F070103;
        public static final int user_icon_normal = 0x7F070104;
        public static final int user_icon_small = 0x7F070105;
        public static final int user_icon_xlarge = 0x7F070106;

        private dimen(){}
    }
    public static final class color {
        public static final int action_sheet_blue = 0x7F06001A;
        public static final int action_sheet_gray = 0x7F06001B;
        public static final int action_sheet_red = 0x7F06001C;
        public static final int app_bg = 0x7F060023;
        public static final int app_bg_color = 0x7F060024;
        public static final int app_bg_light_color = 0x7F060025;
        public static final int app_dark_color = 0x7F060026;
        public static final int app_divider_color = 0x7F060027;
        public static final int app_divider_color_deep = 0x7F060028;
        public static final int app_main_color = 0x7F060029;
        public static final int black = 0x7F060034;
        public static final int blue = 0x7F060036;
        public static final int colorGray = 0x7F06004C;
        public static final int cp_color_gray_dark = 0x7F060052;
        public static final int cp_color_grid_item_bg = 0x7F060053;
        public static final int cp_color_section_bg = 0x7F060054;
        public static final int gray = 0x7F0600A1;
        public static final int gray_1 = 0x7F0600A2;
        public static final int gray_3 = 0x7F0600A3;
        public static final int gray_4 = 0x7F0600A4;
        public static final int gray_5 = 0x7F0600A5;
        public static final int gray_6 = 0x7F0600A6;
        public static final int gray_7 = 0x7F0600A7;
        public static final int gray_80 = 0x7F0600A8;
        public static final int gray_9 = 0x7F0600A9;
        public static final int gray_c = 0x7F0600AA;
        public static final int gray_d = 0x7F0600AB;
        public static final int light_gray = 0x7F0600BE;
        public static final int line = 0x7F0600D1;
        public static final int mine_icon_bg = 0x7F0600F2;
        public static final int red = 0x7F06012E;
        public static final int tab_line = 0x7F06014B;
        public static final int tab_text_check = 0x7F06014C;
        public static final int tab_text_normal = 0x7F06014D;
        public static final int text_black = 0x7F060150;
        public static final int title_bg = 0x7F060153;
        public static final int user_icon_bg = 0x7F06015C;
        public static final int user_icon_filter_bg = 0x7F06015D;
        public static final int white = 0x7F060160;
        public static final int yellow_line_color = 0x7F060165;

        private color(){}
    }
    public static final class anim {
        public static final int actionsheet_dialog_in = 0x7F01000C;
        public static final int actionsheet_dialog_out = 0x7F01000D;

        private anim(){}
    }
}
