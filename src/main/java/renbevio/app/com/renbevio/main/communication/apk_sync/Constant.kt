/*
 * Nests a three-value status enum: pending, running, finished.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

class Constant {
    enum class Status {
        PENDING,
        RUNNING,
        FINISHED,
    }
}
