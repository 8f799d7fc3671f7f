/*
 * Adds no behaviour; it exposes DiscountProgramTTDao through delegation to the wrapped dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao

class DiscountProgramTtDataSource(
    private val dao: DiscountProgramTTDao,
) : DiscountProgramTTDao by dao {


}
