/*
 * Holds the reading options that Gson fills from JSON and that pass between Android components as
 * a Parcelable. Each list marks its current choice with a mutable isSelected flag: the update
 * methods rewrite these flags, and the getters read them back.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomReadSettingsOptions(
    @SerializedName("voice_name")
    val voiceNameList:List<VoiceName>,
    @SerializedName("speed")
    val speedList:List<Speed>,
    /**
     * 定制化中的语速
     */
    @SerializedName("new_speed")
    val newSpeedList:List<NewSpeed>,
    @SerializedName("dict_dialect")
    val dictDialectList:List<DictDialect>
):Parcelable{

    @Parcelize
    data class VoiceName(
        @SerializedName("id")
        val id:String,
        @SerializedName("title")
        val title:String,
        @SerializedName("voice_url")
        val voiceUrl:String,
        var isSelected:Boolean = false,
        var prState:PlayState? = null
    ):Parcelable

    @Parcelize
    data class NewSpeed(
        @SerializedName("title")
        val title:String,
        @SerializedName("id")
        val id:String,
        @SerializedName("speed")
        val speed:Double,
        var isSelected:Boolean = false
    ):Parcelable

    @Parcelize
    data class Speed(
        @SerializedName("title")
        val title:String,
        @SerializedName("id")
        val id:String,
        var isSelected:Boolean = false
    ):Parcelable{
        /**
         * Derived from id rather than read from JSON: "slower" gives 0.75, "faster" gives 1.25,
         * and every other id gives 1.0.
         */
        val speed:Double
            get() = when(id){
                "slower"-> 0.75
                "faster"-> 1.25
                else -> 1.0
            }
    }

    @Parcelize
    data class DictDialect(
        @SerializedName("title")
        val title:String,
        @SerializedName("id")
        val id:String,
        var isSelected:Boolean = false
    ):Parcelable{
        /**
         * Both flags are false for any other id.
         */
        val isUk:Boolean
            get() = "en_br" == id
        val isUs:Boolean
            get() = "en_us" == id
    }

    /**
     * Returns null when no dialect is selected.
     */
    fun getSelectDialect() = dictDialectList.firstOrNull {
        it.isSelected
    }

    /**
     * Yields an empty string when no voice is selected.
     */
    fun getSelectVoiceName() = voiceNameList.firstOrNull {
        it.isSelected
    }?.title.orEmpty()

    /**
     * Falls back to the first entry when nothing is selected, and throws NoSuchElementException if
     * speedList is empty.
     */
    fun getSpeed() =
        (speedList.firstOrNull {
            it.isSelected
        }?:speedList.first()).speed

    /**
     * 英美切换
     * @param newDictDialectId en_br、en_us
     */
    fun updateDictDialect(newDictDialectId:String){
        // Selects only the items with a matching id, so an unknown id leaves every item
        // unselected.
        dictDialectList.forEach {
            it.isSelected = it.id == newDictDialectId
        }
    }

    fun updateSpeed(newSpeedId:String){
        speedList.forEach {
            it.isSelected = it.id == newSpeedId
        }
    }

    fun updateVoiceName(newVoiceNameId:String){
        // Only isSelected changes here, and each voice's prState stays as it was.
        voiceNameList.forEach {
            it.isSelected = it.id == newVoiceNameId
        }
    }
}
