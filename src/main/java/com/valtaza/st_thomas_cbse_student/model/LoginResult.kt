package com.valtaza.st_thomas_cbse_student.model

/**
 * Outcome of a login call: success carries a message, error a string resource.
 */
data class LoginResult(
    val success: String? = null,
    val error: Int? = null
)
