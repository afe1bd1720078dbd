// Stand-in for firebase-auth's network call: POSTs the request's JSON and hands the parsed reply or the error code to the callback.
package com.google.android.gms.internal.firebase_auth_api

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object X1 {
    @JvmStatic
    fun u(url: String, request: F_2, callback: J_2, parser: H0_2, executor: B1.h_2) = executor.execute {
        try {
            val http = URL(url).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(request.a().toByteArray()) }
            val ok = http.responseCode == 200
            val body = (if (ok) http.inputStream else http.errorStream).bufferedReader().use { it.readText() }
            if (ok) callback.k(parser.a(body))
            else callback.zza(JSONObject(body).getJSONObject("error").getString("message"))
        } catch (e: Exception) {
            callback.zza("<<Network Error>>")
        }
    }
}
