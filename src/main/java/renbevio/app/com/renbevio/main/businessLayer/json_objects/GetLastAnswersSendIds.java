/*
 * Builds lists of questItemId and ttExtId pairs from the QuestItems table for serialization. Both
 * methods run two DISTINCT queries. Items bound to a point yield their own pair, and items whose
 * tTExtID is empty are paired with every point in a set: all route points for
 * getAllLastAnswerToServ, or the caller's list for getAllLastAnswerToPointsAdded. The fields carry
 * both Jackson and Gson annotations, so either serializer emits the names ttExtId and questItemId.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetLastAnswersSendIds {

    @JsonProperty("ttExtId")
    @SerializedName("ttExtId")
    private String ttId;
    @JsonProperty("questItemId")
    @SerializedName("questItemId")
    private String questItemId;

    public static GetLastAnswersSendIdsList getAllLastAnswerToServ() {

        GetLastAnswersSendIdsList listWithQuestIds = new GetLastAnswersSendIdsList();

        try {
            // In SQLite, IS NOT '' also lets rows with a NULL tTExtID through, so those items
            // appear here with a null ttId; the second query's = '' matches only empty strings.
            Cursor curLastAnsw = Db.getInstance().selectSQL("SELECT DISTINCT qi.iD as questItemId, qi.tTExtID as ttExtId " +
                    "FROM QuestItems qi " +
                    "WHERE qi.tTExtID IS NOT '';");

            if (curLastAnsw != null && curLastAnsw.getCount() > 0) {
                for(int i = 0; i < curLastAnsw.getCount(); i++) {
                    curLastAnsw.moveToPosition(i);

                    GetLastAnswersSendIds getLastAnswersSendIds = new GetLastAnswersSendIds();

                    getLastAnswersSendIds.questItemId = curLastAnsw.getString(curLastAnsw.getColumnIndex("questItemId"));
                    getLastAnswersSendIds.ttId = curLastAnsw.getString(curLastAnsw.getColumnIndex("ttExtId"));

                    listWithQuestIds.add(getLastAnswersSendIds);
                }
            }
            if(curLastAnsw != null)
                curLastAnsw.close();



            // An empty route list makes the fan-out below add nothing for unbound items.
            ArrayList<String> ttList = SalerRoutes.getAllPointsRouteIds();

            Cursor curLastAnswsT = Db.getInstance().selectSQL("SELECT DISTINCT qi.iD as questItemId, qi.tTExtID as ttExtId " +
                    "FROM QuestItems qi  " +
                    "WHERE qi.tTExtID = '';");

            if (curLastAnswsT != null && curLastAnswsT.getCount() > 0) {
                for(int i = 0; i < curLastAnswsT.getCount(); i++) {
                    curLastAnswsT.moveToPosition(i);
                    String questItemId = curLastAnswsT.getString(curLastAnswsT.getColumnIndex("questItemId"));

                    // Fan-out: 2 unbound items and 3 route points add 2 × 3 = 6 pairs.
                    for(int j = 0; j < ttList.size(); j++) {
                        GetLastAnswersSendIds getLastAnswersSendIds = new GetLastAnswersSendIds();

                        getLastAnswersSendIds.questItemId = questItemId;
                        getLastAnswersSendIds.ttId = ttList.get(j);

                        listWithQuestIds.add(getLastAnswersSendIds);
                    }
                }
            }
            if(curLastAnswsT != null)
                curLastAnswsT.close();


        } catch (Exception e) {
            // An exception returns whatever pairs were added before it.
            e.printStackTrace();
        }
        return listWithQuestIds;
    }

    /**
     * Runs the same two passes limited to the given point ids: a bound item is kept only when its
     * point is in list, and each unbound item is paired with every entry of list.
     */
    public static GetLastAnswersSendIdsList getAllLastAnswerToPointsAdded(List<String> list) {

        GetLastAnswersSendIdsList listWithQuestIds = new GetLastAnswersSendIdsList();

        try {
            Cursor curLastAnsw = Db.getInstance().selectSQL("SELECT DISTINCT qi.iD as questItemId, qi.tTExtID as ttExtId FROM QuestItems qi WHERE qi.tTExtID IS NOT '';");

            if (curLastAnsw != null && curLastAnsw.getCount() > 0) {
                for(int i = 0; i < curLastAnsw.getCount(); i++) {
                    curLastAnsw.moveToPosition(i);

                    String ttId = curLastAnsw.getString(curLastAnsw.getColumnIndex("ttExtId"));

                    // A duplicate id in list does not duplicate a bound pair here, but it does
                    // duplicate the unbound pairs built in the loop below.
                    if (list.contains(ttId)) {
                        GetLastAnswersSendIds getLastAnswersSendIds = new GetLastAnswersSendIds();
                        getLastAnswersSendIds.questItemId = curLastAnsw.getString(curLastAnsw.getColumnIndex("questItemId"));
                        getLastAnswersSendIds.ttId = ttId;
                        listWithQuestIds.add(getLastAnswersSendIds);
                    }
                }
            }

            if(curLastAnsw != null)
                curLastAnsw.close();


            Cursor curLastAnswsT = Db.getInstance().selectSQL("SELECT DISTINCT qi.iD as questItemId, qi.tTExtID as ttExtId FROM QuestItems qi  WHERE qi.tTExtID = '';");

            if (curLastAnswsT != null && curLastAnswsT.getCount() > 0) {
                for(int i = 0; i < curLastAnswsT.getCount(); i++) {
                    curLastAnswsT.moveToPosition(i);
                    String questItemId = curLastAnswsT.getString(curLastAnswsT.getColumnIndex("questItemId"));

                    for(int j = 0; j < list.size(); j++) {
                        GetLastAnswersSendIds getLastAnswersSendIds = new GetLastAnswersSendIds();

                        getLastAnswersSendIds.questItemId = questItemId;
                        getLastAnswersSendIds.ttId = list.get(j);

                        listWithQuestIds.add(getLastAnswersSendIds);
                    }
                }
            }
            if(curLastAnswsT != null)
                curLastAnswsT.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return listWithQuestIds;
    }

    public static class GetLastAnswersSendIdsList extends ArrayList<GetLastAnswersSendIds> {
    }

}
