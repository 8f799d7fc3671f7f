/*
 * Declares an empty class with no properties and no constructor parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StylesEntity
