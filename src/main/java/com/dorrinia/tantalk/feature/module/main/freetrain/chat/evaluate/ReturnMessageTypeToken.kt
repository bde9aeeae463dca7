package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.model.ReturnMessage
import json.GsonTypeToken

class ReturnMessageTypeToken : GsonTypeToken<ReturnMessage>()
