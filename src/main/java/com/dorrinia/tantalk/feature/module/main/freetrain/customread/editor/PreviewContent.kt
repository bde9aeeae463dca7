/*
 * Pairs the processed preview lines with an optional violation type.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import common.CloseableHelper

data class PreviewContent(val processedLines: ArrayList<String>, val violationType: CloseableHelper?)
