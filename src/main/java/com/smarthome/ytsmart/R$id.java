package com.smarthome.ytsmart;

/**
 * Identifiers for view ids in this app's resource table. Each value has the form 0xPPTTEEEE: a
 * package byte of 0x7f, a type byte of 0x0a, and a 16-bit entry index. For example, btnOk =
 * 0x7f0a0023 is package 0x7f, type 0x0a and entry 0x0023, which is 35. Every field is a
 * compile-time constant, so javac copies the number into each class that uses it. Editing a value
 * here does not change classes that were already compiled. These numbers must be regenerated
 * together with the layouts and every caller. Within this type, two names must never share a
 * value, because lookups go by the number alone. Names must match the layout spellings exactly,
 * including case and odd spellings. If an id is not in the inflated hierarchy, findViewById
 * returns null rather than throwing.
 */
public final class R$id
{

    /**
     * The numeric suffix does not mean the next entry. Load_prompt is 0x0151, login_progress takes
     * 0x0152, and Load_prompt1 is 0x0153.
     */
    public static final int Load_prompt = 0x7f0a0151;
    public static final int Load_prompt1 = 0x7f0a0153;
    public static final int ScrollLayout = 0x7f0a01a4;
    public static final int about_linear = 0x7f0a0114;
    /**
     * This is the highest entry, 0x01f1 = 497. Entries 0 to 497 give 498 slots, one for each of
     * the 498 names declared here. Any new name would need entry 0x01f2 or a renumbering.
     */
    public static final int action_settings = 0x7f0a01f1;
    public static final int actual_current = 0x7f0a006a;
    public static final int actual_power = 0x7f0a006d;
    public static final int actual_voltage = 0x7f0a0068;
    public static final int addchartLinear = 0x7f0a0055;
    public static final int allshow = 0x7f0a0190;
    /**
     * Entry 0 still gives a nonzero id, 0x7f0a0000. A resource id of 0 therefore never collides
     * with any name here. num_cols in the integer type also uses entry 0, but its type byte of
     * 0x09 keeps the two ids distinct.
     */
    public static final int auto_focus = 0x7f0a0000;
    public static final int back = 0x7f0a0115;
    public static final int bindRadio = 0x7f0a00e1;
    public static final int btnAddDevice = 0x7f0a010b;
    public static final int btnAddGw = 0x7f0a01b0;
    public static final int btnAddRemoter = 0x7f0a010d;
    public static final int btnBack = 0x7f0a004b;
    public static final int btnBind = 0x7f0a003d;
    public static final int btnCancel = 0x7f0a0022;
    public static final int btnChoice = 0x7f0a01ac;
    public static final int btnChoiceRoom = 0x7f0a01b1;
    public static final int btnClose = 0x7f0a0128;
    public static final int btnDel = 0x7f0a00ff;
    public static final int btnDown = 0x7f0a0046;
    public static final int btnEdit = 0x7f0a0122;
    public static final int btnGo = 0x7f0a0147;
    public static final int btnIgnore = 0x7f0a0101;
    public static final int btnLeft = 0x7f0a0043;
    public static final int btnMove = 0x7f0a0123;
    public static final int btnNext = 0x7f0a018c;
    public static final int btnOk = 0x7f0a0023;
    public static final int btnRight = 0x7f0a0044;
    public static final int btnRoom = 0x7f0a01af;
    public static final int btnScanGw = 0x7f0a01ad;
    public static final int btnSilpDown = 0x7f0a004a;
    public static final int btnSilpUp = 0x7f0a0048;
    public static final int btnTrash = 0x7f0a010c;
    public static final int btnUnBind = 0x7f0a00c6;
    public static final int btnUp = 0x7f0a0045;
    /**
     * btn_confirm, btnOk and ok_btn are three separate ids. Each finds only the view that carries
     * that exact name.
     */
    public static final int btn_confirm = 0x7f0a0091;
    public static final int btn_everyday = 0x7f0a00ef;
    public static final int btn_fiveday = 0x7f0a00f0;
    public static final int btn_login_btn = 0x7f0a00a6;
    public static final int btn_no_light = 0x7f0a017f;
    public static final int btn_off_light = 0x7f0a0180;
    public static final int btn_send_code = 0x7f0a003c;
    public static final int btn_sign = 0x7f0a00c2;
    public static final int btn_sign_btn = 0x7f0a00a5;
    /**
     * btn_time_* and btn_timming_* are separate pairs with opposite numbering. Here cancel 0x0195
     * comes before ok 0x0196, while btn_timming_ok 0x00fb comes before btn_timming_cancel 0x00fc.
     */
    public static final int btn_time_cancel = 0x7f0a0195;
    public static final int btn_time_ok = 0x7f0a0196;
    public static final int btn_timming_cancel = 0x7f0a00fc;
    public static final int btn_timming_ok = 0x7f0a00fb;
    public static final int btn_zdy = 0x7f0a00f1;
    public static final int btnadd = 0x7f0a01ae;
    public static final int cancel_btn = 0x7f0a0088;
    public static final int cbSavePwd = 0x7f0a00a3;
    public static final int chartloading = 0x7f0a0056;
    /**
     * Never compute these ids by offset from checkBox2. checkBox2 + 5 is 0x00fb, which is
     * btn_timming_ok, not checkBox7. checkBox7 is 0x00f4, and pop_checkBox sits at 0x00f5 between
     * them.
     */
    public static final int checkBox2 = 0x7f0a00f6;
    public static final int checkBox3 = 0x7f0a00f7;
    public static final int checkBox4 = 0x7f0a00f8;
    public static final int checkBox5 = 0x7f0a00f9;
    public static final int checkBox6 = 0x7f0a00fa;
    public static final int checkBox7 = 0x7f0a00f4;
    public static final int close = 0x7f0a01ab;
    public static final int cursor = 0x7f0a005e;
    public static final int curtain_all_close = 0x7f0a011e;
    public static final int curtain_all_open = 0x7f0a011b;
    public static final int curtain_control_open_linear = 0x7f0a011a;
    public static final int curtain_control_stop_linear = 0x7f0a011c;
    public static final int curtain_stop = 0x7f0a011d;
    public static final int custom_dgv = 0x7f0a0120;
    public static final int dateselect = 0x7f0a019f;
    public static final int decode = 0x7f0a0001;
    public static final int decode_failed = 0x7f0a0002;
    public static final int decode_succeeded = 0x7f0a0003;
    public static final int dgv = 0x7f0a01be;
    public static final int dialog_normal_edit = 0x7f0a0149;
    public static final int dishtype = 0x7f0a002f;
    public static final int edit_mode_name = 0x7f0a002a;
    public static final int encode_failed = 0x7f0a0004;
    public static final int encode_succeeded = 0x7f0a0005;
    public static final int energy_day = 0x7f0a005a;
    public static final int energy_detail_listview = 0x7f0a0138;
    public static final int energy_detail_titlebar = 0x7f0a0054;
    public static final int energy_item_data = 0x7f0a0136;
    public static final int energy_item_title = 0x7f0a0137;
    public static final int energy_linear = 0x7f0a013c;
    public static final int energy_listview = 0x7f0a008c;
    public static final int energy_month = 0x7f0a005c;
    public static final int energy_name = 0x7f0a013a;
    public static final int energy_num = 0x7f0a0029;
    public static final int energy_total = 0x7f0a008b;
    public static final int energy_total_quantity = 0x7f0a0063;
    public static final int energy_week = 0x7f0a005b;
    public static final int energy_year = 0x7f0a005d;
    public static final int enery_into = 0x7f0a013b;
    public static final int etFileName = 0x7f0a012c;
    public static final int etGw = 0x7f0a00de;
    public static final int etGwName = 0x7f0a00e4;
    public static final int etMemo = 0x7f0a00e7;
    public static final int etName = 0x7f0a0021;
    public static final int etRemoterName = 0x7f0a00ed;
    public static final int etRoomName = 0x7f0a0053;
    public static final int etUid = 0x7f0a001d;
    /**
     * et_uname, tv_uname and tvUName differ only in prefix or case, yet each is its own id.
     */
    public static final int et_fpwd = 0x7f0a0090;
    public static final int et_msg_code = 0x7f0a003b;
    public static final int et_name = 0x7f0a0119;
    public static final int et_new_pwd = 0x7f0a008f;
    public static final int et_one = 0x7f0a00d0;
    public static final int et_phone = 0x7f0a0039;
    public static final int et_pwd = 0x7f0a00a1;
    public static final int et_t_one = 0x7f0a00da;
    public static final int et_t_three = 0x7f0a00dc;
    public static final int et_t_two = 0x7f0a00db;
    public static final int et_two_one = 0x7f0a00d7;
    public static final int et_two_two = 0x7f0a00d8;
    public static final int et_uname = 0x7f0a008e;
    public static final int flControl = 0x7f0a01bf;
    public static final int flEdit = 0x7f0a012b;
    public static final int flTab = 0x7f0a00ab;
    public static final int frequency_right_image = 0x7f0a019a;
    public static final int frequency_tip = 0x7f0a0199;
    public static final int g_dot = 0x7f0a0096;
    public static final int guid_img_view = 0x7f0a0144;
    public static final int gvAddKey = 0x7f0a00e9;
    public static final int gvAddRemoter = 0x7f0a00eb;
    public static final int gvCamera = 0x7f0a0041;
    public static final int gvItem = 0x7f0a0156;
    public static final int gvLifeScene = 0x7f0a00b3;
    public static final int gvNumbericKey = 0x7f0a0177;
    public static final int gvOnline = 0x7f0a00b7;
    public static final int gvRemoter = 0x7f0a00bd;
    public static final int gvRoom = 0x7f0a0051;
    public static final int gwGroup = 0x7f0a00e0;
    public static final int hand_input = 0x7f0a0155;
    public static final int hid_tip = 0x7f0a0148;
    public static final int home_refresh = 0x7f0a00aa;
    public static final int hor = 0x7f0a002d;
    public static final int horizontalScrollView = 0x7f0a00ac;
    public static final int hour = 0x7f0a01a0;
    public static final int hsRoom = 0x7f0a0050;
    public static final int iamge_hor = 0x7f0a017b;
    public static final int ibDel = 0x7f0a0192;
    public static final int ibEdit = 0x7f0a0191;
    public static final int ibTimming = 0x7f0a0193;
    public static final int imageView2 = 0x7f0a0070;
    public static final int inGwTitleBar = 0x7f0a0060;
    public static final int inHelp = 0x7f0a009a;
    public static final int inTitle = 0x7f0a000c;
    public static final int in_bar = 0x7f0a0037;
    public static final int in_layout = 0x7f0a0038;
    public static final int indicator_view = 0x7f0a00c4;
    public static final int ivAdd = 0x7f0a00ae;
    public static final int ivAddDevLogo = 0x7f0a00c9;
    public static final int ivArray = 0x7f0a0102;
    public static final int ivBg = 0x7f0a0143;
    public static final int ivBottom = 0x7f0a01c3;
    public static final int ivCapture = 0x7f0a0108;
    public static final int ivClock = 0x7f0a016d;
    public static final int ivDel = 0x7f0a016f;
    public static final int ivDelete = 0x7f0a0105;
    public static final int ivEdit = 0x7f0a0104;
    public static final int ivGoodInfo = 0x7f0a00be;
    public static final int ivGwTip = 0x7f0a01b4;
    public static final int ivIcon = 0x7f0a014b;
    public static final int ivImg = 0x7f0a01a2;
    public static final int ivItem = 0x7f0a0107;
    public static final int ivLeft = 0x7f0a002c;
    public static final int ivLine = 0x7f0a0052;
    public static final int ivLogo = 0x7f0a009d;
    public static final int ivMove = 0x7f0a0170;
    public static final int ivNum = 0x7f0a0175;
    public static final int ivOk = 0x7f0a01c1;
    public static final int ivOne = 0x7f0a0097;
    public static final int ivQRBitmap = 0x7f0a00ba;
    public static final int ivRadio = 0x7f0a01bc;
    public static final int ivRemoterIcon = 0x7f0a0189;
    public static final int ivRight = 0x7f0a002e;
    public static final int ivRoom = 0x7f0a004d;
    public static final int ivScan = 0x7f0a001e;
    public static final int ivSearch = 0x7f0a00b6;
    public static final int ivSelected = 0x7f0a012a;
    public static final int ivSelectedFrame = 0x7f0a004e;
    public static final int ivShare = 0x7f0a0106;
    public static final int ivSpinner = 0x7f0a01b5;
    public static final int ivThree = 0x7f0a0099;
    public static final int ivTop = 0x7f0a01c2;
    public static final int ivTvBg = 0x7f0a01c5;
    /**
     * Declaration order here does not strictly follow the names, and it never follows the numbers.
     * Nothing can be inferred from a field's position.
     */
    public static final int ivless = 0x7f0a01c4;
    public static final int ivTwo = 0x7f0a0098;
    public static final int ivUserLogo = 0x7f0a0159;
    public static final int ivZoom = 0x7f0a009c;
    public static final int iv_logo = 0x7f0a001c;
    public static final int ivback = 0x7f0a0140;
    public static final int launch_product_query = 0x7f0a0006;
    public static final int learn_tip = 0x7f0a013d;
    public static final int light_title_bar1_txt = 0x7f0a0154;
    public static final int lineBarView = 0x7f0a018d;
    public static final int linearLayout1 = 0x7f0a0059;
    public static final int ll = 0x7f0a01a7;
    public static final int llBottom = 0x7f0a00d1;
    public static final int llBtn = 0x7f0a0100;
    public static final int llCameraDev = 0x7f0a0127;
    public static final int llClose = 0x7f0a017a;
    public static final int llDev = 0x7f0a00ca;
    public static final int llDevId = 0x7f0a00cc;
    public static final int llEditName = 0x7f0a0020;
    public static final int llGroupContent = 0x7f0a00ad;
    public static final int llHomeMaskLayer = 0x7f0a00a7;
    public static final int llInfo = 0x7f0a000f;
    public static final int llLifeMaskLayer = 0x7f0a00a8;
    public static final int llLogo = 0x7f0a000d;
    public static final int llName = 0x7f0a00e3;
    public static final int llNetWork = 0x7f0a00a9;
    public static final int llOpen = 0x7f0a0178;
    public static final int llPause = 0x7f0a0179;
    public static final int llPersonal = 0x7f0a015c;
    public static final int llPwd = 0x7f0a00a0;
    public static final int llScanGw = 0x7f0a00df;
    public static final int llShow = 0x7f0a00b0;
    public static final int llSpinner = 0x7f0a01b3;
    public static final int llTrash = 0x7f0a01b9;
    public static final int llUser = 0x7f0a009f;
    public static final int ll_bottom = 0x7f0a0087;
    public static final int ll_gw = 0x7f0a003a;
    public static final int ll_layout = 0x7f0a0066;
    public static final int ll_layout2 = 0x7f0a006b;
    public static final int ll_one_show = 0x7f0a00ce;
    public static final int ll_three_show = 0x7f0a00d9;
    public static final int ll_two_show = 0x7f0a00d6;
    public static final int llayout = 0x7f0a01a5;
    public static final int loading = 0x7f0a008d;
    public static final int login_logo = 0x7f0a00bf;
    public static final int login_progress = 0x7f0a0152;
    public static final int login_title = 0x7f0a0040;
    public static final int lstCameraList = 0x7f0a016c;
    public static final int lvDev = 0x7f0a0129;
    public static final int lvDevContral = 0x7f0a0049;
    public static final int lvFunctions = 0x7f0a00b8;
    public static final int lvInfrareds = 0x7f0a00c8;
    public static final int lvNetGate = 0x7f0a013f;
    public static final int lvOtherGw = 0x7f0a0094;
    public static final int lvRoom = 0x7f0a010e;
    public static final int lvSceneDev = 0x7f0a0035;
    public static final int lvTrashDev = 0x7f0a01ba;
    public static final int mainRLayout = 0x7f0a01a3;
    public static final int mins = 0x7f0a01a1;
    public static final int monitor = 0x7f0a014f;
    public static final int mySurfaceView = 0x7f0a0042;
    public static final int myTime = 0x7f0a0194;
    public static final int myTime1 = 0x7f0a00c5;
    public static final int nameLayout = 0x7f0a0028;
    public static final int notification_large_icon = 0x7f0a0171;
    public static final int notification_small_icon = 0x7f0a0174;
    public static final int notification_text = 0x7f0a0173;
    public static final int notification_title = 0x7f0a0172;
    public static final int ok_btn = 0x7f0a0089;
    public static final int order_right_image = 0x7f0a019e;
    public static final int otherRadio = 0x7f0a00e2;
    public static final int pinlclRelativ = 0x7f0a019b;
    public static final int pinlclinear = 0x7f0a0198;
    public static final int pinlclinear1 = 0x7f0a019c;
    public static final int pop_checkBox = 0x7f0a00f5;
    public static final int pop_layout = 0x7f0a00ee;
    public static final int pop_layout2 = 0x7f0a00f3;
    public static final int pop_layout3 = 0x7f0a017e;
    public static final int positiveButton = 0x7f0a017c;
    public static final int positiveButton1 = 0x7f0a014a;
    public static final int power_factor = 0x7f0a006f;
    public static final int preview_view = 0x7f0a003e;
    public static final int product_info_edit = 0x7f0a007c;
    public static final int product_info_edit_level = 0x7f0a0082;
    public static final int product_info_edit_model = 0x7f0a0080;
    public static final int product_info_edit_name = 0x7f0a007e;
    public static final int product_info_edit_remarks = 0x7f0a0086;
    public static final int product_info_edit_usetime = 0x7f0a0084;
    public static final int product_info_show = 0x7f0a0071;
    public static final int product_info_show_level = 0x7f0a0076;
    public static final int product_info_show_model = 0x7f0a0075;
    public static final int product_info_show_name = 0x7f0a0073;
    public static final int product_info_show_remarks = 0x7f0a007b;
    public static final int product_info_show_usetime = 0x7f0a0079;
    public static final int progress = 0x7f0a0047;
    public static final int progressBar1 = 0x7f0a0150;
    public static final int progressWheel = 0x7f0a012d;
    public static final int prompt = 0x7f0a01f0;
    public static final int pull_down_view = 0x7f0a0182;
    public static final int pulldown_footer_loading = 0x7f0a0184;
    public static final int pulldown_footer_text = 0x7f0a0183;
    public static final int pulldown_header_arrow = 0x7f0a0185;
    public static final int pulldown_header_date = 0x7f0a0187;
    public static final int pulldown_header_loading = 0x7f0a0188;
    public static final int pulldown_header_text = 0x7f0a0186;
    public static final int pv = 0x7f0a0057;
    public static final int quit = 0x7f0a0007;
    public static final int refresh = 0x7f0a008a;
    public static final int reservationtime = 0x7f0a019d;
    public static final int restart_preview = 0x7f0a0008;
    public static final int return_scan_result = 0x7f0a0009;
    public static final int rl = 0x7f0a01a9;
    public static final int rlBg = 0x7f0a01c0;
    public static final int rlEdit = 0x7f0a016e;
    public static final int rlGift = 0x7f0a01aa;
    public static final int rlGwMode = 0x7f0a00d2;
    public static final int rlItem = 0x7f0a0141;
    public static final int rlLayout = 0x7f0a01b2;
    public static final int rlLogin = 0x7f0a009e;
    public static final int rlMemo = 0x7f0a00e5;
    public static final int rlPinlv = 0x7f0a0197;
    public static final int rlSavePwd = 0x7f0a00a2;
    public static final int rlSceneDevBg = 0x7f0a010f;
    public static final int rlSearch = 0x7f0a00b5;
    public static final int rlTitle = 0x7f0a01b8;
    public static final int rlUser = 0x7f0a0158;
    public static final int rlVerson = 0x7f0a0011;
    public static final int scan_gw = 0x7f0a0077;
    public static final int scene_back = 0x7f0a0024;
    public static final int scene_checking = 0x7f0a0110;
    public static final int scene_current = 0x7f0a0027;
    public static final int scene_dev_choose = 0x7f0a0113;
    public static final int scene_dev_control = 0x7f0a0112;
    public static final int scene_dev_name = 0x7f0a0111;
    public static final int scene_dev_set = 0x7f0a0036;
    public static final int scene_expand_title_view = 0x7f0a018e;
    public static final int scene_img = 0x7f0a0139;
    public static final int scene_save = 0x7f0a0026;
    public static final int scene_state = 0x7f0a0034;
    public static final int scene_title = 0x7f0a0025;
    public static final int scrollView1 = 0x7f0a018f;
    public static final int search_book_contents_failed = 0x7f0a000a;
    public static final int search_book_contents_succeeded = 0x7f0a000b;
    public static final int show = 0x7f0a009b;
    public static final int spinner = 0x7f0a00d4;
    public static final int startBtn = 0x7f0a0145;
    public static final int sv = 0x7f0a00d5;
    public static final int swipeMenuListView = 0x7f0a004c;
    public static final int tVTitle = 0x7f0a0146;
    public static final int tbvAddKey = 0x7f0a00e8;
    public static final int tbvAddRemoter = 0x7f0a00ea;
    public static final int tbvCusRemoter = 0x7f0a011f;
    public static final int tbvInfrared = 0x7f0a00c7;
    public static final int tbvNumkey = 0x7f0a0176;
    public static final int tbvRemoter = 0x7f0a00bc;
    public static final int tbvTvRemoter = 0x7f0a01bd;
    /**
     * The textView numbers are not ordered by suffix. textView17 is 0x007f and comes before
     * textView16 at 0x0081, and textView5 sits at 0x007d among the teens.
     */
    public static final int textView1 = 0x7f0a0062;
    public static final int textView11 = 0x7f0a0072;
    public static final int textView13 = 0x7f0a0074;
    public static final int textView14 = 0x7f0a0078;
    public static final int textView15 = 0x7f0a007a;
    public static final int textView16 = 0x7f0a0081;
    public static final int textView17 = 0x7f0a007f;
    public static final int textView18 = 0x7f0a0083;
    public static final int textView19 = 0x7f0a0085;
    public static final int textView2 = 0x7f0a002b;
    public static final int textView3 = 0x7f0a0064;
    public static final int textView4 = 0x7f0a0065;
    public static final int textView5 = 0x7f0a007d;
    public static final int textView6 = 0x7f0a0067;
    public static final int textView7 = 0x7f0a006c;
    public static final int textView8 = 0x7f0a0069;
    public static final int textView9 = 0x7f0a006e;
    public static final int timing_set_tips = 0x7f0a0030;
    public static final int timming_mode = 0x7f0a0033;
    public static final int timming_set_linear = 0x7f0a0031;
    public static final int timming_time = 0x7f0a0032;
    /**
     * title, tvTitle, tv_title and tVTitle are four distinct ids at 0x0116, 0x0118, 0x0181 and
     * 0x0146.
     */
    public static final int title = 0x7f0a0116;
    public static final int topBarView = 0x7f0a001b;
    public static final int tv1 = 0x7f0a01a6;
    public static final int tvAbout = 0x7f0a0164;
    public static final int tvBadgeView = 0x7f0a0103;
    public static final int tvColor = 0x7f0a0117;
    public static final int tvContact = 0x7f0a0019;
    public static final int tvControlId = 0x7f0a014d;
    public static final int tvCurGw = 0x7f0a015b;
    public static final int tvDevId = 0x7f0a00cd;
    public static final int tvDevName = 0x7f0a00cf;
    public static final int tvEnergy = 0x7f0a0161;
    public static final int tvFileName = 0x7f0a0109;
    public static final int tvFileSize = 0x7f0a010a;
    public static final int tvFlip = 0x7f0a0135;
    public static final int tvForgetpwd = 0x7f0a00a4;
    public static final int tvGw = 0x7f0a00dd;
    public static final int tvGwId = 0x7f0a00bb;
    public static final int tvGwMode = 0x7f0a00d3;
    public static final int tvGwName = 0x7f0a00fd;
    public static final int tvHelp = 0x7f0a0015;
    public static final int tvHighQuality = 0x7f0a012f;
    public static final int tvHomeTab = 0x7f0a0157;
    public static final int tvHorizontal = 0x7f0a0133;
    public static final int tvId = 0x7f0a01bb;
    public static final int tvInfrared = 0x7f0a0160;
    public static final int tvInfraredName = 0x7f0a014c;
    public static final int tvItem = 0x7f0a0121;
    public static final int tvKeyName = 0x7f0a01a8;
    public static final int tvLayout = 0x7f0a0166;
    public static final int tvLifeAdd = 0x7f0a00b2;
    public static final int tvLifeName = 0x7f0a00b1;
    public static final int tvLifeTab = 0x7f0a016a;
    public static final int tvLogo = 0x7f0a0142;
    public static final int tvLowQuality = 0x7f0a0131;
    public static final int tvMemoTip = 0x7f0a00e6;
    public static final int tvMessage = 0x7f0a00fe;
    public static final int tvMidQuality = 0x7f0a0130;
    public static final int tvMonitor = 0x7f0a0125;
    public static final int tvMute = 0x7f0a0124;
    public static final int tvMyGw = 0x7f0a0092;
    public static final int tvName = 0x7f0a001f;
    public static final int tvNetGate = 0x7f0a013e;
    public static final int tvNetTips = 0x7f0a01b7;
    public static final int tvNormal = 0x7f0a0132;
    public static final int tvOrderOnline = 0x7f0a0168;
    public static final int tvOtherGw = 0x7f0a0093;
    public static final int tvPersonal = 0x7f0a0169;
    public static final int tvPhone = 0x7f0a00b4;
    public static final int tvPrice = 0x7f0a017d;
    public static final int tvRemoter = 0x7f0a00ec;
    public static final int tvRemoterName = 0x7f0a018a;
    public static final int tvRoomId = 0x7f0a018b;
    public static final int tvRoomName = 0x7f0a014e;
    public static final int tvRoomTitle = 0x7f0a004f;
    public static final int tvShare = 0x7f0a0162;
    public static final int tvSpeak = 0x7f0a0126;
    public static final int tvSubTitle = 0x7f0a01b6;
    public static final int tvTab = 0x7f0a016b;
    public static final int tvTime = 0x7f0a015d;
    public static final int tvTip = 0x7f0a00b9;
    public static final int tvTips = 0x7f0a012e;
    public static final int tvTitle = 0x7f0a0118;
    public static final int tvTypeName = 0x7f0a00cb;
    public static final int tvUName = 0x7f0a015a;
    public static final int tvUserCb = 0x7f0a0017;
    /**
     * tvVersion 0x000e, tvVerson 0x0012 and tvVerInfo 0x0013 are separate. Swapping one for
     * another silently targets a different view or gets null.
     */
    public static final int tvVerInfo = 0x7f0a0013;
    public static final int tvVersion = 0x7f0a000e;
    public static final int tvVerson = 0x7f0a0012;
    public static final int tvVertical = 0x7f0a0134;
    public static final int tv_login = 0x7f0a00c3;
    public static final int tv_text = 0x7f0a00c0;
    public static final int tv_title = 0x7f0a0181;
    public static final int tv_uname = 0x7f0a00c1;
    /**
     * The umeng_ names form one unbroken run from 0x01c6 to 0x01e3, which is 30 entries for 30
     * names. Within the run, declaration order still differs from numbering.
     */
    public static final int umeng_common_icon_view = 0x7f0a01c6;
    public static final int umeng_common_notification = 0x7f0a01ca;
    public static final int umeng_common_notification_controller = 0x7f0a01c7;
    public static final int umeng_common_progress_bar = 0x7f0a01cd;
    public static final int umeng_common_progress_text = 0x7f0a01cc;
    public static final int umeng_common_rich_notification_cancel = 0x7f0a01c9;
    public static final int umeng_common_rich_notification_continue = 0x7f0a01c8;
    public static final int umeng_common_title = 0x7f0a01cb;
    public static final int umeng_fb_back = 0x7f0a01cf;
    public static final int umeng_fb_contact_header = 0x7f0a01ce;
    public static final int umeng_fb_contact_info = 0x7f0a01d1;
    public static final int umeng_fb_contact_update_at = 0x7f0a01d2;
    public static final int umeng_fb_conversation_contact_entry = 0x7f0a01d4;
    public static final int umeng_fb_conversation_header = 0x7f0a01d3;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f0a01d5;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f0a01da;
    public static final int umeng_fb_list_reply_header = 0x7f0a01db;
    public static final int umeng_fb_reply_content = 0x7f0a01d9;
    public static final int umeng_fb_reply_content_wrapper = 0x7f0a01d7;
    public static final int umeng_fb_reply_date = 0x7f0a01dc;
    public static final int umeng_fb_reply_list = 0x7f0a01d6;
    public static final int umeng_fb_save = 0x7f0a01d0;
    public static final int umeng_fb_send = 0x7f0a01d8;
    public static final int umeng_update_content = 0x7f0a01df;
    public static final int umeng_update_id_cancel = 0x7f0a01e2;
    public static final int umeng_update_id_check = 0x7f0a01e0;
    public static final int umeng_update_id_close = 0x7f0a01de;
    public static final int umeng_update_id_ignore = 0x7f0a01e3;
    public static final int umeng_update_id_ok = 0x7f0a01e1;
    public static final int umeng_update_wifi_indicator = 0x7f0a01dd;
    public static final int use_frequency = 0x7f0a00f2;
    public static final int v = 0x7f0a015e;
    public static final int v1 = 0x7f0a015f;
    public static final int v2 = 0x7f0a0010;
    public static final int v3 = 0x7f0a0014;
    public static final int v4 = 0x7f0a0016;
    public static final int v5 = 0x7f0a0018;
    public static final int v6 = 0x7f0a001a;
    public static final int v7 = 0x7f0a0165;
    public static final int v8 = 0x7f0a0167;
    public static final int v9 = 0x7f0a0163;
    public static final int vPager = 0x7f0a005f;
    /**
     * The video_set_ names fill 0x01e4 to 0x01eb, and the voice_ names follow at 0x01ec to 0x01ef.
     */
    public static final int video_set_click = 0x7f0a01eb;
    public static final int video_set_flip = 0x7f0a01ea;
    public static final int video_set_high = 0x7f0a01e4;
    public static final int video_set_horizontal = 0x7f0a01e8;
    public static final int video_set_low = 0x7f0a01e6;
    public static final int video_set_medium = 0x7f0a01e5;
    public static final int video_set_normal = 0x7f0a01e7;
    public static final int video_set_vertical = 0x7f0a01e9;
    public static final int viewPager = 0x7f0a00af;
    public static final int view_detail = 0x7f0a0061;
    public static final int viewfinder_view = 0x7f0a003f;
    public static final int voice_monitor = 0x7f0a01ee;
    public static final int voice_mute = 0x7f0a01ed;
    public static final int voice_speak = 0x7f0a01ef;
    public static final int voice_title = 0x7f0a01ec;
    public static final int vp = 0x7f0a0095;
    public static final int widget_tab = 0x7f0a0058;

    /**
     * All state is static, so an instance carries nothing.
     */
    public R$id()
    {
    }
}
