/*
 * Declares two-way conversion between a data type D and an entity type E.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.mapper

interface DataMapper<E, D> {
    fun mapToEntity(type: D): E
    fun mapFromEntity(type: E): D
}
