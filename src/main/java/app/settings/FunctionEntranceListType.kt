package app.settings

import app.gson.GsonTypeToken
import com.dorrinia.tantalk.model.FunctionEntrance

/**
 * 功能入口列表类型
 *
 * @constructor 创建功能入口列表类型
 */
class FunctionEntranceListType : GsonTypeToken<List<FunctionEntrance>>()
