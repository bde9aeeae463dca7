package app.settings

import app.json.GsonTypeToken
import com.dorrinia.tantalk.model.ProfileReport

/**
 * Keeps the generic type ProfileReport for Gson to read at runtime.
 */
class ProfileReportTypeToken : GsonTypeToken<ProfileReport>()
