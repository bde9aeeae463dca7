package androidx.media3.exoplayer.image

import android.graphics.Bitmap
import android.text.Editable
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.text.Cue
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.m_2
import com.google.common.collect.n7_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenSection
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.SettingItemType
import com.dorrinia.tantalk.model.ChatSection
import com.dorrinia.tantalk.model.IpaEntity
import com.dorrinia.tantalk.model.SectionType
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import item.SectionHeader
import java.lang.reflect.Constructor
import listener.DialogClickListener
import app.settings.AppSettings
import widget.CommonDialog
import widget.ItemViewTypeProvider

// One class for many small callbacks; `a` selects which one an instance performs.
class a_2(
    @JvmField val a: Int,
) : BitmapFactoryImageDecoder.BitmapDecoder,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    m_2<Any?, Any?>,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    OnApplyWindowInsetsListener,
    DialogClickListener,
    Preference.SummaryProvider<EditTextPreference>,
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener,
    ItemViewTypeProvider {
    override fun decode(
        data: ByteArray,
        length: Int,
    ): Bitmap = BitmapFactoryImageDecoder.Factory.a(length, data)

    override fun evaluate(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
    ): Boolean =
        when (a) {
            3 -> Id3Decoder.a(p0, p1, p2, p3, p4)
            else -> Mp3Extractor.b(p0, p1, p2, p3, p4)
        }

    override fun getConstructor(): Constructor<*>? =
        when (a) {
            1 -> DefaultExtractorsFactory.b()
            else -> DefaultExtractorsFactory.c()
        }

    override fun apply(p0: Any?): Any? =
        when (a) {
            5 -> Mp4Extractor.a(p0 as Track)
            6 -> (p0 as Cue).toSerializableBundle()
            7 -> CuesWithTimingSubtitle.a(p0 as CuesWithTiming)
            11 -> (p0 as n7_2<*>).lowerBound()
            else -> (p0 as n7_2<*>).upperBound()
        }

    override fun apply(p0: CornerSize): CornerSize = MaskableFrameLayout.a(p0)

    override fun countLength(p0: Editable?): Int = TextInputLayout.b(p0)

    override fun onApplyWindowInsets(
        p0: View,
        p1: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (a) {
            13, 17 -> {
                val insets = p1.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                p0.setPadding(
                    insets.left,
                    insets.top,
                    insets.right,
                    p0.paddingBottom,
                )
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

    override fun onPreferenceClick(it: Preference): Boolean {
        ClipboardUtils.copyText(AppSettings.getInstance().token)
        ToastUtils.showShort(R.string.label_copied)
        return true
    }

    override fun provideSummary(preference: EditTextPreference): CharSequence? {
        val text = preference.text
        if (text != null && !text.isBlank()) {
            return "当前密码：" + text
        }
        return "未设置密码"
    }

    override fun getItemViewType(
        i: Int,
        list: List<*>,
    ): Int =
        when (a) {
            14 -> if (list[i] is IpaEntity.Header) 1 else 0
            15 -> if (list[i] is SpokenSection) 0 else 1
            16 -> if ((list[i] as ChatSection).title == "自由对话") 0 else 1
            18 -> if (list[i] is SectionType.ChatSectionType) 0 else 1
            19 -> if ((list[i] as CustomConversationSetting).isTasksSetting) SettingItemType.Multi.ordinal else SettingItemType.Single.ordinal
            else -> if (list[i] is SectionHeader) 0 else 1
        }

    override fun onConfirmClick(
        c: CommonDialog,
        view: View,
    ) {
        if (view.id == com.aliyun.auikits.aicall.R.id.btn_confirm) {
            c.close()
        }
    }

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any,
    ): Boolean {
        when (a) {
            22 -> {
                val value = newValue.toString()
                val editText = preference as EditTextPreference
                editText.text = value
                AppSettings.getInstance().universalPassword = value
            }

            else -> {
                if (newValue is Boolean) {
                    AppSettings.getInstance().isDebugAlwaysOn = newValue
                }
            }
        }
        return true
    }
}
