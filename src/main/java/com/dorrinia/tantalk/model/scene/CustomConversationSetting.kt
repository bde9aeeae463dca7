/*
 * Models one settings group of a custom conversation for Gson. Each group has a title, an id and a
 * list of sub-items. Sub-items are read and written by a hand-written TypeAdapter rather than by
 * reflection, and that adapter only knows the keys value, max and placeholder.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 自定义对话的设置
 */
data class CustomConversationSetting(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val subItems: List<SubItem>,
) {
    /**
     * Exact, case-sensitive match against the tasks id, so an id such as "Tasks" returns false.
     */
    fun isTasksSetting(): Boolean {
        return this.id == TASK_SETTING_ID
    }

    @JsonAdapter(SubItem.Adapter::class)
    data class SubItem(
        var value: String,
        val max: Int,
        val placeholder: String,
    ) {
        class Adapter : TypeAdapter<SubItem>() {
            override fun read(reader: JsonReader): SubItem {
                reader.beginObject()
                var v = ""
                var m = 0
                var ph = ""
                while (reader.hasNext()) {
                    // Unknown keys are consumed with skipValue so the reader stays aligned, and
                    // missing keys keep their defaults; for example {"max":5,"extra":1} gives
                    // SubItem("", 5, "").
                    when (reader.nextName()) {
                        "value" -> v = reader.nextString()
                        "max" -> m = reader.nextInt()
                        "placeholder" -> ph = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return SubItem(v, m, ph)
            }

            override fun write(out: JsonWriter, value: SubItem?) {
                if (value == null) {
                    return
                }

                out.beginObject()
                out.name("value").value(value.value)
                // The Int is widened to Long for JsonWriter's numeric value call.
                out.name("max").value(value.max.toLong())
                out.name("placeholder").value(value.placeholder)
                out.endObject()
            }
        }
    }

    companion object {
        private const val TASK_SETTING_ID = "tasks"
    }
}
