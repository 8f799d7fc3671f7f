/*
 * Adds no behaviour; it forwards every InvoicesDao call to dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao

class InvoicesDataSource(
    private val dao: InvoicesDao,
) : InvoicesDao by dao {

}
