/*
 * Builds a TransactionData message for one batch. It adds static and current device info from the
 * repository, marks the store as Google Play, sets the batch name and origin header, and then
 * appends every entry in the given list.
 */
package app.events2

import ads.proto.StoreType
import ads.proto.TransactionData
import ads.proto.TransactionOrigin
import ads.internal.DeviceInfoRepository

class TransactionDataBuilder(
    val deviceInfoRepository: DeviceInfoRepository
) {
    suspend fun buildTransactionData(
        list: List<Any>,
        batchName: String,
        origin: TransactionOrigin
    ): TransactionData {
        val builder = TransactionData.newBuilder()
        builder.addBatchEntry(deviceInfoRepository.getStaticDeviceInfo())
        builder.addBatch(deviceInfoRepository.getDeviceInfo())
        builder.setStoreType(StoreType.STORE_TYPE_GOOGLE_PLAY)
        builder.setBatchName(batchName)
        builder.setBatchHeader(origin)
        builder.getTransactionDataList()
        // Entries are appended after the header fields, in list order, and an empty list gives a
        // message with no transaction data.
        builder.addAllTransactionData(list)
        return builder.build()
    }
}
