/*
 * Pairs a storage file ID with a channel sale ID; equality is by reference, not by value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFileChannelSalesEntity(
    val storageFileID: String,
    val channelSaleID: String
) {}
