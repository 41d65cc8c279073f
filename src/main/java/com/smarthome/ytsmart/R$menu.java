package com.smarthome.ytsmart;

public final class R$menu {
    /**
     * Id of the only menu resource; pass it to MenuInflater.inflate.
     */
    public static final int aty_main = 2131558400;

    public R$menu() {
    }
}
