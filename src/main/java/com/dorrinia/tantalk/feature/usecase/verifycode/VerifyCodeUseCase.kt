/*
 * Sends login or scene-specific verification codes through c_2.s() and returns the remaining
 * countdown seconds read from each response's data.
 */
package com.dorrinia.tantalk.feature.usecase.verifycode

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.SendVerifyCodeBody
import com.dorrinia.tantalk.model.VerifyScene

/**
 * 处理验证码相关逻辑的用例类
 * 该类封装了与验证码服务交互的方法，用于发送登录验证码和按场景发送验证码，返回剩余倒计时秒数
 */
class VerifyCodeUseCase {

    /**
     * captcha may be null and is passed into the request body unchanged.
     */
    suspend fun sendLoginVerifyCode(phone: String, captcha: String?): Long {
        val leftSeconds = c_2.s().sendLoginVerifyCode(SendLoginVerifyCodeBody(phone, captcha)).data.getLeftCountDownSec()
        return leftSeconds
    }

    /**
     * Same as sendLoginVerifyCode, except that the body also carries verifyScene.
     */
    suspend fun sendVerifyCode(phone: String, verifyScene: VerifyScene, captcha: String?): Long {
        val leftSeconds = c_2.s().sendVerifyCode(SendVerifyCodeBody(phone, verifyScene, captcha)).data.getLeftCountDownSec()
        return leftSeconds
    }
}
