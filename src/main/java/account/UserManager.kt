package account

import app.settings.AppSettings

/** Login state of the app's user: logged in while a user is saved in the settings. */
class UserManager private constructor() {

    fun isLoggedIn(): Boolean = AppSettings.holder.settings.getUser() != null

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = instance
    }
}
