package com.valtaza.st_thomas_cbse_student.model.api

/**
 * Body of the login.php answer; on success user holds the signed-in student.
 */
data class LoginResponceModel(
    val status: Boolean,
    val user: List<User>
) {
    /**
     * Gson fills these by field name, so renaming a field needs a matching JSON key.
     */
    data class User(
        val id: String,
        val name: String,
        val photo: String
    )
}
