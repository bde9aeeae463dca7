package com.dorrinia.tantalk.model

/**
 * The map Alipay's AuthTask.authV2 returns. Its "result" is "key=value&key=value"; with
 * removeBrackets the quotes around each value are dropped.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val memo: String? = rawResult?.get("memo")
    private val fields: Map<String, String> = rawResult?.get("result").orEmpty()
        .split("&")
        .filter { it.contains("=") }
        .associate {
            val value = it.substringAfter("=")
            it.substringBefore("=") to if (removeBrackets) value.removeSurrounding("\"") else value
        }
    val resultCode: String? = fields["result_code"]
    val authCode: String = fields["auth_code"].orEmpty()
    val alipayOpenId: String? = fields["alipay_open_id"]

    /** Authorised: status 9000 and result code 200. */
    val isSuccessful: Boolean
        get() = resultStatus == "9000" && resultCode == "200"
}
