package es.misavik.presentation.common

import org.json.JSONObject

/**
 * A parsed QR label such as {"table":"cmr","id":5}. Throws JSONException when either key is
 * missing or id is not a number.
 */
class itemScanned(jsonObject: JSONObject) {
    var table: String = jsonObject.getString("table")
    var id: Int = jsonObject.getInt("id")
}
