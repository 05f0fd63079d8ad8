/*
 * Wraps a list of DepartmentMistake items in a writable property that starts as an empty list.
 */
package es.misavik.presentation.view.feature.workermistake.model

class departmentMistakeList(
    var list:List<DepartmentMistake> = listOf()
)
