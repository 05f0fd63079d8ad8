/*
 * Declares two Retrofit GET calls that return a SmartTagRegister, plus a plain holder of string
 * fields and an error flag. Both paths start with a slash, so Retrofit resolves them from the host
 * root of the base URL.
 */
package es.misavik.domain

import es.misavik.presentation.view.feature.smarttag.sacador.model.SmartTagRegister

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface NodeJsService {


    /**
     * Every field has a default, so an instance can be created empty and filled in later.
     */
    class SmartTagNode(
        var message: String = "",
        var smarttag: String = "",
        var wagon: String = "",
        var shelving: String = "",
        var isError: Boolean = false,
        var errorMessage: String = ""

    )


    @GET("/insertTicket/{collectionFk}")
    fun insertTicket(
        @Header("Content-Type") content_type: String,
        @Path("collectionFk") id: String
    ):Call<SmartTagRegister>

    /**
     * The three values are joined by & inside one path segment; they are not sent as a query
     * string.
     */
    @GET("/bindShelving/{smarttag}&{shelvingFK}&{height}")
    fun bindShelving(
        @Header("Content-Type") content_type: String,
        @Path("smarttag") id: String,
        @Path("shelvingFK") id2: String,
        @Path("height") id3: String

    ):Call<SmartTagRegister>

}
