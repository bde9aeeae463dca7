/*
 * Holds integer IDs for the module's styles in public, non-final static fields; the private
 * constructor leaves only the statics.
 */
package com.aliyun.auikits.aicall;

public final class R$style {
    /**
     * The dialog style at 2132084056 is followed by fifteen text styles in an unbroken run up to
     * 2132084071.
     */
    public static int layout_base_input_dialog = 2132084056;
    public static int layout_base_text_style_10 = 2132084057;
    public static int layout_base_text_style_10_gray = 2132084058;
    public static int layout_base_text_style_10_light_white = 2132084059;
    public static int layout_base_text_style_12 = 2132084060;
    public static int layout_base_text_style_12_light_blue = 2132084061;
    public static int layout_base_text_style_12_light_white = 2132084062;
    public static int layout_base_text_style_14 = 2132084063;
    public static int layout_base_text_style_14_gray = 2132084064;
    public static int layout_base_text_style_14_light_blue = 2132084065;
    public static int layout_base_text_style_14_light_white = 2132084066;
    public static int layout_base_text_style_16 = 2132084067;
    public static int layout_base_text_style_16_light_blue = 2132084068;
    public static int layout_base_text_style_24 = 2132084069;
    /**
     * Names sort as text, so layout_base_text_style_8_gray (2132084070) follows
     * layout_base_text_style_24 (2132084069); digits in a name do not order the IDs.
     */
    public static int layout_base_text_style_8_gray = 2132084070;
    public static int layout_base_text_style_9_light_white = 2132084071;

    private R$style() {
    }
}
