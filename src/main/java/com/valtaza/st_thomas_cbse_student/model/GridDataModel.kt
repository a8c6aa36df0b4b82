package com.valtaza.st_thomas_cbse_student.model

/**
 * One dashboard tile: its row group, icon resource and label.
 */
data class GridDataModel(val type: Int, val image: Int, val label: String)
