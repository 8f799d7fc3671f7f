/*
 * Reads license rows for a client, optionally narrowed to one sale point, into Licenses objects
 * with dates re-printed via Convert.FORMAT_ANSWER_DATE. The query filters on the client's ExtID
 * and, when a sale point is given, on its ExtID as well; single quotes in both are doubled.
 * Matching rows are copied in cursor order into a LicensesList.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.List;

public class LicenseH {

    /**
     * Passing null for saleP returns the client's licenses for every sale point. The list is empty
     * when nothing matches or the cursor is null.
     */
    public static List<Licenses> getLicensesForClient(Clients client, PointsOfSale saleP) {
        SimpleDateFormat formatter = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE);
        List<Licenses> licenses = new Licenses.LicensesList();
        String clientExtId = client.getExtID();
        // A null ExtID is formatted as the text null, so the filter then matches only rows holding
        // that text.
        String sql = String.format("SELECT * FROM Licenses WHERE clientExtId = '%s'", clientExtId == null ? null : clientExtId.replace("'", "''"));
        if (saleP != null) {
            String salePointExtId = saleP.getExtID();
            sql += String.format(" AND salePointExtId = '%s'", salePointExtId == null ? null : salePointExtId.replace("'", "''"));
        }
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null)
            try {
                if (cursor.moveToFirst()) {
                    int idIndx = cursor.getColumnIndex("id");
                    int extIdIndx = cursor.getColumnIndex("extId");
                    int clientExtIdIndx = cursor.getColumnIndex("clientExtId");
                    int salePointExtIdIndx = cursor.getColumnIndex("salePointExtId");
                    int descriptIndx = cursor.getColumnIndex("descript");
                    int validFromIndx = cursor.getColumnIndex("validFrom");
                    // This index reads the validTill column.
                    int validToIndx = cursor.getColumnIndex("validTill");
                    do {
                        Licenses license = new Licenses();
                        license.id = cursor.getString(idIndx);
                        license.extId = cursor.getString(extIdIndx);
                        license.clientExtId = cursor.getString(clientExtIdIndx);
                        license.salePointExtId = cursor.getString(salePointExtIdIndx);
                        license.descript = cursor.getString(descriptIndx);
                        // Each stored date is parsed and re-printed. If that throws, ErrorHandler
                        // gets the exception and the list keeps only the licenses read before the
                        // failing row.
                        license.validFrom = formatter.format(Convert.getDateFromString(cursor.getString(validFromIndx)).getTime());
                        license.validTill = formatter.format(Convert.getDateFromString(cursor.getString(validToIndx)).getTime());
                        licenses.add(license);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in ClientForm.fillContacts()", e);
            } finally {
                // Closed in every case once a cursor was obtained.
                cursor.close();
            }
        return licenses;
    }

}
