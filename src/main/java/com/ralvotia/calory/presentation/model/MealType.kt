/*
 * Serializable meal-type record whose fields are mostly nullable, so an unset value can stay null;
 * only title and subtitle are non-null, starting empty.
 */
package com.ralvotia.calory.presentation.model

class MealType : java.io.Serializable  {
    var name: String? = null
    var code: String? = null
    var iconKey: String? = null
    var colorKey: String? = null
    var title: String = ""
    var subtitle: String = ""
    var order: Int? = 0
    var isDefault: Boolean? = false
    var isVisible: Boolean? = false
    var isActive: Boolean? = false
    var isEditable: Boolean? = false
    var isSelected: Boolean? = false
    var count: Int? = 0

}
