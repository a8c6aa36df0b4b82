// Stand-in for the school's web API, which cannot be reached here. It serves login.php on
// 127.0.0.1: the posted email and password are checked against users.json beside this file, and
// the matching user's id, name and photo come back with status true, or status false with no user.
// The app is pointed at it with the system property api.base.url (see README.md).
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object SchoolApiStub {
    /** Starts the stub on the given port (0 picks a free one) and returns the running server. */
    fun start(port: Int = 0, usersFile: File = File("stubs/users.json")): HttpServer {
        val users = Gson().fromJson(usersFile.readText(), JsonArray::class.java).map { it.asJsonObject }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/login.php") { exchange ->
            val request = Gson().fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val user = users.firstOrNull {
                it["email"].asString == request["email"]?.asString &&
                    it["password"].asString == request["password"]?.asString
            }
            val answer = JsonObject()
            answer.addProperty("status", user != null)
            val userList = JsonArray()
            if (user != null) {
                val record = JsonObject()
                for (field in listOf("id", "name", "photo")) record.add(field, user[field])
                userList.add(record)
            }
            answer.add("user", userList)
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }
}
