/*
 * Hands Gson the UserProfile type through this TypeToken subclass's generic type argument.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.UserProfile

class UserProfileTypeToken : GsonTypeToken<UserProfile>()
