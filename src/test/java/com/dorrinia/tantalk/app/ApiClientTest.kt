package com.dorrinia.tantalk.app

import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.parseNetworkException
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The one API client, through the app's own accessor, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var backend: BackendStub
    private val phone = "13800000001"

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun apiError(block: suspend () -> Unit): NetworkException.ApiError {
        // If block returns normally, error is null and the !! fails the test; any other kind of
        // failure fails at the cast.
        val error = runCatching { runBlocking { block() } }.exceptionOrNull()
        return error!!.parseNetworkException() as NetworkException.ApiError
    }

    @Test
    fun aRequestReachesTheBackendWithTheToken() = runBlocking {
        val api = com.bumptech.glide.c_2.s()
        api.sendLoginVerifyCode(SendLoginVerifyCodeBody(phone))
        val login = api.login(LoginRegisterBody(phone, verifyCode = backend.lastCode(phone)))
        AppSettings.instance.token = login.data.tokenObject!!.token

        // The client is fetched again after the token is set, and the profile's phone must equal
        // the logged-in phone.
        val profile = com.bumptech.glide.c_2.s().getUserProfile().data.userProfile
        assertEquals(phone.toLong(), profile.phone)
    }

    @Test
    fun anErrorEnvelopeBecomesAnApiErrorWithItsMessage() {
        val error = apiError {
            com.bumptech.glide.c_2.s().login(LoginRegisterBody(phone, verifyCode = "000000"))
        }
        assertTrue(error.body.message.isNotBlank())
        assertTrue(!error.isUnAuthorizedCode())
    }

    @Test
    fun aRequestWithoutAValidTokenIsUnauthorized() {
        AppSettings.instance.token = "not-a-token"
        val error = apiError { com.bumptech.glide.c_2.s().getUserProfile() }
        assertTrue(error.isUnAuthorizedCode())
    }

    @Test
    fun theClientFollowsAHostChange() {
        // The client is first used before the host changes, so the later call shows whether it
        // follows the new host setting.
        com.bumptech.glide.c_2.s()
        val other = BackendStub.start(0)
        try {
            AppSettings.instance.host = other.baseUrl()
            runBlocking { com.bumptech.glide.c_2.s().sendLoginVerifyCode(SendLoginVerifyCodeBody(phone)) }
            assertTrue(other.lastCode(phone) != null)
            assertEquals(null, backend.lastCode(phone))
        } finally {
            other.stop()
        }
    }
}
