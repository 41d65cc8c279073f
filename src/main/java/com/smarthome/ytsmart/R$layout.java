package com.smarthome.ytsmart;

/**
 * Integer ids for the app's layout resources, one constant per layout, passed wherever the Android
 * API takes a layout id, such as setContentView or LayoutInflater.inflate. Each field name is its
 * layout file's name and must match it exactly. These are static final int constants with literal
 * values, so they are copied into each class that reads them at compile time. A class built
 * against other values keeps the old numbers until it is rebuilt.
 */
public final class R$layout {
    /**
     * Values run consecutively from this one, one step per field in ascending name order, so the
     * 148 layouts span 2130903040 to 2130903187. Adding or removing a layout shifts the number of
     * every later name. Refer to these by name and never store the raw number, for example in
     * saved state.
     */
    public static final int activity_about = 2130903040;
    public static final int activity_add_camera = 2130903041;
    public static final int activity_add_scene = 2130903042;
    public static final int activity_base = 2130903043;
    public static final int activity_bind = 2130903044;
    public static final int activity_camera = 2130903045;
    public static final int activity_camera_list = 2130903046;
    public static final int activity_camera_live = 2130903047;
    public static final int activity_capture_file = 2130903048;
    public static final int activity_contact = 2130903049;
    public static final int activity_create_item_layout = 2130903050;
    public static final int activity_create_room = 2130903051;
    public static final int activity_energy_detail = 2130903052;
    public static final int activity_energy_info = 2130903053;
    public static final int activity_energy_main = 2130903054;
    public static final int activity_forget = 2130903055;
    public static final int activity_gateway = 2130903056;
    public static final int activity_guide = 2130903057;
    public static final int activity_help = 2130903058;
    public static final int activity_img_zoom = 2130903059;
    public static final int activity_login = 2130903060;
    public static final int activity_lookcamera = 2130903061;
    public static final int activity_main = 2130903062;
    public static final int activity_my_home = 2130903063;
    public static final int activity_my_home2 = 2130903064;
    public static final int activity_my_life = 2130903065;
    public static final int activity_my_life_two = 2130903066;
    public static final int activity_onlineshop = 2130903067;
    public static final int activity_password = 2130903068;
    public static final int activity_personal = 2130903069;
    public static final int activity_project_base = 2130903070;
    public static final int activity_qrcode = 2130903071;
    public static final int activity_remoter = 2130903072;
    public static final int activity_shopinfo = 2130903073;
    public static final int activity_sign = 2130903074;
    public static final int activity_startup = 2130903075;
    public static final int activity_timing = 2130903076;
    public static final int activity_unbind = 2130903077;
    /**
     * Sorts after every activity_ name because its fourth letter 'v' follows 'i'.
     */
    public static final int actvity_control = 2130903078;
    public static final int add_control_dev_dialog_layout = 2130903079;
    /**
     * A name sorts right after any name it extends, so this one follows
     * add_control_dev_dialog_layout and takes the next number. The same holds for alert_dialog2
     * and activity_my_home2.
     */
    public static final int add_control_dev_dialog_layout2 = 2130903080;
    public static final int add_dev_dialog_layout = 2130903081;
    public static final int add_gateway_dialog_layout = 2130903082;
    public static final int add_key_activity = 2130903083;
    public static final int add_remoter_activity = 2130903084;
    public static final int add_room_dialog_layout = 2130903085;
    public static final int alert_dialog = 2130903086;
    public static final int alert_dialog2 = 2130903087;
    public static final int apply_gw_item = 2130903088;
    public static final int bind_gw_item = 2130903089;
    public static final int camera_devcontral_item_layout = 2130903090;
    public static final int captuer_file_item_layout = 2130903091;
    public static final int choice_dialog_layout = 2130903092;
    public static final int choice_room_dialog_layout = 2130903093;
    public static final int choose_scene_device = 2130903094;
    public static final int choosesceneview = 2130903095;
    public static final int com_title_layout = 2130903096;
    public static final int common_dialog_bg = 2130903097;
    public static final int curtain_con = 2130903098;
    public static final int custom_remoter_activity = 2130903099;
    public static final int custome_toast_layout = 2130903100;
    public static final int del_dev_dialog_layout = 2130903101;
    public static final int dev_item_layout = 2130903102;
    public static final int device_edit_dialog_layout = 2130903103;
    public static final int dialog_audio_layout = 2130903104;
    public static final int dialog_control_list_layout = 2130903105;
    public static final int dialog_curtain_con = 2130903106;
    public static final int dialog_dev_contral = 2130903107;
    public static final int dialog_dev_set_item_layout = 2130903108;
    public static final int dialog_edit_layout = 2130903109;
    public static final int dialog_progress_layout = 2130903110;
    public static final int dialog_room_list_item_layout = 2130903111;
    public static final int dialog_room_list_layout = 2130903112;
    public static final int dialog_room_list_layout1 = 2130903113;
    public static final int dialog_tips_layout = 2130903114;
    public static final int dialog_tips_layout1 = 2130903115;
    public static final int dialog_video_setting_layout = 2130903116;
    public static final int edit_dev_dialog_layout = 2130903117;
    public static final int energy_detail_item = 2130903118;
    public static final int energy_detail_viewpager = 2130903119;
    public static final int energy_item_main = 2130903120;
    public static final int exit_dialog = 2130903121;
    public static final int gate_select_item_layout = 2130903122;
    public static final int gate_select_layout = 2130903123;
    public static final int gateway_title_bar_layout = 2130903124;
    public static final int gridview_item_layout = 2130903125;
    public static final int guid_view = 2130903126;
    public static final int guide_one_layout = 2130903127;
    public static final int guide_three_layout = 2130903128;
    public static final int guide_two_layout = 2130903129;
    public static final int hand_input_dialog = 2130903130;
    public static final int infrared_item_layout = 2130903131;
    public static final int live_view_landscape = 2130903132;
    public static final int loading = 2130903133;
    public static final int login_loading = 2130903134;
    public static final int login_title_bar = 2130903135;
    public static final int loyout_dialog_layout = 2130903136;
    public static final int main_dev_item_layout = 2130903137;
    public static final int main_dev_layout = 2130903138;
    public static final int main_home_tab_layout = 2130903139;
    public static final int main_left = 2130903140;
    public static final int main_life_tab_layout = 2130903141;
    public static final int main_tab_layout = 2130903142;
    public static final int maincamera = 2130903143;
    public static final int mylife_item_layout = 2130903144;
    public static final int mylife_item_layout2 = 2130903145;
    public static final int notification_view = 2130903146;
    public static final int num_item = 2130903147;
    public static final int numberic_key_activity = 2130903148;
    public static final int o_camera_layout = 2130903149;
    public static final int onebtn_tip_dialog_notitle_layout = 2130903150;
    public static final int online_item = 2130903151;
    public static final int order_popwindow = 2130903152;
    public static final int other_gw_item = 2130903153;
    public static final int personal_layout = 2130903154;
    public static final int pulldown = 2130903155;
    public static final int pulldown_footer = 2130903156;
    public static final int pulldown_header = 2130903157;
    public static final int pulldown_item = 2130903158;
    public static final int remoter_item_layout = 2130903159;
    public static final int room_edit_dialog_layout = 2130903160;
    public static final int room_item = 2130903161;
    public static final int scan_dev_dialog_layout = 2130903162;
    public static final int scene_adddev_expand_view = 2130903163;
    public static final int scene_edit_dialog_layout = 2130903164;
    public static final int set_time_view = 2130903165;
    public static final int share_qr_dialog_layout = 2130903166;
    public static final int show_introduction_layout = 2130903167;
    public static final int study = 2130903168;
    public static final int switch_gateway_dialog_layout = 2130903169;
    public static final int tab_view_layout = 2130903170;
    public static final int test_activity = 2130903171;
    public static final int timing_layout = 2130903172;
    public static final int title_bar_layout = 2130903173;
    public static final int trash_dev_dialog_layout = 2130903174;
    public static final int trash_dev_item = 2130903175;
    public static final int tv_remoter_activity = 2130903176;
    /**
     * The umeng_ layouts share this single numbering, so their ids move with the rest when layouts
     * are added ahead of them.
     */
    public static final int umeng_common_download_notification = 2130903177;
    public static final int umeng_fb_activity_contact = 2130903178;
    public static final int umeng_fb_activity_conversation = 2130903179;
    public static final int umeng_fb_list_header = 2130903180;
    public static final int umeng_fb_list_item = 2130903181;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903182;
    public static final int umeng_update_dialog = 2130903183;
    public static final int v_loading = 2130903184;
    public static final int vedio_set_layout = 2130903185;
    public static final int vedio_set_layout1 = 2130903186;
    public static final int voice_normal_layout = 2130903187;

    /**
     * Holds only constants; all access is through the static fields, so an instance is never
     * needed.
     */
    public R$layout() {
    }
}
