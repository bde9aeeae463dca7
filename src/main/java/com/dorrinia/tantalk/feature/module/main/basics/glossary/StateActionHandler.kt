/*
 * Turns AudioPlayer callbacks into play-button visuals for one screen, chosen by type: glossary,
 * phonetic video, slang, polish, chat detail or, for any other value in most callbacks, custom
 * conversation detail. target is cast to that screen's class inside each branch, so a mismatched
 * pair fails with a ClassCastException at the first callback that casts. onStart and onPrepared
 * apply the playing look with theme colours and an animated icon, and onResume reapplies it for
 * the polish, chat detail and custom conversation screens. onCancel restores the idle look, and
 * onError, onStop and every non-glossary onCompletion route to it.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.media.AudioPlayer
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PolishFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import com.dorrinia.tantalk.core.widget.VoiceControllerView
import app.collections.j0_2

class StateActionHandler(target: Any, typeF: Int) : AudioPlayer {


    companion object {
        private const val GLOSSARY = 0
        private const val PHONETIC = 1
        private const val SLANG_FRAGMENT = 2
        private const val POLISH_FRAGMENT = 3
        private const val CHAT_DETAIL_ACTIVITY = 4
        // 其他取值均为自定义对话详情
    }

    /**
     * Both fields are set once in init from the constructor arguments and are not reassigned.
     */
    val type: Int
    val target: Any

    init {
        this.target = target
        type = typeF
    }

    /**
     * Every type resets through onCancel and returns false to the player.
     */
    override fun onError(): Boolean {
        when (type) {
            GLOSSARY -> {
                // 释义播放失败处理
                onCancel()
            }
            PHONETIC -> {
                // 音标播放失败处理
                onCancel()
            }
            SLANG_FRAGMENT -> {
                // 俚语播放失败处理
                onCancel()
            }
            POLISH_FRAGMENT -> {
                // 润色播放失败处理
                onCancel()
            }
            CHAT_DETAIL_ACTIVITY -> {
                // ChatDetail 播放失败处理
                onCancel()
            }
            else -> {
                // 自定义对话紧凑朗读播放失败处理
                onCancel()
            }
        }
        return false
    }


    /**
     * Glossary ignores completion, and its onCancel branch is also empty. As a result, the only
     * glossary callback from this handler is onAudioPlaying in onPrepared.
     */
    override fun onCompletion() {
        when (type) {
            GLOSSARY -> {
                // 释义无需处理
            }
            PHONETIC -> {
                // 音标播放结束处理
                onCancel()

            }
            SLANG_FRAGMENT -> {
                // 俚语播放结束处理
                onCancel()
            }
            POLISH_FRAGMENT -> {
                // 润色播放结束处理
                onCancel()
            }
            CHAT_DETAIL_ACTIVITY -> {
                // ChatDetail 播放结束处理
                onCancel()
            }
            else -> {
                // 自定义对话紧凑朗读播放结束处理
                onCancel()
            }
        }
    }

    override fun onPrepared() {
        when (type) {
            GLOSSARY -> {
                (target as GlossaryFragment).onAudioPlaying()
            }
            PHONETIC -> {
                val fragment = target as PhoneticVideoFragment
                // Returns before touching the binding when the fragment is detached, because the
                // requireContext calls below would throw without a context.
                if (fragment.context == null) return
                // 播放按钮背景颜色修改
                fragment.binding.btnPlay.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.surface_container_theme
                    )
                )
                // Only an AnimationDrawable icon is started; a static icon is left as it is.
                val drawable = fragment.binding.btnPlay.icon
                if (drawable is AnimationDrawable) {
                    drawable.start()
                }
                // 设置播放按钮图标颜色和文字颜色为主题色
                fragment.binding.btnPlay.iconTint =
                    ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
                fragment.binding.btnPlay.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(), R.color.primary
                        )
                    )
                )
            }
            SLANG_FRAGMENT -> {
                // Slang only starts the icon animation here, because its colours are already
                // switched in onStart.
                val fragment = target as SlangFragment
                val drawable = fragment.binding.btnPlay.icon
                if (drawable is AnimationDrawable) {
                    drawable.start()
                }
            }
            POLISH_FRAGMENT -> {
                // 润色无需处理
            }
            CHAT_DETAIL_ACTIVITY -> {
                // Chat detail shows the theme icon on its voice controller, and onCancel switches
                // it back to the default icon.
                val binding = (target as ChatDetailActivity).binding
                binding.voiceControllerDesc.showThemeIcon()
            }
            else -> {
                val binding = (target as CustomConversationDetailActivity).binding
                // The custom conversation screen looks up the controller by id, and the safe call
                // skips the change when no such view is found.
                binding.root.findViewById<VoiceControllerView>(R.id.voice_controller_desc)?.showThemeIcon()
            }
        }
    }

    /**
     * 重置播放状态
     *
     */
    override fun onCancel() {
        when (type) {
            GLOSSARY -> {
                // 释义无需处理
            }
            PHONETIC -> {
                // 音标播放状态重置
                val fragment = target as PhoneticVideoFragment
                // The icon is read outside the context checks, so the animation is stopped even
                // when the fragment is detached. Only the colour changes need a context.
                val drawable = fragment.binding.btnPlay.icon
                if (fragment.context != null) {
                    fragment.binding.btnPlay
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.context!!, R.color.surface_container
                            )
                        )
                }
                if (drawable is AnimationDrawable) {
                    drawable.stop()
                    // selectDrawable(0) rewinds the animation to its first frame, so the idle
                    // button shows the starting image rather than whatever frame it stopped on.
                    drawable.selectDrawable(0)
                }
                if (fragment.context != null) {
                    val colorStateList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(fragment.context!!, R.color.on_surface)
                        )
                    fragment.binding.btnPlay.iconTint = colorStateList
                    // Icon tint and text colour share the same on_surface list, matching the pair
                    // that onPrepared set to primary.
                    fragment.binding.btnPlay.setTextColor(colorStateList)
                }

            }
            SLANG_FRAGMENT -> {
                val fragment = target as SlangFragment
                val binding = fragment.binding
                val playButton = binding.btnPlay
                // Slang resolves colours through ColorUtils, not the fragment's context, so this
                // branch has no attachment check.
                playButton.iconTint = ColorStateList.valueOf(ColorUtils.getColor(R.color.on_surface))
                // Slang changes the background tint list, while the phonetic branch sets a
                // background colour directly.
                playButton.backgroundTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.surface_container))
                val drawable = playButton.icon
                if (drawable is AnimationDrawable) {
                    drawable.stop()
                    drawable.selectDrawable(0)
                }
            }
            POLISH_FRAGMENT -> {
                val fragment = target as PolishFragment
                val binding = fragment.binding
                val playIcon = binding.tvPlay
                if (playIcon.context != null) {
                    playIcon.setTextColor(
                        ContextCompat.getColor(playIcon.context, R.color.on_surface)
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        playIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(playIcon.context, R.color.on_surface))
                    )
                }
                // Polish resets the text and the left drawable tint to on_surface, then passes
                // false with LEFT to j0_2.x. onStart and onResume pass true with primary colours.
                j0_2.x(playIcon, false, CompoundDrawableSide.LEFT)
            }
            CHAT_DETAIL_ACTIVITY -> {
                val binding = (target as ChatDetailActivity).binding
                binding.voiceControllerDesc.showDefaultIcon()
            }
            else -> {
                val binding = (target as CustomConversationDetailActivity).binding
                binding.root.findViewById<VoiceControllerView>(R.id.voice_controller_desc)?.showDefaultIcon()
            }
        }
    }

    /**
     * Every type calls j0_2.i() first. Glossary, phonetic and slang do nothing more on resume.
     */
    override fun onResume() {
        when (type) {
            GLOSSARY -> {
                j0_2.i()
            }
            PHONETIC -> {
                j0_2.i()
            }
            SLANG_FRAGMENT -> {
                j0_2.i()
            }
            POLISH_FRAGMENT -> {
                j0_2.i()
                // Polish reapplies the same primary text, tint and j0_2.x call that onStart uses.
                val fragment = target as PolishFragment
                val binding = fragment.binding
                val playIcon = binding.tvPlay
                if (playIcon.context != null) {
                    playIcon.setTextColor(
                        ContextCompat.getColor(playIcon.context, R.color.primary)
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        playIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(playIcon.context, R.color.primary))
                    )
                }
                j0_2.x(playIcon, true, CompoundDrawableSide.LEFT)
            }
            CHAT_DETAIL_ACTIVITY -> {
                j0_2.i()
                val fragment = target as ChatDetailActivity
                val binding = fragment.binding
                binding.voiceControllerDesc.showThemeIcon()
            }
            else -> {
                j0_2.i()
                val fragment = target as CustomConversationDetailActivity
                val binding = fragment.binding
                binding.root.findViewById<VoiceControllerView>(R.id.voice_controller_desc)?.showThemeIcon()
            }
        }
    }

    /**
     * No type changes its visuals when a download begins.
     */
    override fun onDownloadStart() {
    }

    /**
     * Only the slang and polish screens switch to their playing look at start; the other types
     * wait for onPrepared.
     */
    override fun onStart() {
        // This when has no else branch, so glossary, phonetic, chat detail, custom conversation
        // and unknown types do nothing on start.
        when (type) {
            SLANG_FRAGMENT -> {
                val fragment = target as SlangFragment
                val binding = fragment.binding
                val playButton = binding.btnPlay
                playButton.iconTint = ColorStateList.valueOf(ColorUtils.getColor(R.color.primary))
                // Playing look for slang is a primary icon tint on a surface_container_theme
                // background, which onCancel returns to on_surface on surface_container.
                playButton.backgroundTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.surface_container_theme))
            }
            POLISH_FRAGMENT -> {
                val fragment = target as PolishFragment
                val binding = fragment.binding
                val playIcon = binding.tvPlay
                if (playIcon.context != null) {
                    playIcon.setTextColor(
                        ContextCompat.getColor(playIcon.context, R.color.primary)
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        playIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(playIcon.context, R.color.primary))
                    )
                }
                j0_2.x(playIcon, true, CompoundDrawableSide.LEFT)
            }
        }
    }

    /**
     * Stopping goes through the same reset as cancelling for every type, including the empty
     * glossary branch.
     */
    override fun onStop() {
        onCancel()
    }

}
