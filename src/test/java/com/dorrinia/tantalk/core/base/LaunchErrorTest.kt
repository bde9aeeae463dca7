/*
 * Follows an error from a view-model coroutine to the screen. ErrorScreenViewModel.logIn launches
 * a login with the code "000000" through launchInViewModelScope. The test expects the resulting
 * failure in eventLiveData as ERROR_NETWORK_MESSAGE with an ApiError, and that error body's
 * message as the latest toast. ErrorScreenActivity only hosts the model and returns it from
 * getViewModel.
 */
package com.dorrinia.tantalk.core.base

import android.app.Application
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A screen of the app's base classes, with a view model that calls the backend. */
class ErrorScreenActivity : BaseVMActivity() {
    val model: ErrorScreenViewModel by viewModels()
    override fun getViewModel(): ViewModel = model
}

class ErrorScreenViewModel(application: Application) : BaseAndroidViewModel(application) {
    fun logIn(code: String) = launchInViewModelScope {
        com.bumptech.glide.c_2.s().login(LoginRegisterBody("13800000002", verifyCode = code))
    }
}

@RunWith(RobolectricTestRunner::class)
class LaunchErrorTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anApiErrorInALaunchedRequestReachesTheScreenAsItsMessage() {
        val activity = Robolectric.buildActivity(ErrorScreenActivity::class.java).setup().get()
        activity.model.logIn("000000")
        // The request finishes asynchronously. The loop alternates idling the main looper, which
        // runs posted work such as the toast, with 20 ms sleeps, and stops when a toast appears or
        // 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The !! fails the test if no event was posted before the deadline.
        val event = activity.model.eventLiveData.value!!
        assertEquals(BaseActionEvent.ERROR_NETWORK_MESSAGE, event.action)
        // The cast fails for any other NetworkException kind, and the toast must equal the body's
        // message exactly.
        val message = (event.networkException as com.dorrinia.tantalk.model.NetworkException.ApiError).body.message
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }
}
