/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class LicensesEntity()
