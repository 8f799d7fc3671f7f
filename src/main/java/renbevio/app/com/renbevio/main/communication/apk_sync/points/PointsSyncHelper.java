/*
 * Sets Sync = 1 in SalerRoutes for each given point external ID, one bound UPDATE per ID.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.List;

public class PointsSyncHelper {
    //Пометка выбранных точек как "Синхронизировано"
    public static void markPointsSync(List<String> pointsOfSalesToSync) {
        // No transaction: each update applies on its own, so an exception stops the loop with
        // earlier IDs already marked, and it is only printed.
        try {
            for (int i = 0; i < pointsOfSalesToSync.size(); i++) {
                String st = "update SalerRoutes set Sync = 1 where TTExtID = ?";
                Db.getInstance().getWritableDatabase().execSQL(st, new Object[]{pointsOfSalesToSync.get(i)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
