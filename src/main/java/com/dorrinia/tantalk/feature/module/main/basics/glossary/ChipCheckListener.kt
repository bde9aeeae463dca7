package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.setting.UpdateDictDialectJob
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.spoken.UpdateDictDialectAction
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SetDictDialectJob
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.UpdateSpeedSuspend
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting.ChatSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.SaveDictDialectLambda
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.SaveSpeedIdLambda
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.AmReadingSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.SetDictDialectSuspend
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.SetSlowSpeedCoroutine
import com.dorrinia.tantalk.feature.module.main.voicelist.VoiceAdapter
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions
import com.dorrinia.tantalk.model.TalkSettingOption

/**
 * Shared check listener for settings chips and voice rows; mode picks the branch and fixes the
 * types that host and target are cast to, so a wrong pairing throws ClassCastException on the
 * first toggle.
 */
class ChipCheckListener(
    val host: Any,
    val target: Any,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    // Word scoring chips only adjust their stroke width.
    constructor(chip: Chip, fragment: WordScoringDialogFragment) : this(fragment, chip, 3)

    /**
     * Only the two stroke-width modes and the voice-list branch act on unchecking; every other
     * mode ignores isChecked == false, so deselecting a chip never writes a setting.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val dimenId = if (isChecked) R.dimen.spacing_1 else R.dimen.spacing_05
                // Returns silently when the fragment has no context yet, leaving the stroke
                // unchanged rather than crashing on a detached fragment.
                val ctx = (host as GlossaryFragment).context ?: return
                val res = ctx.resources ?: return
                val c = target as Chip
                c.chipStrokeWidth = res.getDimension(dimenId)
            }
            1 -> {
                if (isChecked) {
                    val f = host as ReadAlongSettingDialogFragment
                    val viewModel = f.viewModel
                    val item = target as CustomReadSettingsOptions.DictDialect
                    val id = item.id
                    BaseUtils.launch(viewModel, UpdateDictDialectJob(viewModel, id, null))
                    f.updateDictDialectLabel(item)
                }
            }
            2 -> {
                if (isChecked) {
                    val f = host as SpokenSettingDialogFragment
                    val viewModel = f.viewModel
                    val item = target as CustomReadSettingsOptions.DictDialect
                    val id = item.id
                    BaseUtils.launch(viewModel) { UpdateDictDialectAction(viewModel, id).run() }
                    with(f) { item.updateEvaluationLabel() }
                }
            }
            // Reads c.isChecked from the chip itself instead of the isChecked argument; both agree
            // when this listener is attached to that same chip.
            3 -> {
                val f = host as WordScoringDialogFragment
                val c = target as Chip
                c.chipStrokeWidth = f.requireContext().resources.getDimension(
                    if (c.isChecked) R.dimen.spacing_1 else R.dimen.spacing_05
                )
            }
            4 -> {
                if (isChecked) {
                    val f = host as ChatSettingDialogFragment
                    val viewModel = f.viewModel
                    val item = target as CustomReadSettingsOptions.DictDialect
                    val id = item.id
                    // The local selection is written before the save job starts, so the dialog
                    // reflects the new dialect even while the save is still pending.
                    viewModel.customReadSettings.setting.dialect.id = id
                    BaseUtils.launch(viewModel) { SetDictDialectJob(viewModel, id).run() }
                    f.showDialectStandard(item)
                }
            }
            5 -> {
                if (isChecked) {
                    val viewModel = (host as ChatSettingDialogFragment).viewModel
                    val speedId = (target as TalkSettingOption.Speed).speedId
                    // When talkSetting is null the speed is not stored locally, but the option
                    // flags and the save job still run.
                    viewModel.talkSetting?.speed = speedId
                    // Marks exactly the chosen speed as selected across every option list; any
                    // entry with the same speedId in another list is selected too.
                    for (option in viewModel.talkSettingOptions.orEmpty()) {
                        for (speed in option.speedList) {
                            speed.isSelect = speed.speedId == speedId
                        }
                    }
                    BaseUtils.launch(viewModel, UpdateSpeedSuspend(viewModel, speedId, null))
                }
            }
            6 -> {
                if (isChecked) {
                    val f = host as CustomReadSettingDialogFragment
                    val viewModel = f.viewModel
                    val item = target as CustomReadSettingsOptions.DictDialect
                    val id = item.id
                    viewModel.getSettings().setting.dialect.id = id
                    BaseUtils.launch(viewModel) { SaveDictDialectLambda(viewModel, id)() }
                    f.showDialectLabel(item)
                }
            }
            7 -> {
                if (isChecked) {
                    val viewModel = (host as CustomReadSettingDialogFragment).viewModel
                    val speedId = (target as CustomReadSettingsOptions.Speed).id
                    viewModel.getSettings().setting.speed.id = speedId
                    BaseUtils.launch(viewModel) { SaveSpeedIdLambda(viewModel, speedId)() }
                }
            }
            8 -> {
                if (isChecked) {
                    val f = host as AmReadingSettingDialogFragment
                    val viewModel = f.viewModel
                    val item = target as CustomReadSettingsOptions.DictDialect
                    val id = item.id
                    BaseUtils.launch(viewModel, SetDictDialectSuspend(viewModel, id, null))
                    f.updateAccentText(item)
                }
            }
            9 -> {
                if (isChecked) {
                    val viewModel = (host as AmReadingSettingDialogFragment).viewModel
                    val speedId = (target as DailySentenceSpeechOptions.Speed).id
                    BaseUtils.launch(viewModel, SetSlowSpeedCoroutine(viewModel, speedId, null))
                }
            }
            else -> {
                // Voice rows: the host is the view holder and the target is the adapter.
                val holder = host as VoiceAdapter.VH
                val newPos = holder.absoluteAdapterPosition
                val adapter = target as VoiceAdapter
                val oldPos = adapter.selectedPosition
                // Both the old and the new rows are redrawn only when the position changes, so
                // tapping the selected row again triggers no redraw.
                if (newPos != oldPos) {
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    adapter.notifyItemChanged(oldPos)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                // The select listener fires on every check change, including a repeat of the
                // current row and an uncheck.
                adapter.selectListener?.onItemSelected(holder.absoluteAdapterPosition)
            }
        }
    }
}
