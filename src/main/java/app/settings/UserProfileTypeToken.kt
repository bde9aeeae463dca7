package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.UserProfile

/**
 * Keeps the generic type UserProfile for Gson to read at runtime.
 */
class UserProfileTypeToken : GsonTypeToken<UserProfile>()
