/*
 * Callback run by MaxLengthFilter when input exceeds a sub-item's max; it shows a short toast with
 * a fixed message whatever text it receives.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

class MaxLengthExceededListener(
    private val subItem: CustomConversationSetting.SubItem
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        ToastUtils.showShort(R.string.label_the_text_length_exceeds_the_limit)
    }
}
