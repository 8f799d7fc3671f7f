/*
 * Implements ContactsDao by passing full reads, reads by ID and single inserts straight to the
 * wrapped dao and returning its results.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity

class ContactsDataSource(
    private val dao: ContactsDao
): ContactsDao {

    override fun getAll() = dao.getAll()
    override fun getById(id: String) = dao.getById(id)
    override fun insert(entity: ContactsEntity) = dao.insert(entity)
}
