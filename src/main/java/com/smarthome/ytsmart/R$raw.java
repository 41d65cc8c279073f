package com.smarthome.ytsmart;

/**
 * Ids of raw resource files, read as streams through Resources.openRawResource.
 */
public final class R$raw {
    public static final int beep = 2131034112;
    public static final int realm_properties = 2131034113;
    public static final int umeng_push_notification_default_sound = 2131034114;
    public static final int xinwenlianbo = 2131034115;

    public R$raw() {
    }
}
