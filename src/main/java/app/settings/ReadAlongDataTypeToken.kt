/*
 * Supplies Gson with ReadAlongData as the Type for reading and writing JSON.
 */
package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.ReadAlongData

class ReadAlongDataTypeToken : GsonTypeToken<ReadAlongData>()
