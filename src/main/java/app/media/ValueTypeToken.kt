package app.media

import r4.GsonTypeToken

/**
 * Type token for Gson with Any as the target type.
 */
class ValueTypeToken : GsonTypeToken<Any>()
