/*
 * Checks whether the questions of a questionnaire header are complete for the current visit, lists
 * answers that miss their recommended values, and post-processes question photos. Each
 * completeness check sets counters to the sizes of item lists from QItemsLogicSQL or QuestItems,
 * lowers a counter by one for every item whose stored answer, comment and photo count meet its
 * rule, and treats a total of zero as complete. The checks and the photo code read the current
 * point of sale, visit and user from the RenbevioContext singleton and the thresholds from
 * LocalSettings. A photo is saved by calling savePhotoFile, which runs a PhotoSaver: it shows a
 * progress dialog, calls compressAndRotatePhoto to resize, rotate, stamp and re-encode the file in
 * place, rewrites its EXIF tags, records the file with its MD5, and then fires the callback and
 * hides the dialog.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionEditViewHolder;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.files.PhotoEditorWorker;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class QuestHelper {

    public static final int QUEST_TYPE_PREVIEW = 1;
    public static final int QUEST_TYPE_REPORT = 2;
    public static final int QUEST_TYPE_SUPERVIZER = 3;


    /**
     * Implemented by callers of savePhotoFile; PhotoSaver.onPostExecute calls onSave after the
     * file has been processed and recorded, and before the progress dialog is dismissed.
     */
    public interface SavePhotoCallBackListener {
        void onSave();
    }

    /**
     * Returns true only when five counters, each started at the size of one query result for the
     * header, all reach zero and the category photo check at the end reports no missing photo.
     * Every satisfied item lowers its own counter by one. An exception inside the main try is
     * printed and stops the remaining loops, so the counters not yet processed keep their sizes
     * and the result is false.
     */
    static boolean isAllRequiredPGQuestionAnswered(String questHeaderId) {
        boolean isAllRequiredQuestionAnswered = false;
        int counterReq;
        int counterNYes;
        int counterMODERN;
        int counterYesNoRequereHeader;
        int counterComment;
        // Later code dereferences getCurrentPointOfSale() without a null check, and the call at
        // the end of the method sits outside the try, so a point of sale must exist once this
        // restore has run.
        if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
            RenbevioContext.getInstance().tryRestoreActivePoint();
        }

        QuestItems.QuestItemsList questItems;
        //все пг
        questItems = QItemsLogicSQL.getAllReqQuestByHeader(questHeaderId);

        // An item counts as answered once its answer text is non-empty; for example 4 required
        // items with 3 answered leave counterReq at 1, which alone makes the result false.
        counterReq = questItems.size();
        QuestItems.QuestItemsList questItemsNYes;
        questItemsNYes = QItemsLogicSQL.getAllReqQuestByHeaderNYes(questHeaderId);
        counterNYes = questItemsNYes.size();
        //Modern
        QuestItems.QuestItemsList questItemsMODERN;
        questItemsMODERN = QItemsLogicSQL.getAllReqQuestByHeaderMODERN(questHeaderId);

        counterMODERN = questItemsMODERN.size();

        QuestItems.QuestItemsList questItemsYesNoRequereHeader;
        questItemsYesNoRequereHeader = QItemsLogicSQL.getAllYesNoNorequeredHeader(questHeaderId);
        counterYesNoRequereHeader = questItemsYesNoRequereHeader.size();

        QuestItems.QuestItemsList questItemsComment;
        questItemsComment = QItemsLogicSQL.questListByCategoryWithAnswerWithoutComment("1", questHeaderId);
        counterComment = questItemsComment.size();


        try {
            //ПГ
            for (QuestItems item : questItems) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    if (!answer.getAnswer().equals(""))
                        counterReq--;
                }
            }

            //необязательные вопросы без ответа не учитываются, на "нет" нужен комментарий
            for (QuestItems item : questItemsYesNoRequereHeader) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    if (!answer.getAnswer().equals("")) {
                        if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.NO)) {
                            if (!answer.getComments().equals("")) {
                                counterYesNoRequereHeader--;
                            }
                        }
                        if (!answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES)) {
                            continue;
                        }
                    }
                }
                counterYesNoRequereHeader--;
            }

            //для ATB свои исключения
            if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER)) {
                for (QuestItems item : questItemsMODERN) {
                    QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                    if (answer != null) {
                        if (!answer.getAnswer().equals("")) {
                            //фото проверяется только для категории 3
                            if (item.questCategoryID.equals("3") && item.getPhotoReport()) {
                                if (Files.getCountOfPhotosByQuestAndVisit(item.getiD()) <= 0) {
                                    continue;
                                }
                            }
                            counterMODERN--;
                        }
                    }
                }
            } else if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3) {
                for (QuestItems item : questItemsMODERN) {
                    QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                    if (answer != null) {
                        if (!answer.getAnswer().equals("")) {
                            if (item.questCategoryID.equals("1") || item.questCategoryID.equals("2")
                                    || item.questCategoryID.equals("3") || item.questCategoryID.equals("4")
                                    || item.questCategoryID.equals("5") || item.questCategoryID.equals("6")
                                    || item.questCategoryID.equals("12") || item.questCategoryID.equals("13")
                                    || item.questCategoryID.equals("14")) {
                                if (item.getPhotoReport()) {
                                    if (Files.getCountOfPhotosByQuestAndVisit(item.getiD()) <= 0) {
                                        continue;
                                    }
                                }
                            }

                            counterMODERN--;
                        }
                    }
                }
            } else {
                for (QuestItems item : questItemsMODERN) {
                    QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                    if (answer != null) {
                        if (!answer.getAnswer().equals("")) {
                            if (item.getPhotoReport()) {
                                if (Files.getCountOfPhotosByQuestAndVisit(item.getiD()) <= 0) {
                                    continue;
                                }
                            }
                            counterMODERN--;
                        }
                    }
                }
            }

            //для определённых пг
            for (QuestItems item : questItemsNYes) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    // An empty answer on a non-photo item enters this block, yet none of the
                    // checks inside matches an empty string, so such an item stays counted.
                    if (!answer.getAnswer().equals("") || !item.getPhotoReport()) {
                        if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.NO)) {
                            if (!answer.getComments().equals("")) {
                                counterNYes--;
                            }
                        }
                        if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES)) {
                            if (!item.getPhotoReport()) {
                                counterNYes--;
                            }
                        }
                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER)) {
                            if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES) && item.getPhotoReport()) {
                                counterNYes--;
                            }
                        } else {
                            if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES) && item.getPhotoReport()) {
                                if (Files.getCountOfPhotosByQuestAndVisit(item.getiD()) > 0) {
                                    counterNYes--;
                                }
                            }
                        }
                    }
                }
            }

            //для подкатегорий комментов
            for (QuestItems item : questItemsComment) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());

                if (answer != null) {
                    try {
                        if (!TextUtils.isEmpty(answer.getAnswer())) {
                            if (Integer.parseInt(item.getAnswerRecommend()) <= Double.parseDouble(answer.getAnswer().replace("%", "").trim())) {
                                counterComment--;
                            } else {
                                if (!TextUtils.isEmpty(answer.getComments())) {
                                    counterComment--;
                                }
                            }
                        } else {
                            counterComment--;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //check all Photo PG
        boolean isNeedPhotoForCategory = QuestAnswers.ifCategoryRequiredNoPhoto(null, questHeaderId, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
        if (counterReq + counterYesNoRequereHeader + counterNYes + counterMODERN + counterComment == 0 && !isNeedPhotoForCategory) {
            isAllRequiredQuestionAnswered = true;
        }

        return isAllRequiredQuestionAnswered;
    }

    /**
     * Works on the items of one fixed header id. Items outside categories 1 and 2 are discounted
     * at once; items in those categories need a non-empty answer and, when they demand a photo, at
     * least one recorded photo, except that the photo rule is dropped for the ATB_PG_NUMBER
     * customer. The result is true when the counter reaches zero, including when no items are
     * returned. Unlike the other checks it does not restore the point of sale first.
     */
    static boolean isAllRequiredQuestionAnswerPGSuper() {
        int counter = 0;
        boolean flag = false;
        QuestItems.QuestItemsList questItems = QuestItems.getQuestItemsByCurrentTTorChannel("0EBC83F2-DA7E-41AA-B59F-D852E9D88788", null, 0);
        counter = questItems.size();
        for (QuestItems item : questItems) {
            if (!item.questCategoryID.equals("1") && !item.questCategoryID.equals("2")) {
                counter--;
            } else {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null && !answer.getAnswer().equals("")) {
                    if (item.getPhotoReport()) {
                        if (Files.getCountOfPhotosByQuestAndVisit(item.getiD()) <= 0 && !RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER)) {
                            continue;
                        }
                    }
                    counter--;
                }
            }

        }
        if (counter == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns an empty string when the header is complete, otherwise a localized message. Four
     * counters start from the required, yes/no, numeric and obligatory-comment item lists and drop
     * as items are satisfied. When isEquip is set, the number of equipment items for the header is
     * subtracted before the test, so the sum may drop below zero and still pass.
     */
    static String checkAllRequiredQuestionAnsw(String questHeaderId, boolean isEquip) {
        int counter = 0;
        if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
            RenbevioContext.getInstance().tryRestoreActivePoint();
        }
        QuestItems.QuestItemsList questItems = QItemsLogicSQL.getAllReqQuestByHeader(questHeaderId);
        counter = questItems.size();

        QuestItems.QuestItemsList questItemsYN = QItemsLogicSQL.getAllYesNoQuestByHeader(questHeaderId);
        int counterYN = questItemsYN.size();

        QuestItems.QuestItemsList questItemsInteger = QItemsLogicSQL.getAllReqQuestByNumber(questHeaderId, null);
        int counterInteger = questItemsInteger.size();

        QuestItems.QuestItemsList questItemsComment = QItemsLogicSQL.getAllReqQuestByObligatoryComment(questHeaderId);
        int counterComment = questItemsComment.size();

        // A negative minimum in the settings turns the numeric check off by forcing counterInteger
        // to 0. Otherwise an empty answer counts, a value strictly above the minimum counts, and a
        // value at or below it counts only with a comment; with minimum 0 an answer of "0%" parses
        // to 0, is not above 0 and needs a comment.
        if (LocalSettings.getMinInputInteger() >= 0) {
            for (QuestItems item : questItemsInteger) {

                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    if (!answer.getAnswer().equals("")) {
                        double tmpAnswer = 0;
                        try {
                            // A value that does not parse leaves tmpAnswer at 0, so it is treated
                            // as not above any non-negative minimum and then needs a comment.
                            tmpAnswer = Float.parseFloat(answer.getAnswer().replace("%", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (tmpAnswer > LocalSettings.getMinInputInteger()) {
                            counterInteger--;
                        } else {
                            if (!answer.getComments().isEmpty()) {
                                counterInteger--;
                            }
                        }
                    } else {
                        counterInteger--;
                    }
                } else {
                    if (item.obligatoryFlag == 0) {
                        counterInteger--;
                    }
                }
            }
        } else {
            counterInteger = 0;
        }

        try {
            // Any row returned here ends the check at once with the negative-answer message,
            // before the remaining loops run and regardless of the other counters.
            if (QuestAnswers.getMinusAnswerByVisitId(questHeaderId).size() > 0) {
                return RenbevioContext.getInstance().getContext().getString(R.string.incorrectly_negative_answer);
            }

            // A non-empty answer is enough for items that demand no photo. A photo item counts
            // when at least one photo is recorded, and an item with answer format "10" also counts
            // when it has none, so a format "10" item is satisfied by its answer alone.
            for (QuestItems item : questItems) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    if (!answer.getAnswer().equals("")) {
                        if (item.getPhotoReport()) {
                            int countPhoto = Files.getCountOfPhotosByQuestAndVisit(item.getiD());
                            if (countPhoto > 0) {
                                counter--;
                            }
                            if (item.getAnswerFormatID().equals("10")) {
                                if (countPhoto == 0) {
                                    counter--;
                                }
                            }
                        } else {
                            counter--;
                        }
                    }
                }
            }

            //for obligatoryComment
            for (QuestItems item : questItemsComment) {
                if (item.ObligatoryCommentId > 0) {
                    QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                    if (answer != null) {
                        if ((item.getAnswerFormatID().equals("3") || item.getAnswerFormatID().equals("5")
                                || item.getAnswerFormatID().equals("6") || item.getAnswerFormatID().equals("9")
                                || item.getAnswerFormatID().equals("11"))
                                && !answer.getAnswer().equals("")) {
                            // This parse is outside the inner try blocks; an answer that is not a
                            // number jumps to the outer catch and ends the remaining loops,
                            // leaving counterComment above zero and the yes/no counter at its full
                            // size.
                            double tmpAnswer = Double.parseDouble(answer.getAnswer().replace("%", ""));
                            // according to the list with questions with numeric answers (field answer_format_id - 3,5,6,9,11)
                            double answerRecommend = 0;
                            // Rule 2 takes its threshold from the recommendation. For formats 9
                            // and 11 it is the value between asterisks in a semicolon-separated
                            // list, and the last starred entry wins: "10;*20*;30" gives 20. Other
                            // formats parse the whole text, with an empty recommendation read as
                            // 0. If nothing parses, the threshold stays 0 and the answer is never
                            // below it.
                            if (item.ObligatoryCommentId == 2) {
                                try {
                                    if (item.getAnswerFormatID().equals("9") || item.getAnswerFormatID().equals("11")) {
                                        String[] list = item.getAnswerRecommend().split(";");
                                        for (String s : list) {
                                            try {
                                                if ((s.startsWith("*") && s.endsWith("*"))) {
                                                    String answerRecLocal = s.substring(1, s.length() - 1);
                                                    try {
                                                        answerRecommend = Double.parseDouble(answerRecLocal);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        double answerRecommendLocal = Double.parseDouble(TextUtils.isEmpty(item.getAnswerRecommend()) ? "0" : item.getAnswerRecommend());
                                        answerRecommend = answerRecommendLocal;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // a value below the recommendation requires a comment
                            if ((item.ObligatoryCommentId == 1 && tmpAnswer < item.ObligatoryCommentValue)
                                    || (item.ObligatoryCommentId == 2 && tmpAnswer < answerRecommend)) {
                                if (TextUtils.isEmpty(answer.getComments())) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                counterComment--;
            }

            // A yes/no item without an answer row stays counted. With no recommendation, or with
            // an empty answer, the answer must be non-empty and, if the item demands a photo, at
            // least one photo must be recorded. Recommendation "1" accepts yes when any required
            // photo is present and no only with a comment. Any other recommendation accepts no
            // when any required photo is present and yes only with a comment. Any other answer
            // text fails.
            for(QuestItems item: questItemsYN){
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null) {
                    boolean res = true;
                    if(item.getAnswerRecommend().isEmpty() || answer.getAnswer().isEmpty()){//значит надо только что-то заполнить
                       if(!answer.getAnswer().isEmpty()){
                           //если нужно фото, его тоже проверить
                           if (item.getPhotoReport()) {
                               int countPhoto = Files.getCountOfPhotosByQuestAndVisit(item.getiD());
                               if (countPhoto > 0) {
                                  res = true;
                               }else{
                                   res = false;
                               }
                           }
                       }else{
                           res = false;
                       }
                    }else {//задана рекомендация
                        if(item.getAnswerRecommend().equals("1")){//для да
                            if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES)) {
                                res = true;
                                if (item.getPhotoReport()) {
                                    int countPhoto = Files.getCountOfPhotosByQuestAndVisit(item.getiD());
                                    if (countPhoto > 0) {
                                        res = true;
                                    } else {
                                        res = false;
                                    }
                                }
                            } else if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.NO)) {
                                //при ответе против рекомендации нужен коммент
                                if(answer.getComments().equals("")){
                                    res = false;
                                }
                            } else {
                                res = false;
                            }
                        }else{//для НЕТ
                            if (answer.getAnswer().equalsIgnoreCase(RenbevioContext.NO)) {
                                if(item.getPhotoReport()){
                                    int countPhoto = Files.getCountOfPhotosByQuestAndVisit(item.getiD());
                                    if(countPhoto <= 0){
                                        res = false;
                                    }
                                }
                            }else if(answer.getAnswer().equalsIgnoreCase(RenbevioContext.YES)){
                                if(answer.getComments().equals("")){
                                    res = false;
                                }
                            } else {
                                res = false;
                            }
                        }
                    }

                    if(res){
                        counterYN--;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message does not name the counter that failed: open comments give the comment
        // message, the fixed header id gives the fields-and-answers text, and every other case
        // gives the photo message, even when a yes/no or numeric item is what remains. A failing
        // getString leaves the empty string, which callers would read as success.
        String errorIgnoreMessage = "";
        Context context = RenbevioContext.getInstance().getContext();

        try {
            if (counterComment > 0) {
                errorIgnoreMessage = context.getString(R.string.no_fill_comments);
            } else {
                if (!TextUtils.isEmpty(questHeaderId) && questHeaderId.equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                    errorIgnoreMessage = context.getString(R.string.no_fill_fields) + context.getString(R.string.nedd_answers);
                } else {
                    errorIgnoreMessage = context.getString(R.string.need_photo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: counters summing to 2 with 3 equipment items gives 2 - 3 = -1, which passes and
        // returns "".
        if (isEquip) {
            int countQuest = QuestItems.getQuestItemsByCurrentTTorChannelEqip(questHeaderId, "", 0, true).size();
            return counter + counterYN + counterInteger + counterComment - countQuest <= 0 ? "" : errorIgnoreMessage;
        } else {
            return counter + counterYN + counterInteger + counterComment == 0 ? "" : errorIgnoreMessage;
        }
    }

    /**
     * Builds one text entry per answered item that has a non-empty recommendation and whose answer
     * misses it. Each entry is a line separator followed by "name - answer, comments", so a
     * non-empty result starts with a line break, and an empty string means no item matched.
     */
    public static String getAllAboveAimQ(String headerId) {
        QuestItems.QuestItemsList qItemsList =
                QItemsLogicSQL.questItemsByCurrentTTorChannel(headerId, null);
        StringBuilder aboveAim = new StringBuilder();
        try {
            for (QuestItems item : qItemsList) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());

                if (answer != null && !item.getAnswerRecommend().isEmpty() && !answer.getAnswer().equals("")) {
                    // For formats 8, 9 and 11 the target is the last semicolon-separated entry
                    // wrapped in asterisks; when no entry is starred nothing is added for the
                    // item. Format 8 is listed when the answer text differs from the target;
                    // formats 9 and 11 are listed when the number is below it.
                    if (item.getAnswerFormatID().equals("8") || item.getAnswerFormatID().equals("9")
                            || item.getAnswerFormatID().equals("11")) {
                        boolean isHaveStar = false;
                        String yourString = "";
                        String[] list = item.getAnswerRecommend().split(";");
                        for (String s : list) {
                            if ((s.startsWith("*") && s.endsWith("*"))) {
                                yourString = s.substring(1, s.length() - 1);
                                isHaveStar = true;
                            }
                        }

                        if (isHaveStar && !answer.getAnswer().isEmpty()) {
                            if (item.getAnswerFormatID().equals("8")) {
                                if (!yourString.equals(answer.getAnswer())) {
                                    aboveAim.append(System.getProperty("line.separator")).append(item.getName()).append(" - ").append(answer.getAnswer()).append(", ").append(answer.getComments());
                                }
                            } else if (item.getAnswerFormatID().equals("9") || item.getAnswerFormatID().equals("11")) {
                                try {
                                    double answerRecommend = Float.parseFloat(yourString);
                                    // The percent sign is stripped here, so an answer like
                                    // "50%" is compared as 50.
                                    double answerAc = Float.parseFloat(answer.getAnswer().replace("%", ""));
                                    if (answerAc < answerRecommend) {
                                        aboveAim.append(System.getProperty("line.separator")).append(item.getName()).append(" - ").append(answer.getAnswer()).append(", ").append(answer.getComments());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                    // Format 1 is listed when both flags returned by
                    // Convert.convertRecommendValueToYesNo for this recommendation and answer are
                    // true.
                    if (item.getAnswerFormatID().equals("1")) {
                        boolean[] conv = Convert.convertRecommendValueToYesNo(
                                item.getAnswerRecommend(), answer.getAnswer());
                        if (conv[0] && conv[1]) {
                            aboveAim.append(System.getProperty("line.separator")).append(item.getName()).append(" - ").append(answer.getAnswer()).append(", ").append(answer.getComments());
                        }
                    }
                    // Formats 3, 5 and 6 parse the whole recommendation as one number and are
                    // listed when it is strictly greater than the answer; recommendation "10" with
                    // answer "9.5%" is listed, with answer "10" it is not. A parse failure skips
                    // just this item.
                    if (item.getAnswerFormatID().equals("3")
                            || item.getAnswerFormatID().equals("5")
                            || item.getAnswerFormatID().equals("6")
                    ) {
                        try {
                            double rv = Float.parseFloat(item.getAnswerRecommend());
                            double av = Float.parseFloat(answer.getAnswer().replace("%", ""));
                            if (rv > av) {
                                aboveAim.append(System.getProperty("line.separator")).append(item.getName()).append(" - ").append(answer.getAnswer()).append(", ").append(answer.getComments());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(aboveAim);
    }

    /**
     * Same output format as getAllAboveAimQ, but the items are limited to the given categories and
     * judged by isQuestAnswerBelowAim. That method has no case for formats 9 and 11, so answers in
     * those formats never appear here.
     */
    public static String getAllAboveAimByQHeaderAndQCategories(String headerId, String categoriesIds) {
        QuestItems.QuestItemsList qItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannelAndQCategories(headerId, null, categoriesIds);
        StringBuilder aboveAim = new StringBuilder();
        try {
            for (QuestItems item : qItemsList) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (isQuestAnswerBelowAim(item, answer)) {
                    aboveAim.append(System.getProperty("line.separator")).append(item.getName())
                            .append(" - ").append(answer.getAnswer())
                            .append(", ").append(answer.getComments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(aboveAim);
    }

    /**
     * Returns false for a missing answer, an empty recommendation, an empty answer or an unknown
     * format. Formats 3, 5 and 6 compare the numbers, format 1 combines the two flags from the
     * converter, and format 8 compares with the last starred entry: recommendation "a;*b*" with
     * answer "a" returns true. A format 8 recommendation without a starred entry breaks out of the
     * switch and returns false.
     */
    public static boolean isQuestAnswerBelowAim(QuestItems questItem, QuestAnswers questAnswer) {
        if (questAnswer != null) {
            if (!questItem.getAnswerRecommend().isEmpty() && !questAnswer.getAnswer().equals("")) {
                switch (questItem.getAnswerFormatID()) {
                    case "3":
                    case "5":
                    case "6": {
                        try {
                            double answerRecommend = Float.parseFloat(questItem.getAnswerRecommend());
                            double answerAc = Float.parseFloat(questAnswer.getAnswer().replace("%", ""));
                            return answerRecommend > answerAc;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    case "1": {
                        boolean[] conv = Convert.convertRecommendValueToYesNo(
                                questItem.getAnswerRecommend(), questAnswer.getAnswer());
                        return conv[0] && conv[1];
                    }
                    case "8": {
                        boolean isHaveStar = false;
                        String yourString = "";
                        String[] list = questItem.getAnswerRecommend().split(";");
                        for (String s : list) {
                            if ((s.startsWith("*") && s.endsWith("*"))) {
                                yourString = s.substring(1, s.length() - 1);
                                isHaveStar = true;
                            }
                        }
                        if (isHaveStar && !questAnswer.getAnswer().isEmpty()) {
                            return !yourString.equals(questAnswer.getAnswer());
                        }
                        break;
                    }
                    default:
                        return false;
                }
            }
        }

        return false;
    }

    /**
     * Lists every question in the given categories that has a non-empty answer, whatever its
     * recommendation, in the same "name - answer, comments" line format as the methods above.
     */
    public static String getAllQuestionsByQHeaderAndQCategories(String headerId, String categoriesIds) {
        QuestItems.QuestItemsList qItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannelAndQCategories(headerId, null, categoriesIds);
        StringBuilder aboveAim = new StringBuilder();
        try {
            for (QuestItems item : qItemsList) {
                QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
                if (answer != null && !answer.getAnswer().isEmpty()) {
                    try {
                        aboveAim.append(System.getProperty("line.separator")).append(item.getName())
                                .append(" - ").append(answer.getAnswer())
                                .append(", ").append(answer.getComments());
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(aboveAim);
    }

    // сжимает фото в формате jpg
    public static String compressAndRotatePhoto(String photoPath, QuestItems questItems) {
        long typePhoto = LocalSettings.getTypeOfMetadataInPhoto();
        boolean enableOwnerLogo = LocalSettings.isEnableMarkOnPhoto();
        try{
            // When all three isNeed flags are non-null and at least one is non-zero, the settings
            // are overridden: typePhoto 1 selects the text strip below the image and the logo is
            // turned off. If any flag is null the settings apply unchanged.
            if(questItems.isNeedDL != null && questItems.isNeedIR != null && questItems.isNeedCS != null) {
                if (questItems.isNeedDL != 0 || questItems.isNeedIR != 0 || questItems.isNeedCS != 0) {
                    typePhoto = 1;
                    enableOwnerLogo = false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        int rotate = 0;
        File currentImage = new File(photoPath);
        String outPutFileName = "";
        if (currentImage.exists()) {
            // Stays 0 when the EXIF read throws; a file without an orientation tag yields 1
            // through the default passed to getAttributeInt.
            int orientation = 0;
            try {
                ExifInterface exif = new ExifInterface(
                        currentImage.getAbsolutePath());
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                Log.d("EXIF value", String.valueOf(exif.getAttribute(ExifInterface.TAG_ORIENTATION)));
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Read exif error: " + e.getMessage());
            }

            // The same limit is used for height, so the longer side is capped while the aspect
            // ratio is kept; 1920 applies only when reading the setting throws.
            float maxWidth = 1920;
            try {
                maxWidth = (float) LocalSettings.getMaxPixelSizePhoto();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Get size: " + e.getMessage());
            }
            float maxHeight = maxWidth; //пропорционально setting

            // With inJustDecodeBounds the first decode only fills outWidth and outHeight without
            // keeping pixels. The full decode below uses no options, so RGB_565 and dithering do
            // not apply to the bitmap that is drawn on.
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = true;
            bmpFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bmpFactoryOptions.inDither = true;

            BitmapFactory.decodeFile(currentImage.getAbsolutePath(), bmpFactoryOptions);

            float bmpWidth = bmpFactoryOptions.outWidth;
            float bmpHeight = bmpFactoryOptions.outHeight;

            Bitmap fullsizedBmp = BitmapFactory.decodeFile(currentImage.getAbsolutePath());

            // The comparison is >=, so a side exactly at the limit goes through scaling with a
            // factor of 1. Example with limit 1920: a 4000 x 3000 landscape photo gets height 3000
            // / (4000 / 1920) = 1440 and width 1920, a scale of 0.48 on both axes.
            if (bmpWidth >= maxWidth || bmpHeight >= maxWidth) {
                if (bmpHeight > bmpWidth) {
                    //высота больше ширины
                    bmpWidth = bmpWidth / (bmpHeight / maxHeight);
                    bmpHeight = maxHeight;
                } else {
                    bmpHeight = bmpHeight / (bmpWidth / maxWidth);
                    bmpWidth = maxWidth;
                }

                try {
                    // The new size is applied only when all three isNeed flags are non-null and
                    // zero; photos for flagged items, or with a null flag, keep their full
                    // resolution even though the target size was computed.
                    if (questItems.isNeedDL != null && questItems.isNeedIR != null && questItems.isNeedCS != null) {
                        if (questItems.isNeedDL == 0 && questItems.isNeedIR == 0 && questItems.isNeedCS == 0) {
                            if (bmpHeight > 0 && bmpWidth > 0) {
                                try {
                                    int width = fullsizedBmp.getWidth();
                                    int height = fullsizedBmp.getHeight();
                                    // create a matrix for the manipulation
                                    Matrix matrix0 = new Matrix();
                                    // resize the bit map
                                    matrix0.postScale(bmpWidth / bmpFactoryOptions.outWidth, bmpHeight / bmpFactoryOptions.outHeight);
                                    // recreate the new Bitmap
                                    fullsizedBmp = Bitmap.createBitmap(fullsizedBmp, 0, 0, width,
                                            height, matrix0, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RENBEVIO_save_photo", "Error change size: " + e.getMessage());
                }
            }
            // Text size follows the original height, not the resized one: a 1080 px tall photo
            // gives (1080 + 200) / 1920 ≈ 0.667, so the 45 px timestamp is drawn at about 30 px.
            // Heights of 1920 or more keep a factor of 1.
            float scaleFactor = 1;
            if (bmpFactoryOptions.outHeight < 1920) {
                scaleFactor = (bmpFactoryOptions.outHeight + 200) / (float) 1920;
            }
            try {
                // Rotation is on unless the "rotate_photo" preference is false, and only applies
                // when the EXIF orientation is above 1. Setting rotate records that the pixels are
                // now upright, so the orientation written back later is reset to 1 and viewers do
                // not turn the image a second time.
                if (PreferenceManager.getDefaultSharedPreferences(App.getApp()).getBoolean("rotate_photo", true)) {
                    if (orientation > 1) {
                        fullsizedBmp = FileUtils.rotateBitmap(fullsizedBmp, orientation);
                        rotate = 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error rotate photo: " + e.getMessage());
            }

            // The stamp uses the time from Convert, formatted in UTC when the timezone setting is
            // "0" and time is needed, in the configured zone when it is any other value and time
            // is needed, and in the device default zone when time is not needed. On failure the
            // stamp stays empty.
            String currentDateTime = "";
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                String timezone = LocalSettings.getTimeZone();
                if (timezone.equals("0")) {
                    if (LocalSettings.isNeedTime()) {
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    }
                }
                if (LocalSettings.isNeedTime() && !timezone.equals("0")) {//иначе это всё бесполезно и время будет по гринвичу.
                    TimeZone timeZone = TimeZone.getTimeZone(timezone);
                    simpleDateFormat.setTimeZone(timeZone);
                }
                currentDateTime = simpleDateFormat.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error get dateTime: " + e.getMessage());
            }


            try {
                // Drawing through a Canvas requires a mutable bitmap, and a bitmap decoded from a
                // file is immutable by default, so a mutable copy is made first.
                if (!fullsizedBmp.isMutable()) {
                    fullsizedBmp = FileUtils.convertToMutable(fullsizedBmp);
                }

                // Type 0 stamps the image directly. The second setTextSize call wins, giving 45
                // times the scale factor. The measured text width places the timestamp 10 px from
                // the right edge, with its baseline 10 px above the bottom.
                if (typePhoto == 0) {
                    if (fullsizedBmp.isMutable()) {
                        Canvas cs = new Canvas(fullsizedBmp);
                        android.graphics.Paint tPaint = new android.graphics.Paint();
                        tPaint.setTextSize(60 * scaleFactor);
                        tPaint.setColor(Color.WHITE);
                        tPaint.setStyle(android.graphics.Paint.Style.FILL);
                        tPaint.setAntiAlias(true);
                        tPaint.setTextSize(45 * scaleFactor);
                        tPaint.setStrokeWidth(2);
                        tPaint.setShadowLayer(5, 2, 2, Color.BLACK);
                        float height = tPaint.measureText(currentDateTime);
                        cs.drawText(currentDateTime, fullsizedBmp.getWidth() - ((int) height + 10), fullsizedBmp.getHeight() - 10, tPaint);

                        PointsOfSale pos = RenbevioContext.getInstance().getCurrentPointOfSale();

                        if (pos != null) {
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(50 * scaleFactor);
                            textPaint.setColor(Color.WHITE);
                            textPaint.setAntiAlias(true);
                            textPaint.setTextSize(50 * scaleFactor);
                            textPaint.setStrokeWidth(2);
                            textPaint.setStyle(android.graphics.Paint.Style.FILL);
                            textPaint.setShadowLayer(5, 2, 2, Color.BLACK);
                            // Name and street address go on separate lines, wrapped to the bitmap
                            // width minus 10, and translate moves the origin so the block starts
                            // 10 px in from the top-left corner. Nothing is drawn when there is no
                            // current point of sale.
                            StaticLayout mTextLayout = new StaticLayout(pos.getName() + " \n" + pos.getStreetAddress(), textPaint, cs.getWidth() - 10, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                            cs.translate(10, 10);
                            mTextLayout.draw(cs);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error draw address and time: " + e.getMessage());
            }

            try {
                // The logo width is 24% of the shorter side and its height is that width divided
                // by 3.3: for 1920 x 1440, width = round(345.6) = 346 and height = round(104.8) =
                // 105. It is placed 10 px from the left and bottom edges.
                if (enableOwnerLogo && fullsizedBmp.isMutable()) {
                    Canvas canvas = new Canvas(fullsizedBmp);
                    Drawable drawable = ContextCompat.getDrawable(RenbevioContext.getInstance().getContext(), R.drawable.ic_logoforphoto);

                    int width = (int) Math.round(Math.min(fullsizedBmp.getWidth(),fullsizedBmp.getHeight())*0.24);
                    int height = (int) Math.round(width/(3.3));
                    if (drawable != null) {
                        drawable.setBounds(10, fullsizedBmp.getHeight() - height - 10, width + 10, fullsizedBmp.getHeight() - 10);
                        drawable.draw(canvas);
                    } else {
                        Log.e("RENBEVIO_save_photo", "Error draw logo");
                    }
                } else if (!fullsizedBmp.isMutable()) {
                    Log.e("RENBEVIO_save_photo", "Error draw logo photo not mutable");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error draw logo: " + e.getMessage());
            }


            // Type 1 leaves the photo pixels unstamped and adds a text strip below it. The strip
            // has two lines: banner, code and timestamp on the first, point id, name and street
            // address on the second. Fields are padded with spaces or cut to fixed widths so the
            // columns line up.
            if (typePhoto == 1) {
                try {
                    PointsOfSale pos = RenbevioContext.getInstance().getCurrentPointOfSale();
                    if (pos != null) {
                        //BANNER
                        String banner = PointsOfSale.getBannerByTTID(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        if (banner == null || banner.isEmpty()) {
                            // A char array of length 16 holds only '\0' characters, so the replace
                            // turns it into exactly 16 spaces; a missing or empty banner becomes a
                            // blank field of that width.
                            banner = new String(new char[16]).replace("\0", " ");
                        } else {
                            if (banner.length() < 16) {
                                banner += new String(new char[16 - banner.length()]).replace("\0", " ");
                            }
                        }
                        if (banner.length() > 16) {
                            banner = banner.substring(0, 16);
                        }

                        //CODE
                        String code = pos.getAddress_2();
                        if (code == null || code.isEmpty()) {
                            code = new String(new char[16]).replace("\0", " ");
                        } else {
                            if (code.length() < 16) {
                                code += new String(new char[16 - code.length()]).replace("\0", " ");
                            }
                        }
                        if (code.length() > 16) {
                            code = code.substring(0, 16);
                        }
                        // The external id is cut or padded to 7 characters; the later length check
                        // finds nothing more to cut after that.
                        String ttID = pos.getExtID();
                        if (ttID.length() > 7)
                            ttID = ttID.substring(0, 7);
                        else
                            ttID = pos.getExtID() + new String(new char[7 - pos.getExtID().length()]).replace("\0", " ");

                        if (ttID.length() > 7) {
                            ttID = ttID.substring(0, 7);
                        }

                        StringBuilder name = new StringBuilder(pos.getName());
                        // Because the loop runs from 0 to pad inclusive, a short name gets pad + 1
                        // spaces and ends up 46 characters long: "Shop" has pad 41 and receives 42
                        // spaces. A name over 45 characters is cut to 45 with no trailing space,
                        // so the street address, itself capped at 45 characters, follows it
                        // directly.
                        if (name.length() <= 45) {
                            for (int i = 0, pad = 45 - name.length(); i <= pad; i++)
                                name.append(" ");
                        } else {
                            name = new StringBuilder(name.substring(0, 45));
                        }
                        // The merge recycles both input bitmaps and returns a new one that is
                        // taller by the strip height. Reassigning fullsizedBmp keeps the later
                        // compress call away from the recycled original.
                        fullsizedBmp = createSingleImageFromMultipleImages(
                                fullsizedBmp,
                                textAsBitmap(banner + " " + code + " " + currentDateTime + " \n"
                                                + ttID + " " + name.append((pos.getStreetAddress().length() > 45) ? pos.getStreetAddress().substring(0, 45) :
                                                pos.getStreetAddress()),
                                        50 * scaleFactor, fullsizedBmp.getWidth()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RENBEVIO_save_photo", "Error draw banner: " + e.getMessage());
                }
            }

            // Normal photos use the compress setting as JPEG quality, or 50 if reading it throws.
            // Flagged items use 100 minus the IR setting, so an IR value of 20 gives quality 80.
            int compressRate = 50;
            try {
                compressRate = (int) LocalSettings.getCompressValue();
                if (questItems.isNeedDL != null && questItems.isNeedIR != null && questItems.isNeedCS != null) {
                    if ((questItems.isNeedDL != 0 || questItems.isNeedIR != 0 || questItems.isNeedCS != 0)) {
                        compressRate = 100 - (int) LocalSettings.getCompressValueIR();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The output stream truncates the original file and overwrites it with the new JPEG.
            // The bitmap is recycled only after a successful write. On failure the method still
            // returns photoPath, which is the same path.
            try {
                outPutFileName = currentImage.getAbsolutePath();
                FileOutputStream fOut = new FileOutputStream(currentImage);
                fullsizedBmp.compress(Bitmap.CompressFormat.JPEG, compressRate, fOut);

                fOut.flush();
                fOut.close();
                fullsizedBmp.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                outPutFileName = photoPath;
                Log.e("RENBEVIO_save_photo", "Error change type file photo: " + e.getMessage());
            }

            // EXIF is rewritten when the setting enables it or any isNeed flag is set. It must
            // follow the JPEG write, because Bitmap.compress writes no EXIF of the source.
            // Orientation is reset to 1 only when this method turned the pixels itself.
            try {
                if (LocalSettings.enableExif() || ((questItems.isNeedDL != null && questItems.isNeedIR != null && questItems.isNeedCS != null) && (questItems.isNeedDL != 0 || questItems.isNeedIR != 0 || questItems.isNeedCS != 0))) {
                    if(orientation > 1 && rotate == 1){
                        orientation = 1;
                    }
                    writeExifInfoFile(currentImage, orientation);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error write exif: " + e.getMessage());
            }

        } else {
            outPutFileName = photoPath;
            Log.e("RENBEVIO_save_photo", "File photo not exist");
        }

        // Both calls only ask the runtime to collect garbage after the large bitmaps; they do not
        // force memory to be freed.
        System.gc();
        Runtime runtime = Runtime.getRuntime();
        runtime.gc();
        return outPutFileName;
    }

    /**
     * Stacks the second bitmap under the first in a new bitmap as wide as the first and as tall as
     * both together, using the first bitmap's config. Both inputs are recycled, so callers must
     * use only the returned bitmap.
     */
    private static Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage) {

        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight() + secondImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        canvas.drawBitmap(secondImage, 0f, firstImage.getHeight(), null);
        firstImage.recycle();
        secondImage.recycle();
        return result;
    }

    /**
     * Draws text in white with a black shadow on a black bitmap of the given width, wrapping at
     * width minus 10 and starting 10 px in from the top and left.
     */
    private static Bitmap textAsBitmap(String text, float textSize, int width) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(2);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setShadowLayer(5, 2, 2, Color.BLACK);
        StaticLayout mTextLayout = new StaticLayout(text, paint, width - 10, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        Paint tpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tpaint.setTextSize(textSize);
        tpaint.setColor(Color.WHITE);
        tpaint.setTextAlign(Paint.Align.LEFT);
        // The height allows for two lines: if ascent were -46 and descent 12, baseline = 58.5,
        // cast to 58, and image_height = 58 * 2 + 10 = 126. Text that wraps past a second line
        // falls outside the bitmap and is not shown.
        float baseline = -tpaint.ascent() + paint.descent() + 0.5f; // ascent() is negative
        int image_height = (int) (baseline) * 2 + 10;

        Bitmap image = Bitmap.createBitmap(width, image_height, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLACK);
        Canvas canvas = new Canvas(image);

        canvas.translate(10, 10);
        mTextLayout.draw(canvas);
        return image;
    }

    /**
     * Writes the orientation first and saves, then adds GPS, date, user, point-of-sale and client
     * tags and saves a second time. Only IOException is caught here; other exceptions, such as
     * those from a missing visit, user or point of sale, reach the try around the call in
     * compressAndRotatePhoto.
     */
    private static void writeExifInfoFile(File currentImage, int orientation) {
        renbevio.app.com.renbevio.main.exif2.ExifInterface exifInterface = new renbevio.app.com.renbevio.main.exif2.ExifInterface();

        try {
            exifInterface.readExif(currentImage.getAbsolutePath(), 63);
            // An orientation of 0 means the read failed earlier, so 1 is written in its place.
            if (orientation == 0) {
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ORIENTATION, 1));
            } else
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ORIENTATION, orientation));
            exifInterface.writeExif(currentImage.getAbsolutePath());

            // Coordinates come from the start of the current visit, with 0 used for either value
            // when it is null.
            double latitude = RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() != null ? RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() : 0;
            double longitude = RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null ? RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() : 0;
            // Uses the same timezone rules as the on-image timestamp, but with colons between the
            // date parts as EXIF date fields expect.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            String timezone = LocalSettings.getTimeZone();
            if (timezone.equals("0")) {
                if (LocalSettings.isNeedTime()) {
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
            }
            if (LocalSettings.isNeedTime() && !timezone.equals("0")) {//иначе это всё бесполезно и время будет по гринвичу.
                TimeZone timeZone = TimeZone.getTimeZone(timezone);
                simpleDateFormat.setTimeZone(timeZone);
            }
            exifInterface.addGpsTags(latitude, longitude);
            String formattedDate = simpleDateFormat.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LATITUDE, latitude));
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LATITUDE_REF, latitude));

            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LONGITUDE, longitude));
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LONGITUDE_REF, longitude));
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_DATE_TIME, formattedDate));
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_DATE_TIME_ORIGINAL, formattedDate));
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ARTIST, RenbevioContext.getInstance().getUserRenbevio().getEmployeeID()
                    + " "
                    + RenbevioContext.getInstance().getUserRenbevio().getUserName()));

            // Model is set only for a non-empty banner, and Software only for a non-empty second
            // address line; otherwise these tags keep whatever the file already had.
            String banner = PointsOfSale.getBannerByTTID(RenbevioContext.getInstance()
                    .getCurrentPointOfSale().getExtID());

            if (banner != null && !banner.isEmpty()) {
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_MODEL, banner));
            }

            String code = RenbevioContext.getInstance().getCurrentPointOfSale().getAddress_2();
            if (!code.isEmpty())
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_SOFTWARE, code));
            List<Clients> listClients = Clients.getAllClientsByTTExt(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
            if (listClients.size() > 0) {
                String emtyChar = "";
                if (listClients.get(0).getSubjCode().isEmpty())
                    emtyChar = " ";
                else
                    emtyChar = listClients.get(0).getSubjCode();
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_MAKE, emtyChar));
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_COPYRIGHT,
                        listClients.get(0).getExtID()
                                + " "
                                + RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS()));
                if (!listClients.get(0).getName().isEmpty())
                    exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_IMAGE_DESCRIPTION, listClients.get(0).getName()));
            } else {
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_MAKE, " "));
                if (!RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().isEmpty())
                    exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_COPYRIGHT, " " + RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS()));
                exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_IMAGE_DESCRIPTION, " "));
            }
            // Lens make and lens model carry the external id, name and street address, and then
            // the stored latitude and longitude, of the point of sale, joined with single spaces.
            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_LENS_MAKE, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + " "
                    + RenbevioContext.getInstance().getCurrentPointOfSale().getName()
                    + " "
                    + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()));

            exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_LENS_MODEL, RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude()
                    + " "
                    + RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude()));
            exifInterface.writeExif(currentImage.getAbsolutePath());

            Log.e("RENBEVIO_save_photo", " write exif: ok");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("RENBEVIO_save_photo", "Error write exif: " + e.getMessage());
        }
    }

    /**
     * Returns right after starting the worker; the photo is processed and recorded later, and the
     * listener is the only sign that the save has finished.
     */
    public static void savePhotoFile(String photoUrl,
                                     QuestItems questItems,
                                     QuestAnswers questAnswers,
                                     CameraResult cameraResult,
                                     SavePhotoCallBackListener callBackListener) {
        PhotoSaver photoSaver = new PhotoSaver("savePhotoFile", photoUrl, questItems, questAnswers, cameraResult, callBackListener);
        photoSaver.execute();
    }

    /**
     * Holds one photo save. The path is replaced by the processed file's path before the file is
     * recorded. The progress dialog is created in onPreExecute and dismissed in onPostExecute
     * after the callback has run.
     */
    public static class PhotoSaver extends PhotoEditorWorker<Void, Void, Void> {
        private String photoURL;
        private final QuestItems processedQuestion;
        private final QuestAnswers processedQuestionAnswer;
        private final CameraResult cameraResult;
        private ProgressDialog pd;
        private final SavePhotoCallBackListener savePhotoCallBackListener;

        public PhotoSaver(String taskName, String photoUrl,
                          QuestItems questItems,
                          QuestAnswers questAnswers,
                          CameraResult cameraResult,
                          SavePhotoCallBackListener callBackListener) {
            super(taskName);
            this.photoURL = photoUrl;
            this.processedQuestion = questItems;
            this.processedQuestionAnswer = questAnswers;
            this.cameraResult = cameraResult;
            this.savePhotoCallBackListener = callBackListener;
        }


        @Override
        public void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (!TextUtils.isEmpty(photoURL)) {
                // The path returned by compressAndRotatePhoto is checked again for existence, so a
                // photo whose file is gone is not recorded. The MD5 is computed after re-encoding,
                // so it matches the bytes now on disk.
                this.photoURL = compressAndRotatePhoto(photoURL, processedQuestion);

                File file = new File(photoURL);
                if (file.exists()) {
                    Files files = new Files("quest photo", photoURL);
                    try {
                        // The file is linked to the question id and to the answer id, with the
                        // camera result passed along; an exception here is printed and the photo
                        // stays on disk without a record.
                        files.addNewFile(processedQuestion.getiD(), processedQuestionAnswer.getID(),
                                MD5Checksum.getMD5Checksum(file), cameraResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.e("RENBEVIO_save_photo", "Path photo is empty");
            }

            return null;
        }

        /**
         * Safe to call when the dialog was never created or is already hidden.
         */
        private void hideProgressDialog() {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }

        /**
         * The dialog is created once, on the current activity, and cannot be cancelled by the
         * user. Any exception while creating or showing it is printed, and the save continues
         * without a dialog.
         */
        private void showProgressDialog() {
            try {
                if (pd == null) {
                    pd = new ProgressDialog(App.getCurrentActivity());
                    pd.setMessage(App.getCurrentActivity().getResources().getString(R.string.dialog_load));
                    pd.setCancelable(false);
                }
                pd.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The listener runs before the dialog is hidden, and it is skipped when no listener
            // was given.
            if (savePhotoCallBackListener != null) {
                savePhotoCallBackListener.onSave();
            }
            hideProgressDialog();
            super.onPostExecute(aVoid);
        }
    }

}
