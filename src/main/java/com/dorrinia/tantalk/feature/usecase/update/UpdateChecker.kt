/*
 * Tracks version state for update checks. fetchPreCheckResult moves the stored checked version up
 * to the installed version and saves the minimum supported and latest versions from the pre-check
 * call. isUpdateAvailable later compares that saved latest version with the installed one. Every
 * comparison goes through isVersionNewer, which compares dot-separated numeric parts after
 * dropping any "_" suffix.
 */
package com.dorrinia.tantalk.feature.usecase.update

import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.c_2
import kotlin.math.min
import app.settings.AppSettings

/**
 * [UpdateChecker] 是一个负责检查应用是否有更新的工具类。
 */
class UpdateChecker {

    /**
     * 获取预检查结果并更新应用相关设置。
     *
     * 必要时先把本地记录的已检查版本号更新为当前应用版本号，然后通过远程请求获取版本信息，
     * 最后将最低支持版本和最新版本存储在本地设置中。
     */
    suspend fun fetchPreCheckResult() {
        // 获取当前应用设置实例，用于后续设置更新
        val settings = AppSettings.instance
        // 如果记录的版本号为空白，或当前应用版本比记录的版本新，则更新为当前应用版本号
        if (settings.checkedVersion.isBlank() ||
            isVersionNewer(settings.checkedVersion, AppUtils.getAppVersionName())
        ) {
            // The checked version only moves forward, so a recorded version newer than the
            // installed one is kept.
            settings.checkedVersion = AppUtils.getAppVersionName()
        }

        // 从远程服务获取预检查结果
        val preCheckResponse = c_2.s().getPreCheck()
        // If getPreCheck throws, the two version settings keep their earlier values, but the
        // checked-version update above has already been written.
        val result = preCheckResponse.data

        // 将获取到的版本信息更新到本地设置
        settings.minimumSupportedVersion = result.minimumSupportedVersion
        settings.latestVersion = result.latestVersion
    }

    /**
     * 检查本地应用是否已落后于最新可用版本。
     *
     * @return 如果设备上的应用版本比最新可用版本旧，则返回true；否则返回false。
     */
    fun isUpdateAvailable(): Boolean {
        // Returns false while latestVersion is blank.
        return isUpdateRequired(AppSettings.instance.latestVersion)
    }

    companion object {
        /**
         * 判断给定版本是否比当前安装的应用版本新
         *
         * @param checkedVersion 要比较的版本字符串
         * @return 为空白时返回 false；否则在给定版本比当前应用版本新时返回 true
         */
        fun isUpdateRequired(checkedVersion: String): Boolean {
            if (checkedVersion.isBlank()) return false
            // The installed version is passed as cur, so this is true only when checkedVersion is
            // strictly higher; equal versions give false.
            return isVersionNewer(AppUtils.getAppVersionName(), checkedVersion)
        }

        /**
         * 比较两个版本号，判断后者是否高于前者。
         *
         * 它通过逐个比较版本号的每个部分来决定哪个版本更高。
         *
         * @param cur 当前版本号，各部分用"."分隔，第一个"_"及其后的内容会被忽略。
         * @param candidate 候选版本号，格式同上，用于与当前版本号进行比较。
         * @return 如果候选版本号高于当前版本号，则返回true；否则返回false。
         */
        fun isVersionNewer(cur: String, candidate: String): Boolean {
            // 去掉"_"之后的部分，再将版本号字符串分割为由"."分隔的各个部分
            val curNums = cur.substringBefore("_").split(".")
            // For example, "1.2.3_beta" becomes the parts 1, 2 and 3.
            val candidateNums = candidate.substringBefore("_").split(".")
            // 取两个版本号部分数量较少的为基准进行比较
            val size = min(curNums.size, candidateNums.size)

            // 从版本号的最高位开始逐个比较
            for (i in 0 until size) {
                // Parts within the shared length must be integers; a part such as "3a" makes toInt
                // throw NumberFormatException.
                val curNum = curNums[i].toInt()
                val candidateNum = candidateNums[i].toInt()

                // Parts are compared as numbers, not text, so 10 is higher than 9. Missing trailing
                // parts count as 0: "1.2" vs "1.2.1" returns true.
                if (candidateNum == curNum) {
                    // 当前版本号的当前部分与候选版本号相同，继续比较下一部分
                    continue
                }

                // The first differing part decides: "1.10" against "1.9" stops at 10 versus 9 and
                // returns false.
                return if (candidateNum > curNum) {
                    true // 候选版本号的当前部分更高，返回true
                } else {
                    false // 当前版本号的当前部分更高，返回false
                }
            }
            // 比较过的部分都相同时，候选版本号多出的部分中有大于0的则返回true，否则返回false
            return candidateNums.drop(size).any { (it.toIntOrNull() ?: 0) > 0 }
        }
    }
}
