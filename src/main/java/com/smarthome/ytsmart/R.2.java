package com.smarthome.ytsmart;

public final class R
{
    public static final class anim
    {

        public static final int activity_close = 0x7f040000;
        public static final int activity_open = 0x7f040001;
        public static final int alpha = 0x7f040002;
        public static final int aniamtionlayout = 0x7f040003;
        public static final int bottom_from_top = 0x7f040004;
        public static final int bottom_to_top = 0x7f040005;
        public static final int hyperspace_in = 0x7f040006;
        public static final int in_from_left = 0x7f040007;
        public static final int in_from_right = 0x7f040008;
        public static final int in_to_top = 0x7f040009;
        public static final int out_from_top = 0x7f04000a;
        public static final int out_to_left = 0x7f04000b;
        public static final int out_to_right = 0x7f04000c;
        public static final int push_bottom_in = 0x7f04000d;
        public static final int push_bottom_out = 0x7f04000e;
        public static final int study_list = 0x7f04000f;
        public static final int top_to_bottom = 0x7f040010;
        public static final int umeng_fb_slide_in_from_left = 0x7f040011;
        public static final int umeng_fb_slide_in_from_right = 0x7f040012;
        public static final int umeng_fb_slide_out_from_left = 0x7f040013;
        public static final int umeng_fb_slide_out_from_right = 0x7f040014;

        public anim()
        {
        }
    }

    public static final class array
    {

        public static final int add_remoter = 0x7f060002;
        public static final int gateway_mode = 0x7f060000;
        public static final int personal = 0x7f060001;

        public array()
        {
        }
    }

    public static final class attr
    {

        public static final int closeBmpBg = 0x7f010016;
        public static final int gif = 0x7f010000;
        public static final int gifViewStyle = 0x7f010002;
        public static final int isHideLeft = 0x7f010006;
        public static final int isHideRight = 0x7f010007;
        public static final int isHideSpinner = 0x7f010009;
        public static final int isHideTitle = 0x7f010008;
        public static final int leftBg = 0x7f010004;
        public static final int matProg_barColor = 0x7f01000b;
        public static final int matProg_barSpinCycleTime = 0x7f01000f;
        public static final int matProg_barWidth = 0x7f010012;
        public static final int matProg_circleRadius = 0x7f010010;
        public static final int matProg_fillRadius = 0x7f010011;
        public static final int matProg_linearProgress = 0x7f010013;
        public static final int matProg_progressIndeterminate = 0x7f01000a;
        public static final int matProg_rimColor = 0x7f01000c;
        public static final int matProg_rimWidth = 0x7f01000d;
        public static final int matProg_spinSpeed = 0x7f01000e;
        public static final int openBmpBg = 0x7f010015;
        public static final int paused = 0x7f010001;
        public static final int porterduffMode = 0x7f010014;
        public static final int rightBg = 0x7f010005;
        public static final int title = 0x7f010003;
        public static final int tubBmpBg = 0x7f010017;

        public attr()
        {
        }
    }

    public static final class color
    {

        public static final int add_gray = 0x7f070048;
        public static final int air = 0x7f070043;
        public static final int air_color = 0x7f070018;
        public static final int all_light_color = 0x7f07004d;
        public static final int b_blue = 0x7f07001e;
        public static final int bg_color = 0x7f070021;
        public static final int black = 0x7f07003c;
        public static final int camera = 0x7f070042;
        public static final int camera_color = 0x7f070019;
        public static final int camerea_contral_bg = 0x7f07004f;
        public static final int color_0 = 0x7f070009;
        public static final int color_1 = 0x7f07000a;
        public static final int color_2 = 0x7f07000b;
        public static final int color_3 = 0x7f07000c;
        public static final int color_4 = 0x7f07000d;
        public static final int contents_text = 0x7f070022;
        public static final int curtain = 0x7f070044;
        public static final int curtain_color = 0x7f07001a;
        public static final int default_gray = 0x7f07001b;
        public static final int divider_color = 0x7f07001c;
        public static final int encode_view = 0x7f070023;
        public static final int fanner = 0x7f070046;
        public static final int fanner_color = 0x7f070016;
        public static final int frequency_color = 0x7f070050;
        public static final int grgray = 0x7f07003b;
        public static final int group_color = 0x7f07001d;
        public static final int header = 0x7f07003a;
        public static final int help_button_view = 0x7f070024;
        public static final int help_view = 0x7f070025;
        public static final int infrared_room_color = 0x7f070052;
        public static final int light = 0x7f070040;
        public static final int light_color = 0x7f070013;
        public static final int md = 0x7f070008;
        public static final int menu_bg = 0x7f07004a;
        public static final int p_blue = 0x7f07004e;
        public static final int person_info_item_bg = 0x7f07000e;
        public static final int possible_result_points = 0x7f070026;
        public static final int pro_bg = 0x7f070000;
        public static final int pro_edit_font = 0x7f070004;
        public static final int pro_font = 0x7f070001;
        public static final int pro_title_bg = 0x7f070002;
        public static final int pro_title_font = 0x7f070003;
        public static final int project_bg = 0x7f070049;
        public static final int qrcode_blue = 0x7f07003f;
        public static final int red = 0x7f070020;
        public static final int reflush = 0x7f070005;
        public static final int remen_pwd = 0x7f070047;
        public static final int remoter_item_color = 0x7f070053;
        public static final int result_image_border = 0x7f070027;
        public static final int result_minor_text = 0x7f070028;
        public static final int result_points = 0x7f070029;
        public static final int result_text = 0x7f07002a;
        public static final int result_view = 0x7f07002b;
        public static final int sbc_header_text = 0x7f07002c;
        public static final int sbc_header_view = 0x7f07002d;
        public static final int sbc_layout_view = 0x7f07002f;
        public static final int sbc_list_item = 0x7f07002e;
        public static final int sbc_page_number_text = 0x7f070030;
        public static final int sbc_snippet_text = 0x7f070031;
        public static final int scene_dev_bg = 0x7f070051;
        public static final int sea_blue = 0x7f07003e;
        public static final int sensor_color = 0x7f070015;
        public static final int share_text = 0x7f070032;
        public static final int share_view = 0x7f070033;
        public static final int socket = 0x7f070041;
        public static final int socket_color = 0x7f070014;
        public static final int startup_bg = 0x7f070007;
        public static final int status_text = 0x7f070035;
        public static final int status_view = 0x7f070034;
        public static final int text_color = 0x7f07000f;
        public static final int time_item_color = 0x7f070010;
        public static final int time_label_color = 0x7f070012;
        public static final int time_value_color = 0x7f070011;
        public static final int trans = 0x7f070006;
        public static final int transparent = 0x7f070036;
        public static final int tv = 0x7f070045;
        public static final int tv_color = 0x7f070017;
        public static final int umeng_fb_color_btn_normal = 0x7f07004c;
        public static final int umeng_fb_color_btn_pressed = 0x7f07004b;
        public static final int viewfinder_frame = 0x7f070037;
        public static final int viewfinder_laser = 0x7f070038;
        public static final int viewfinder_mask = 0x7f070039;
        public static final int white = 0x7f07001f;
        public static final int xl_blue = 0x7f07003d;

