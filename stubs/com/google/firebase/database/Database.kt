// Stand-in for the Firebase Realtime Database: reads a Firebase JSON export, named by the system property firebase.database.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.FileReader

class FirebaseDatabase {
    val reference = DatabaseReference(emptyList())

    companion object {
        fun getInstance() = FirebaseDatabase()
    }
}

class DatabaseReference(private val path: List<String>) {
    fun child(name: String) = DatabaseReference(path + name)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val root = FileReader(System.getProperty("firebase.database", "stubs/database.json")).use { JsonParser.parseReader(it) }
        val node = path.fold<String, JsonElement?>(root) { json, name -> (json as? JsonObject)?.get(name) }
        // Rereads the file on every call and never calls onCancelled.
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(node)) }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val message: String)

class DataSnapshot(private val json: JsonElement?) {
    /**
     * Gson gives Double for whole numbers here, where Firebase gives Long.
     */
    val value: Any? get() = getValue(Any::class.java)
    /**
     * Children keep the file's order, while Firebase sorts them by key.
     */
    val children: Iterable<DataSnapshot> get() = (json as? JsonObject)?.entrySet()?.map { DataSnapshot(it.value) } ?: emptyList()

    fun <T> getValue(type: Class<T>): T? = Gson().fromJson(json, type)
}
