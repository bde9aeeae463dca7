/*
 * Holds the repository and the result LiveData. resultEvents is the same instance as result, so
 * updateName's write reaches the activity's observer.
 */
package com.dorrinia.tantalk.feature.module.main.mine.name

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.bumptech.glide.c_2

class NameViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = c_2.s()
    val result = MutableLiveData<Boolean>()
    val resultEvents = result

}
