package app.settings

import com.google.gson.reflect.TypeToken as GsonTypeToken
import com.dorrinia.tantalk.model.FunctionalLabInfo

/**
 * 功能实验室信息列表类型
 *
 * @constructor 创建功能实验室信息列表类型
 */
class FunctionalLabInfoListType : GsonTypeToken<List<FunctionalLabInfo>>()
