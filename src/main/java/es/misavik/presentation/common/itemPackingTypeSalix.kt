package es.misavik.presentation.common

/**
 * Body of PATCH Items/{itemFk}: the item's packing type code.
 */
class itemPackingTypeSalix(var itemPackingTypeFk: String = "")
