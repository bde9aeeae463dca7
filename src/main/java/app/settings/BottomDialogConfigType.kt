package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.BottomDialogConfig

/**
 * 底部对话框配置类型
 *
 * @constructor 创建底部对话框配置类型
 */
class BottomDialogConfigType : GsonTypeToken<BottomDialogConfig>()
