/*
 * Gives the module's color resources integer IDs as public static fields, read by name; a private
 * constructor keeps the class a holder of statics only.
 */
package com.aliyun.auikits.aicall;

public final class R$color {
    /**
     * Not final: readers fetch the current value at run time rather than inlining it, and any code
     * may reassign it.
     */
    public static int font_color_entrance = 2131099871;
    /**
     * From here the values run one apart, 2131099879 up to 2131099894.
     */
    public static int layout_base_background = 2131099879;
    public static int layout_base_black_alpha_50 = 2131099880;
    public static int layout_base_default_background = 2131099881;
    public static int layout_base_dialog_background = 2131099882;
    public static int layout_base_divider = 2131099883;
    public static int layout_base_gray = 2131099884;
    public static int layout_base_iv_border = 2131099885;
    public static int layout_base_iv_border_half = 2131099886;
    public static int layout_base_light_blue = 2131099887;
    public static int layout_base_light_gray = 2131099888;
    public static int layout_base_light_white = 2131099889;
    public static int layout_base_msg_author_color = 2131099890;
    public static int layout_base_red = 2131099891;
    public static int layout_base_toast_background = 2131099892;
    public static int layout_base_white_alpha30 = 2131099893;
    public static int layout_base_white_default = 2131099894;

    private R$color() {
    }
}
