/*
 * Base Retrofit callback for calls whose body is an Int; subclasses implement onSuccess. A non-2xx
 * response becomes an Error passed to onError. By default onError rethrows, and onResponse catches
 * that Error and only logs it, so a subclass must override onError to react to it.
 */
package es.misavik.domain

import android.util.Log

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SilexCallback : Callback<Int>
{
	//-----------------------------------
	//	Implementación de la interface Callback
	//-----------------------------------
	override fun onResponse(call: Call<Int>, response: Response<Int>)
	{
		try
		{
			if (response.isSuccessful)
				onSuccess(response)
			else if (response.code() == 555)
			{
				val ex: Error;
				// A 555 status carries its error as JSON in the status message, and the Message
				// field becomes the error text. For example, a 404 instead gives the text 404
				// followed by the status message.
				val jobj = JSONObject(response.message());
				ex = Error(jobj.getString("Message"));
				onError(ex);
			}
			else
				onError(Error(response.code().toString() + " " + response.message()));
		}
		catch (e:Error)
		{
			Log.d("MISAVIK::", "onResponse" + e.message);
		}
	}

	override fun onFailure(call: Call<Int>, t: Throwable)
	{
		// Network failures are only logged; onError is not called for them.
		Log.d("MISAVIK::", "onFailure" + t.message);
	}

	open fun onError(err:Error)
	{
		throw err;
	}

	//-----------------------------------
	//	Métodos abstractos
	//-----------------------------------
	abstract fun onSuccess(response: Response<Int>)
}
