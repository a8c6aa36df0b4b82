package com.valtaza.st_thomas_cbse_student.ui.activity.login

/**
 * Validation state of the login form: at most one error string resource, or a valid form.
 */
data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
