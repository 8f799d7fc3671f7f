/*
 * Declares a class with no properties, so its instances carry no data.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class RecommendedOrdersEntity
