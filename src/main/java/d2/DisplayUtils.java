package d2;

import com.blankj.utilcode.util.SizeUtils;

/** dp to px for the call screen's animations (e2), through utilcode's SizeUtils. */
public final class DisplayUtils {
    private DisplayUtils() { }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
