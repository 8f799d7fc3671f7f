/*
 * Asks the server for the current user's rating for the last month and stores the answer in the
 * FEMerchRating table. The POST body is a map holding the user guid, the employee id and a month
 * count of "1". On success, an empty list leads to onNoData. A non-empty list goes to
 * VacuumTablesScript and is then inserted into FEMerchRating before onGetDataOk is called. A
 * network failure or an exception while storing leads to onError.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgSyncGet;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.HashMap;

import org.springframework.http.HttpMethod;

/**
 * класс реализует запрос - получение из сервера рейтинга сотрудника
 */

public class MyRatingGet {

    /**
     * Exactly one of the three methods is called for each request that reaches the server or fails
     * there.
     */
    public interface CallBackListener{
        void onGetDataOk();
        void onNoData();
        void onError();
    }
    private final CallBackListener callBackListener;

    public MyRatingGet(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void getRatingReq(){
        try{
            SuperRequest<FEMerchRating.FEMerchRatingList> superRequest;
            HashMap<String,Object> myMap = new HashMap<>();
            myMap.put("UserGuid",RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            myMap.put("employeeID",RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
            // Sent as the string "1", not as a number.
            myMap.put("amountOfLastMonthes","1");//с возвратом данных за один месяц
            // No message converter is given, and the map is passed as the request body.
            superRequest = new SuperRequest<>(null, HttpMethod.POST,FEMerchRating.FEMerchRatingList.class,
                    Q.urls_getRating(),null,myMap);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(superRequest,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                    -1L, new SpiceResponse<FEMerchRating.FEMerchRatingList>(){

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            if(callBackListener!=null){
                                callBackListener.onError();
                            }
                        }

                        @Override
                        public void onRequestSuccess(final FEMerchRating.FEMerchRatingList femMerchRatingList) {
                            try{
                                // An empty list leaves the stored ratings untouched.
                                if (femMerchRatingList.isEmpty()){//данных нет
                                    if(callBackListener!=null){
                                        callBackListener.onNoData();
                                    }
                                }else{//данные получены, требуется обновление данных в бд
                                    if(callBackListener!=null){
                                        VacuumTablesScript.vacuumTable("FEMerchRating");
                                        // The listener hears onGetDataOk only after both database
                                        // steps finish without throwing.
                                        UrgSyncGet.insertJSONtoDb(femMerchRatingList, "FEMerchRating");
                                        callBackListener.onGetDataOk();
                                    }
                                }
                            } catch (Exception e){
                                // A failure while storing the data is reported as onError, the
                                // same as a network failure.
                                e.printStackTrace();
                                if(callBackListener!=null){
                                    callBackListener.onError();
                                }
                            }
                        }
                    });
        } catch (Exception e){
            // Errors that happen before the request is queued, such as a missing user or a context
            // that is not a StartActivity, are only printed, and the listener is not called.
            e.printStackTrace();
        }
    }
}