        public color()
        {
        }
    }

    public static final class dimen
    {

        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int audio_dialog_height = 0x7f08002c;
        public static final int audio_dialog_width = 0x7f08002b;
        public static final int captuer_file_size = 0x7f080026;
        public static final int capture_pic_heigt = 0x7f080029;
        public static final int capture_pic_width = 0x7f080028;
        public static final int celsiusTextSize = 0x7f080011;
        public static final int create_room_img_height = 0x7f080031;
        public static final int create_room_img_width = 0x7f080030;
        public static final int d_font_size = 0x7f080020;
        public static final int d_title = 0x7f08001f;
        public static final int dev_item_size = 0x7f080017;
        public static final int dev_setting_height = 0x7f080034;
        public static final int dialog_btn_margin = 0x7f080015;
        public static final int dialog_btn_size = 0x7f08001c;
        public static final int dialog_title_tip_size = 0x7f08001b;
        public static final int dialog_title_width = 0x7f080014;
        public static final int eco_login_size = 0x7f080007;
        public static final int font_size = 0x7f080016;
        public static final int gateManagerSelectPaddingLeft = 0x7f080036;
        public static final int gwWidth = 0x7f080035;
        public static final int list_padding = 0x7f08001e;
        public static final int myHome_marginTop = 0x7f080037;
        public static final int nightCelsiusTextSize = 0x7f080013;
        public static final int nigthWeatherTextSize = 0x7f080012;
        public static final int paddingleft = 0x7f080008;
        public static final int person_info_font_size = 0x7f08000b;
        public static final int person_info_img_height = 0x7f080009;
        public static final int person_info_left_space = 0x7f08000c;
        public static final int person_info_row_height = 0x7f08000a;
        public static final int pro_camera_title = 0x7f080004;
        public static final int pro_font = 0x7f080003;
        public static final int pro_title = 0x7f080002;
        public static final int progress_dialog_size = 0x7f080027;
        public static final int room_list_dialog_height = 0x7f080033;
        public static final int room_list_dialog_width = 0x7f080032;
        public static final int scene_size20 = 0x7f080024;
        public static final int scene_size24 = 0x7f080023;
        public static final int scene_size26 = 0x7f080022;
        public static final int scene_size32 = 0x7f080021;
        public static final int settings_text_size = 0x7f08001a;
        public static final int shadow_width = 0x7f080006;
        public static final int single_dev_title_size = 0x7f08000e;
        public static final int slidingmenu_offset = 0x7f080005;
        public static final int startDotHeight = 0x7f08000f;
        public static final int tips_title_font_size = 0x7f08002a;
        public static final int title = 0x7f080019;
        public static final int title_bar_height = 0x7f08000d;
        public static final int title_bar_size = 0x7f080018;
        public static final int title_font_size = 0x7f080025;
        public static final int title_spinner_size = 0x7f08001d;
        public static final int video_dialog_heigth = 0x7f08002e;
        public static final int video_dialog_width = 0x7f08002d;
        public static final int video_quality_font_size = 0x7f08002f;
        public static final int weatherTextSize = 0x7f080010;

        public dimen()
        {
        }
    }

}
