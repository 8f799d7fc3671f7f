/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class ParamsEntity {
}
