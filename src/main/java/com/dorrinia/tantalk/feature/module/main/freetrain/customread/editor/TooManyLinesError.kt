package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import common.CloseableHelper

/** The content has more lines than a practice allows. */
data object TooManyLinesError : CloseableHelper()
