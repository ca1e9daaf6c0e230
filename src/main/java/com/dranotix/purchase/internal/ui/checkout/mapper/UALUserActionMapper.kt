package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.entity.UALUserAction

/**
 * Reads a user action from the page's flattened action data.
 */
internal class UALUserActionMapper {
    fun fromMap(map: Map<String, String>): UALUserAction = UALUserAction(
        name = map["name"] ?: map["actionName"].orEmpty(),
        category = map["category"].orEmpty(),
        label = map["label"].orEmpty(),
        value = map["value"].orEmpty(),
        payload = map
    )
}
