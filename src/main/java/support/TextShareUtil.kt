package support

import android.app.Activity
import android.content.Intent

import settings.AppSettings

import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder

class TextShareUtil(val kind: Int) {

    fun getChatInstance(): VoiceRecorder {
        val current = VoiceRecorder.instance
        if (current == null) {
            synchronized(this) {
                var created = VoiceRecorder.instance
                if (created == null) {
                    created = VoiceRecorder()
                    VoiceRecorder.instance = created
                }
                return created
            }
        }
        return current
    }

    companion object {

        fun openOnlineDict(activity: Activity, word: String) {
            val intent = Intent(activity, OnlineDictActivity::class.java)
            if (word != AppSettings.get().lastDictWord) {
                AppSettings.get().lastDictWord = word
            }
            intent.putExtra("KEY_WORD", word)
            intent.putExtra("showKeyboard", "0")
            activity.startActivity(intent)
        }

    }

}
