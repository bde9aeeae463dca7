/*
 * Bundles a Ref.ObjectRef, shared with a dismiss listener, and an integer mode.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import kotlin.jvm.internal.Ref

class ScoringCallbackHolder(val ref: Ref.ObjectRef<Any?>, val mode: Int)
