package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FunctionEntrance

/**
 * 功能入口列表类型
 *
 * @constructor 创建功能入口列表类型
 */
class FunctionEntranceListType : GsonTypeToken<List<FunctionEntrance>>()
