/*
 * Holds two SQLite scripts for urgent activity, one for its questions and one for its headers.
 * Each drops its table first, so running a script discards any stored rows and recreates the table
 * empty; each holds two statements, so the executor has to run both.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

/**
 * Questions and headers share questHeaderId only as plain text with no foreign key, so the
 * database does not check that a matching header exists. A new header gets status 2 and 0 in
 * questItemQty, isStatSent and isResultsSent unless the insert sets them.
 */
public class CreateUrgentActivity {
    // Создаём таблицу вопросов срочной активити
    public final static String CREATE_QUEST_ITEMS_URGENT_TABLE = "DROP TABLE IF EXISTS QuestItemsUrgent; CREATE TABLE [QuestItemsUrgent] ([id] varchar(100) PRIMARY KEY NOT NULL ,\n" +
            "[name] varchar(500) NULL, [answerRecommend] varchar(4000) NULL, [answerFormatId] varchar(100)," +
            "[brand] varchar(500) NULL, \n" +
            "[category] VARCHAR(500), \n" +
            "[endDate] VARCHAR(100), \n" +
            "[obligatoryFlag] smallint DEFAULT(0), \n" +
            "[photoReport] BOOLEAN, \n" +
            "[planCo] VARCHAR(500), \n" +
            "[questCategoryId] VARCHAR(100), \n" +
            "[autoAnswer] VARCHAR (4000), \n" +
            "[questHeaderId] VARCHAR(100), \n" +
            "[sortId] smallint DEFAULT(0), \n" +
            "[startDate] VARCHAR(100));";

    // Создаём таблицу срочной активити
    public final static String CREATE_URGENT_HEADERS_TABLE = "DROP TABLE IF EXISTS UrgentActivity;  \n" +
            "CREATE TABLE [UrgentActivity] (\n" +
            "[id] VARCHAR(100), \n" +
            "[name] VARCHAR(100), \n" +
            "[questHeaderId] VARCHAR (100),\n" +
            "[beginDateTime] DATETIME, \n" +
            "[endDateTime] DATETIME, \n" +
            "[questItemQty] smallint DEFAULT(0),\n" +
            "[preparationTimeMin] smallint DEFAULT(0),\n" +
            "[caption] VARCHAR(128), \n" +
            "[body] VARCHAR(5000), \n" +
            "[status] smallint DEFAULT(2), \n" +
            "[beginDateTimeWork] DATETIME, \n" +
            "[isStatSent] smallint DEFAULT(0), \n" +
            "[isResultsSent] smallint DEFAULT(0), \n" +
            "PRIMARY KEY ([id]));";
}
