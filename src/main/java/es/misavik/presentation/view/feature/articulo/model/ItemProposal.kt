/*
 * Holds one item proposal as mutable strings, each empty by default, with an error flag and
 * message so a failure can travel in the same object.
 */
package es.misavik.presentation.view.feature.articulo.model

/**
 * Fields come in numbered tag, value and match triples 5 to 8.
 */
class ItemProposal
    (var itemFk : String = String(), var longName : String = String()
     ,var subName : String = String(), var tag5 : String = String(),
     var value5 : String = String(),  var match5 : String = String()
     ,var tag6 : String = String(), var value6 : String = String()
     ,var match6 : String = String(),
     var tag7 : String = String(), var value7 : String = String()
     ,var match7 : String = String(),
     var tag8 : String = String(), var value8 : String = String()
     ,var match8 : String = String(),
     var available : String = String(),
     var counter : String = String(),
     var minQuantity : String = String(),
     var isError : Boolean = false, var errorMessage : String = String()) {
}
