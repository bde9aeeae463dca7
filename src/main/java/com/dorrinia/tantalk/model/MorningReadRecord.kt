/*
 * Holds one morning-read recording entry as Gson builds it from JSON, with each key named in
 * @SerializedName, plus the poster's profile in the nested UserInfo. Only the thumbs-up count and
 * flag, my correction count and the best flag are var, so they can be changed in place after
 * loading while every other field stays as parsed.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key named in its annotation, not from the Kotlin property
 * name.
 */
data class MorningReadRecord(
    @SerializedName("record") val record: Record,                                     //录音
    @SerializedName("thumbs_up_name") val thumbsUpNames: List<String>,                //点赞用户列表
    @SerializedName("thumbs_up_num") var thumbsUpNum: Int,                            //点赞数
    @SerializedName("is_thumbs_up") var isThumbsUp: Boolean,                          //我是否点过赞
    @SerializedName("is_picked") val isPicked: Boolean,                               //是否精选
    @SerializedName("is_mine") val isMine: Boolean,                                   //是否是我的录音
    @SerializedName("user_info") val userInfo: UserInfo,                              //用户信息
    @SerializedName("is_correction") val isCorrection: Boolean,                       //录音标注状态
    @SerializedName("is_show_correction_button") val isShowCorrectionButton: Boolean, //是否显示标注按钮
    @SerializedName("show_correction_module") val showCorrectionModule: Boolean,      //是否显示标注模块
    @SerializedName("show_correction_request") val showCorrectionRequest: Boolean,    //是否显示标注邀请
    @SerializedName("show_message_request") val showMessageRequest: Boolean,          //是否显示消息邀请
    @SerializedName("my_correction_length") var myCorrectionLength: Int,              //我给出的标注总条数
    @SerializedName("correction_users_name") val correctionUsersName: List<String>,   //标注人名称
    @SerializedName("correction_list") val correctionList: List<Correction>,          //标注列表
    @SerializedName("is_the_best_event") var isTheBestEvent: Boolean,                 //是否最佳
    @SerializedName("correction_max_num") val correctionMaxNum: Int,                  //最大标注数量
) {

    /**
     * 用户信息
     * @param name 用户昵称
     * @param cumulativeDays 用户累计天数
     * @param avatar 用户头像
     * @param plusInfo 用户的会员信息：plus、lifeTime，其他取值视为体验
     */
    data class UserInfo(
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("plus_info") val plusInfo: String,
        @SerializedName("cumulative_days") val cumulativeDays: Int,
    ) {
        /**
         * Computed on every read and has no backing field, so Gson neither reads nor writes it.
         * The match is exact and case-sensitive: "plus" gives PLUS, while "Plus" or "LIFETIME"
         * falls through to EXPERIENCE.
         */
        val plusType: PlusType
            get() = when (plusInfo) {
                "lifeTime" -> PlusType.LIFETIME
                "plus" -> PlusType.PLUS
                else -> PlusType.EXPERIENCE
            }
    }
}
