/*
 * Turns a duration in milliseconds into clock text, and shows hours only when there is at least
 * one.
 */
package app.util3;

import java.text.SimpleDateFormat;

public abstract class DurationFormat {
    static {
        new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
    }

    // 格式化播放时长
    public static String formatDuration(long duration) {
        // 将播放时长转换为秒
        long totalSeconds = duration / 1000;

        // 计算小时、分钟和秒
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化为 HH:mm:ss 格式
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}
