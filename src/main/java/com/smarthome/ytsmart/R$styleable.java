package com.smarthome.ytsmart;

/**
 * Each int[] lists the attribute ids for one custom view. Each int named Array_attr is an index
 * into that array, used with the TypedArray from obtainStyledAttributes.
 */
public final class R$styleable {
    public static final int CustomTheme_gifViewStyle = 0;
    public static final int[] CustomTheme = {2130771970};
    public static final int GifView_gif = 0;
    public static final int GifView_paused = 1;
    /**
     * GifView_paused is 1, so it reads GifView[1], which is 2130771969. An index must always match
     * its position in the array.
     */
    public static final int[] GifView = {2130771968, 2130771969};
    public static final int PorterDuffView_porterduffMode = 0;
    public static final int[] PorterDuffView = {2130771988};
    public static final int ProgressWheel_matProg_barColor = 1;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
    public static final int ProgressWheel_matProg_barWidth = 8;
    public static final int ProgressWheel_matProg_circleRadius = 6;
    public static final int ProgressWheel_matProg_fillRadius = 7;
    public static final int ProgressWheel_matProg_linearProgress = 9;
    public static final int ProgressWheel_matProg_progressIndeterminate = 0;
    public static final int ProgressWheel_matProg_rimColor = 2;
    public static final int ProgressWheel_matProg_rimWidth = 3;
    public static final int ProgressWheel_matProg_spinSpeed = 4;
    /**
     * Indexes follow the array order, not the names: matProg_progressIndeterminate is 0 and
     * matProg_linearProgress is 9, the last of ten.
     */
    public static final int[] ProgressWheel = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
    public static final int SwitchButton_closeBmpBg = 1;
    public static final int SwitchButton_openBmpBg = 0;
    public static final int SwitchButton_tubBmpBg = 2;
    public static final int[] SwitchButton = {2130771989, 2130771990, 2130771991};
    public static final int topBar_isHideLeft = 3;
    public static final int topBar_isHideRight = 4;
    public static final int topBar_isHideSpinner = 6;
    public static final int topBar_isHideTitle = 5;
    public static final int topBar_leftBg = 1;
    public static final int topBar_rightBg = 2;
    public static final int topBar_title = 0;
    public static final int[] topBar = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};

    public R$styleable() {
    }
}
