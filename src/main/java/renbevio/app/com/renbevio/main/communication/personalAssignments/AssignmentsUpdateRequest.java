/*
 * Uploads every personal assignment waiting to be sent, as one POST whose body is the whole list,
 * and reports the result to a RequestCallBackListener. Before sending, each assignment gets its
 * execution file paths. Paths matched by assignment id and current status come first, and reserve
 * paths matched by id are used only when there are none. The request runs on the spice manager of
 * the context held by RenbevioContext, so that context must be a StartActivity. An empty list
 * makes no request and reports zero sent straight away.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignmentToUpdate;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class AssignmentsUpdateRequest {

    /**
     * Receives either the number of assignments sent or the request failure.
     */
    private final RequestCallBackListener callBackListener;

    public AssignmentsUpdateRequest(RequestCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void assignmentsSendToUpdate(){
        final List<PersonalAssignmentToUpdate>personalAssignmentsToUpdate = PersonalAssignmentToUpdate.getAllMyPersonalAssignmentToExec();
        for (int i = 0; i < personalAssignmentsToUpdate.size(); i++) {
            PersonalAssignmentToUpdate paToUpdate = personalAssignmentsToUpdate.get(i);
            // Looked up by both id and status, so files stored under another status of the same
            // assignment are not found here.
            ArrayList<String> pathsFilesExecType = FilesPersAssignment.getFilesExecToPA(paToUpdate.getId(),paToUpdate.status);
            if(!pathsFilesExecType.isEmpty()){
                paToUpdate.setExecFilesList(pathsFilesExecType);
            }else{
                ArrayList<String> pathsFilesExecTypeReserve = FilesPAReserve.getFilesReserveExecToPA(paToUpdate.getId());
                // When both lookups are empty, setExecFilesList is not called and the assignment
                // keeps whatever list it already had.
                if(!pathsFilesExecTypeReserve.isEmpty()){
                    paToUpdate.setExecFilesList(pathsFilesExecTypeReserve);
                }
            }
        }
        // All assignments travel in a single request, and the Jackson converter serializes the
        // list as the body.
        if(!personalAssignmentsToUpdate.isEmpty()) {
            // The key passed to execute is the current time from Convert, so each call gets its
            // own key, and -1L is passed as the cache expiry.
            SuperRequest<Message> updateCall = new SuperRequest<>(null, HttpMethod.POST,Message.class,
                    AssignmentsSQLUtils.urlAssignments_update(),
                    new MappingJacksonHttpMessageConverter(),
                    personalAssignmentsToUpdate);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(
                    updateCall,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                    -1L,
                    new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // Lets the SpiceResponse base handle the failure before the listener
                            // is told.
                            super.onRequestFailure(spiceException);
                            if(callBackListener!=null){
                                callBackListener.onSendError(spiceException);
                            }
                        }

                        @Override
                        public void onRequestSuccess(Message result) {
                            // Reports the size of the list that was sent. For example, three
                            // pending assignments give onSendFinish(3).
                            callBackListener.onSendFinish(personalAssignmentsToUpdate.size());
                        }
                    }
            );
        }else{
            // Nothing was pending, which counts as a finished send of zero assignments.
            callBackListener.onSendFinish(0);
        }
    }
}
