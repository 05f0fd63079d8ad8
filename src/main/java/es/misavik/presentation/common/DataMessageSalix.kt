/*
 * Mutable holder of four string fields, each optional and defaulting to empty.
 */
package es.misavik.presentation.common

class DataMessageSalix( var ticket: String = "",
                        var item: String = "",
                        var quantity: String = "",
                        var personSale: String = "")
