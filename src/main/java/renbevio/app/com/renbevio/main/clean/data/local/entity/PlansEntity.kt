/*
 * Declares a class whose body is empty, so instances hold no data at all.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class PlansEntity {
}
