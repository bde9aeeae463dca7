/*
 * Supplies a card resource on demand, chosen by action: 0 loads the slow back animator, 1 builds a
 * fresh binding for the slang layout, and any other value loads the slow front animator.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentSlangBinding

class SlangAnimatorProvider(val fragment: SlangFragment, val action: Int) : Function0<Any?> {
    companion object {
        private const val INITIAL_PAGE = 0
        private const val VALUE_PAGE = 1
    }

    override fun invoke(): Any? =
        when (action) {
            // The cast throws if the animator resource's root is not a set, so both animator
            // resources must declare one.
            INITIAL_PAGE ->
                AnimatorInflater.loadAnimator(
                    fragment.context,
                    R.animator.slow_back_animator
                ) as AnimatorSet

            VALUE_PAGE ->
                FragmentSlangBinding.bind(
                    fragment.layoutInflater.inflate(R.layout.fragment_slang, null, false)
                )

            else ->
                AnimatorInflater.loadAnimator(
                    fragment.context,
                    R.animator.slow_front_animator
                ) as AnimatorSet
        }
}
