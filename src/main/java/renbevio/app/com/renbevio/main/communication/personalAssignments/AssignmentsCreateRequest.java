/*
 * Gathers this employee's locally created assignments, expands each into one copy per trade point
 * with its attached file ids, and posts the whole list in a single create request. Results go to
 * the listener passed to the constructor: onSendFinish with 0 when nothing is stored, onSendFinish
 * with the size of the list the server returns on success, and onSendError on failure. The request
 * runs on the SpiceManager of the shared context, which must therefore be a StartActivity.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignmentToCreate;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class AssignmentsCreateRequest {
    /**
     * Must be non-null, since the empty case and the success path call it directly and only the
     * failure path checks for null.
     */
    private final RequestCallBackListener callBackListener;

    public AssignmentsCreateRequest(RequestCallBackListener callListener) {
        callBackListener = callListener;
    }

    public void assignmentsSendToCreate() {
        List<PersonalAssignmentToCreate> listPA = PersonalAssignmentToCreate.getAllMyPersonalAssignment(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
            PersonalAssignmentToCreate.PersonalAssignmentsList personalAssignmentsList = new  PersonalAssignmentToCreate.PersonalAssignmentsList();

            // With no stored assignments no request is made, so the listener hears 0 at once.
            if(listPA.isEmpty()){
                callBackListener.onSendFinish(0);
                return;
            }


            for (int i = 0; i < listPA.size(); i++) {

                // A failure in one assignment is reported and skips its remaining trade points.
                // Copies already added stay in the list, and the request still goes out.
                try {
                    PersonalAssignmentToCreate pa = listPA.get(i);

                    // one assignment is split into a copy per trade point
                    String[] tradePoint = pa.getTradePointId().split(";;");

                    // For "A;;B" the loop makes two copies. The first keeps the original id and
                    // gets trade point A; the second gets a fresh random UUID and trade point B,
                    // so the ids sent stay distinct.
                    int countTradePoint = 0;
                    // File lookups use the original id, so every copy carries the same file list.
                    String oldId =pa.getId();

                    for (String tradePointId : tradePoint) {

                        PersonalAssignmentToCreate paWithTradePoint = new PersonalAssignmentToCreate(pa);

                        if (countTradePoint > 0) {
                            paWithTradePoint.setId(UUID.randomUUID().toString());
                        }

                        paWithTradePoint.setTradePointId(tradePointId);
                        ArrayList<String> paFileIds = FilesPersAssignment.getFilesAddToPA(oldId);
                        // Files attached to the assignment take priority, and the reserve table is
                        // read only when none are found.
                        if (!paFileIds.isEmpty()) {
                            paWithTradePoint.setCreateFilesList(paFileIds);
                        } else {
                            ArrayList<String> filesIds = FilesPAReserve.getFilesReserveAddToPA(oldId);
                            if (!filesIds.isEmpty()) {
                                paWithTradePoint.setCreateFilesList(filesIds);
                            }
                            // For this one schema name, the fallback branch is reported through
                            // ErrorHandler with the copy's id and trade point, whether or not
                            // reserve files were found.
                            if (RenbevioContext.getInstance().getUserRenbevio().getSchemaName().equals("u232")) {
                                ErrorHandler.catchError(new Exception("PA create files empty - " + paWithTradePoint.getId() + " " + paWithTradePoint.getTradePointId()));
                            }
                        }

                        personalAssignmentsList.add(paWithTradePoint);
                        countTradePoint++;
                    }
                }catch (Exception ex){
                        ErrorHandler.catchError(ex);
                }
            }

            // Posts the expanded list as JSON to the URL stored under PersonalAssignmentsCreate,
            // with the cache key taken from the current time value.
            SuperRequest<PersonalAssignmentToCreate.PersonalAssignmentsList> request = new SuperRequest<PersonalAssignmentToCreate.PersonalAssignmentsList>(null, HttpMethod.POST, PersonalAssignmentToCreate.PersonalAssignmentsList.class, AssignmentsSQLUtils.urlAssignments_create(), new MappingJacksonHttpMessageConverter(), personalAssignmentsList);
            ((StartActivity)RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<PersonalAssignmentToCreate.PersonalAssignmentsList>() {


                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    if (callBackListener != null) {
                        callBackListener.onSendError(spiceException);
                    }
                }

                @Override
                public void onRequestSuccess(final PersonalAssignmentToCreate.PersonalAssignmentsList listPA) {
                    // Reports the number of entries the server returned, which is not necessarily
                    // the number of copies sent.
                    callBackListener.onSendFinish(listPA.size());
                }
            });
    }
}
