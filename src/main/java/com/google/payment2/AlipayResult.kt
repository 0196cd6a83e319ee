package com.google.payment2

/**
 * Alipay SDK answer (`payV2`/`authV2` map): resultStatus 9000 success, 6001 cancelled, 6002
 * network error. For sign-in, result is "k=v&k=v..." (auth_code, result_code, ...), read into
 * resultMap.
 */
class AlipayResult(raw: Map<String, String>) {
    val resultStatus: String? = raw["resultStatus"]
    val result: String? = raw["result"]
    val memo: String? = raw["memo"]
    val resultMap: Map<String, String>? = result?.split("&")?.filter { "=" in it }
        ?.associate { it.substringBefore("=") to it.substringAfter("=") }

    val isSuccess get() = resultStatus == "9000"
    val isCancelled get() = resultStatus == "6001"
    val isNetworkError get() = resultStatus == "6002"
}
