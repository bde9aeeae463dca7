/*
 * Produces the lazy values for VerifyPasswordActivity from its kind: the view binding inflated
 * with the activity's layoutInflater, or the AuthenticationType parcelable read from the intent.
 * The result is cast unchecked to T, so each caller must pair its kind with the matching type.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import androidx.core.content.IntentCompat
import com.dorrinia.tantalk.databinding.ActivityVerifyPasswordBinding
import com.dorrinia.tantalk.model.AuthenticationType

// 字段 'binding'（kind 为 0）与 'authenticationType'（其余 kind）的延迟初始化方法
class VerifyPasswordLazyInitializer<T>(private val owner: VerifyPasswordActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {

        when(kind) {
            0 -> {
                val binding: ActivityVerifyPasswordBinding = owner.run {
                    ActivityVerifyPasswordBinding.inflate(layoutInflater)
                }
                return binding as T
            }
            else -> {
                val authenticationType: AuthenticationType? = owner.run {
                    IntentCompat.getParcelableExtra(intent, "KEY_TYPE", AuthenticationType::class.java)
                }
                // If the extra is missing, !! throws NullPointerException the first time
                // authenticationType is read.
                return authenticationType!! as T
            }
        }

    }

}
