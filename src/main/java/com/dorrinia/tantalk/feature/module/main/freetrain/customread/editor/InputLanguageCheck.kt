/*
 * Returns true when the input holds a CJK ideograph in U+4E00 to U+9FA5 or holds no ASCII letter
 * at all.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

internal class InputLanguageCheck(
    private val model: CustomReadEditorViewModel,
    private val input: String
) {
    fun invokeSuspend(): Boolean {
        val rule = model.customListRule
        rule.checkRegex.matches(input)

        // 含有中文，或不含英文字母时为 true
        val hasMixedCheck = Regex("[\\u4e00-\\u9fa5]").containsMatchIn(input) ||
            !Regex("[A-Za-z]").containsMatchIn(input)
        return hasMixedCheck
    }
}
