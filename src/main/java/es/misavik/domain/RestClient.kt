/*
 * Base class that gives each subclass instance its own four Retrofit clients at construction: the
 * main service, two Salix services, and a Node.js service that needs no Context.
 */
package es.misavik.domain

import android.content.Context

open class RestClient(context: Context) {

    var restClient: MisavikService =
        ApiUtils.getApiService(context)
    var salixClient: SalixService =
        ApiSalixUtils.getApiService(context)
    var nodejsClient: NodeJsService =
        ApiNodeJsUtils.getApiService()

    var salixClientSend: SalixServiceSend =
        ApiSalixUtilsSend.getApiService(context)


}
