/*
 * Holds merchandiser rating records, mapped to JSON by Jackson and read from the local
 * FEMerchRating table. getAllRatingRecords loads every row, copying each column by name into a new
 * object. getMyRating looks up the rating of the row whose route equals the logged-in user's
 * login, returns -1 when there is none, and caps the result at 3. Both methods catch any exception
 * and print its stack trace. The list method then returns whatever rows it had already built, and
 * the rating method returns whatever value it held.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class FEMerchRating {

        /**
         * Year, month and the count fields are boxed Integers. getAllRatingRecords fills them
         * through getInt, so they are never null for rows loaded from the database.
         */
        @JsonProperty("year")
        private Integer year;

        @JsonProperty("month")
        private Integer month;

        @JsonProperty("fullName")
        private String fullName;

        @JsonProperty("route")
        private String route;

        /**
         * The score fields are primitive floats, so they can never be null and default to 0 in a
         * fresh object.
         */
        @JsonProperty("storeCheckRes")
        private float storeCheckRes;

        @JsonProperty("personalAchievementRes")
        private float personalAchievementRes;

        @JsonProperty("initiativeRes")
        private float initiativeRes;

        @JsonProperty("categoricalRes")
        private float categoricalRes;

        @JsonProperty("otherRes")
        private float otherRes;

        @JsonProperty("totalRes")
        private float totalRes;

        /**
         * The same column is read directly by getMyRating, which caps it at 3. This field keeps
         * the value as stored.
         */
        @JsonProperty("rating")
        private Integer rating;

        @JsonProperty("recTrainingCount")       //Общее количество тренингов
        private Integer recTrainingCount;

        @JsonProperty("recTrainingPlanCount")   //Количество тренингов в плане
        private Integer recTrainingPlanCount;

        @JsonProperty("recTrainingDoneCount")   //Количество проведенных тренингов
        private Integer recTrainingDoneCount;

        @JsonProperty("recTrainingRemainCount") //Количество оставшихся тренингов
        private Integer recTrainingRemainCount;

        @JsonProperty("recTrainingRemainSubject") //Тема оставшихся тренингов
         private String recTrainingRemainSubject;

        /**
         * trainingSubject and recTrainingRemainSubject are separate columns and are copied
         * independently.
         */
        @JsonProperty("trainingSubject")
        private String trainingSubject;


        public static FEMerchRatingList getAllRatingRecords() {
            FEMerchRatingList result = new FEMerchRatingList();
            try {
                Db database = Db.getInstance();
                // There is no WHERE or ORDER BY, so every row is returned in the order the
                // database yields them.
                String SqlString = "SELECT * FROM FEMerchRating;";

                Cursor vfCursor = database.selectSQL(SqlString);
                if (vfCursor != null) {
                    if (vfCursor.getCount() > 0) {
                        for (int i = 0; i < vfCursor.getCount(); i++) {
                            vfCursor.moveToPosition(i);
                            FEMerchRating row = new FEMerchRating();
                            // Columns are found by name with getColumnIndex, so the table's column
                            // names must match these strings exactly.
                            row.year = vfCursor.getInt(vfCursor.getColumnIndex("year"));
                            row.month = vfCursor.getInt(vfCursor.getColumnIndex("month"));
                            row.fullName = vfCursor.getString(vfCursor.getColumnIndex("fullName"));
                            row.route = vfCursor.getString(vfCursor.getColumnIndex("route"));
                            row.storeCheckRes = vfCursor.getFloat(vfCursor.getColumnIndex("storeCheckRes"));
                            row.personalAchievementRes = vfCursor.getFloat(vfCursor.getColumnIndex("personalAchievementRes"));
                            row.initiativeRes = vfCursor.getFloat(vfCursor.getColumnIndex("initiativeRes"));
                            row.categoricalRes = vfCursor.getFloat(vfCursor.getColumnIndex("categoricalRes"));
                            row.otherRes = vfCursor.getFloat(vfCursor.getColumnIndex("otherRes"));
                            row.totalRes = vfCursor.getFloat(vfCursor.getColumnIndex("totalRes"));
                            row.rating = vfCursor.getInt(vfCursor.getColumnIndex("rating"));
                            row.recTrainingCount = vfCursor.getInt(vfCursor.getColumnIndex("recTrainingCount"));
                            row.recTrainingPlanCount = vfCursor.getInt(vfCursor.getColumnIndex("recTrainingPlanCount"));
                            row.recTrainingDoneCount = vfCursor.getInt(vfCursor.getColumnIndex("recTrainingDoneCount"));
                            row.recTrainingRemainCount = vfCursor.getInt(vfCursor.getColumnIndex("recTrainingRemainCount"));
                            row.recTrainingRemainSubject = vfCursor.getString(vfCursor.getColumnIndex("recTrainingRemainSubject"));
                            row.trainingSubject = vfCursor.getString(vfCursor.getColumnIndex("trainingSubject"));
                            result.add(row);
                        }
                    }
                }

                if (vfCursor != null)
                    vfCursor.close();
            } catch (Exception e) {
                // Rows already added before the failure stay in the returned list, so a caller can
                // get a partial result with no sign of the error.
                e.printStackTrace();
            }
            return result;
        }

        /**
         * The login is matched against the route column. The method returns -1 when there is no
         * matching row or the query throws, and otherwise the stored rating, never above 3.
         */
        public static int getMyRating() {
            int result = -1;
            try {
                // кавычки экранируются, чтобы значение не ломало запрос
                String SqlString = "SELECT rating FROM FEMerchRating WHERE route= '" + String.valueOf(RenbevioContext.getInstance().getUserRenbevio().getLogin()).replace("'", "''") + "';";
                Cursor vfCursor = Db.getInstance().selectSQL(SqlString);
                if (vfCursor != null && vfCursor.getCount() > 0) {
                    // If several rows share the route, only the first one the cursor returns is
                    // used.
                    vfCursor.moveToFirst();
                    // Index 0 is the rating, because it is the only selected column.
                    result = vfCursor.getInt(0);
                }
                if (vfCursor != null)
                    vfCursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the upper bound is applied. For example, 5 becomes 3, 2 stays 2, and the -1
            // "not found" value passes through unchanged.
            if (result > 3) {
                //рейтинг ограничивается максимумом 3
                result = 3;
            }
            return result;
        }

        /**
         * Accessors below simply read and write the fields and perform no database work.
         */
        public Integer getYear() {
            return this.year;
        }

        public void setYear(Integer value) {
            this.year = value;
        }

        public Integer getMonth() {
            return this.month;
        }

        public void setMonth(Integer value) {
            this.month = value;
        }

        public String getFullName() {
            return this.fullName;
        }

        public void setFullName(String value) {
            this.fullName = value;
        }

        public String getRoute() {
            return this.route;
        }

        public void setRoute(String value) {
            this.route = value;
        }

        public float getStoreCheckRes() {
            return this.storeCheckRes;
        }

        public void setStoreCheckRes(float value) {
            this.storeCheckRes = value;
        }

        public float getPersonalAchievementRes() {
            return this.personalAchievementRes;
        }

        public void setPersonalAchievementRes(float value) {
            this.personalAchievementRes = value;
        }

        public float getInitiativeRes() {
            return this.initiativeRes;
        }

        public void setInitiativeRes(float value) {
            this.initiativeRes = value;
        }

        public float getCategoricalRes() {
            return this.categoricalRes;
        }

        public void setCategoricalRes(float value) {
            this.categoricalRes = value;
        }

        public float getOtherRes() {
            return this.otherRes;
        }

        public void setOtherRes(float value) {
            this.otherRes = value;
        }

        public float getTotalRes() {
            return this.totalRes;
        }

        public void setTotalRes(float value) {
            this.totalRes = value;
        }

        public Integer getRating() {
            return this.rating;
        }

        public void setRating(Integer value) {
            this.rating = value;
        }

        public Integer getRecTrainingCount() {
            return this.recTrainingCount;
        }

        public void setRecTrainingCount(Integer value) {
            this.recTrainingCount = value;
        }

        public String getTrainingSubject() {
            return trainingSubject;
        }

        public void setTrainingSubject(String trainingSubject) {
            this.trainingSubject = trainingSubject;
        }

        public Integer getRecTrainingPlanCount() {
            return recTrainingPlanCount;
        }

        public void setRecTrainingPlanCount(Integer recTrainingPlanCount) {
            this.recTrainingPlanCount = recTrainingPlanCount;
        }

        public Integer getRecTrainingDoneCount() {
            return recTrainingDoneCount;
        }

        public void setRecTrainingDoneCount(Integer recTrainingDoneCount) {
            this.recTrainingDoneCount = recTrainingDoneCount;
        }

        public Integer getRecTrainingRemainCount() {
            return recTrainingRemainCount;
        }

        public void setRecTrainingRemainCount(Integer recTrainingRemainCount) {
            this.recTrainingRemainCount = recTrainingRemainCount;
        }

        public String getRecTrainingRemainSubject() {
            return recTrainingRemainSubject;
        }

        public void setRecTrainingRemainSubject(String recTrainingRemainSubject) {
            this.recTrainingRemainSubject = recTrainingRemainSubject;
        }

        /**
         * Gives getAllRatingRecords a named, non-generic list type to return.
         */
        public static class FEMerchRatingList extends ArrayList<FEMerchRating> {
        }
    }
