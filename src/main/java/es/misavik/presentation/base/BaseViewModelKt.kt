@file:JvmName("BaseViewModelKt")

package es.misavik.presentation.base

import org.json.JSONObject

//  ----- functionality to get functionName -----

fun nameofFunction(function: Any): String {

     var callFunctionName : String

     try {
          // A null enclosing method or a reflection failure falls back to "ActivityMain".
          callFunctionName = function.javaClass.getEnclosingMethod()!!.getName()

     } catch(e: Exception){
          callFunctionName = "ActivityMain"
     }
     return callFunctionName
}

//  ----- functionality to obtain message ERROR from all calls -----

fun getMessageFromAllResponse(callFunction: String,  ResponseMessage: String): String {

     var extractMessage: String
     var getMessageInternal: String = ResponseMessage

     try {
          val jsonObject = JSONObject(getMessageInternal)
          // return Message Error
          extractMessage = jsonObject.get("Message").toString()
          getMessageInternal = extractMessage
     }
     catch ( e: Exception){
          // IF not detected message => continue with original message
     }
     finally {
          // finally add Callback_function to response
          val messageCallBackFunction = "Callback: " + callFunction + "."
          // This always runs. Example: {"Message":"Not found"} with "load" gives "Not
          // found.\rCallback: load.". Text that is not JSON is kept whole.
          getMessageInternal += ".\r" + messageCallBackFunction
     }

     return getMessageInternal
}
