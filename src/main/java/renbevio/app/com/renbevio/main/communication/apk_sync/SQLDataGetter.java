/*
 * Collects locally created or unsent records to upload for a given list class. The class name is
 * cut down to a key, and a switch picks the helper that supplies those records. Unknown keys, a
 * null class and any exception all yield an empty ArrayList. The method is synchronized on the
 * class, so concurrent callers gather data one at a time.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import renbevio.app.com.renbevio.main.businessLayer.helpers.DocAdditionalAttrValuesH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.OrdersH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.List;

public class SQLDataGetter {


    public synchronized static Object getListFromDb(Class currentClass) {
        try {
            Object listObjectToInserting = null;

            if (currentClass == null)
                return new ArrayList<>();

            // Example: a nested class named pkg.Outer$VisitsList gives the text between the last
            // '$' and the first "List", which is "Visits". A name without '$' starts at index 0. A
            // name without "List" makes substring throw, and the catch returns an empty list.
            String currentTableName = currentClass.getName();
            int indexBegin = currentTableName.lastIndexOf('$');
            int indexEnd = currentTableName.indexOf("List");
            String nameNotNameList = currentTableName.substring(indexBegin + 1, indexEnd);

            // This empty list stays the result when no case matches, or when overwriting last
            // answers is disabled.
            listObjectToInserting = new ArrayList();
            // Any key containing LastAnswers is mapped to PostLastAnswers, so both spellings reach
            // one case.
            if (nameNotNameList.contains("LastAnswers")) {
                nameNotNameList = "PostLastAnswers";
            }

            switch (nameNotNameList) {
                case "Contacts":
                    listObjectToInserting = Contacts.getNewContacts();
                    break;
                case "Visits":
                    listObjectToInserting = Visits.getNewVisits(false);
                    break;
                case "OrderHeaders":
                    listObjectToInserting = OrderHeaders.getNewOrderHeaders();
                    break;
                case "OrderItems":
                    listObjectToInserting = OrderItems.getNewOrderItems();
                    break;
                case "QuestAnswers":
                    // Empty answers without a photo are deleted first; the result is a newly
                    // created QuestAnswersList rather than rows read here.
                    QuestAnswers.deleteEmptyAnswersNoPhoto();
                    listObjectToInserting = new QuestAnswers.QuestAnswersList();
                    break;
                // Both keys share one source of urgent results.
                case "UrgentPostResults":
                case "UrgentActivityResults":
                    listObjectToInserting = UrgentActivityResults.getAllUrgentResults();
                    break;
                case "StepsLogs":
                    listObjectToInserting = StepsLogs.getAllNotSendStepsLog();
                    break;
                case "PostLastAnswers":
                    if (LocalSettings.isEnableOverwriteLastAnswer()) {
                        listObjectToInserting = LastAnswers.getAllLastAnswersToSend();
                    }
                    break;
                case "RemnantDocuments":
                    listObjectToInserting = RemnantDocuments.getAllNewNotSendRemnantDocumentsForSend();
                    break;
                case "ReturnDocuments":
                    listObjectToInserting = ReturnDocumentsH.getAllNewNotSendReturnDocumentsForSend();
                    break;
                case "Payments":
                    listObjectToInserting = PaymentDocumentsH.getAllNewNotSendDocuments();
                    break;
                case "GPSBackgroundLogs":
                    // Returns the GPS logs directly instead of breaking; the result is the same as
                    // assigning and breaking.
                    return GPSBackgroundLog.getNotSendGPSLogs();
                case "Orders":
                   listObjectToInserting = OrdersH.getAllNewNotSendDocuments();
                   break;
                case "DocumentAttributeValues":
                    listObjectToInserting = new DocAdditionalAttrValuesH().getAllDocAdditionalAttrValues();
                    break;
                default:
                    break;
            }
            return listObjectToInserting;
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
