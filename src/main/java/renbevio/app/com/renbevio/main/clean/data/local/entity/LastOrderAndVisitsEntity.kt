/*
 * Declares an empty class with no properties, constructor arguments or behavior.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class LastOrderAndVisitsEntity()
