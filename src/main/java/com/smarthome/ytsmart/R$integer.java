package com.smarthome.ytsmart;

/**
 * Type 0x09 ids, not values; read through Resources.getInteger.
 */
public final class R$integer
{

    public static final int itemssize = 0x7f090003;
    public static final int labelsize = 0x7f090002;
    public static final int num_cols = 0x7f090000;
    public static final int valuesize = 0x7f090001;

    public R$integer()
    {
    }
}
