/*
 * Turns a scanned string into an itemScanned only when it is JSON whose table is cmr or
 * expeditionPallet.
 */
@file:JvmName("CmrExpeditionPalletFragmentKt")

package es.misavik.presentation.view.feature.paletizador.fragment

import es.misavik.presentation.common.itemScanned

import org.json.JSONObject

internal fun itemScan(value: String): itemScanned? {
    return try {
        val jsonObject = JSONObject(value)
        itemScanned(jsonObject).run {
            if(this.table == "cmr" || this.table == "expeditionPallet")
                this
            else
                null
        }
    } catch (e: Exception) {
        null
    }
}
