package com.valtaza.st_thomas_cbse_student.utils

class Constants {
    companion object {
        const val NOTIFICATION_ID: Int = 1

        /**
         * Endpoint paths such as "syllabus.php" are appended directly, so this must keep its
         * trailing slash. The system property "api.base.url" points it elsewhere (a local stand-in).
         */
        val BaseUrl: String get() = System.getProperty("api.base.url") ?: "https://school.example/cbse/student/andapi/"


        val LOGIN_STATUS = "login_status"
        val FCM_TOKEN = "fcm_token"
        /**
         * Key under which the logged-in user's id is stored and read back when building page URLs.
         */
        val USER_ID = "userId"
        val NAME = "Name"
        val PROFILE_PIC = "profile_Pic"

        val DEVICE_TYPE = "Android"
    }
}
