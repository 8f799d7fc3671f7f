package renbevio.app.com.renbevio.main.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.QuestAnswersBlob;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sends answers with format ID "8" to Firebase Analytics, as "sent_answers" events for submitted
 * batches and "changed_answers" events for single answers. Every exception is swallowed, so
 * logging can never break the calling save or sync flow.
 */
public class FirebaseEventLogger {

    private static final String KEY_CHANGED_ANSWERS = "changed_answers";
    private static final String KEY_SENT_ANSWERS = "sent_answers";

    public static void sendCheckAnswerEvent(Object obj, boolean requestComplete, String fromClass){

        try {
            // Only answers with format ID "8" are kept. If none match, nothing is sent. Any other
            // object type is ignored.
            if (obj instanceof QuestAnswers.QuestAnswersList) {
                QuestAnswers.QuestAnswersList listCopy = new QuestAnswers.QuestAnswersList();
                for (QuestAnswers questAnswer : (QuestAnswers.QuestAnswersList) obj){
                    if(questAnswer.getAnswerFormatID() != null && questAnswer.getAnswerFormatID().equals("8")){
                        listCopy.add(questAnswer);
                    }
                }
                if(listCopy.size()>0){
                    List<String> aList = new ArrayList<>();
                    List<String> aL1 = new ArrayList<>();
                    List<String> aL2 = new ArrayList<>();
                    List<String> aL3 = new ArrayList<>();
                    List<String> aL4 = new ArrayList<>();
                    List<String> aL5 = new ArrayList<>();
                    List<String> aL6 = new ArrayList<>();
                    List<String> aL7 = new ArrayList<>();
                    List<String> aL8 = new ArrayList<>();
                    List<String> aL9 = new ArrayList<>();
                    List<String> aL10 = new ArrayList<>();
                    // The eleven lists are filled in step, so index i in every JSON array
                    // describes the same answer. Adding or removing a field must keep this
                    // alignment.
                    for (QuestAnswers qa : listCopy){
                        aList.add(qa.getAnswer());
                        aL1.add(qa.getAnswerFormatID());
                        aL2.add(qa.getBrand());
                        aL3.add(qa.getCategory());
                        aL4.add(qa.getComments());
                        aL5.add(qa.getID());
                        aL6.add(qa.getQuestCategoryID());
                        aL7.add(qa.getQuestHeaderID());
                        aL8.add(String.valueOf(qa.getQuestHeaderTypeID()));
                        aL9.add(qa.getQuestItemID());
                        aL10.add(qa.getVisitID());
                    }
                    String answers = new Gson().toJson(aList);
                    String answerFormatIDS = new Gson().toJson(aL1);
                    String answerBrands = new Gson().toJson(aL2);
                    String answerCategories = new Gson().toJson(aL3);
                    String answerComments = new Gson().toJson(aL4);
                    String answerIDS = new Gson().toJson(aL5);
                    String answerQuestCategories = new Gson().toJson(aL6);
                    String answerQuestHeaders = new Gson().toJson(aL7);
                    String answerQuestHeaderTypes = new Gson().toJson(aL8);
                    String answerQuestItems = new Gson().toJson(aL9);
                    String answerVisits = new Gson().toJson(aL10);
                    // is_blob is false here and true in the blob branch below. That flag is the
                    // only way the two sources can be told apart in the event.
                    sendDataAnswerToFirebase(KEY_SENT_ANSWERS,
                            answers,
                            answerFormatIDS,
                            answerBrands,
                            answerCategories,
                            answerComments,
                            answerIDS,
                            answerQuestCategories,
                            answerQuestHeaders,
                            answerQuestHeaderTypes,
                            answerQuestItems,
                            answerVisits,
                            requestComplete,
                            false,
                            fromClass);
                }
            } else if (obj instanceof QuestAnswersBlob.QuestAnswersBlobList) {
                QuestAnswersBlob.QuestAnswersBlobList listCopy = new QuestAnswersBlob.QuestAnswersBlobList();
                for (QuestAnswersBlob questAnswer : (QuestAnswersBlob.QuestAnswersBlobList) obj){
                    if(questAnswer.getAnswerFormatId() != null && questAnswer.getAnswerFormatId().equals("8")){
                        listCopy.add(questAnswer);
                    }
                }
                if(listCopy.size()>0){
                    List<String> aList = new ArrayList<>();
                    List<String> aL1 = new ArrayList<>();
                    List<String> aL2 = new ArrayList<>();
                    List<String> aL3 = new ArrayList<>();
                    List<String> aL4 = new ArrayList<>();
                    List<String> aL5 = new ArrayList<>();
                    List<String> aL6 = new ArrayList<>();
                    List<String> aL7 = new ArrayList<>();
                    List<String> aL8 = new ArrayList<>();
                    List<String> aL9 = new ArrayList<>();
                    List<String> aL10 = new ArrayList<>();
                    for (QuestAnswersBlob qa : listCopy){
                        aList.add(qa.getAnswer());
                        aL1.add(qa.getAnswerFormatId());
                        aL2.add(qa.getBrand());
                        aL3.add(qa.getCategory());
                        aL4.add(qa.getComments());
                        aL5.add(qa.getId());
                        aL6.add(qa.getQuestCategoryId());
                        aL7.add(qa.getQuestHeaderID());
                        aL8.add(String.valueOf(qa.getQuestHeaderTypeID()));
                        aL9.add(qa.getQuestItemId());
                        aL10.add(qa.getVisitId());
                    }
                    String answers = new Gson().toJson(aList);
                    String answerFormatIDS = new Gson().toJson(aL1);
                    String answerBrands = new Gson().toJson(aL2);
                    String answerCategories = new Gson().toJson(aL3);
                    String answerComments = new Gson().toJson(aL4);
                    String answerIDS = new Gson().toJson(aL5);
                    String answerQuestCategories = new Gson().toJson(aL6);
                    String answerQuestHeaders = new Gson().toJson(aL7);
                    String answerQuestHeaderTypes = new Gson().toJson(aL8);
                    String answerQuestItems = new Gson().toJson(aL9);
                    String answerVisits = new Gson().toJson(aL10);
                    sendDataAnswerToFirebase(KEY_SENT_ANSWERS,
                            answers,
                            answerFormatIDS,
                            answerBrands,
                            answerCategories,
                            answerComments,
                            answerIDS,
                            answerQuestCategories,
                            answerQuestHeaders,
                            answerQuestHeaderTypes,
                            answerQuestItems,
                            answerVisits,
                            requestComplete,
                            true,
                            fromClass);
                    // aL5 holds IDs, so this looks up the first sent answer locally. If the lookup
                    // returns null, the instanceof check in sendCheckChangeAnswerEvent fails and
                    // no change event is sent.
                    QuestAnswers qa = QuestAnswers.findAnswerById(aL5.get(0));
                    sendCheckChangeAnswerEvent(qa, FirebaseEventLogger.class.getName());
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a single format-"8" answer as a "changed_answers" event. Each field is sent as a plain
     * value, not a JSON array. Passing null for both flags leaves request_complete and is_blob out
     * of the bundle.
     */
    public static void sendCheckChangeAnswerEvent(Object obj, String fromClass){
        try {
            if (obj instanceof QuestAnswers) {
                if(((QuestAnswers) obj).getAnswerFormatID() != null && ((QuestAnswers) obj).getAnswerFormatID().equals("8")){
                    sendDataAnswerToFirebase(KEY_CHANGED_ANSWERS,
                            ((QuestAnswers) obj).getAnswer(),
                            ((QuestAnswers) obj).getAnswerFormatID(),
                            ((QuestAnswers) obj).getBrand(),
                            ((QuestAnswers) obj).getCategory(),
                            ((QuestAnswers) obj).getComments(),
                            ((QuestAnswers) obj).getID(),
                            ((QuestAnswers) obj).getQuestCategoryID(),
                            ((QuestAnswers) obj).getQuestHeaderID(),
                            String.valueOf(((QuestAnswers) obj).getQuestHeaderTypeID()),
                            ((QuestAnswers) obj).getQuestItemID(),
                            ((QuestAnswers) obj).getVisitID(),
                            null,
                            null,
                            fromClass);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when there is no context instance or logged-in user, so events before login are
     * dropped. The flags are boxed Booleans so that null can mean "omit the key".
     */
    private static void sendDataAnswerToFirebase(String key,
                                                 String dataAnswers,
                                                 String dataAnswerFormatIDS,
                                                 String dataAnswerBrands,
                                                 String dataAnswerCategories,
                                                 String dataAnswerComments,
                                                 String dataAnswerIDS,
                                                 String dataAnswerQuestCategories,
                                                 String dataAnswerQuestHeaders,
                                                 String dataAnswerQuestHeaderTypes,
                                                 String dataAnswerQuestItems,
                                                 String dataAnswerVisits,
                                                 Boolean requestComplete,
                                                 Boolean isBLOB,
                                                 String fromClass){
        if(RenbevioContext.getInstance() != null && RenbevioContext.getInstance().getUserRenbevio() != null){
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(RenbevioContext.getInstance().getContext());
            Bundle bundle = new Bundle();
            bundle.putString("user", RenbevioContext.getInstance().getUserRenbevio().getUserName());
            bundle.putString("user_login", RenbevioContext.getInstance().getUserRenbevio().getLogin());
            bundle.putString("answers", dataAnswers);
            bundle.putString("answer_format_ids", dataAnswerFormatIDS);
            bundle.putString("answer_brands", dataAnswerBrands);
            bundle.putString("answer_categories", dataAnswerCategories);
            bundle.putString("answer_comments", dataAnswerComments);
            bundle.putString("answer_ids", dataAnswerIDS);
            bundle.putString("answer_quest_category_ids", dataAnswerQuestCategories);
            bundle.putString("answer_quest_header_ids", dataAnswerQuestHeaders);
            bundle.putString("answer_quest_header_type_ids", dataAnswerQuestHeaderTypes);
            bundle.putString("answer_quest_item_ids", dataAnswerQuestItems);
            bundle.putString("answer_visit_ids", dataAnswerVisits);
            // Timestamp comes from the device clock and time zone, with no zone suffix.
            bundle.putString("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            if(requestComplete!=null){
                bundle.putBoolean("request_complete", requestComplete);
            }
            if(isBLOB!=null){
                bundle.putBoolean("is_blob", isBLOB);
            }
            bundle.putString("method_name", fromClass);
            mFirebaseAnalytics.logEvent(key, bundle);
        }
    }
}
