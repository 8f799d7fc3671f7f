/*
 * Declares an empty entity class with no properties or companion constants.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class DocTypesEntity
