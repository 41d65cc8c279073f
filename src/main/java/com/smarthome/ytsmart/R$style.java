package com.smarthome.ytsmart;

public final class R$style {
    /**
     * These ids are not in name order: AnimBottom is 2131492870 but AppBaseTheme is 2131492864, so
     * never infer one id from another.
     */
    public static final int AnimBottom = 2131492870;
    public static final int AnimationFromTop = 2131492869;
    public static final int AppBaseTheme = 2131492864;
    public static final int AppTheme = 2131492865;
    public static final int CustomCheckboxTheme = 2131492872;
    public static final int CustomDialog = 2131492867;
    public static final int Dialog = 2131492868;
    public static final int Widget_GifView = 2131492866;
    public static final int default_animation = 2131492871;
    public static final int popwin_anim_style = 2131492873;

    public R$style() {
    }
}
