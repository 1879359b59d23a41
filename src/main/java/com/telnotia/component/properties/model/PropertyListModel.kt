package com.telnotia.component.properties.model

/**
 * Property list model holding a list of string pairs
 */
data class PropertyListModel(val data: List<Pair<String, String>>)
