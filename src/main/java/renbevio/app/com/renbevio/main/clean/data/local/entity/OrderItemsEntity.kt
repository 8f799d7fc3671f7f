/*
 * Declares OrderItemsEntity as a class with no properties or behaviour.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class OrderItemsEntity
