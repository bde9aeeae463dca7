/*
 * Binds each Voice to a row with three parts: a checkbox that is checked only at selectedPosition,
 * the voice title, and a speaker icon whose image and animation follow prState. START shows an
 * animated speaker tinted primary, LOADING shows a spinning loading icon, and any other state
 * shows the static speaker. Listeners are removed before the row's state is set and attached again
 * afterwards. Taps on the checkbox, title and speaker go to listener objects that receive the
 * holder and this adapter.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemVoiceBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.ChipCheckListener
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState

class VoiceAdapter : BaseQuickAdapter<Voice, VoiceAdapter.VH>() {

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_voice, parent, false)
    ) {
        val binding: ItemVoiceBinding = ItemVoiceBinding.bind(itemView)
    }

    /**
     * Index of the single checked row. It is only read in onBindViewHolder, so a change shows only
     * after the affected rows are bound again.
     */
    var selectedPosition = 0
    /** Told the position of a tapped row. */
    var selectListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: Voice?) {
        // A null item binds nothing, so the row keeps whatever views it showed before.
        val item = item ?: return

        val binding = holder.binding
        binding.cbSelect.apply {
            // Removing the old listener first keeps a recycled row's listener from firing on the
            // isChecked change made during binding.
            setOnCheckedChangeListener(null)
            isChecked = holder.absoluteAdapterPosition == selectedPosition
        }
        binding.tvVoiceName.apply {
            text = item.title
        }
        val prState = item.prState
        binding.ivSpeaker.apply {
            // The tint is primary only while playing (START); LOADING, null and other states use
            // on_surface.
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (prState == PlayState.START) R.color.primary else R.color.on_surface))
            when (prState) {
                PlayState.START -> {
                    clearAnimation()
                    val drawable = ContextCompat.getDrawable(context, R.drawable.speaker_animation_theme_16) as AnimationDrawable
                    setImageDrawable(drawable)
                    drawable.start()
                }

                PlayState.LOADING -> {
                    // Transient state keeps RecyclerView from recycling the view while the
                    // rotation runs; the else branch clears it again.
                    setHasTransientState(true)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_loading))
                    // Turns once around the view's own center every 999 ms and repeats until
                    // clearAnimation runs in another state.
                    startAnimation(RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 999
                        repeatCount = Animation.INFINITE
                    })
                }

                else -> {
                    setHasTransientState(false)
                    clearAnimation()
                    setImageDrawable((ContextCompat.getDrawable(context, R.drawable.speaker_animation_on_surface_main_16) as AnimationDrawable))
                }
            }
        }

        // These listeners are attached after the state is set, so they react only to the user's
        // changes.
        binding.cbSelect.setOnCheckedChangeListener(ChipCheckListener(holder, this, 10))
        binding.tvVoiceName.setOnClickListener(VoiceItemClickListener(holder, this))
        binding.ivSpeaker.setOnClickListener(VoiceItemClickListener(this, holder))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
