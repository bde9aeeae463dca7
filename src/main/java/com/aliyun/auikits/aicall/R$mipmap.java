/*
 * Three mipmap resource IDs, consecutive from 2131820548, as public non-final statics.
 */
package com.aliyun.auikits.aicall;

public final class R$mipmap {
    public static int mic_close_icon = 2131820548;
    public static int mic_open_icon = 2131820549;
    public static int mic_open_icon_dark = 2131820550;

    private R$mipmap() {
    }
}
