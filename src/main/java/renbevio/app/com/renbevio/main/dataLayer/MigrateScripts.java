/*
 * Brings an on-device SQLite schema forward one application version at a time. Each public static
 * upgradeVersion method takes the open SQLiteDatabase, runs a fixed batch of DDL and data
 * statements on it, and reports the outcome as a String. The methods share no state beyond the
 * database and the RES_EMPTY_OK constant. Each one assumes the schema left by the earlier ones, so
 * they are meant to run in ascending version order. Column additions are mostly guarded by
 * Db.isColumnExists and tables are mostly dropped before being created, while the copy-and-rebuild
 * steps need the exact old column layout.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;

/**
 * Holds only static migration steps with no instance or cached state, so every call acts solely on
 * the database handle passed in.
 */
public class MigrateScripts {


    /**
     * Returned by each upgrade method when none of its statements threw. In the 2_x methods the
     * failure path returns the caught exception's text instead, and the 9xx methods return this
     * value on every path that completes.
     */
    private static final String RES_EMPTY_OK = "";

    /**
     * Изменения в таблице SyncServices
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_0 (SQLiteDatabase db) {

        // SQLite cannot add NOT NULL or a composite primary key to an existing table, so
        // SyncServices is rebuilt through a side table: copy the rows out, drop, recreate with the
        // new definition, copy back, drop the copy. This method opens no transaction of its own,
        // so if a statement fails midway, the statements that already ran stay applied.
        try {
            // Removes a copy left behind by an earlier interrupted run, so the CREATE below does
            // not fail with "table already exists".
            db.execSQL("DROP TABLE IF EXISTS SyncServices_temp;");
            // QueryOrder is declared here without a type, so copied values keep whatever storage
            // class they had in the old rows. The CAST in the copy-back turns them into INTEGER.
            db.execSQL("CREATE TABLE SyncServices_temp (Name VARCHAR (100) , Url VARCHAR (100) , [SyncTypeID] smallint NOT NULL, QueryOrder DEFAULT 0 NOT NULL, SyncStatus INTEGER);");
            // SELECT * maps columns by position, so the old SyncServices must have exactly five
            // columns in the order Name, Url, SyncTypeID, QueryOrder, SyncStatus. Any other column
            // count makes SQLite throw, and the method returns that error text.
            db.execSQL("INSERT INTO SyncServices_temp Select * From SyncServices;");
            db.execSQL("DROP TABLE IF EXISTS SyncServices;");
            // The new definition adds NOT NULL on Name and Url, a retrofitSync column defaulting
            // to 0, and a primary key on (Name, SyncTypeID). The script's own DROP IF EXISTS does
            // nothing here, because the table was dropped just above.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS SyncServices;"
                            + " CREATE TABLE SyncServices (Name VARCHAR (100) NOT NULL,Url VARCHAR (100) NOT NULL, SyncTypeID smallint NOT NULL, "
                            + "QueryOrder INTEGER DEFAULT 0 NOT NULL, retrofitSync INTEGER DEFAULT 0, SyncStatus INTEGER, PRIMARY KEY (Name, SyncTypeID));");
            // retrofitSync is left out of the column list, so every copied row gets its default 0.
            // A saved row with a null Name or Url, or two rows sharing Name and SyncTypeID,
            // violates the new constraints. That aborts the copy with an exception and leaves
            // SyncServices_temp still holding the data. Example: a QueryOrder stored as the text
            // '3' comes back as the integer 3.
            db.execSQL("INSERT INTO SyncServices (Name, Url, SyncTypeID, QueryOrder, SyncStatus) Select Name, Url, SyncTypeID, CAST(QueryOrder AS INTEGER), SyncStatus From SyncServices_temp;");
            db.execSQL("DROP TABLE IF EXISTS SyncServices_temp;");
        } catch (SQLiteException se) {
            se.printStackTrace();
            // Any SQLiteException in the try block ends the step at that statement and skips the
            // rest. Its stack trace is printed and its toString text replaces RES_EMPTY_OK as the
            // result. Every 2_x method below follows this same pattern.
            return se.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Изменения в таблице ProductsInGroups
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_1 (SQLiteDatabase db) {

        try {
            // ProductsInGroups is dropped and recreated, so its existing rows are discarded rather
            // than migrated. SQLite matches column names without regard to case, so [ProductId] in
            // the key refers to the [productId] column. The key is therefore groupId, productId,
            // ttExtId.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ProductsInGroups; " +
                            "\nCREATE TABLE [ProductsInGroups] (" +
                            "\n[groupId] VARCHAR (100)," +
                            "\n[productId] VARCHAR (100)," +
                            "\n[channelId] VARCHAR (100)," +
                            "\n[retailerId] VARCHAR (100)," +
                            "\n[ttExtId] VARCHAR (100)," +
                            "\nPRIMARY KEY ([groupId], [ProductId], [ttExtId]));");
        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Изменения в таблице ContractHeaders
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_2 (SQLiteDatabase db) {

        try {
            // Both contract tables are dropped first and their rows are not kept. ContractItems is
            // not recreated in this step. ContractHeaders is rebuilt below, and its script repeats
            // the DROP IF EXISTS, which then has nothing to remove.
            db.execSQL("DROP TABLE IF EXISTS ContractHeaders;");
            db.execSQL("DROP TABLE IF EXISTS ContractItems;");

            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ContractHeaders; " +
                            "\nCREATE TABLE [ContractHeaders] (" +
                            "\n[id] VARCHAR (100)," +
                            "\n[clientExtId] VARCHAR (100)," +
                            "\n[name] VARCHAR (100)," +
                            "\n[code] VARCHAR (100)," +
                            "\n[contractDate] DATETIME," +
                            "\n[validFrom] DATETIME," +
                            "\n[validTo] DATETIME," +
                            "\n[form] INTEGER," +
                            "\n[paymentDelay] INTEGER," +
                            "\n[creditLimit] DOUBLE," +
                            "\n[isDefault] INTEGER," +
                            "\nPRIMARY KEY ([id]));");

            // ContractPrices is created alongside, keyed by id, with contractId and priceHeaderId
            // as plain text columns. No foreign key is declared, so the database itself does not
            // tie these rows to ContractHeaders.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ContractPrices; " +
                            "\nCREATE TABLE [ContractPrices] (" +
                            "\n[id] VARCHAR (100)," +
                            "\n[contractId] VARCHAR (100)," +
                            "\n[priceHeaderId] VARCHAR (100)," +
                            "\n[validFrom] DATETIME," +
                            "\n[validTo] DATETIME," +
                            "\nPRIMARY KEY ([id]));");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Удаляем записи синхронизируемых таблиц из SyncTables
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_3 (SQLiteDatabase db) {

        try {
            // Each DELETE removes the SyncTables registration for one table name. A name with no
            // matching row deletes nothing and raises no error, so the step can be run again. The
            // statements run one by one, so if one fails, the deletions before it remain.
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'PointsOfSale'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Clients'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Twins'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Contacts'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Warehouses'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'PriceForTwins'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'PriceHeaders'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'PriceItems'");

            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Manufacturers'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Brands'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'SubBrands'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Products'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'Remains'");

            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'TradeTwinPromoActions'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'TradePromoActions'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'TradePromoBenefits'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'TradePromoNeedSets'");

            // ProductsInGroups, which upgradeVersion_2_40_1 recreates empty, is among the
            // registrations removed here, together with the product group table name before it.
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'ProductGroups'");
            db.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'ProductsInGroups'");

        } catch (SQLiteException e) {
            e.printStackTrace();
            return e.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Пересоздаём таблицу Payments
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_4 (SQLiteDatabase db) {

        try {
            // Payments is dropped and recreated, so stored payments are discarded. The new
            // definition already includes ttExtId and paymentType. On a database rebuilt here, the
            // existence checks in upgradeVersion_2_45_0 and upgradeVersion_904 therefore find both
            // columns and skip their ALTERs.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS Payments; " +
                            "\nCREATE TABLE [Payments] (" +
                            "\n[id] VARCHAR (100)," +
                            "\n[visitId] VARCHAR (100)," +
                            "\n[clientId] VARCHAR (100)," +
                            "\n[docInvoiceId] VARCHAR (100)," +
                            "\n[contractHeaderId] VARCHAR (100)," +
                            "\n[contactExtId] VARCHAR (100)," +
                            "\n[amount] DOUBLE," +
                            "\n[comment] VARCHAR (255)," +
                            "\n[createDateTime] DATETIME," +
                            "\n[balanceId] VARCHAR (100)," +
                            "\n[sent] INTEGER," +
                            "\n[ttExtId] VARCHAR (100)," +
                            "\n[paymentType] INTEGER DEFAULT(0)," +
                            "\nPRIMARY KEY ([id]));");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Добавляем Payments в синхронизируемые таблицы
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_40_5 (SQLiteDatabase db) {

        try {

            // Registers Payments under SyncTypeID 1, the value every SyncTables insert in this
            // class uses. The insert is plain, with no check for an existing row.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Payments');");

        } catch (SQLiteException e) {
            e.printStackTrace();
            return e.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * Колонки GridColumns 3-го сета, новые таблицы и поля
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_41_0 (SQLiteDatabase db) {

        // The whole step runs in one try block, so a failure skips everything after it. For
        // example, if the GridColumns insert fails, none of the tables or PointsOfSale columns
        // below are created. Deleting every SetID 3 row before inserting the fourteen new ones
        // makes set 3 come out the same whatever it held before. The inserted IDs are 166 to 178
        // plus 180, with ordinals running without gaps from 0 to 13, and ID 180 (PriceName) at
        // ordinal 5 right after ClientName at 4.
        try {

            //Удаляем колонки таблицы GridColumns для 3-го сета
            db.execSQL(
                "DELETE FROM GridColumns WHERE SetID = 3"
            );
            //Добавляем колонки 3-го сета в таблицу GridColumns
            CreateDatabaseScript.execScript(db,
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (166,  3, 'header_id',                     'ID',                    'description_id',                     12,    0,   50,    1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (167,  3, 'header_sent',                   'SentStatus',            'description_sent',                   12,    1,   80,    512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (168,  3, 'header_doctype',                'DocType',               'description_doctype',                12,    2,   60,    512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (169,  3, 'header_pos_address',            'PosStreetAddress',      'description_pos_address',            12,    3,   140,   512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (170,  3, 'header_client_name',            'ClientName',            'description_client_name',            12,    4,   240,   512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (180,  3, 'header_price_name',             'PriceName',             'description_price_name',             12,    5,   240,   1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (171,  3, 'header_client_legal_address',   'ClientLegalAddress',    'description_client_legal_address',   12,    6,   240,   1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (172,  3, 'header_extstatus',              'ExtStatus',             'description_extstatus',              12,    7,   150,   1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (173,  3, 'header_totalsum',               'TotalSum',              'description_totalsum',               999,   8,   70,    512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (174,  3, 'header_createdate',             'CreateDate',            'description_createdate',             91,    9,   150,   512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (175,  3, 'header_docdate',                'DocDate',               'description_docdate',                91,    10,  150,   1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (176,  3, 'header_form',                   'OrderForm',             'header_form_desc',                   12,    11,  50,    1,    -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (177,  3, 'header_comments',               'Comments',              'description_comments',               12,    12,  240,   512,  -1,  0,  0);" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (178,  3, 'header_employeeextid',          'Employee',              'description_employeeextid',          12,    13,  100,   1,    -1,  0,  0);");

            //Создём новую таблицу ProductForTtByChannel
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ProductForTtByChannel; " +
                    "CREATE TABLE [ProductForTtByChannel] (\n" +
                    " [PosId] VARCHAR(100) , \n" +
                    " [ProductID] VARCHAR(100) , \n" +
                    " PRIMARY KEY (PosId, ProductID))");


            // ALTER TABLE ADD throws in SQLite when the column already exists. The
            // Db.isColumnExists guard lets this step run again on a schema that already has the
            // column. ProductForTtByChannel, created just above, is recreated empty with the key
            // (PosId, ProductID).
            if (!Db.isColumnExists("VisitTypes", "displayOnMC", db)) {
                // Because a default of 1 is declared, SQLite gives existing VisitTypes rows the
                // value 1 for displayOnMC right after the column is added.
                db.execSQL("ALTER TABLE VisitTypes ADD displayOnMC Boolean DEFAULT(1);");
            }

            if (!Db.isColumnExists("StepsLogs", "isFake", db)) {
                // Existing StepsLogs rows read 0 in isFake, taken from the declared default.
                db.execSQL("ALTER TABLE StepsLogs ADD [isFake] SMALLINT DEFAULT(0);");
            }

            // LastOrderAndVisits is rebuilt empty without a primary key, so duplicate extId rows
            // are not rejected by the table. Both date columns are stored as VARCHAR text.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS LastOrderAndVisits; " +
                    "\nCREATE TABLE [LastOrderAndVisits] (" +
                    "\n[extId] VARCHAR (100)," +
                    "\n[lastOrderDate] VARCHAR (100), " +
                    "[lastVisitDate] VARCHAR (100));");

            // Registered in SyncTables right after it is created, under the same SyncTypeID 1 used
            // throughout. There is no guard, so a rerun inserts the row again.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'LastOrderAndVisits');");

            //Таблица AttributesForMK
            CreateDatabaseScript.execScript(db,
                "DROP TABLE IF EXISTS AttributesForMK; " +
                    "\nCREATE TABLE [AttributesForMK] (" +
                    "\n[attributeId] VARCHAR (100)," +
                    "\n[salePointId] VARCHAR (100)," +
                    "\n[value] VARCHAR (100)," +
                    "\n[originalName] VARCHAR (100)," +
                    "\n[localizedName] VARCHAR (100),"+
                    "\n[sortId] INTEGER," +
                    "\n[showInSalerRoutes] INTEGER default 0);");

            // AttributesForMK is created here with showInSalerRoutes defaulting to 0. On a
            // database built by this step, the guarded ALTER in upgradeVersion_2_54_0 therefore
            // finds the column and is skipped.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'AttributesForMK');");

            //Добавляем RecDays в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "RecDays", db)) {
                // PointsOfSale gets eight new columns in turn, each added only if it is absent and
                // none with a default. Existing rows read NULL in all of them. RecDays is INTEGER
                // and the other seven are VARCHAR(100).
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [RecDays]  INTEGER");
            }

            //Добавляем Assortformat в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "Assortformat", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [Assortformat]  VARCHAR (100)");
            }

            //Добавляем BranchID в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "BranchID", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [BranchID]  VARCHAR (100)");
            }

            //Добавляем BranchName в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "BranchName", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [BranchName]  VARCHAR (100)");
            }

            //Добавляем Customer в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "Customer", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [Customer]  VARCHAR (100)");
            }

            //Добавляем RD в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "RD", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [RD]  VARCHAR (100)");
            }

            //Добавляем RD_ISIS в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "RD_ISIS", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [RD_ISIS]  VARCHAR (100)");
            }

            //Добавляем Segment в PointsOfSale
            if (!Db.isColumnExists("PointsOfSale", "Segment", db)) {
                db.execSQL("ALTER TABLE PointsOfSale ADD COLUMN  [Segment]  VARCHAR (100)");
            }


        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;

    }

    /**
     * add Remnants field to TempOrderItems
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_41_1 (SQLiteDatabase db) {

        // Remnants is added here without an existence check. On a TempOrderItems that already has
        // the column, SQLite reports a duplicate column and the method returns that text.
        // upgradeVersion_2_41_2 repeats the addition behind a check.
        try {

            //Добавляем Remnants в TempOrderItems
            db.execSQL("ALTER TABLE TempOrderItems ADD COLUMN  [Remnants] Float");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add additional fields and grid column for remnants
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_41_2 (SQLiteDatabase db) {

        try {

            // OR REPLACE means a row that conflicts on a unique key, such as an existing ID 179,
            // is deleted and replaced by this one instead of making the insert fail. The row
            // places Remnants in set 2 at ordinal 13.
            db.execSQL("INSERT OR REPLACE INTO GridColumns " +
                    "(ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) " +
                    "VALUES " +
                    "(179,  2, 'header_remnants',               'Remnants',              'description_remnants',               8,     13,  50,   2,   -1,  0, 0);");


            //Добавляем поле "Остатки" для таблицы TempOrderItems
            if (!Db.isColumnExists("TempOrderItems", "Remnants", db)) {
                // Guarded because upgradeVersion_2_41_1 may already have added Remnants. In that
                // case this ALTER is skipped.
                db.execSQL("ALTER TABLE TempOrderItems ADD COLUMN  [Remnants] Float");
            }

            //Добавляем поле для связи заказа со вторым заказом в таблицу OrderHeader
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [idPairedOrderOtherForm] VARCHAR(100)");

            //Добавляем поле для связи заказа с документом остатков в таблицу OrderHeader
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [idPairedRemnantDocument] VARCHAR(100)");

            //Добавляем поле для связи документа остатков с заказом 1ой формы в таблицу RemnantDocuments
            db.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN  [idPairedOrderFirstForm] VARCHAR(100)");

            //Добавляем поле для связи документа остатков с заказом 2ой формы в таблицу RemnantDocuments
            db.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN  [idPairedOrderSecondForm] VARCHAR(100)");

            //Добавляем Log-файл выполнения в таблицу задач
            if (!Db.isColumnExists("PersonalAssignments", "execFileLog", db)) {
                // The declared VARCHAR(4000) length is not enforced by SQLite, so longer text is
                // still stored in execFileLog.
                db.execSQL("ALTER TABLE PersonalAssignments ADD COLUMN  [execFileLog]  VARCHAR (4000)");
            }

        } catch (SQLiteException se) {
            // The four pairing columns on OrderHeaders and RemnantDocuments are added without
            // checks. If any of them already exists, its ALTER throws and control lands here. The
            // statements after it, such as the execFileLog addition, are then skipped.
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * recreate OrderItems with ID and add additional fields
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_43_0 (SQLiteDatabase db) {

        // OrderItems gains a text primary key ID, which ALTER TABLE cannot add. The table is
        // therefore rebuilt through OrderItems_temp, and every existing row receives a newly
        // generated ID.
        try {

            db.execSQL("DROP TABLE IF EXISTS OrderItems_temp;");
            // The temp layout must match the old OrderItems column for column, seven columns from
            // OrderHeaderID to Sent. The copy uses SELECT *, which fails on any other column
            // count.
            db.execSQL("CREATE TABLE OrderItems_temp (OrderHeaderID VARCHAR(100), ProductExtID  VARCHAR(100), Quantity FLOAT NOT NULL, Price MONEY NOT NULL, Discount MONEY NOT NULL, PromoActionId VARCHAR(100), [Sent] SMALLINT DEFAULT(0));");
            db.execSQL("INSERT INTO OrderItems_temp Select * From OrderItems;");
            db.execSQL("DROP TABLE IF EXISTS OrderItems;");
            // The new definition puts ID first and appends TradePromoReason INT, which stays NULL
            // for copied rows. Because the column now exists, the guarded ALTER on OrderItems in
            // upgradeVersion_2_48_1 is skipped after this step.
            db.execSQL("CREATE TABLE OrderItems (ID VARCHAR(100) PRIMARY KEY, OrderHeaderID VARCHAR(100), ProductExtID  VARCHAR(100), Quantity FLOAT NOT NULL, Price MONEY NOT NULL, Discount MONEY NOT NULL, PromoActionId VARCHAR(100), [Sent] SMALLINT DEFAULT(0),[TradePromoReason] INT);");
            // ID генерируется как случайный UUID v4
            db.execSQL("INSERT INTO OrderItems (ID, OrderHeaderID, ProductExtID , Quantity, Price, Discount, PromoActionId, [Sent]) Select (lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || '4' || substr( hex( randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1)  || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6)))), OrderHeaderID, ProductExtID , Quantity, Price, Discount, PromoActionId, [Sent] From OrderItems_temp;");
            // The insert above builds each ID from fresh random bytes, evaluated once per row. The
            // parts are 8 hex digits from randomblob(4), then 4 digits, then '4' plus the last 3
            // of another 4-digit hex, then one of A, B, 8, 9 (position abs(random()) % 4 + 1, so 1
            // to 4) plus 3 digits, then 12 digits from randomblob(6). lower() yields a
            // 36-character string shaped like xxxxxxxx-xxxx-4xxx-[89ab]xxx-xxxxxxxxxxxx. Once the
            // rows are copied, the temp table is dropped.
            db.execSQL("DROP TABLE IF EXISTS OrderItems_temp;");

            //Добавляем UUID в TempOrderItems
            if (!Db.isColumnExists("TempOrderItems", "UUID", db)) {
                // UUID is added as text to TempOrderItems. The rebuild in upgradeVersion_2_54_0
                // later names this column in its copy, so that copy needs it to exist.
                db.execSQL("ALTER TABLE TempOrderItems ADD COLUMN  [UUID]  VARCHAR (100)");
            }

            // These ProductPhotoName additions repeat those in upgradeVersion_2_46_1. The
            // existence checks make whichever of the two runs second change nothing.
            if (!Db.isColumnExists("QuestItems", "ProductPhotoName", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [ProductPhotoName] VARCHAR (100)");
            }

            //Проверяем наличие временной таблицы
            if(Db.doesTableExist(db, "QuestItemsTemp")){

                //Добавляем ProductPhotoName в QuestItemsTemp
                if (!Db.isColumnExists("QuestItemsTemp", "ProductPhotoName", db)) {
                    // Reached only when QuestItemsTemp exists, so a database without that table
                    // passes this part of the step unchanged.
                    db.execSQL("ALTER TABLE QuestItemsTemp ADD COLUMN  [ProductPhotoName] VARCHAR (100)");
                }
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add ttExtId field to Payments
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_45_0 (SQLiteDatabase db) {

        try {

            // Payments as rebuilt by upgradeVersion_2_40_4 already has ttExtId. On such a database
            // this check skips the ALTER, and the step changes nothing.
            if (!Db.isColumnExists("Payments", "ttExtId", db)) {
                db.execSQL("ALTER TABLE Payments ADD ttExtId VARCHAR (100);");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add product groups and categories
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_45_1 (SQLiteDatabase db) {

        try {

            // GroupsOfProducts and CategoriesOfProducts share the same ID, ExtID, Name layout
            // keyed by ID. Both are recreated empty each time the step runs. Products then gains
            // GroupId and CategoryId text columns, with no foreign keys declared.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS GroupsOfProducts; " +
                            " " +
                            "\nCREATE TABLE [GroupsOfProducts] ( " +
                            "\n[ID] VARCHAR(100), " +
                            "\n[ExtID] VARCHAR(100), " +
                            "\n[Name] VARCHAR (255),\n" +
                            "PRIMARY KEY ([ID]));");

            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS CategoriesOfProducts; " +
                            " " +
                            "\nCREATE TABLE [CategoriesOfProducts] ( " +
                            "\n[ID] VARCHAR(100), " +
                            "\n[ExtID] VARCHAR(100), " +
                            "\n[Name] VARCHAR (255),\n" +
                            "PRIMARY KEY ([ID]));");

            //Добавляем группу
            if (!Db.isColumnExists("Products", "GroupId", db)) {
                db.execSQL("ALTER TABLE Products ADD COLUMN  [GroupId]  VARCHAR (100)");
            }

            //Добавляем категорию
            if (!Db.isColumnExists("Products", "CategoryId", db)) {
                db.execSQL("ALTER TABLE Products ADD COLUMN  [CategoryId]  VARCHAR (100)");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add product quantity, units and sort id
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_46_0 (SQLiteDatabase db) {

        try {

            //Добавляем остаток
            if (!Db.isColumnExists("Products", "Quantity", db)) {
                // Quantity FLOAT, UnitId INT and SortId INT are added to Products only where
                // absent. No default is given, so existing rows read NULL in each.
                db.execSQL("ALTER TABLE Products ADD COLUMN  [Quantity]  FLOAT");
            }

            //Добавляем id единицы измерения
            if (!Db.isColumnExists("Products", "UnitId", db)) {
                db.execSQL("ALTER TABLE Products ADD COLUMN  [UnitId]  INT");
            }

            // ProductUnits is recreated empty with no primary key, so the table itself does not
            // reject duplicate ids.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ProductUnits; " +
                            "\nCREATE TABLE [ProductUnits] (" +
                            "\n[id] INT," +
                            "\n[name] VARCHAR (100), " +
                            "[shortName] VARCHAR (100));");

            //Добавляем sort id в номенклатуру
            if (!Db.isColumnExists("Products", "SortId", db)) {
                db.execSQL("ALTER TABLE Products ADD COLUMN  [SortId] INT");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add ProductPhotoName to QuestItems and QuestItemsTemp
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_46_1 (SQLiteDatabase db) {

        try {

            // Repeats the ProductPhotoName additions of upgradeVersion_2_43_0. When that step has
            // already run, both checks find the column and nothing changes.
            if (!Db.isColumnExists("QuestItems", "ProductPhotoName", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [ProductPhotoName] VARCHAR (100)");
            }

            //Проверяем наличие временной таблицы
            if(Db.doesTableExist(db, "QuestItemsTemp")){
                //Добавляем ProductPhotoName в QuestItemsTemp
                if (!Db.isColumnExists("QuestItemsTemp", "ProductPhotoName", db)) {
                    db.execSQL("ALTER TABLE QuestItemsTemp ADD COLUMN  [ProductPhotoName] VARCHAR (100)");
                }
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add ReturnReasons table and series fields to Files
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_47_0 (SQLiteDatabase db) {

        try {

            // ReturnReasons is recreated empty. The key names [ID] while the column is declared as
            // id, and SQLite resolves names without regard to case, so the key is on id.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ReturnReasons; " +
                            "\nCREATE TABLE ReturnReasons (id INTEGER NOT NULL, name TEXT,abbreviation TEXT,PRIMARY KEY ([ID]));");

            //Добавляем отступ слева серии нумерации
            if (!Db.isColumnExists("Files", "SeriesLeftIndent", db)) {
                // Files gains four numbering columns only where absent. Existing rows get 0 in
                // Series from its default, while the two REAL indents and SerialNumber stay NULL.
                db.execSQL("ALTER TABLE Files ADD COLUMN  [SeriesLeftIndent]  REAL");
            }

            //Добавляем отступ справа серии нумерации
            if (!Db.isColumnExists("Files", "SeriesRightIndent", db)) {
                db.execSQL("ALTER TABLE Files ADD COLUMN  [SeriesRightIndent]  REAL");
            }

            //Добавляем серию нумерации
            if (!Db.isColumnExists("Files", "Series", db)) {
                db.execSQL("ALTER TABLE Files ADD COLUMN  [Series]  INTEGER default 0");
            }

            //Добавляем число серии нумерации
            if (!Db.isColumnExists("Files", "SerialNumber", db)) {
                db.execSQL("ALTER TABLE Files ADD COLUMN  [SerialNumber]  INTEGER");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * recreate ReturnDocumentsDetails with ReasonId
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_47_1 (SQLiteDatabase db) {

        // ReasonId has to become part of the primary key, which needs a rebuild. The old rows
        // therefore pass through ReturnDocumentsDetails_temp and back.
        try {

            //Создаём временную таблицу.
            db.execSQL("DROP TABLE IF EXISTS ReturnDocumentsDetails_temp;");
            // The temp table is declared with the four old columns in order, because the copy
            // below uses SELECT * and fails on any other column count.
            db.execSQL(
                    "CREATE TABLE [ReturnDocumentsDetails_temp] " +
                    "(ReturnDocID VARCHAR (100) , " +
                    "ProductId VARCHAR (100) ," +
                    "Quantity FLOAT , " +
                    "Sent SMALLINT)");
            db.execSQL("INSERT INTO ReturnDocumentsDetails_temp Select * From ReturnDocumentsDetails;");


            //Пересоздаём таблицу ReturnDocumentsDetails
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS ReturnDocumentsDetails;" +
                            " CREATE TABLE [ReturnDocumentsDetails] (\n" +
                            " [ReturnDocID] VARCHAR (100) , \n" +
                            " [ProductId] VARCHAR (100) , \n" +
                            " [ReasonId] INT,\n" +
                            " [Quantity] FLOAT , \n" +
                            " [Sent] SMALLINT," +
                            " " +
                            " PRIMARY KEY ([ReturnDocID], [ProductId], [ReasonId]))");

            // Old rows carry no reason, so ReasonId is copied as null. In an ordinary SQLite rowid
            // table, a non-INTEGER primary key column accepts NULL, and NULLs count as distinct.
            // Two old rows for the same document and product therefore both fit under the new key.
            // Example: (doc1, p1, NULL) inserted twice causes no conflict.
            db.execSQL("INSERT INTO ReturnDocumentsDetails (ReturnDocID, ProductId, ReasonId, Quantity, Sent) " +
                    "Select ReturnDocID, ProductId, null, Quantity, Sent " +
                    "From ReturnDocumentsDetails_temp;");

            //Удаляем временную таблицу
            db.execSQL("DROP TABLE IF EXISTS ReturnDocumentsDetails_temp;");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * recreate Visits table
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_48_0 (SQLiteDatabase db) {

        // CREATE TABLE AS SELECT copies the Visits data but none of its constraints. Visits is
        // then rebuilt with the definition below, and the rows are copied back by column name.
        try {

            db.execSQL("DROP TABLE IF EXISTS Visits_temp;");
            db.execSQL("CREATE TABLE Visits_temp AS SELECT * FROM Visits;");

            // A plain DROP without IF EXISTS is enough here, because a database with no Visits
            // table has already failed at the copy above.
            db.execSQL("DROP TABLE Visits;");
            // The new definition adds VisitTypeMS INTEGER and keeps BegDate and EndDate NOT NULL,
            // with flag columns such as Active and Sent given defaults.
            CreateDatabaseScript.execScript(db,
                        "CREATE TABLE Visits ( " +
                        "ID VARCHAR(100) PRIMARY KEY, " +
                        "TTExtID VARCHAR(100), " +
                        "EmployeeExtID VARCHAR(100), " +
                        "BegDate DATETIME NOT NULL, " +
                        "EndDate DATETIME NOT NULL, " +
                        "VisitEndReasonID VARCHAR(100), " +
                        "VisitTypeMS INTEGER, " +
                        "UploadDate DATETIME DEFAULT NULL, " +
                        "SessionID VARCHAR(100), " +
                        "[GPSMatched]  SMALLINT DEFAULT(0), " +
                        "Start_latitude DECIMAL(18,15), " +
                        "Start_longitude DECIMAL(18,15)," +
                        "Finish_latitude DECIMAL(18,15), "+
                        "TimeInRoad INT, "+
                        "Finish_longitude DECIMAL(18,15), "+
                        "[Active] SMALLINT DEFAULT(1), "+
                        "[StartBatteryLevel] DOUBLE, "+
                        "[EndBatteryLevel] DOUBLE, "+
                        "[resCopy] SMALLINT DEFAULT(0), "+
                        "[updateSalePointCoordinates] SMALLINT DEFAULT(0), "+
                        "[Sent] SMALLINT DEFAULT(0));");

            // The copy names twenty columns, every new column except VisitTypeMS, which starts
            // NULL on all copied rows. The old Visits must hold all twenty, or the SELECT fails. A
            // NULL BegDate or EndDate in the old data violates NOT NULL and aborts the copy,
            // leaving the data in Visits_temp.
            db.execSQL("INSERT INTO Visits (ID, TTExtID, EmployeeExtID, BegDate, EndDate, VisitEndReasonID, UploadDate, SessionID, GPSMatched, Start_latitude, Start_longitude, Finish_latitude, TimeInRoad, Finish_longitude, Active, StartBatteryLevel, EndBatteryLevel, resCopy, updateSalePointCoordinates, Sent)" +
                        "SELECT ID, TTExtID, EmployeeExtID, BegDate, EndDate, VisitEndReasonID, UploadDate, SessionID, GPSMatched, Start_latitude, Start_longitude, Finish_latitude, TimeInRoad, Finish_longitude, Active, StartBatteryLevel, EndBatteryLevel, resCopy, updateSalePointCoordinates, Sent " +
                        "FROM Visits_temp;");

            db.execSQL("DROP TABLE IF EXISTS Visits_temp;");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add trade promo fields
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_48_1 (SQLiteDatabase db) {

        try {

            // NeedBuy and TotalQnt are added to TradePromoActions, and TradePromoReason to both
            // order item tables. OrderItems rebuilt by upgradeVersion_2_43_0 already has
            // TradePromoReason, so that last check then skips.
            if (!Db.isColumnExists("TradePromoActions", "NeedBuy", db)) {
                db.execSQL("ALTER TABLE TradePromoActions ADD COLUMN  [NeedBuy] FLOAT");
            }

            if (!Db.isColumnExists("TradePromoActions", "TotalQnt", db)) {
                db.execSQL("ALTER TABLE TradePromoActions ADD COLUMN  [TotalQnt] FLOAT");
            }

            //Добавляем TradePromoReason в TempOrderItems
            if (!Db.isColumnExists("TempOrderItems", "TradePromoReason", db)) {
                db.execSQL("ALTER TABLE TempOrderItems ADD COLUMN  [TradePromoReason] INT");
            }

            //Добавляем TradePromoReason в OrderItems
            if (!Db.isColumnExists("OrderItems", "TradePromoReason", db)) {
                db.execSQL("ALTER TABLE OrderItems ADD COLUMN  [TradePromoReason] INT");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * create Licenses table
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_49_0 (SQLiteDatabase db) {

        try {

            // Licenses is recreated empty and keyed by id. Its SyncTables registration is done by
            // the separate step upgradeVersion_2_49_1, so running this step alone leaves the table
            // created but not registered.
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS Licenses; " +
                                "\nCREATE TABLE Licenses (id              VARCHAR(100)," +
                                "extId           VARCHAR(100)," +
                                "clientExtId     VARCHAR(100)," +
                                "salePointExtId  VARCHAR(100)," +
                                "descript        VARCHAR(255)," +
                                "validFrom       DATETIME," +
                                "validTill       DATETIME," +
                                "PRIMARY KEY ([id]));");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add Licenses to synchronized tables
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_49_1 (SQLiteDatabase db) {

        try {
            // Adds the Licenses registration with SyncTypeID 1 and no check for an existing row,
            // so a rerun inserts it again.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Licenses');");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add product and quest item fields
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_50_0 (SQLiteDatabase db) {

        try {

            //Добавляем производителя
            if (!Db.isColumnExists("Products", "ManufacturerId", db)) {
                // Each of the four columns is added only if missing and without a default, so
                // existing rows read NULL. ObligatoryCommentId is INT and ObligatoryCommentValue
                // is REAL.
                db.execSQL("ALTER TABLE Products ADD COLUMN  [ManufacturerId]  VARCHAR (100)");
            }

            //Добавляем бренд
            if (!Db.isColumnExists("Products", "BrandId", db)) {
                db.execSQL("ALTER TABLE Products ADD COLUMN  [BrandId]  VARCHAR (100)");
            }

            //Добавляем id обязательного комментария вопроса
            if (!Db.isColumnExists("QuestItems", "ObligatoryCommentId", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [ObligatoryCommentId]  INT");
            }

            //Добавляем значение обязательного комментария вопроса
            if (!Db.isColumnExists("QuestItems", "ObligatoryCommentValue", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [ObligatoryCommentValue]  REAL");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * change data type of grid columns 15 and 17
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_50_1 (SQLiteDatabase db) {

        try {

            // Sets DataType to 999 on the GridColumns rows with ID 15 and 17. A listed ID with no
            // row is simply not updated and raises no error. 999 is the same DataType that
            // upgradeVersion_2_41_0 gives TotalSum, ID 173.
            db.execSQL("UPDATE GridColumns SET DataType = 999 WHERE ID in (15, 17);");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add urgent activity tables to synchronized tables
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_51_0 (SQLiteDatabase db) {

        try {

            // Registers both urgent activity tables before they are created in
            // upgradeVersion_2_51_1. The same two INSERTs appear again in that step and in
            // upgradeVersion_2_54_0.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'UrgentActivity');");
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestItemsUrgent');");

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add urgent activity tables and fields
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_51_1 (SQLiteDatabase db) {

        try {

            //Добавляем поле пометки быстрых опросов в QuestAnswers
            if (!Db.isColumnExists("QuestAnswers", "urg_id", db)) {
                // urg_id is added to QuestAnswers only where it is absent. upgradeVersion_2_54_0
                // repeats this guarded addition, and the check makes the repeat change nothing.
                db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [urg_id] VARCHAR (100)");
            }

            //Таблица срочной активности
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS UrgentActivity; " +
                            " " +
                            "\nCREATE TABLE [UrgentActivity] (" +
                            "\n[id] VARCHAR(100), " +
                            "\n[name] VARCHAR(100), " +
                            "\n[questHeaderId] VARCHAR (100)," +
                            "\n[beginDateTime] DATETIME, " +
                            "\n[endDateTime] DATETIME, " +
                            "\n[questItemQty] smallint DEFAULT(0)," +
                            "\n[preparationTimeMin] smallint DEFAULT(0)," +
                            "\n[caption] VARCHAR(128), " +
                            "\n[body] VARCHAR(5000), " +
                            "\n[status] smallint DEFAULT(2), " +
                            "\n[beginDateTimeWork] DATETIME, " +
                            "\n[isStatSent] smallint DEFAULT(0), " +
                            "\n[isResultsSent] smallint DEFAULT(0), " +
                            "\nPRIMARY KEY ([id]));");

            //Таблица вопросов срочной активности
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS QuestItemsUrgent; " +
                            "CREATE TABLE [QuestItemsUrgent] " +
                            "([id] varchar(100) PRIMARY KEY NOT NULL ," +
                            "\n[name] varchar(500) NULL, " +
                            "[answerRecommend] varchar(4000) NULL, " +
                            "[answerFormatId] varchar(100)," +
                            "[brand] varchar(500) NULL, " +
                            "\n[category] VARCHAR(500), " +
                            "\n[endDate] VARCHAR(100), " +
                            "\n[obligatoryFlag] smallint DEFAULT(0), " +
                            "\n[photoReport] BOOLEAN, " +
                            "\n[planCo] VARCHAR(500), " +
                            "\n[questCategoryId] VARCHAR(100), " +
                            "\n[autoAnswer] VARCHAR (4000), " +
                            "\n[questHeaderId] VARCHAR(100), " +
                            "\n[sortId] smallint DEFAULT(0), " +
                            "\n[startDate] VARCHAR(100));");
            // UrgentActivity and QuestItemsUrgent were just dropped and recreated, so any earlier
            // rows in them are gone. In UrgentActivity, status defaults to 2 and the counters and
            // sent flags default to 0. These registrations repeat the ones made by
            // upgradeVersion_2_51_0.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'UrgentActivity');");
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestItemsUrgent');");

            //Добавляем поле autoAnswer в таблицу QuestItems
            if (!Db.isColumnExists("QuestItems", "AutoAnswer", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [AutoAnswer] VARCHAR (4000)");
            }

            //Добавляем поле пометки быстрых опросов в QuestAnswers
            if (!Db.isColumnExists("QuestAnswers", "questType", db)) {
                db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [questType] SMALLINT");
            }

            //Добавляем поле DefaultPrice в PriceForTwins
            try {
                // The DefaultPrice addition has its own try. If it throws, the error is only
                // printed, the outer step still returns RES_EMPTY_OK, and every statement above
                // stays applied.
                if (!Db.isColumnExists("PriceForTwins", "DefaultPrice", db)) {
                    db.execSQL("ALTER TABLE PriceForTwins ADD COLUMN  [DefaultPrice] INT");
                }
            } catch (final SQLiteException e) {
                e.printStackTrace();
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add Files fields, urgent activity tables and recreate TempOrderItems
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_54_0 (SQLiteDatabase db) {

        // Repeats all the urgent activity work of upgradeVersion_2_51_1: the QuestAnswers and
        // QuestItems columns, dropping and recreating both tables, and their registration. Running
        // both steps recreates the two tables twice and discards whatever was stored between the
        // runs.
        try {

            //Добавляем отступ серии нумерации
            if (!Db.isColumnExists("Files", "SeriesIndent", db)) {
                // SeriesIndent is REAL with no default, while Direction defaults to 0 for existing
                // Files rows.
                db.execSQL("ALTER TABLE Files ADD COLUMN  [SeriesIndent]  REAL");
            }

            //Добавляем направление документа
            if (!Db.isColumnExists("Files", "Direction", db)) {
                db.execSQL("ALTER TABLE Files ADD COLUMN  [Direction]  INTEGER default 0");
            }

            //Добавляем поле пометки быстрых опросов в QuestAnswers
            if (!Db.isColumnExists("QuestAnswers", "urg_id", db)) {
                db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [urg_id] VARCHAR (100)");
            }

            //Таблица срочной активности
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS UrgentActivity; " +
                            " " +
                            "\nCREATE TABLE [UrgentActivity] (" +
                            "\n[id] VARCHAR(100), " +
                            "\n[name] VARCHAR(100), " +
                            "\n[questHeaderId] VARCHAR (100)," +
                            "\n[beginDateTime] DATETIME, " +
                            "\n[endDateTime] DATETIME, " +
                            "\n[questItemQty] smallint DEFAULT(0)," +
                            "\n[preparationTimeMin] smallint DEFAULT(0)," +
                            "\n[caption] VARCHAR(128), " +
                            "\n[body] VARCHAR(5000), " +
                            "\n[status] smallint DEFAULT(2), " +
                            "\n[beginDateTimeWork] DATETIME, " +
                            "\n[isStatSent] smallint DEFAULT(0), " +
                            "\n[isResultsSent] smallint DEFAULT(0), " +
                            "\nPRIMARY KEY ([id]));");

            //Таблица вопросов срочной активности
            CreateDatabaseScript.execScript(db,
                    "DROP TABLE IF EXISTS QuestItemsUrgent; " +
                            "CREATE TABLE [QuestItemsUrgent] " +
                            "([id] varchar(100) PRIMARY KEY NOT NULL ," +
                            "\n[name] varchar(500) NULL, " +
                            "[answerRecommend] varchar(4000) NULL, " +
                            "[answerFormatId] varchar(100)," +
                            "[brand] varchar(500) NULL, " +
                            "\n[category] VARCHAR(500), " +
                            "\n[endDate] VARCHAR(100), " +
                            "\n[obligatoryFlag] smallint DEFAULT(0), " +
                            "\n[photoReport] BOOLEAN, " +
                            "\n[planCo] VARCHAR(500), " +
                            "\n[questCategoryId] VARCHAR(100), " +
                            "\n[autoAnswer] VARCHAR (4000), " +
                            "\n[questHeaderId] VARCHAR(100), " +
                            "\n[sortId] smallint DEFAULT(0), " +
                            "\n[startDate] VARCHAR(100));");
            // Same two SyncTables inserts as in upgradeVersion_2_51_0 and upgradeVersion_2_51_1,
            // again unguarded.
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'UrgentActivity');");
            db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestItemsUrgent');");

            //Добавляем поле autoAnswer в таблицу QuestItems
            if (!Db.isColumnExists("QuestItems", "AutoAnswer", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [AutoAnswer] VARCHAR (4000)");
            }

            //Добавляем поле пометки быстрых опросов в QuestAnswers
            if (!Db.isColumnExists("QuestAnswers", "questType", db)) {
                db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [questType] SMALLINT");
            }

            //Добавляем поле showInSalerRoutes в AttributesForMK
            if (!Db.isColumnExists("AttributesForMK", "showInSalerRoutes", db)) {
                // AttributesForMK created by upgradeVersion_2_41_0 already has showInSalerRoutes,
                // so on such a database this check skips the ALTER.
                db.execSQL("ALTER TABLE AttributesForMK ADD COLUMN  [showInSalerRoutes]  INTEGER default 0");
            }

            //Пересоздаём таблицу TempOrderItems
            db.execSQL("DROP TABLE IF EXISTS TempOrderItems_temp;");
            // TempOrderItems is rebuilt so that ID becomes INTEGER PRIMARY KEY AUTOINCREMENT.
            // CREATE TABLE AS SELECT keeps the rows but drops the old constraints until the
            // copy-back.
            db.execSQL("CREATE TABLE TempOrderItems_temp AS SELECT * FROM TempOrderItems;");
            db.execSQL("DROP TABLE TempOrderItems;");
            // The new definition lists twenty-one columns. AUTOINCREMENT makes SQLite hand out IDs
            // above the largest ever used in the table, never reusing one.
            db.execSQL("CREATE TABLE TempOrderItems (" +
                                "ID               INTEGER       PRIMARY KEY AUTOINCREMENT,\n" +
                                "UUID             VARCHAR (100),\n" +
                                "OrderHeaderID    VARCHAR (100),\n" +
                                "Name             VARCHAR (100),\n" +
                                "ProductExtID     VARCHAR (100),\n" +
                                "OrdersI          FLOAT,\n" +
                                "OrdersII         FLOAT,\n" +
                                "Remnants         FLOAT,\n" +
                                "PriceI           MONEY,\n" +
                                "PriceII          MONEY,\n" +
                                "PricePromoI      MONEY,\n" +
                                "PricePromoII     MONEY,\n" +
                                "DiscountI        DOUBLE,\n" +
                                "DiscountII       DOUBLE,\n" +
                                "Amount           FLOAT,\n" +
                                "RowSumI          MONEY,\n" +
                                "RowSumII         MONEY,\n" +
                                "EAN              VARCHAR (100),\n" +
                                "PromoActionIdI   VARCHAR (100),\n" +
                                "PromoActionIdII  VARCHAR (100),\n" +
                                "TradePromoReason INT" +
                                ");");
            // Naming ID in both lists keeps each row's old ID. SQLite records the largest inserted
            // ID in sqlite_sequence for an AUTOINCREMENT table, so new rows continue after the
            // copied ones: copied IDs 1, 2 and 7 make the next new row 8. The old table must hold
            // all twenty-one named columns, including UUID, Remnants and TradePromoReason from
            // earlier steps, or the SELECT fails.
            db.execSQL("INSERT INTO TempOrderItems (ID, UUID, OrderHeaderID, Name, ProductExtID, OrdersI, OrdersII, Remnants, PriceI, PriceII, PricePromoI, PricePromoII, DiscountI, DiscountII, Amount, RowSumI, RowSumII, EAN, PromoActionIdI, PromoActionIdII, TradePromoReason) \n" +
                                "SELECT ID, UUID, OrderHeaderID, Name, ProductExtID, OrdersI, OrdersII, Remnants, PriceI, PriceII, PricePromoI, PricePromoII, DiscountI, DiscountII, Amount, RowSumI, RowSumII, EAN, PromoActionIdI, PromoActionIdII, TradePromoReason \n" +
                            "FROM TempOrderItems_temp;");
            db.execSQL("DROP TABLE IF EXISTS TempOrderItems_temp;");

            //Добавляем Признак наличия возможности выбора подарка для TradePromoActions
            if (!Db.isColumnExists("TradePromoActions", "GiftChoiseAbility", db)) {
                // GiftChoiseAbility is added as INT with default 0, so existing TradePromoActions
                // rows read 0.
                db.execSQL("ALTER TABLE TradePromoActions ADD COLUMN  [GiftChoiseAbility]  INT DEFAULT(0)");
            }

            //Добавляем признак повторяющейся категории
            if (!Db.isColumnExists("QuestCategories", "IsRepeatingCategory", db)) {
                // The default is the text literal 'false', so existing QuestCategories rows hold
                // that string in IsRepeatingCategory.
                db.execSQL("ALTER TABLE QuestCategories ADD COLUMN  [IsRepeatingCategory] BOOLEAN DEFAULT('false')");
            }

            //Добавляем begDate в LastAnswerFiles
            if (!Db.isColumnExists("LastAnswerFiles", "begDate", db)) {
                // begDate is added to LastAnswerFiles as VARCHAR text, with no default, so
                // existing rows read NULL.
                db.execSQL("ALTER TABLE LastAnswerFiles ADD COLUMN  [begDate] VARCHAR (100)");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }


    /**
     * add subjectId and isNeedCS fields
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_54_1 (SQLiteDatabase db) {

        try {

            //Добавляем subjectId в PersonalAssignments
            if (!Db.isColumnExists("PersonalAssignments", "subjectId", db)) {
                // subjectId is added as text to both PersonalAssignments and Users, each only
                // where absent. isNeedCS on QuestItems defaults to 0 for existing rows.
                db.execSQL("ALTER TABLE PersonalAssignments ADD COLUMN  [subjectId]  VARCHAR (100)");
            }

            //Добавляем subjectId в Users
            if (!Db.isColumnExists("Users", "subjectId", db)) {
                db.execSQL("ALTER TABLE Users ADD COLUMN  [subjectId]  VARCHAR (100)");
            }

            //Добавляем признак isNeedCS
            if (!Db.isColumnExists("QuestItems", "isNeedCS", db)) {
                db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [isNeedCS] SMALLINT DEFAULT(0)");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * add isObligatory field to QuestAnswers
     * @param db : SQLiteDatabase
     * @return String
     */
    public static String upgradeVersion_2_55_0 (SQLiteDatabase db) {

        try {

            //Добавляем признак обязательности ответа
            if (!Db.isColumnExists("QuestAnswers", "isObligatory", db)) {
                // isObligatory defaults to 0, so existing QuestAnswers rows read 0 after the
                // column is added.
                db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [isObligatory] SMALLINT DEFAULT(0)");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }

    /**
     * Adds ContractHeaders.isDefault and LastAnswers.answerCreator where absent, reporting errors
     * the same way as the other 2_x steps. ContractHeaders as built by upgradeVersion_2_40_2
     * already has isDefault, so on such a database only answerCreator can be added.
     */
    public static String upgradeVersion_2_58_0 (SQLiteDatabase db) {

        try {

            //Добавляем признак того что договор основной или дополнительный
            if (!Db.isColumnExists("ContractHeaders", "isDefault", db)) {
                db.execSQL("ALTER TABLE ContractHeaders ADD COLUMN  [isDefault] INTEGER DEFAULT(0)");
            }

            //Добавляем автора ответа
            if (!Db.isColumnExists("LastAnswers", "answerCreator", db)) {
                db.execSQL("ALTER TABLE LastAnswers ADD COLUMN  [answerCreator]  VARCHAR (512)");
            }

        } catch (SQLiteException se) {
            se.printStackTrace();
            return se.toString();
        }

        return RES_EMPTY_OK;
    }


    /**
     * Unlike the 2_x steps, this and the other 9xx methods have no try block. An SQLiteException,
     * which is unchecked, propagates to the caller instead of becoming the return value. When the
     * method returns at all, it returns RES_EMPTY_OK.
     */
    public static String upgradeVersion_900 (SQLiteDatabase db) {
        //Добавляем Ean
        if (!Db.isColumnExists("QuestItems", "ProductEAN", db)) {
            db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [ProductEAN]  VARCHAR (100)");
        }

        return RES_EMPTY_OK;
    }

    /**
     * Puts the PriceName column (ID 180) into grid set 3 when it is missing, without rerunning the
     * whole set rebuild of upgradeVersion_2_41_0.
     */
    public static String upgradeVersion_901 (SQLiteDatabase db) {

        // Counts GridColumns rows with id 180. SQLite matches the lowercase id against the ID
        // column without regard to case.
        Cursor dbCursorGridCollumns = db.rawQuery("SELECT * FROM GridColumns WHERE id = 180", null);

        int recCount = 0;

        // The cursor is closed as soon as the count is read, since only the number of matching
        // rows is needed.
        if (dbCursorGridCollumns != null) {
            recCount = dbCursorGridCollumns.getCount();
            dbCursorGridCollumns.close();
        }

        // Runs only when no row 180 exists, so a rerun or a database built by
        // upgradeVersion_2_41_0 is left alone. The updates set absolute ordinals rather than
        // adding 1, so IDs 171 to 178 end at 6 to 13 whatever they held before. ID 180 then takes
        // ordinal 5, giving the same layout that upgradeVersion_2_41_0 inserts.
        if(recCount == 0){
            //Добавляем колонку PriceName в 3-й сет, сдвигая порядок остальных
            db.execSQL("update GridColumns set Ordinal = 6 where id = 171;");
            db.execSQL("update GridColumns set Ordinal = 7 where id = 172;");
            db.execSQL("update GridColumns set Ordinal = 8 where id = 173;");
            db.execSQL("update GridColumns set Ordinal = 9 where id = 174;");
            db.execSQL("update GridColumns set Ordinal = 10 where id = 175;");
            db.execSQL("update GridColumns set Ordinal = 11 where id = 176;");
            db.execSQL("update GridColumns set Ordinal = 12 where id = 177;");
            db.execSQL("update GridColumns set Ordinal = 13 where id = 178;");
            // Inserts the same values that upgradeVersion_2_41_0 uses for ID 180, so both routes
            // leave an identical row.
            db.execSQL("INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (180,  3, 'header_price_name',             'PriceName',             'description_price_name',             12,    5,   240,   1,    -1,  0,  0);");
        }

        return RES_EMPTY_OK;
    }

    /**
     * IsPromoOrder is added as NOT NULL with DEFAULT(0). SQLite allows a NOT NULL column to be
     * added only with a non-null default, and it fills existing OrderHeaders rows with 0.
     * upgradeVersion_910 repeats both guarded additions, so whichever of the two runs second
     * changes nothing.
     */
    public static String upgradeVersion_902 (SQLiteDatabase db) {
        if (!Db.isColumnExists("OrderHeaders", "pairedPromoOrderId", db)) {
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [pairedPromoOrderId] VARCHAR(100)");
        }

        if (!Db.isColumnExists("OrderHeaders", "IsPromoOrder", db)) {
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [IsPromoOrder] INT DEFAULT(0) NOT NULL");
        }

        return RES_EMPTY_OK;
    }

    /**
     * paymentType is added only when missing, which is the case when Payments was not rebuilt by
     * upgradeVersion_2_40_4. FinanceInfo is then recreated empty on every run, with two text
     * columns and no key.
     */
    public static String upgradeVersion_904 (SQLiteDatabase db) {

        if (!Db.isColumnExists("Payments", "paymentType", db)) {
            db.execSQL("ALTER TABLE Payments ADD COLUMN  [paymentType]  INTEGER DEFAULT(0)");
        }

        CreateDatabaseScript.execScript(db,
                "DROP TABLE IF EXISTS FinanceInfo; " +
                        " " +
                        "\nCREATE TABLE [FinanceInfo] (" +
                        "\n[accountNumber] VARCHAR(100), " +
                        "\n[taxCode] VARCHAR(100));");

        return RES_EMPTY_OK;
    }


    /**
     * Priority is added as a nullable INTEGER with no default, so existing TradePromoActions rows
     * read NULL.
     */
    public static String upgradeVersion_905 (SQLiteDatabase db) {

        if (!Db.isColumnExists("TradePromoActions", "Priority", db)) {
            db.execSQL("ALTER TABLE TradePromoActions ADD COLUMN [Priority] INTEGER");
        }

        return RES_EMPTY_OK;
    }

    /**
     * answerCategoryGroupName is added as text with no default, so existing QuestAnswers rows read
     * NULL.
     */
    public static String upgradeVersion_906 (SQLiteDatabase db) {

        if (!Db.isColumnExists("QuestAnswers", "answerCategoryGroupName", db)) {
            db.execSQL("ALTER TABLE QuestAnswers ADD COLUMN  [answerCategoryGroupName]  VARCHAR (100)");
        }

        return RES_EMPTY_OK;
    }

    /**
     * Exceptions propagate from every statement here. If a column addition or either SyncTables
     * insert throws, the two recognition tables further down are not created in that call. The two
     * new columns default to 0 for existing rows.
     */
    public static String upgradeVersion_907 (SQLiteDatabase db) {

        //Добавляем IsOnLineRecognition в таблицу QuestItems
        if (!Db.isColumnExists("QuestItems", "IsOnLineRecognition", db)) {
            db.execSQL("ALTER TABLE QuestItems ADD COLUMN  [IsOnLineRecognition] SMALLINT DEFAULT(0)");
        }

        //Добавляем StatusOnlineRecognition в таблицу Files
        if (!Db.isColumnExists("Files", "StatusOnlineRecognition", db)) {
            db.execSQL("ALTER TABLE Files ADD COLUMN  [StatusOnlineRecognition] INTEGER DEFAULT(0)");
        }



        // The SyncTables registrations come before the tables they name are created, and they are
        // inserted without any check, so a rerun adds them again.
        db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OnlineRecognitionStatus');");
        db.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'ResultOnlineRecognition');");


        // OnlineRecognitionStatus is recreated empty on each run, keyed by id, with date and
        // status stored as INT.
        CreateDatabaseScript.execScript(db,
                "DROP TABLE IF EXISTS OnlineRecognitionStatus; " +
                        "CREATE TABLE OnlineRecognitionStatus " +
                        "(id          VARCHAR(100),"+
                        "photoId     VARCHAR(100),"+
                        "date        INT,"+
                        "status      INT,"+
                        "PRIMARY KEY ([id]));");


        // ResultOnlineRecognition is recreated empty on each run, keyed by id, and holds photoId,
        // productId, name and irProductId as text.
        CreateDatabaseScript.execScript(db,
                "DROP TABLE IF EXISTS ResultOnlineRecognition; " +
                        "CREATE TABLE ResultOnlineRecognition " +
                        "(id          VARCHAR(100),"+
                        "photoId     VARCHAR(100),"+
                        "productId   VARCHAR(100),"+
                        "name   VARCHAR(100),"+
                        "irProductId   VARCHAR(100),"+
                        "PRIMARY KEY ([id]));");




        return RES_EMPTY_OK;
    }

    /**
     * Same guarded additions as upgradeVersion_902. The existence checks make whichever of the two
     * runs second change nothing, and it returns RES_EMPTY_OK either way.
     */
    public static String upgradeVersion_910 (SQLiteDatabase db) {
        if (!Db.isColumnExists("OrderHeaders", "pairedPromoOrderId", db)) {
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [pairedPromoOrderId] VARCHAR(100)");
        }

        if (!Db.isColumnExists("OrderHeaders", "IsPromoOrder", db)) {
            db.execSQL("ALTER TABLE OrderHeaders ADD COLUMN [IsPromoOrder] INT DEFAULT(0) NOT NULL");
        }

        return RES_EMPTY_OK;
    }

}
