// Stand-in for the MidaLor SDK's share client (the SDK is not served): hands the request to MidaLorApiImpl,
// which checks the MidaLor app and sends it the share intent.
package shareapi

import android.content.Context
import com.yiqun.midalor.open.data.BaseReq
import midalor.impl.MidaLorApiImpl

class ShareApiClient(context: Context, appId: String, isDebug: Boolean) {
    private val api = MidaLorApiImpl(context, appId, isDebug, 1, null)

    fun sendRequest(req: BaseReq): Boolean = api.sendRequest(req)
}
