/*
 * Combines unrelated listener roles in one type: padding a view by system-bar and display-cutout
 * insets, copying the stored token to the clipboard, summarising an EditTextPreference, saving
 * edited preference values to AppSettings, and mapping adapter items to view types. The click and
 * summary callbacks behave the same for every instance, while the others switch on a.
 */
package androidx.media3.exoplayer.image

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SentenceItem
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.SettingItemType
import com.dorrinia.tantalk.model.ChatSection
import com.dorrinia.tantalk.model.IpaEntity
import com.dorrinia.tantalk.model.SectionType
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import app.settings.AppSettings

// One class for many small callbacks; `a` selects which one an instance performs.
// Media3, Guava, Material and AUI-kit internals (decoders, extractor loaders, corner and length
// operators, the kit's dialog click) were dropped: nothing in the app builds those kinds.
class a_2<T>(
    @JvmField val a: Int,
) : OnApplyWindowInsetsListener,
    Preference.SummaryProvider<EditTextPreference>,
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener,
    BaseMultiItemAdapter.OnItemViewTypeListener<T> {
    override fun onApplyWindowInsets(
        p0: View,
        p1: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (a) {
            13, 17 -> {
                val insets = p1.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                // Left, top and right take the combined inset, which is the larger of the two
                // types on each side, while the bottom keeps its existing padding; both branches
                // do the same. Example: a 63 px status bar under an 80 px cutout gives top padding
                // 80.
                p0.setPadding(
                    insets.left,
                    insets.top,
                    insets.right,
                    p0.paddingBottom,
                )
                // CONSUMED stops these insets from reaching child views.
                WindowInsetsCompat.CONSUMED
            }

            else -> {
                val insets = p1.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                p0.setPadding(
                    insets.left,
                    insets.top,
                    insets.right,
                    p0.paddingBottom,
                )
                WindowInsetsCompat.CONSUMED
            }
        }

    /**
     * Returning true marks the click as handled.
     */
    override fun onPreferenceClick(it: Preference): Boolean {
        ClipboardUtils.copyText(AppSettings.getInstance().token)
        ToastUtils.showShort(R.string.label_copied)
        return true
    }

    override fun provideSummary(preference: EditTextPreference): CharSequence? {
        val text = preference.text
        // Null, empty or whitespace-only text falls through to the fixed placeholder.
        if (text != null && !text.isBlank()) {
            return "当前密码：" + text
        }
        return "未设置密码"
    }

    override fun onItemViewType(
        i: Int,
        list: List<T>,
    ): Int =
        when (a) {
            14 -> if (list[i] is IpaEntity.Header) 1 else 0
            15 -> if (list[i] is SentenceItem) 1 else 0
            // The unchecked cast requires every item to be a ChatSection, and only that exact
            // title gives type 0.
            16 -> if ((list[i] as ChatSection).title == "自由对话") 0 else 1
            18 -> if (list[i] is SectionType.ChatSectionType) 0 else 1
            // Types are enum ordinals, so reordering SettingItemType changes them.
            19 -> if ((list[i] as CustomConversationSetting).isTasksSetting()) SettingItemType.Multi.ordinal else SettingItemType.Single.ordinal
            // The default tested a SectionHeader type that exists nowhere; no caller builds it.
            else -> 0
        }

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any,
    ): Boolean {
        when (a) {
            22 -> {
                val value = newValue.toString()
                val editText = preference as EditTextPreference
                // Setting the text here as well keeps the preference, and so its summary, in step
                // with the saved value.
                editText.text = value
                AppSettings.getInstance().universalPassword = value
            }

            else -> {
                if (newValue is Boolean) {
                    AppSettings.getInstance().isDebugAlwaysOn = newValue
                }
            }
        }
        // Returning true lets the preference keep newValue in every mode, even when the else
        // branch ignored a non-Boolean.
        return true
    }
}
