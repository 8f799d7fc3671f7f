/*
 * Room type converters that store a list of strings as one JSON text column and parse it back with
 * Gson, building a new Gson instance on each call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        val listType = object : TypeToken<List<String?>?>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<String>?): String {
        // A null list is written as the JSON text null rather than as SQL NULL.
        return Gson().toJson(list)
    }

}
