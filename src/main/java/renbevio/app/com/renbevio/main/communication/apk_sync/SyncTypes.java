package renbevio.app.com.renbevio.main.communication.apk_sync;

/**
 * The kinds of sync, by the SyncTypeID of the SyncServices rows. The ids are bits, so a sync
 * call may ask for several kinds at once.
 */
public enum SyncTypes {
    SYNC_SINGLE(0),
    SYNC_GET_ALL(1),
    SYNC_SEND_ALL(32),
    SYNC_GET_INFO_FOR_ADD_POINT(256);

    private final int id;

    SyncTypes(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
