/*
 * Reports answers whose format ID is "8" to Firebase Analytics. sendCheckAnswerEvent takes either
 * a QuestAnswers list or a QuestAnswersBlob list and keeps the matching answers. It turns each
 * field into a JSON array and logs one sent_answers event. For the blob list it also looks up the
 * first answer locally and passes it to sendCheckChangeAnswerEvent as a changed_answers event.
 * Both paths end in sendDataAnswerToFirebase, which logs only when RenbevioContext has a current
 * user; exceptions in the public methods are printed and do not reach the caller.
 */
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

public class FirebaseEventLogger {

    /**
     * Event names given to logEvent: one for a whole sent batch, one for a single changed answer.
     */
    private static final String KEY_CHANGED_ANSWERS = "changed_answers";
    private static final String KEY_SENT_ANSWERS = "sent_answers";

    /**
     * obj may be any type; only QuestAnswers.QuestAnswersList and
     * QuestAnswersBlob.QuestAnswersBlobList are handled, and anything else, null included, is
     * ignored. requestComplete and fromClass are passed through to the event.
     */
    public static void sendCheckAnswerEvent(Object obj, boolean requestComplete, String fromClass){

        try {
            if (obj instanceof QuestAnswers.QuestAnswersList) {
                // Filtering into a new list leaves the caller's list untouched. Only answers whose
                // format ID is the string "8" are kept, and a null ID is skipped by the explicit
                // check instead of throwing.
                QuestAnswers.QuestAnswersList listCopy = new QuestAnswers.QuestAnswersList();
                for (QuestAnswers questAnswer : (QuestAnswers.QuestAnswersList) obj){
                    if(questAnswer.getAnswerFormatID() != null && questAnswer.getAnswerFormatID().equals("8")){
                        listCopy.add(questAnswer);
                    }
                }
                // If no answer matched, nothing is logged.
                if(listCopy.size()>0){
                    List<String> answerList = new ArrayList<>();
                    List<String> formatIdList = new ArrayList<>();
                    List<String> brandList = new ArrayList<>();
                    List<String> categoryList = new ArrayList<>();
                    List<String> commentList = new ArrayList<>();
                    List<String> idList = new ArrayList<>();
                    List<String> questCategoryList = new ArrayList<>();
                    List<String> questHeaderList = new ArrayList<>();
                    List<String> questHeaderTypeList = new ArrayList<>();
                    List<String> questItemList = new ArrayList<>();
                    List<String> visitIdList = new ArrayList<>();
                    // The eleven lists are filled in step, so position i in every list belongs to
                    // the same answer; that alignment is what lets the separate JSON arrays be
                    // matched up again. Two kept answers with answers "5" and "7" give answers =
                    // ["5","7"] and two-entry arrays for every other field.
                    for (QuestAnswers qa : listCopy){
                        answerList.add(qa.getAnswer());
                        formatIdList.add(qa.getAnswerFormatID());
                        brandList.add(qa.getBrand());
                        categoryList.add(qa.getCategory());
                        commentList.add(qa.getComments());
                        idList.add(qa.getID());
                        questCategoryList.add(qa.getQuestCategoryID());
                        questHeaderList.add(qa.getQuestHeaderID());
                        // String.valueOf turns the header type ID into text so it fits the string
                        // list.
                        questHeaderTypeList.add(String.valueOf(qa.getQuestHeaderTypeID()));
                        questItemList.add(qa.getQuestItemID());
                        visitIdList.add(qa.getVisitID());
                    }
                    // Each list becomes its own JSON array string, because each field goes into
                    // the Bundle as one string parameter.
                    String answers = new Gson().toJson(answerList);
                    String answerFormatIDS = new Gson().toJson(formatIdList);
                    String answerBrands = new Gson().toJson(brandList);
                    String answerCategories = new Gson().toJson(categoryList);
                    String answerComments = new Gson().toJson(commentList);
                    String answerIDS = new Gson().toJson(idList);
                    String answerQuestCategories = new Gson().toJson(questCategoryList);
                    String answerQuestHeaders = new Gson().toJson(questHeaderList);
                    String answerQuestHeaderTypes = new Gson().toJson(questHeaderTypeList);
                    String answerQuestItems = new Gson().toJson(questItemList);
                    String answerVisits = new Gson().toJson(visitIdList);
                    // is_blob is false for this list type, which tells the two sources apart in
                    // the event data.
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
                // Same filter as the other branch, using the blob type's getters, such as
                // getAnswerFormatId instead of getAnswerFormatID.
                QuestAnswersBlob.QuestAnswersBlobList listCopy = new QuestAnswersBlob.QuestAnswersBlobList();
                for (QuestAnswersBlob questAnswer : (QuestAnswersBlob.QuestAnswersBlobList) obj){
                    if(questAnswer.getAnswerFormatId() != null && questAnswer.getAnswerFormatId().equals("8")){
                        listCopy.add(questAnswer);
                    }
                }
                if(listCopy.size()>0){
                    List<String> answerList = new ArrayList<>();
                    List<String> formatIdList = new ArrayList<>();
                    List<String> brandList = new ArrayList<>();
                    List<String> categoryList = new ArrayList<>();
                    List<String> commentList = new ArrayList<>();
                    List<String> idList = new ArrayList<>();
                    List<String> questCategoryList = new ArrayList<>();
                    List<String> questHeaderList = new ArrayList<>();
                    List<String> questHeaderTypeList = new ArrayList<>();
                    List<String> questItemList = new ArrayList<>();
                    List<String> visitIdList = new ArrayList<>();
                    for (QuestAnswersBlob qa : listCopy){
                        answerList.add(qa.getAnswer());
                        formatIdList.add(qa.getAnswerFormatId());
                        brandList.add(qa.getBrand());
                        categoryList.add(qa.getCategory());
                        commentList.add(qa.getComments());
                        idList.add(qa.getId());
                        questCategoryList.add(qa.getQuestCategoryId());
                        questHeaderList.add(qa.getQuestHeaderID());
                        questHeaderTypeList.add(String.valueOf(qa.getQuestHeaderTypeID()));
                        questItemList.add(qa.getQuestItemId());
                        visitIdList.add(qa.getVisitId());
                    }
                    String answers = new Gson().toJson(answerList);
                    String answerFormatIDS = new Gson().toJson(formatIdList);
                    String answerBrands = new Gson().toJson(brandList);
                    String answerCategories = new Gson().toJson(categoryList);
                    String answerComments = new Gson().toJson(commentList);
                    String answerIDS = new Gson().toJson(idList);
                    String answerQuestCategories = new Gson().toJson(questCategoryList);
                    String answerQuestHeaders = new Gson().toJson(questHeaderList);
                    String answerQuestHeaderTypes = new Gson().toJson(questHeaderTypeList);
                    String answerQuestItems = new Gson().toJson(questItemList);
                    String answerVisits = new Gson().toJson(visitIdList);
                    // Same sent_answers event as the other branch, but with is_blob set to true.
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
                    // idList holds IDs, so this looks up the first sent answer locally. If the lookup
                    // returns null, the instanceof check in sendCheckChangeAnswerEvent fails and
                    // no change event is sent.
                    QuestAnswers qa = QuestAnswers.findAnswerById(idList.get(0));
                    // fromClass here is this class's name, not the original caller's, so the
                    // changed_answers event records FirebaseEventLogger as its method_name.
                    sendCheckChangeAnswerEvent(qa, FirebaseEventLogger.class.getName());
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one answer as a changed_answers event, again only for format ID "8". Fields go out as
     * plain strings, not JSON arrays. requestComplete and isBLOB are passed as null, so those keys
     * are left out of the bundle.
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
     * Builds and logs one event under key. When RenbevioContext or its user is missing, the event
     * is dropped without notice. The user and user_login values come from the current user, not
     * from the answers.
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
            // The analytics instance is fetched on every event, using the context held by
            // RenbevioContext.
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
            // The timestamp uses the device's default locale and time zone, with a 24-hour clock.
            bundle.putString("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            // The Boolean parameters are boxed so null can mean "leave the key out". sent_answers
            // events always set both keys, and changed_answers events set neither.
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
