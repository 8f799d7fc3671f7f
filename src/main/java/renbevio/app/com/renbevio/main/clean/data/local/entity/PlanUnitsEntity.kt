/*
 * Declares a class with an empty body, so it carries no fields or methods.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class PlanUnitsEntity {
}
