/*
 * Single callback that is handed a WorkReportResponse result object.
 */
package renbevio.app.com.renbevio.main.activities.fragments.interfaces;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;

public interface WorkReportListener {

    void onResult(WorkReportResponse reportResponse);
}
