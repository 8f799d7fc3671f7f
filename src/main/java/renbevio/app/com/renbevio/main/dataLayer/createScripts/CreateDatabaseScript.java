/*
 * Defines the app's local SQLite schema as SQL strings and builds it on first setup.
 * createRenbevioDatabase takes the writable database from the Db singleton and opens one
 * transaction. It runs the definitions in a fixed order: single statements go straight to
 * SQLiteDatabase.execSQL, and strings that bundle DROP IF EXISTS, CREATE, CREATE INDEX or seed
 * INSERTs go to execScript, which splits them on ';'. An exception from a direct execSQL call
 * rolls back the whole build, while a failure inside execScript only cuts that one script short.
 * create_products_level_table separately fills ProductsLevel from the product tree in Products
 * through the Db singleton.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Holds only static members: SQL string constants and three static methods. Any state lives in the
 * database itself, not in this class. Public constants can be read by other classes; private ones
 * are visible only here.
 */
public class CreateDatabaseScript {

    /**
     * Pairs a visit_id with a visit_type_id under an AUTOINCREMENT rowid key, and nothing makes
     * visit_id unique, so one visit may appear in several rows. IF NOT EXISTS turns the statement
     * into a no-op when the table already exists, so it can run again without the exception that
     * the plain CREATE TABLE strings raise.
     */
    public static final String CREATE_VISIT_IDS_TYPES_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS VisitIDsTypes ([id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, visit_id TEXT NOT NULL, visit_type_id TEXT);";

    /**
     * ParamID is declared BIGINT, so although it is the primary key it is not a rowid alias in
     * SQLite; only the exact type INTEGER gives that. The named constraint PK_Params still rejects
     * a second row with the same ParamID. ParamName is required and ParamValue may be NULL.
     */
    private static final String CREATE_PARAMS_TABLE = "" +
            "CREATE TABLE Params "+
            "( ParamID BIGINT NOT NULL "+
            ", ParamName VARCHAR (100) NOT NULL "+
            ", ParamValue VARCHAR (100) "+
            ", CONSTRAINT PK_Params PRIMARY KEY ( ParamID ) "+
            ");";


    /**
     * Clients keyed by the text ExtID. The key has no NOT NULL, and SQLite accepts NULL in a
     * non-INTEGER primary key, so a row without an ExtID is not rejected by the schema. VARCHAR
     * lengths only give TEXT affinity and are not enforced, and RegDate as DATETIME gets NUMERIC
     * affinity. The tab before VARCHAR in LegalAddress is ordinary whitespace to the parser.
     */
    private static final String CREATE_CLIENTS_TABLE = "" +
                                                "CREATE TABLE Clients "+
                                                "( ExtID VARCHAR(100) PRIMARY KEY "+
                                                ",Name VARCHAR (100)"+
                                                ", LegalAddress\tVARCHAR(100)"+
                                                ",StreetAddress VARCHAR(100)"+
                                                ",RegNumb VARCHAR(100)" +
                                                ", RegDate DATETIME "+
                                                ",SubjCode VARCHAR(100)"+
                                                ", BankInfo VARCHAR(100)"+
                                                ");";



    /**
     * Point-of-sale master data keyed by ExtID, with addresses, visiting window times,
     * coordinates, channel, retailer and segment fields. Recurrence defaults to 2 when an insert
     * leaves it out, and the other columns default to NULL. DECIMAL(18,15) gives NUMERIC affinity,
     * so latitude and longitude are stored as REAL values and the declared precision is not
     * checked. TIME columns also get NUMERIC affinity.
     */
    private static final String CREATE_TT_TABLE = "" +
                                                "CREATE TABLE PointsOfSale "+
                                                "( ExtID VARCHAR(100) PRIMARY KEY"+
                                                ", Name VARCHAR (100)"+
                                                ", LegalAddress\tVARCHAR(500)"+
                                                ",  StreetAddress VARCHAR(500)"+
                                                ", Address_1 VARCHAR(500)" +
                                                ",  Address_2 VARCHAR(500)" +
                                                ",  Address_3 VARCHAR(500)" +
                                                ",  Address_4 VARCHAR(500)" +
                                                ",  Customer_ISIS VARCHAR(500)" +
                                                ",  TimeInTT SMALLINT"+
                                                ",  RecTimeBeg TIME"+
                                                ",  RecTimeEnd TIME"+
                                                ", Latitude DECIMAL(18,15)"+
                                                ", Longitude DECIMAL(18,15)"+
                                                ", RetailerId  VARCHAR (100)" +
                                                ",  Assortformat  VARCHAR (100)"+
                                                ",   BranchID  VARCHAR (100)" +
                                                ",   BranchName  VARCHAR (100)" +
                                                ",   Customer  VARCHAR (100)" +
                                                ",  RD  VARCHAR (100)" +
                                                ",  RD_ISIS  VARCHAR (100)" +
                                                ",  Segment  VARCHAR (100)"+
                                                ", RecDays SMALLINT"+
                                                ",  Recurrence SMALLINT DEFAULT(2)"+
                                                ",  ChannelSaleID VARCHAR(100)"+
                                                ", wasVisitThisMonth  INTEGER " +
                                                ", Banner VARCHAR(100)"+
                                                ");";

    /**
     * Each Twins row joins a client (ClientExtID) and a point of sale (TTExtID) under its own
     * required ID. Neither side is unique, so one client or one point may occur in several rows.
     * Contacts, OrderHeaders, RecommendedOrders and PriceForTwins carry TwinID columns of the same
     * VARCHAR type.
     */
    private static final String CREATE_TWINS_TABLE = "" +
                                                "CREATE TABLE Twins "+
                                                "( ID VARCHAR(100) NOT NULL PRIMARY KEY"+
                                                ", ClientExtID VARCHAR(100)"+
                                                ", TTExtID VARCHAR(100)"+
                                                ");";

    /**
     * Holds one row per order, discount program and product. The composite key makes a plain
     * INSERT of an existing triple fail with a constraint error. All six columns are NOT NULL, so
     * discount, discountSum and quantity must always be supplied. IF NOT EXISTS leaves an existing
     * table and its rows untouched.
     */
    public static final String CREATE_DISCOUNT_ITEMS_NEW_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountItems] ([orderHeaderId] TEXT NOT NULL, [discountProgramId] TEXT NOT NULL, " +
                                   "[productId] TEXT NOT NULL, [discount] REAL NOT NULL, [discountSum] REAL NOT NULL, [quantity] REAL NOT NULL, PRIMARY KEY([orderHeaderId], [discountProgramId], [productId]))";

    /**
     * Discount program definitions keyed by the text Id. beginDate and endDate are required TEXT
     * columns, so comparisons on them are string comparisons and order correctly only when every
     * value uses one fixed-width format. discountProgramTypeId and linkItemTypeId are required
     * integers, while priority, contractHeaderId and description may be NULL. Square brackets
     * quote identifiers, which SQLite treats like double quotes.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountProgram] ([Id] TEXT NOT NULL, [name] TEXT NOT NULL, [description] TEXT, " +
                                   "[discountProgramTypeId] INTEGER NOT NULL, [priority] INTEGER, [contractHeaderId] TEXT, [beginDate] TEXT NOT NULL, [endDate] TEXT NOT NULL, " +
                                   "[linkItemTypeId] INTEGER NOT NULL, [shortName] VARCHAR (40), PRIMARY KEY([Id]))";

    /**
     * Links an id to a program with an optional discount. The key is the pair, so one id can
     * belong to several programs but only once to each.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_LINKS_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountProgramLinks] ([id] TEXT NOT NULL, [discountProgramId] TEXT NOT NULL," +
                                   " [discount] REAL, PRIMARY KEY([id], [discountProgramId]))";

    /**
     * Amount bands of a program: each row gives sumMin, sumMax and the discount for that band, all
     * required. The key is only the row's own id, so the schema does not keep bands of one
     * discountProgramId apart or ordered.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_ORDER_AMOUNT_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountProgramOrderAmount] ([id] TEXT NOT NULL, [discountProgramId] TEXT NOT NULL, [sumMin] REAL NOT NULL, " +
                                   "[sumMax] REAL NOT NULL, [discount] REAL NOT NULL, PRIMARY KEY([id]))";

    /**
     * Same band layout as DiscountProgramOrderAmount, but with integer day bounds daysMin and
     * daysMax instead of sums.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_PAYMENT_DELAY_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountProgramPaymentDelay] ([id] TEXT NOT NULL, [discountProgramId] TEXT NOT NULL, [daysMin] INTEGER NOT NULL, " +
                                   "[daysMax] INTEGER NOT NULL, [discount] REAL NOT NULL, PRIMARY KEY([id]))";

    /**
     * Working rows per order, program, product and form. The four-column key allows one result for
     * each formId of the same product in the same program. All seven columns are NOT NULL, so each
     * insert must set discount, amount and quantity.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_RESULT_TEMP_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS [DiscountProgramResultsTemp] ([orderHeaderId] TEXT NOT NULL, [discountProgramId] TEXT NOT NULL, " +
                                   "[productId] TEXT NOT NULL, [formId] TEXT NOT NULL, [discount] REAL NOT NULL, " +
                                   "[amount] REAL NOT NULL, [quantity] REAL NOT NULL, PRIMARY KEY([orderHeaderId], [discountProgramId], [productId], [formId]))";

    /**
     * Many-to-many link between programs and clients. The pair key rejects a duplicate link.
     * Backquotes quote identifiers here, which SQLite treats the same as the brackets used
     * elsewhere.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_CLIENTS_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS `DiscountProgramClients` (`discountProgramId` TEXT NOT NULL, `clientExtId` TEXT NOT NULL, " +
                                   "PRIMARY KEY(`discountProgramId`, `clientExtId`))";

    /**
     * Same shape as DiscountProgramClients, linking programs to points of sale through ttExtId.
     */
    public static final String CREATE_DISCOUNT_PROGRAM_TT_TABLE = "" +
            "CREATE TABLE IF NOT EXISTS `DiscountProgramTT` (`discountProgramId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, " +
                                   "PRIMARY KEY(`discountProgramId`, `ttExtId`))";

    /**
     * No key and no NOT NULL column, so rows with a repeated or NULL ExtID are accepted.
     */
    private static final String CREATE_EMPLOEES_TABLE = "" +
                                                "CREATE TABLE Employees "+
                                                "( ExtID VARCHAR(100) "+
                                                ", Name VARCHAR (100)"+
                                                ", Email VARCHAR(100)"+
                                                ",OrgStructName VARCHAR(100)"+
                                                ");";

    /**
     * ExtID/Name pairs with no key or constraint, so duplicates are accepted.
     */
    private static final String CREATE_WAREHOUSES_TABLE = "" +
                                                "CREATE TABLE Warehouses "+
                                                "(ExtID VARCHAR(100),"+
                                                "Name VARCHAR (100)"+
                                                ");";

    /**
     * Holds two statements, the table and index ex_idx1 on Id, so it must be run through
     * execScript because SQLiteDatabase.execSQL takes one statement per call. Amount is FLOAT,
     * which gives REAL affinity. Nothing makes Id unique.
     */
    public static final String CREATE_REMAINS_TABLE = "CREATE TABLE Remains "+
                                                        "( Id VARCHAR(100) "+
                                                        ",WarehouseExtID VARCHAR(100)"+
                                                        ",WarehouseName VARCHAR(100)"+
                                                        ", ProductName VARCHAR(100)"+
                                                        ", ProductId VARCHAR(100)"+
                                                        ",  Amount FLOAT);"+
                                                        "CREATE INDEX ex_idx1 ON Remains(Id);";

    /**
     * Price list headers as Id/Name with no key. It is a single statement, so
     * createRenbevioDatabase runs it directly, and an existing PriceHeaders table makes that call
     * throw and roll back the build.
     */
    public static final String CREATE_PRICE_HEADERS_TABLE = "CREATE TABLE PriceHeaders "+
                                                            "(Id VARCHAR(100) " +
                                                            ",Name VARCHAR (100)" +
                                                            ");";

    /**
     * Price lines per product and price header, storing the header and product names beside their
     * ids. Price and PricePromo are MONEY, which SQLite maps to NUMERIC affinity. The trailing
     * CREATE INDEX price_idx on Id is a second statement, so this string runs through execScript.
     */
    public static final String CREATE_PRICE_ITEMS_TABLE = "CREATE TABLE PriceItems "+
                                                            "( Id VARCHAR(100) " +
                                                            ", PriceHeaderId VARCHAR(100) " +
                                                            ", PriceHeaderName VARCHAR(100) " +
                                                            ", ProductId VARCHAR(100) " +
                                                            ", ProductName VARCHAR(100) " +
                                                            ", Price MONEY " +
                                                            ", PricePromo MONEY " +
                                                            "); " +
                                                            "CREATE INDEX price_idx ON PriceItems(Id);";

    /**
     * Target table of create_products_level_table: one row per product id with the dash-joined
     * path of names in NameName, declared VARCHAR(4000) but not length-checked. The string also
     * holds a CREATE INDEX on ExtProductID, so it runs through execScript. It is created empty.
     */
    private static final String CREATE_PRODUCTS_LEVEL_TABLE = "CREATE TABLE ProductsLevel "+
                                                            "( ExtProductID VARCHAR(100) PRIMARY KEY"+
                                                            ", NameName  VARCHAR(4000)  "+
                                                            "); " +
                                                            "CREATE INDEX level_idx1 ON ProductsLevel(ExtProductID);";

    private static final String CREATE_PRODUCTS_TABLE ="CREATE TABLE Products "+
                                                "( ExtID VARCHAR(100) PRIMARY KEY "+
                                                ",ParentExtID  VARCHAR(100)"+
                                                ", NestingLevel INT"+
                                                ", Name VARCHAR (100)"+
                                                ", PerPack MONEY"+
                                                ",PerCase INT"+
                                                ", PerPall INT"+
                                                ",UnitWeight FLOAT"+
                                                ", Volume INT "+
                                                ",  ShelfLife SMALLINT"+
                                                ", ItemTax FLOAT"+
                                                ", ItemExt VARCHAR(100)"+
                                                ", License VARCHAR(100)"+
                                                ", EAN VARCHAR(100)"+
                                                ", PhotoName VARCHAR(300)"+
                                                ", PhotoChangeDateTime  DATETIME"+
                                                ",  UnitFactor SMALLINT"+
                                                ", CategoryName VARCHAR(100)"+
                                                ",  FindName VARCHAR(300)" +
                                                ", Multiplicity INT" +
                                                "); "+
                                                "CREATE INDEX name_idx1 ON Products(ExtID);";

    /**
     * Drops any existing Products table with its rows and creates it keyed by ProductId. ExtID
     * stays as a plain column next to the sub-brand, brand, manufacturer, group, category and unit
     * ids. Because of the DROP, running this string again discards all product data. It goes
     * through execScript, which splits on ';', so the embedded line breaks are only whitespace.
     */
    public static final String UPDATE_PRODUCTS_TABLE = "" +
            "DROP TABLE IF EXISTS Products;\n" +
            "CREATE TABLE Products (\n" +
            "    ProductId           VARCHAR (100) PRIMARY KEY,\n" +
            "    ExtID               VARCHAR (100),\n" +
            "    Name                VARCHAR (100),\n" +
            "    SubBrandId          VARCHAR (100),\n" +
            "    PerPack             MONEY,\n" +
            "    PerCase             INT,\n" +
            "    PerPall             INT,\n" +
            "    UnitWeight          FLOAT,\n" +
            "    Volume              INT,\n" +
            "    ShelfLife           SMALLINT,\n" +
            "    ItemTax             FLOAT,\n" +
            "    ItemExt             VARCHAR (100),\n" +
            "    License             VARCHAR (100),\n" +
            "    EAN                 VARCHAR (100),\n" +
            "    PhotoName           VARCHAR (300),\n" +
            "    PhotoChangeDateTime DATETIME,\n" +
            "    UnitFactor          SMALLINT,\n" +
            "    CategoryName        VARCHAR (100),\n" +
            "    FindName            VARCHAR (300), \n" +
            "    IsNew               INTEGER, \n" +
            "    UnitId              INT, \n" +
            "    Quantity            FLOAT, \n" +
            "    GroupId             VARCHAR (100),\n" +
            "    CategoryId          VARCHAR (100)," +
            "    SortId              INT,\n" +
            "    ManufacturerId      VARCHAR (100),\n" +
            "    BrandId             VARCHAR (100),\n" +
            "    Multiplicity        INT\n" +
            ");";

    /**
     * Fills ProductsLevel from the product tree in one INSERT ... SELECT. It neither creates nor
     * clears ProductsLevel first, so the table must already exist, and rows already holding the
     * same ExtProductID make the insert fail. Any exception goes to ErrorHandler and is not
     * rethrown, and the method returns nothing, so callers get no sign of failure.
     */
    public static void create_products_level_table(){
       try{
           // l1 is every root product, meaning ParentExtID is NULL or ''. Each left join l2 to l10
           // adds one child level, so each result row is one root-to-leaf path of at most ten
           // levels, and branches multiply rows. CASE checks l10 down to l1 and takes the deepest
           // ExtID whose NestingLevel is 255, or NULL if none is. NameName joins all ten names
           // with '-', and ifnull turns missing levels into '', so there are always nine dashes.
           // Example: root Drinks with a level-255 child Juice and nothing below yields Juice's
           // ExtID and 'Drinks-Juice--------'.
           String addRowsInsert = "INSERT INTO ProductsLevel (ExtProductID, NameName)\n" +
                    		"select case \n" +
                    		"   when l10.NestingLevel=255 then l10.ExtID\n" +
                    		"   when l9.NestingLevel=255 then l9.ExtID\n" +
                    		"   when l8.NestingLevel=255 then l8.ExtID\n" +
                    		"   when l7.NestingLevel=255 then l7.ExtID\n" +
                    		"   when l6.NestingLevel=255 then l6.ExtID\n" +
                    		"   when l5.NestingLevel=255 then l5.ExtID\n" +
                    		"   when l4.NestingLevel=255 then l4.ExtID\n" +
                    		"   when l3.NestingLevel=255 then l3.ExtID\n" +
                    		"   when l2.NestingLevel=255 then l2.ExtID\n" +
                    		"   when l1.NestingLevel=255 then l1.ExtID\n" +
                    		"    end \n" +
                    		"    \n" +
                    		" ExtID,(ifnull(l1.Name,'')||'-'||ifnull(l2.Name,'')||'-'||ifnull(l3.Name,'')||'-'||ifnull(l4.Name,'')||'-'||ifnull(l5.Name,'')||'-'||\n" +
                    		"       ifnull(l6.Name,'')||'-'||ifnull(l7.Name,'')||'-'||ifnull(l8.Name,'')||'-'||ifnull(l9.Name,'')||'-'||ifnull(l10.Name,'')) as NameName \n" +
                    		"       \n" +
                    		"from (select ExtID, Name, ParentExtID, NestingLevel from Products  where ParentExtID IS NULL OR (Products.ParentExtID='')) l1\n" +
                    		"    \n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l2  on l2.ParentExtID  = l1.ExtID  \n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l3  on l3.ParentExtID  = l2.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l4  on l4.ParentExtID  = l3.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l5  on l5.ParentExtID  = l4.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l6  on l6.ParentExtID  = l5.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l7  on l7.ParentExtID  = l6.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l8  on l8.ParentExtID  = l7.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l9  on l9.ParentExtID  = l8.ExtID\n" +
                    		"  left join (select ExtID, Name, ParentExtID, NestingLevel from Products) l10 on l10.ParentExtID = l9.ExtID;\n";
           // Runs through the Db singleton instead of execScript, and the string holds a single
           // statement. The query needs Products columns ExtID, Name, ParentExtID and
           // NestingLevel. If two paths resolve to the same ExtID, for example a level-255 product
           // with several children, the ProductsLevel key rejects the second row and SQLite backs
           // out the whole statement.
           Db.getInstance().execSQL(addRowsInsert);
       } catch (Exception e) {
           // Reports the failure under the given label and swallows it; ProductsLevel keeps
           // whatever it held before the statement.
           ErrorHandler.catchError("Exception in create ProductLevelTable)", e);
       }
    }

    /**
     * Photo path and EAN per product, keyed by PExtID, plus index photoP_idx. These are two
     * statements, so createRenbevioDatabase runs this string through execScript. PhotoPath is
     * declared VARCHAR(300), which SQLite does not check.
     */
    private static final String CREATE_PRODUCTS_PHOTO_TABLE = "CREATE TABLE ProductsPhotos "+
                                                                                                               "( PExtID VARCHAR(100) PRIMARY KEY"+
                                                                                                               ", EAN VARCHAR(100)"+
                                                                                                               ", PhotoPath VARCHAR(300)); "+
                                                                                                               "CREATE INDEX photoP_idx ON ProductsPhotos(PExtID);";

    /**
     * Two-column ContractHeaders layout with no key. createRenbevioDatabase builds ContractHeaders
     * from CREATE_TABLE_CONTRACT_HEADERS, whose DROP IF EXISTS would also remove a table created
     * from this string.
     */
    public static final String CREATE_CONTRACT_HEADER_TABLE ="CREATE TABLE ContractHeaders "+
                                                        "( ExtID VARCHAR(100), "+
                                                        "Name VARCHAR(100));";

        	/**
        	 * Contact persons keyed by ExtID and tied to a required TwinID. Sent defaults to 1
        	 * here, unlike the 0 default most tables in this class give Sent, so a contact
        	 * inserted without an explicit Sent value starts at 1.
        	 */
        	private static final String CREATE_CONTACTS_TABLE = "CREATE TABLE Contacts "+
        		    "( ExtID VARCHAR(100) PRIMARY KEY"+
        		    ", TwinID VARCHAR(100) NOT NULL"+
        		    ", FIO VARCHAR(100)"+
        		    ", Position VARCHAR(100) "+
        		    ", Phone VARCHAR(100)"+
        		    ", Email VARCHAR(100)"+
        		    ", Comments VARCHAR(100)"+
                    ",  [Sent] SMALLINT DEFAULT(1) );";

        	/**
        	 * Sales channels keyed by a required ID, with a TimeInTT integer. PointsOfSale has its
        	 * own ChannelSaleID and TimeInTT columns.
        	 */
        	private static final String CREATE_CHANNEL_SALES_TABLE = "CREATE TABLE ChannelSales "+
        		    "( ID VARCHAR(100) NOT NULL PRIMARY KEY"+
        		    ", Name VARCHAR(100)"+
        		    ", TimeInTT INT);";


            /**
             * User record with names, guid, employee id, login, password, firm, role, phone,
             * schema and subject fields. There is no key, so nothing here limits the table to one
             * row or one row per login. RoleID defaults to ''.
             */
            private static final String CREATE_USER_TABLE = "CREATE TABLE [Users] ([UserName] varchar(100)," +
            		                                        "[UserGuid] varchar(100),"+
                                                            " EmployeeID varchar(100),"+
                                                            " [Login] varchar(100),"+
                                                            " [FirmName] varchar(100),"+
                                                            " [RoleName] varchar(1000), " +
                                                            "[Password] varchar(100), " +
                                                            "[RoleID]  VARCHAR (1000) DEFAULT '', " +
                                                            "[Phone] varchar(100), " +
                                                            "[SchemaName] varchar(100), " +
                                                            "[subjectId] varchar(100));";

        	/**
        	 * Route plan rows, each naming a point of sale (TTExtID, required) and a RouteDate
        	 * (required), with TTSortID for ordering. ID is an AUTOINCREMENT rowid, so ids are not
        	 * reused after deletes. Visited defaults to 0 and Sync to 1 when an insert omits them.
        	 * Nothing stops the same point from appearing twice on one date.
        	 */
        	private static final String CREATE_ROUTE_TABLE = "CREATE TABLE [SalerRoutes] " +
        											"([ID] INTEGER PRIMARY KEY  AUTOINCREMENT," +
        											" [TimeOnPoint] smallint, " +
        											"[ArrivalTime] TIME , " +
        											"[DepartureTime]  TIME ," +
        											" [TTExtID] varchar(100) NOT NULL, " +
        											"[RouteDate]  DATETIME  NOT NULL, " +
        											"[TTSortID] SMALLINT , " +
        											"[Visited] SMALLINT DEFAULT(0) , " +
                                                    "[Sync] INTEGER DEFAULT 1); ";

            /**
             * Money collections keyed by a required text ID. CollectSum is MONEY and CollectDate
             * is DATE, both NUMERIC affinity. Sent defaults to 0, so new rows start at 0. The
             * invoice, client, point and employee ids are plain columns without foreign keys.
             */
            private static final String CREATE_COLLECT_MONEY_TABLE = "CREATE TABLE CollectMoney " +
        																"([ID] VARCHAR(100) NOT NULL PRIMARY KEY, " +
        																"[CollectDate] DATE, " +
        																"[CollectSum] MONEY, " +
        																"[Comments] VARCHAR(10000), " +
        																"[InvoiceID] VARCHAR(100), " +
        																"[ClientExtID] VARCHAR(100), " +
        																"[TTExtID] VARCHAR(100), " +
        																"[EmployeeExtID] VARCHAR(100),  " +
        																"[Sent] SMALLINT DEFAULT(0)); ";

    /**
     * Drops and rebuilds BatLog, so earlier battery records are lost each time this string runs.
     * The key (visit_id, isFinishVis) allows one row per visit for each isFinishVis value, and a
     * second insert of the same pair fails. Neither key column is NOT NULL, and SQLite treats
     * NULLs in such a key as distinct, so rows with NULL parts do not collide. time is required.
     */
    public static final String CREATE_BATTERY_LOGING_TABLE = "DROP TABLE IF EXISTS BatLog; " +
            "CREATE TABLE [BatLog] ( " +
            "[model_phone] varchar(10000), " +
            "[time] DATETIME NOT NULL , " +
            "[user_id] varchar(100), " +
            "[cheme] varchar(10), " +
            "[visit_id] varchar(100), " +
            "[capacity]  DECIMAL(18,15),   " +
            "[battery_level] DECIMAL(18,15), " +
            "[sent] SMALLINT DEFAULT(0), " +
            "[isFinishVis] SMALLINT,[battery_heath]  varchar(100) , " +
            "PRIMARY KEY (visit_id, isFinishVis))";

    /**
     * File records keyed by ExtID, with FilePath both required and UNIQUE, so one path cannot be
     * registered twice under different ExtIDs. TypeID is NOT NULL with DEFAULT 2, so an insert
     * that omits it gets 2 instead of failing. Sent, SentAzure, resCopy, Direction, Series and
     * StatusOnlineRecognition default to 0. LastMod is DOUBLE (REAL) while AddDate is DATETIME
     * (NUMERIC).
     */
    private static final String CREATE_FILES_TABLE = "CREATE TABLE [Files] ( " +
                                                        "ExtID VARCHAR(100) PRIMARY KEY NOT NULL, " +
                                                        "[FilePath] VARCHAR (4000) NOT NULL UNIQUE , " +
                                                        "[FileDescr] VARCHAR (100), " +
                                                        "[QuestionID] VARCHAR (100)," +
                                                        "[QuestionAnswerID] VARCHAR (100), " +
                                                        "[LastMod]  DOUBLE, " +
                                                        "[VisitID] VARCHAR (100), " +
                                                        "[Sent] smallint DEFAULT(0), " +
                                                        "[SentAzure] smallint DEFAULT(0), " +
                                                        "[TypeID] smallint NOT NULL DEFAULT(2), " +
                                                        "[resCopy] SMALLINT DEFAULT(0), " +
                                                        "[AddDate] DATETIME, " +
                                                        "[Points] VARCHAR (100), " +
                                                        "[SeriesIndent]  REAL, " +
                                                        "[Direction]  INTEGER DEFAULT(0), " +
                                                        "[Series]  INTEGER DEFAULT(0), " +
                                                        "[SerialNumber]  INTEGER, " +
                                                        "[StatusOnlineRecognition] INTEGER DEFAULT(0)" +
                                                    ");";

    /**
     * Dropped and recreated, so existing rows are lost. The key (pAid, filePath) allows one row
     * per path for each pAid, so the same file path may belong to several pAid values. type is NOT
     * NULL and defaults to 0, as do sent and sentAzure. The leading space before DROP just stays
     * in the first split piece, where SQLite skips it.
     */
    public static final String CREATE_PA_FILES_TABLE = " DROP TABLE IF EXISTS FilesPA; " +
            "CREATE TABLE [FilesPA] ( " +
            "extID VARCHAR(100) NOT NULL, " +
            " pAid VARCHAR(100) NOT NULL, " +
            "[filePath] VARCHAR (4000) NOT NULL , " +
            "[azurePath] VARCHAR (4000) , " +
            "[sent] smallint DEFAULT(0), " +
            "[type] smallint NOT NULL DEFAULT(0), " +
            "[sentAzure] smallint DEFAULT(0) , " +
            "PRIMARY KEY (pAid,filePath));";

    /**
     * Recreated empty each run. The key is (ExtID, questItemId, FilePath), and all three are NOT
     * NULL. Load is NOT NULL with default 0, and begDate is NOT NULL REAL with no default, so
     * every insert must supply begDate.
     */
    public static final String CREATE_LAST_FILES_TABLE = "DROP TABLE IF EXISTS LastAnswerFiles; " +
            "CREATE TABLE [LastAnswerFiles] (" +
            " [ExtID] TEXT NOT NULL, " +
            "[FilePath] TEXT NOT NULL , " +
            "[questItemId] TEXT NOT NULL , " +
            "[Load] INTEGER NOT NULL DEFAULT(0), " +
            "[begDate] REAL NOT NULL, " +
            " PRIMARY KEY ([ExtID], [questItemId], [FilePath]))";

    /**
     * GPS check records, recreated empty each run. id is an AUTOINCREMENT rowid, so ids rise and
     * are not reused, and time is the only other NOT NULL column. The device, server and satellite
     * times are varchar text and compare as strings, while time is DATETIME. The point-of-sale
     * coordinates and distance sit beside the measured ones. sent defaults to 0.
     */
    public static final String CREATE_GPS_LOGING_TABLE = "DROP TABLE IF EXISTS GPSLog; " +
                                                            "CREATE TABLE [GPSLog] " +
                                                            "([id] INTEGER PRIMARY KEY  AUTOINCREMENT, " +
                                                            "[extid] varchar(100), " +
                                                            "[statusMessage] varchar(100), " +
                                                            "[begDeviceDateTime] varchar(100), " +
                                                            "[endDeviceDateTime] varchar(100), " +
                                                            "[serverDateTime] varchar(100), " +
                                                            "[satelliteDateTime] varchar(100) , " +
                                                            "[model_phone] varchar(10000), " +
                                                            "[time] DATETIME NOT NULL , " +
                                                            "[user_id] varchar(100), " +
                                                            "[cheme] varchar(10), " +
                                                            "[visit_id] varchar(100), " +
                                                            "[accuracy_mode] SMALLINT, " +
                                                            "[accuracy_met] SMALLINT, " +
                                                            "[status] SMALLINT, " +
                                                            "[gps_type] SMALLINT,  " +
                                                            " [latitude] DECIMAL(18,15), " +
                                                            "[longitude] DECIMAL(18,15), " +
                                                            "[tt_latitude] DECIMAL(18,15), " +
                                                            "[tt_longitude] DECIMAL(18,15), " +
                                                            "[distance] DECIMAL(18,15), " +
                                                            "[sent] SMALLINT DEFAULT(0), " +
                                                            "[isFinishVis] SMALLINT, " +
                                                            "[tt_id] varchar(100)," +
                                                            "[tt_name]  varchar(1000));";

    /**
     * Background location events keyed by a required text id, dropped and recreated each run.
     * stageId and stepId are SMALLINT (INTEGER affinity), and sent starts at 0. The DROP and
     * CREATE share one string, so it has to be split by execScript.
     */
    public static final String CREATE_GPS_LOGING_FOREGROUND = "DROP TABLE IF EXISTS GPSBackgroundLogs;  CREATE TABLE [GPSBackgroundLogs] " +
                                                                "([id] varchar(100) PRIMARY KEY NOT NULL,  " +
                                                                "[eventDateTime] varchar(100), " +
                                                                "[serverDateTime] varchar(100), " +
                                                                "[visitId] varchar(100), " +
                                                                "[stageId] SMALLINT, " +
                                                                "[stepId] SMALLINT,  " +
                                                                "[eventLatitude] DECIMAL(18,15), " +
                                                                "[eventLongitude] DECIMAL(18,15), " +
                                                                "[sent] SMALLINT DEFAULT(0));";

    /**
     * Equipment quantity per point, defaulting to 0. There is no key, so one salePointExtId can
     * occur in several rows. The table is recreated empty each run.
     */
    public static final String CREATE_EQPOINTS_TABLE = "DROP TABLE IF EXISTS QuantityBySalePoints; " +
                                                                "CREATE TABLE QuantityBySalePoints  " +
                                                                "([salePointExtId] VARCHAR(100),  " +
                                                                "[equipmentQuantity] SMALLINT DEFAULT(0));";


    /**
     * Name/Value pairs keyed by a required Name, so each setting exists once, and writing an
     * existing name takes an UPDATE or a REPLACE. The CREATE has no IF NOT EXISTS and succeeds
     * only because DROP_SETTINGS_TABLE runs just before it.
     */
    private static final String CREATE_SETTINGS_TABLE = "CREATE TABLE Settings "+
                                                            "( Name VARCHAR (100) PRIMARY KEY NOT NULL , "+
                                                            "Value VARCHAR (100), "+
                                                            "Descript VARCHAR (100) "+
                                                            ");";

    /**
     * Run right before CREATE_SETTINGS_TABLE so that the CREATE never meets an existing table. It
     * also wipes every stored setting each time createRenbevioDatabase runs.
     */
    private static final String DROP_SETTINGS_TABLE = "DROP TABLE IF EXISTS Settings;";

    /**
     * Creates Stages and seeds six rows with IDs 1, 2, 4, 8, 16 and 32 and Russian names for route
     * preparation, route, visit preparation, visit, visit results and route results. Done and
     * InProgress default to 0 for the seeds. No key is declared and the CREATE has no IF NOT
     * EXISTS, so on an existing table the CREATE fails, execScript stops, and the seeds are not
     * added a second time.
     */
    private static final String CREATE_STAGES = "CREATE TABLE Stages "+
                                            "(ID BIGINT NOT NULL, "+
                                            "Name VARCHAR(100) NOT NULL, " +
                                            " [Done] SMALLINT DEFAULT(0), " +
                                            " [InProgress] SMALLINT DEFAULT(0)" +
                                            "); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (1, 'Подготовка к маршруту'); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (2, 'Маршрут'); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (4, 'Подготовка к визиту'); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (8, 'Визит'); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (16, 'Итоги визита'); " +
                                            "INSERT INTO Stages (ID, Name) VALUES (32, 'Итоги маршрута') ";

        	/**
        	 * Step definitions tied to a StageID, with an optional QuestHeaderID. IsObligatory and
        	 * SortID are required, and Done defaults to 0. StepID is not a key, so duplicate
        	 * StepIDs are accepted. StepsTemp, built in createRenbevioDatabase, has the same
        	 * columns.
        	 */
        	private static final String CREATE_STEPS = "CREATE TABLE Steps "+
                                                            "(StepID VARCHAR(100) NOT NULL, "+
                                                            "StageID BIGINT NOT NULL, "+
                                                            "Name VARCHAR(100) NOT NULL, "+
                                                            "QuestHeaderID VARCHAR(100), "+
                                                            "QuestType SMALLINT,  "+
                                                            "IsObligatory INT NOT NULL, "+
                                                            "SortID INT NOT NULL, "+
                                                            "[Done] SMALLINT DEFAULT(0)" +
                                                            ");";

            /**
             * Saved order headers keyed by ID. TwinID, EmployeeExtID, CreateDate, DocDate,
             * DelayLimit, the four sums, WarehouseExtID and both delivery times are NOT NULL, so
             * an insert missing any of them fails. ExtStatus defaults to '', and Sent and
             * IsPromoOrder default to 0. TempOrderHeaders has the same core columns with no
             * constraints and without ExtStatus, Sent, IsPromoOrder or the paired-id columns.
             */
            public static final String CREATE_ORDER_HEADERS_TABLE = "CREATE TABLE OrderHeaders " +
            														"(ID VARCHAR(100) PRIMARY KEY, " +
            														"Code VARCHAR(100), " +
            														"DocTypeID VARCHAR(100), " +
            														"TwinID  VARCHAR(100)  NOT NULL, " +
            														"EmployeeExtID VARCHAR(100) NOT NULL, " +
            														"CreateDate DATETIME NOT NULL, " +
            														"DocDate  DATETIME NOT NULL, " +
            														"UploadDate DATETIME, " +
            														"DelayLimit SMALLINT NOT NULL, " +
            														"DocSum MONEY NOT NULL, " +
            														"DocTaxSum MONEY NOT NULL, " +
            														"TotalSum MONEY NOT NULL, " +
            														"PrepSum MONEY NOT NULL, " +
            														"PriceHeaderExtID VARCHAR(100), " +
            														"Comments VARCHAR(100), " +
            														"RGB CHAR(1), " +
            														"Payment CHAR(1), " +
            														"VisitID VARCHAR(100), " +
            														"WarehouseExtID VARCHAR(100) NOT NULL, " +
            														"PromoDiscountSum MONEY, " +
            														"DeliveryTimeFrom TIME NOT NULL, " +
            														"DeliveryTimeTo TIME NOT NULL, " +
            														"ContactExtID VARCHAR(100), " +
                                                                    "ExtStatus VARCHAR(100) DEFAULT (''), " +
                                                                    "[Sent] SMALLINT DEFAULT(0), " +
                                                                    "[idPairedOrderOtherForm] VARCHAR(100), " +
                                                                    "[idPairedRemnantDocument] VARCHAR(100), " +
                                                                    "[pairedPromoOrderId] VARCHAR(100)," +
                                                                    "[IsPromoOrder] INT DEFAULT(0) NOT NULL," +
                                                                    "[OrderPaymentFormId] TEXT," +
                                                                    "[contractId] TEXT" +
                                                                    ");";

            /**
             * Order lines keyed by ID. OrderHeaderID is optional text without a foreign key, so
             * deleting a header leaves its lines in place. Quantity, Price and Discount are
             * required, and Discount is MONEY like Price. Sent defaults to 0 and TradePromoReason
             * is a nullable integer.
             */
            public static final String CREATE_ORDER_ITEMS_NEW_TABLE = "CREATE TABLE OrderItems " +
            												"(ID VARCHAR(100) PRIMARY KEY, " +
            												"OrderHeaderID VARCHAR(100), " +
            												"ProductExtID  VARCHAR(100), " +
            												"Quantity FLOAT NOT NULL, " +
            												"Price MONEY NOT NULL, " +
            												"Discount MONEY NOT NULL, " +
            												"PromoActionId VARCHAR(100), " +
                                                            "[Sent] SMALLINT DEFAULT(0)," +
                                                            "[TradePromoReason] INT" +
                                                            ");";

            /**
             * Dropped and recreated each run. id is an AUTOINCREMENT rowid and extId a separate
             * text id. isDefault is NOT NULL with no default, so every insert must set it.
             */
            public static final String CREATE_ORDER_PAYMENT_FORM_TABLE = "DROP TABLE IF EXISTS OrderPaymentForm;  \n" +
                    "CREATE TABLE IF NOT EXISTS `OrderPaymentForm` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`extId` TEXT, " +
                    "`name` TEXT, " +
                    "`description` TEXT, " +
                    "`isDefault` INTEGER NOT NULL)";

            /**
             * One recommended Quantity per TwinId and ProductId; the pair key rejects duplicates.
             * The table is recreated empty each run.
             */
            public static final String CREATE_RECOMMENDED_ORDER_TABLE ="DROP TABLE IF EXISTS RecommendedOrders; " +
                                                                        "CREATE TABLE [RecommendedOrders] (\n" +
                                                                        "    [TwinId]     VARCHAR(100),\n" +
                                                                        "    [ProductId]  VARCHAR(100),\n" +
                                                                        "    [Quantity]   FLOAT,\n" +
                                                                        "    PRIMARY KEY ([TwinId], [ProductId]));";

            /**
             * Set of products per point (PosId). The pair key keeps each product once per point,
             * and the table is recreated empty each run.
             */
            public static final String CREATE_PRODUCT_OF_SALES_CHANNEL_TABLE ="DROP TABLE IF EXISTS ProductForTtByChannel; " +
                                                                               "CREATE TABLE [ProductForTtByChannel] (\n [PosId] VARCHAR(100) , \n [ProductID] VARCHAR(100) , \n PRIMARY KEY (PosId, ProductID))";

            /**
             * Document headers keyed by id, with the twin, point and visit they belong to and two
             * paired form ids as optional text. Sent has no default, so it is NULL unless the
             * insert sets it.
             */
            public static final String CREATE_REMNANT_DOCUMENTS_TABLE = "DROP TABLE IF EXISTS RemnantDocuments; " +
                                                                            "CREATE TABLE [RemnantDocuments] (\n" +
                                                                            "[id] VARCHAR (100) , \n" +
                                                                            "[DocTypeID] VARCHAR (100) , \n" +
                                                                            "[CreateDate] DATETIME , \n" +
                                                                            "[TwinId] VARCHAR(100) , \n" +
                                                                            "[TtExtId] VARCHAR(100) , \n" +
                                                                            "[VisitID] VARCHAR (100), \n" +
                                                                            "[Comment] VARCHAR (255), \n" +
                                                                            "[Sent] SMALLINT, \n" +
                                                                            "[idPairedOrderFirstForm] VARCHAR(100), \n" +
                                                                            "[idPairedOrderSecondForm] VARCHAR(100), \n" +
                                                                            "PRIMARY KEY (id))";

            /**
             * Lines of a remnant document: one Quantity per RemnantDocID and ProductId, enforced
             * by the pair key. Sent has no default and stays NULL unless set.
             */
            public static final String CREATE_REMNANT_DOCUMENTS_DETAILS_TABLE = "DROP TABLE IF EXISTS RemnantDocumentsDetails; " +
                                                                                    "CREATE TABLE [RemnantDocumentsDetails] (\n " +
                                                                                    "[RemnantDocID] VARCHAR (100) , \n " +
                                                                                    "[ProductId] VARCHAR (100) , \n " +
                                                                                    "[Quantity] FLOAT , \n " +
                                                                                    "[Sent] SMALLINT, \n " +
                                                                                    "PRIMARY KEY ([RemnantDocID], [ProductId]))";

            /**
             * Same header layout as RemnantDocuments without TtExtId and the paired ids, plus a
             * Contact text column. Recreated empty each run, and Sent again has no default.
             */
            public static final String CREATE_RETURN_DOCUMENTS_TABLE = "DROP TABLE IF EXISTS ReturnDocuments; " +
                                                                    "CREATE TABLE [ReturnDocuments] (\n" +
                                                                    " [id] VARCHAR (100) , \n" +
                                                                    " [DocTypeID] VARCHAR (100) , \n" +
                                                                    " [CreateDate] DATETIME , \n" +
                                                                    " [TwinId] VARCHAR(100) , \n" +
                                                                    " [VisitID] VARCHAR (100), \n" +
                                                                    " [Contact] VARCHAR (255), \n" +
                                                                    " [Comment] VARCHAR (255), \n" +
                                                                    " [Sent] SMALLINT, \n" +
                                                                    " PRIMARY KEY (id))";

            /**
             * Return lines keyed by (ReturnDocID, ProductId), allowing one quantity per product
             * per document. createRenbevioDatabase builds ReturnDocumentsDetails from
             * CREATE_RETURN_DOCUMENTS_DETAILS_TABLE_v2 instead.
             */
            public static final String CREATE_RETURN_DOCUMENTS_DETAILS_TABLE = "DROP TABLE IF EXISTS ReturnDocumentsDetails; " +
                                                                                "CREATE TABLE [ReturnDocumentsDetails] (\n " +
                                                                                "[ReturnDocID] VARCHAR (100) , \n " +
                                                                                "[ProductId] VARCHAR (100) , \n " +
                                                                                "[Quantity] FLOAT , \n " +
                                                                                "[Sent] SMALLINT, \n " +
                                                                                "PRIMARY KEY ([ReturnDocID], [ProductId]))";

            /**
             * Adds ReasonId to the row and to the key, so one product can appear several times in
             * a return document, once per reason. ReasonId is not NOT NULL, and SQLite treats
             * NULLs in a key as distinct, so rows with a NULL ReasonId do not collide with each
             * other.
             */
            public static final String CREATE_RETURN_DOCUMENTS_DETAILS_TABLE_v2 = "DROP TABLE IF EXISTS ReturnDocumentsDetails; " +
                                                                                    "CREATE TABLE [ReturnDocumentsDetails] (\n" +
                                                                                    " [ReturnDocID] VARCHAR (100) , \n " +
                                                                                     "[ProductId] VARCHAR (100) , \n " +
                                                                                     "[ReasonId] INT,\n " +
                                                                                     "[Quantity] FLOAT , \n " +
                                                                                     "[Sent] SMALLINT,  PRIMARY KEY ([ReturnDocID], [ProductId], [ReasonId]))";

            /**
             * Reasons keyed by the integer id. The key is written as [ID] while the column is id;
             * this works because SQLite matches identifiers without regard to case.
             */
            public static final String CREATE_RETURN_REASON_TABLE = "DROP TABLE IF EXISTS ReturnReasons; \n" +
                                                                                    "CREATE TABLE ReturnReasons (" +
                                                                                    "id INTEGER NOT NULL, " +
                                                                                    "name TEXT," +
                                                                                    "abbreviation TEXT," +
                                                                                    "PRIMARY KEY ([ID]));";

        /**
         * Working copy of an order header with the core OrderHeaders columns but no key and no NOT
         * NULL. Incomplete rows are therefore accepted, and several rows may share one ID.
         */
        private static final String CREATE_TEMP_ORDER_HEADERS_TABLE = "CREATE TABLE TempOrderHeaders " +
        														"(ID VARCHAR(100), " +
        														"Code VARCHAR(100), " +
        														"DocTypeID VARCHAR(100), " +
        														"TwinID  VARCHAR(100), " +
        														"EmployeeExtID VARCHAR(100), " +
        														"CreateDate DATETIME, " +
        														"DocDate  DATETIME ," +
        														"UploadDate DATETIME, " +
        														"DelayLimit SMALLINT," +
        														"DocSum MONEY,  " +
        														"DocTaxSum MONEY,  " +
        														"TotalSum MONEY , " +
        														"PrepSum MONEY, " +
        														"PriceHeaderExtID VARCHAR(100), " +
        														"Comments VARCHAR(100)," +
        														"RGB CHAR(1), " +
        														"Payment CHAR(1), " +
        														"VisitID VARCHAR(100), " +
        														"WarehouseExtID  VARCHAR(100) ," +
        														" PromoDiscountSum MONEY, " +
        														"DeliveryTimeFrom TIME," +
        														" DeliveryTimeTo TIME, " +
        														"ContactExtID  VARCHAR(100)," +
                                                                "OrderPaymentFormId TEXT," +
                                                                "contractId TEXT" +
                                                                ");";

            /**
             * Working order lines with paired I/II columns for orders, prices, promo prices,
             * discounts, row sums and promo action ids, plus single Amount, Remnants and EAN
             * columns. ID is an AUTOINCREMENT rowid and UUID a separate text id. The GridColumns
             * rows seeded with SetID 2 name several of these columns in DbField, for example
             * OrdersI, PriceI and RowSumII.
             */
            public static final String CREATE_TEMP_ORDER_ITEMS_TABLE = "CREATE TABLE TempOrderItems " +
            														"( ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            														"UUID VARCHAR(100), " +
            														"OrderHeaderID VARCHAR(100) , " +
            														"Name VARCHAR(100), " +
            														"ProductExtID  VARCHAR(100), " +
            														"OrdersI Float, " +
            														" OrdersII Float, " +
                                                                    "Remnants Float, " +
            														"PriceI MONEY, " +
            														"PriceII MONEY, " +
            														"PricePromoI MONEY, " +
            														"PricePromoII MONEY, " +
            														"DiscountI DOUBLE, " +
            														"DiscountII DOUBLE, " +
            														"Amount FLOAT, " +
            														"RowSumI MONEY, " +
            														" RowSumII MONEY, " +
            														"EAN VARCHAR(100), " +
                                                                    "PromoActionIdI VARCHAR(100)," +
                                                                    "PromoActionIdII VARCHAR(100)," +
                                                                    "TradePromoReason INT); ";

            /**
             * Document types as ID/Name pairs with no key.
             */
            private static final String CREATE_TYPE_DOCS_TABLE = "CREATE TABLE DocTypes " +
            							"( ID VARCHAR(100)  " +
            							",Name VARCHAR (100));";


            /**
             * One row per sync attempt. SyncTime, SyncType and SyncUrl are required, and Bytes and
             * Result are optional. SyncUrl is declared VARCHAR(10000), a length SQLite does not
             * check.
             */
            private static final String CREATE_SYNC_LOG_TABLE = "CREATE TABLE [SyncLog] (" +
																"[SyncTime] DATETIME NOT NULL, " +
																"[SyncType] INT NOT NULL, " +
																"[SyncUrl] VARCHAR (10000) NOT NULL, " +
																"[Bytes] INT, " +
																"[Result] VARCHAR (100)" +
                                                                ");";

            /**
             * Rebuilds SyncTables and fills it with pairs of a SyncTypeID and a table name. Most
             * entries use type 1, while Clients and Files are also listed under 32 and 64. The
             * table has no key, so every INSERT adds a row. The whole string goes through
             * execScript, so a failing INSERT skips every INSERT after it.
             */
            public static final String CREATE_SYNCTABLES_TABLE = " DROP TABLE IF EXISTS SyncTables; " +
                    "CREATE TABLE SyncTables ( " +
                                                "SyncTypeID int , " +
                                                "SyncTableName varchar(100) " +
                                                ");" +
                                                "\n" +
            "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Visits');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderHeaders');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderItems');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'ProductsLevel');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Steps');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Stages');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'SalerRoutes');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestAnswers');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Files');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'SyncLog');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'VisitEndReasons');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Catmatch');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QItemPA');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'LastAnswers');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestHeaders');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'GPSLog');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'StorageFileChannelSales');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'StorageFileTT');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'StepsLogs');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'StorageFileQuestHeaders');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Invoices');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'FakeEvent');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Balances');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'GPSBackgroundLogs');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'ProductForTtByChannel');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'RemnantDocuments');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'RemnantDocumentsDetails');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderHeaders');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderItems');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'PersonalAssignments');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'FEMerchRating');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'LastOrderAndVisits');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'AttributesForMK');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (32, 'Clients');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (64, 'Clients');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (32, 'Files');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (64, 'Files');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Payments');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'UrgentActivity');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'QuestItemsUrgent');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OnlineRecognitionStatus');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'ResultOnlineRecognition');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderPaymentForm');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'VisitIDsTypes');\n" +
                    "INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'Licenses')";

            /**
             * Service list keyed by (Name, SyncTypeID), so a service name can be registered once
             * per sync type. QueryOrder is required and defaults to 0, retrofitSync defaults to 0,
             * and SyncStatus defaults to NULL. The table is recreated empty each run.
             */
            public static final String CREATE_SYNCSERVICE_TABLE = "DROP TABLE IF EXISTS SyncServices; " +
                                                                    "CREATE TABLE SyncServices (" +
                                                                            "Name VARCHAR (100) NOT NULL," +
                                                                            "Url VARCHAR (100) NOT NULL, " +
                                                                            "SyncTypeID smallint NOT NULL, " +
                                                                            "QueryOrder INTEGER DEFAULT 0 NOT NULL, " +
                                                                            "retrofitSync INTEGER DEFAULT 0, " +
                                                                            "SyncStatus INTEGER, " +
                                                                            "PRIMARY KEY (Name, SyncTypeID));";

            /**
             * Visits keyed by ID. BegDate and EndDate are both NOT NULL, so a visit row needs an
             * end value at insert time. Active defaults to 1; GPSMatched, resCopy,
             * updateSalePointCoordinates and Sent default to 0; UploadDate defaults explicitly to
             * NULL. Coordinates are DECIMAL (NUMERIC affinity) and battery levels are DOUBLE
             * (REAL).
             */
            public static final String CREATE_VISITS_TABLE_NEW = "CREATE TABLE Visits" +
            													" ( ID VARCHAR(100) PRIMARY KEY," +
            													" TTExtID VARCHAR(100)," +
            													" EmployeeExtID VARCHAR(100)," +
            													" BegDate DATETIME NOT NULL," +
            													" EndDate DATETIME NOT NULL, " +
            													"VisitEndReasonID VARCHAR(100), " +
            													"VisitTypeMS INTEGER, " +
            													"UploadDate DATETIME DEFAULT NULL," +
            													" SessionID VARCHAR(100), " +
            													"[GPSMatched]  SMALLINT DEFAULT(0), " +
            													"Start_latitude DECIMAL(18,15), " +
            													"Start_longitude DECIMAL(18,15),Finish_latitude DECIMAL(18,15), " +
            													"TimeInRoad INT, " +
            													"Finish_longitude DECIMAL(18,15)" +
            													", [Active] SMALLINT DEFAULT(1)" +
                                                                ", [StartBatteryLevel] DOUBLE" +
                                                                ", [EndBatteryLevel] DOUBLE" +
                                                                ", [resCopy] SMALLINT DEFAULT(0)" +
                                                                ", [updateSalePointCoordinates] SMALLINT DEFAULT(0)" +
                                                                ", [Sent] SMALLINT DEFAULT(0)" +
                                                                ");";

            /**
             * ID with a required Name. ID is not a key, so duplicates are accepted.
             */
            private static final String CREATE_VISIT_END_REASONS_TABLE = "CREATE TABLE VisitEndReasons " +
            															"(ID VARCHAR(100), " +
            															"Name VARCHAR(100) NOT NULL);";

            /**
             * Role id/name pairs keyed by id, recreated empty each run.
             */
            public static final String CREATE_WEBROLES_TABLE = "DROP TABLE IF EXISTS WebRoles; " +
                                                                "CREATE TABLE WebRoles (" +
                                                                    "id VARCHAR(100) PRIMARY KEY , " +
                                                                    "name VARCHAR (100));";

            /**
             * Per-sync log entries where sent and inProgress default to 0. There is no key, so
             * several rows may share a syncGuid. Declared sizes such as VARCHAR(5) for schemaName
             * or VARCHAR(17) for imei are not enforced by SQLite.
             */
            public static final String CREATE_SYNCLOGER_TABLE = "DROP TABLE IF EXISTS SyncLogger; " +
            													"CREATE TABLE SyncLogger  " +
            													"(syncGuid VARCHAR(40) , " +
            													" logId VARCHAR(100) , " +
            													"connectionType VARCHAR (50), " +
            													"userGuid VARCHAR(100) , " +
            													"deviceModel VARCHAR(100) , " +
            													"mobileClientVersion VARCHAR(100), " +
            													"imei VARCHAR(17) , " +
            													"login VARCHAR(100) , " +
            													"beginDate  DATETIME, " +
            													"status VARCHAR(512), " +
            													" userName VARCHAR(200), " +
            													"schemaName VARCHAR(5) , " +
            													" sent SMALLINT DEFAULT(0) , " +
                                                                "inProgress  SMALLINT DEFAULT(0)" +
            													");";

            /*Этапы*/
            private static final String CREATE_STEPS_LOG_TABLE = "CREATE TABLE StepsLogs " +
                                                                    "( [ID] VARCHAR(100) PRIMARY KEY NOT NULL, " +
                                                                    " [EmployeeExtID] VARCHAR(100), " +
                                                                    "[StageID] INT, " +
                                                                    "[StepID] VARCHAR(100), " +
                                                                    "[BegDateTime] DATETIME, " +
                                                                    "[EndDateTime] DATETIME, " +
                                                                    "[VisitID] VARCHAR (100),  " +
                                                                    "[InProgress] SMALLINT DEFAULT(0), " +
                                                                    " [ProductCategoryId]  VARCHAR (500), " +
                                                                    " [Sent] SMALLINT DEFAULT(0)," +
                                                                    " [isFake] SMALLINT DEFAULT(0))";

            /**
             * Recreated each run. iD is an AUTOINCREMENT rowid and extID the external id. Sums are
             * MONEY and dates DATETIME, both NUMERIC affinity. The GridColumns rows with SetID 4
             * name extID, invDate, invDelayDate, invSum, invDebSum, clientName and employeeName,
             * all columns of this table, in DbField.
             */
            public static final String CREATE_INVOICES_TABLE = "DROP TABLE IF EXISTS Invoices; " +
                                                                    "CREATE TABLE Invoices ( iD " +
                                                                    "INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                                    " extID VARCHAR(100), " +
                                                                    " docTypeID VARCHAR(100), " +
                                                                    "docStatusID VARCHAR(100), " +
                                                                    " contractHeaderExtID  VARCHAR(100), " +
                                                                    "invSum MONEY, invDebSum MONEY," +
                                                                    " invDate DATETIME, " +
                                                                    " invDelayDate DATETIME, " +
                                                                    "orderHeaderID VARCHAR(100), " +
                                                                    "employeeExtID VARCHAR(100), " +
                                                                    "tTExtID VARCHAR(100), " +
                                                                    " employeeName VARCHAR(100), " +
                                                                    " clientExtID VARCHAR(100), " +
                                                                    "clientName VARCHAR(100)" +
                                                                    ");";

            /**
             * Balance per employee, point, client and contract. The AUTOINCREMENT iD is the only
             * key, so several balances for the same combination can coexist. limitOverdue is
             * BOOLEAN, which SQLite stores with NUMERIC affinity. The table is dropped and
             * recreated each run.
             */
            public static final String CREATE_BALANCES_TABLE = "DROP TABLE IF EXISTS Balances;" +
                                                                "CREATE TABLE Balances (iD " +
                                                                "INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                                " employeeExtID VARCHAR(100), " +
                                                                " tTExtID VARCHAR(100), " +
                                                                "clientExtID VARCHAR(100), " +
                                                                " contractHeaderExtID  VARCHAR(100), " +
                                                                "balance MONEY, balanceOverdue MONEY," +
                                                                " balanceDate DATETIME, " +
                                                                "limitOverdue  BOOLEAN" +
                                                                ");";

            /**
             * Event rows per visit and employee with a numeric fakeEventId and a description
             * declared up to 4000 characters, which is not enforced. sent starts at 0. There is no
             * key, and the table is recreated empty each run.
             */
            public static final String CREATE_FAKEEVENT_TABLE = "DROP TABLE IF EXISTS FakeEvent; " +
                                                                "CREATE TABLE FakeEvent " +
                                                                " (visitId VARCHAR(100), " +
                                                                "employeeId VARCHAR(100), " +
                                                                "fakeEventId SMALLINT , " +
                                                                " eventDescription VARCHAR(4000), " +
                                                                "sent SMALLINT DEFAULT(0));";

            /**
             * Assignment types keyed by id with an isDefault flag. BOOLEAN has NUMERIC affinity,
             * so 0 or 1 is stored as a number. The string holds a DROP and a CREATE, so it needs
             * execScript.
             */
            public static final String CREATE_ASSGNMENTS_TYPES_TABLE = "DROP TABLE IF EXISTS AssignmentTypes; " +
                    "CREATE TABLE AssignmentTypes (id VARCHAR(100) PRIMARY KEY , name VARCHAR (100), isDefault BOOLEAN);";

          /*Задание*/
            private static final String CREATE_ASSIGNMENTS_TABLE = "CREATE TABLE [PersonalAssignments] ([id] varchar(100) PRIMARY KEY, [clientId] varchar(100), " +
                                                                    "            [tradePointId] varchar(100000) NOT NULL, " +
                                                                    "[title]  varchar(4000) NOT NULL, [description] varchar(10000), " +
                                                                    "            [startDate]  DATETIME  NOT NULL,  " +
                                                                    "[endDate]  DATETIME  NOT NULL, [createdBy] varchar(100) , [assignedTo] varchar(100), createdAt DATETIME, " +
                                                                    "            [status] varchar(100) , [createdByFio] varchar(100)," +
                                                                    "  [comment]  varchar(4000), " +
                                                                    "[executedTime]  DATETIME, [sent] SMALLINT DEFAULT(1), " +
                                                                    "[createFilesList] VARCHAR (5000) DEFAULT '' , " +
                                                                    " [execFilesList] varchar (5000) DEFAULT '', " +
                                                                    "[editable] SMALLINT DEFAULT(0), " +
                                                                    "[needPhotoReport] smallint DEFAULT(0), " +
                                                                    "[type]  varchar (100) DEFAULT '' , " +
                                                                    "[parentId]  VARCHAR (100) DEFAULT '' , " +
                                                                    "[toExec] SMALLINT DEFAULT(0)," +
                                                                    "[execUserFIO] varchar(100)  DEFAULT '', " +
                                                                    "[webRoleId]  varchar(100) DEFAULT '', " +
                                                                    " [execUserId] varchar(100)  DEFAULT '' , " +
                                                                    "[questAnswerId]  varchar (100), " +
                                                                    " [extID]  varchar(100), " +
                                                                    "[visitId]  varchar (100), " +
                                                                    "[source]  VARCHAR (100) , " +
                                                                    "[execFileLog]  VARCHAR (4000) , " +
                                                                    "[validateTime]  varchar (100) DEFAULT '', " +
                                                                    "[subjectId]  VARCHAR (100) DEFAULT '');";

            /**
             * Product groups keyed by ID, with ExtID as separate text, recreated empty each run.
             * CategoriesOfProducts below has the identical layout.
             */
            public static final String CREATE_GROUPS_OF_PRODUCTS_TABLE = "DROP TABLE IF EXISTS GroupsOfProducts;  \n" +
                                                                          "CREATE TABLE [GroupsOfProducts] ( \n" +
                                                                                        "[ID] VARCHAR(100), \n" +
                                                                                        "[ExtID] VARCHAR(100), \n" +
                                                                                        "[Name] VARCHAR (255),\n" +
                                                                                        "PRIMARY KEY ([ID]));";

            /**
             * Same three columns and key as GroupsOfProducts, recreated empty each run.
             */
            public static final String CREATE_CATEGORIES_OF_PRODUCTS_TABLE = "DROP TABLE IF EXISTS CategoriesOfProducts;  \n" +
                                                                        "CREATE TABLE [CategoriesOfProducts] ( \n" +
                                                                        "[ID] VARCHAR(100), \n" +
                                                                        "[ExtID] VARCHAR(100), \n" +
                                                                        "[Name] VARCHAR (255),\n" +
                                                                        "PRIMARY KEY ([ID]));";

            /**
             * Two text columns with no key. Recreated each run, so rows written earlier are lost.
             */
            public static final String CREATE_FINANCE_INFO_TABLE ="DROP TABLE IF EXISTS FinanceInfo;  \n" +
                                                                        "CREATE TABLE [FinanceInfo] (\n" +
                                                                        "[accountNumber] VARCHAR(100), \n" +
                                                                        "[taxCode] VARCHAR(100));";


            /**
             * Licenses keyed by id, with client and point ext ids and validFrom/validTill as
             * DATETIME (NUMERIC affinity). Recreated empty each run. Licenses is also listed in
             * SyncTables under type 1.
             */
            public static final String CREATE_LICENSES_TABLE = "DROP TABLE IF EXISTS Licenses; \n" +
                                                                        "CREATE TABLE Licenses (" +
                                                                        "id              VARCHAR(100)," +
                                                                        "extId           VARCHAR(100)," +
                                                                        "clientExtId     VARCHAR(100)," +
                                                                        "salePointExtId  VARCHAR(100)," +
                                                                        "descript        VARCHAR(255)," +
                                                                        "validFrom       DATETIME," +
                                                                        "validTill       DATETIME," +
                                                                        "PRIMARY KEY ([id]));";

            /**
             * Rating rows with an AUTOINCREMENT id, year and month, and result shares declared
             * DECIMAL(5,2). SQLite does not round those to two places; it stores them under
             * NUMERIC affinity as given. Training counts are integers and training subjects text.
             * The table is recreated each run.
             */
            public static final String RATING_TABLE = " DROP TABLE IF EXISTS FEMerchRating; " +
            		" CREATE TABLE [FEMerchRating] ([id] INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                        "[year] INTEGER , " +
                                                        "[month] INTEGER,  " +
                                                        "[fullName] VARCHAR(1000), " +
                                                        "[route] VARCHAR(1000), " +
                                                        "[storeCheckRes] DECIMAL(5,2), " +
                                                        "[personalAchievementRes] DECIMAL(5,2),  " +
                                                        "[initiativeRes] DECIMAL(5,2), " +
                                                        "[categoricalRes] DECIMAL(5,2), " +
                                                        "[otherRes] DECIMAL(5,2), " +
                                                        "[totalRes] DECIMAL(5,2),  " +
                                                        "[rating] INTEGER, " +
                                                        "[recTrainingCount] INTEGER, " +
                                                        "[trainingSubject] VARCHAR(1000),  " +
                                                        "[recTrainingPlanCount] INTEGER, " +
                                                        "[recTrainingDoneCount] INTEGER, " +
                                                        "[recTrainingRemainCount]INTEGER, " +
                                                        "[recTrainingRemainSubject] VARCHAR(1000)" +
                                                        " );";

            /**
             * Which price headers apply to each twin, with a DefaultPrice integer. The key allows
             * each header once per twin.
             */
            public static final String CREATE_PRICE_FOR_TWIN_TABLE = "DROP TABLE IF EXISTS PriceForTwins; " +
                                                                    "CREATE TABLE [PriceForTwins] (\n" +
                                                                    " [PriceHeaderID] VARCHAR (100) , \n " +
                                                                    "[TwinID] VARCHAR (100) , \n " +
                                                                    "[DefaultPrice] INT , \n " +
                                                                    "PRIMARY KEY ([PriceHeaderID], [TwinID]))";

            /**
             * Manufacturer names keyed by id. Brands and SubBrands below form a chain through
             * plain id columns without foreign keys.
             */
            public static final String CREATE_MANUFACTURER_TABLE = "DROP TABLE IF EXISTS Manufacturers; " +
                                                                    "CREATE TABLE [Manufacturers] (\n" +
                                                                    " [id] VARCHAR (100) , \n" +
                                                                    " [Name] VARCHAR (100) , \n" +
                                                                    " PRIMARY KEY ([id]))";

            /**
             * Brands keyed by id, each carrying a ManufacturerId. The Products table built by
             * UPDATE_PRODUCTS_TABLE stores BrandId and ManufacturerId too.
             */
            public static final String CREATE_BRANDS_TABLE = "DROP TABLE IF EXISTS Brands; " +
                                                                    "CREATE TABLE [Brands] (\n" +
                                                                    " [id] VARCHAR (100) , \n" +
                                                                    " [Name] VARCHAR (100) , \n" +
                                                                    " [ManufacturerId] VARCHAR (100) , \n" +
                                                                    " PRIMARY KEY ([id]))";

            /**
             * Sub-brands keyed by id, each carrying a BrandId. Products stores a SubBrandId.
             */
            public static final String CREATE_SUB_BRANDS_TABLE = "DROP TABLE IF EXISTS SubBrands; " +
                                                                    "CREATE TABLE [SubBrands] (\n" +
                                                                    " [id] VARCHAR (100) , \n" +
                                                                    " [Name] VARCHAR (100) , \n" +
                                                                    " [BrandId] VARCHAR (100) , \n" +
                                                                    " PRIMARY KEY ([id]))";

            /**
             * Status per id for a photoId. date and status are declared INT (INTEGER affinity), so
             * numeric values are kept as integers.
             */
            public static final String CREATE_ONLINE_RECOGNITION_STATUS_TABLE = "DROP TABLE IF EXISTS OnlineRecognitionStatus; " +
                                                                                    "CREATE TABLE OnlineRecognitionStatus (" +
                                                                                    "id          VARCHAR(100)," +
                                                                                    "photoId     VARCHAR(100)," +
                                                                                    "date        INT," +
                                                                                    "status      INT," +
                                                                                    "PRIMARY KEY ([id]));";

            /**
             * Recognition results keyed by id, each naming a photoId, a productId, an irProductId
             * and a name. All are text columns without foreign keys.
             */
            public static final String CREATE_ONLINE_RECOGNITION_RESULTS_TABLE = "DROP TABLE IF EXISTS ResultOnlineRecognition; " +
                                                                                    "CREATE TABLE ResultOnlineRecognition (" +
                                                                                    "id          VARCHAR(100)," +
                                                                                    "photoId     VARCHAR(100)," +
                                                                                    "productId   VARCHAR(100)," +
                                                                                    "name   VARCHAR(100)," +
                                                                                    "irProductId   VARCHAR(100)," +
                                                                                    "PRIMARY KEY ([id]));";

            /**
             * Payments keyed by id, with visit, client, invoice, contract, contact, balance and
             * point ids as plain text. amount is DOUBLE. sent has no default and stays NULL unless
             * set, while paymentType defaults to 0.
             */
            public static final String CREATE_TABLE_PAYMENTS = "DROP TABLE IF EXISTS Payments; \n" +
                                                                                    "CREATE TABLE [Payments] (\n" +
                                                                                    "[id] VARCHAR (100),\n" +
                                                                                    "[visitId] VARCHAR (100),\n" +
                                                                                    "[clientId] VARCHAR (100),\n" +
                                                                                    "[docInvoiceId] VARCHAR (100),\n" +
                                                                                    "[contractHeaderId] VARCHAR (100),\n" +
                                                                                    "[contactExtId] VARCHAR (100),\n" +
                                                                                    "[amount] DOUBLE,\n" +
                                                                                    "[comment] VARCHAR (255),\n" +
                                                                                    "[createDateTime] DATETIME,\n" +
                                                                                    "[balanceId] VARCHAR (100),\n" +
                                                                                    "[sent] INTEGER,\n" +
                                                                                    "[ttExtId] VARCHAR (100),\n" +
                                                                                    "[paymentType] INTEGER DEFAULT(0),\n" +
                                                                                    "PRIMARY KEY ([id]));";

            /**
             * Visit types with a required ID that is not a key. displayOnMC defaults to 1 and is
             * stored as a number under BOOLEAN's NUMERIC affinity. It is a single statement, but
             * createRenbevioDatabase sends it through execScript.
             */
            private static final String CREATE_VISIT_TYPES_TABLE = "CREATE TABLE VisitTypes " +
                        "(ID VARCHAR(100) NOT NULL, " +
                        "Name VARCHAR(100), " +
                        "[displayOnMC] Boolean DEFAULT(1));";

    /**
     * Group membership keyed by (groupId, ProductId, ttExtId), so a product can be in one group
     * for several points. channelId and retailerId are not part of the key. The key names
     * ProductId while the column is productId, which SQLite matches without regard to case.
     */
    public static final String CREATE_TABLE_PRODUCTS_IN_GROUPS = "DROP TABLE IF EXISTS ProductsInGroups; \n" +
            "CREATE TABLE [ProductsInGroups] (\n" +
            "[groupId] VARCHAR (100),\n" +
            "[productId] VARCHAR (100),\n" +
            "[channelId] VARCHAR (100),\n" +
            "[retailerId] VARCHAR (100),\n" +
            "[ttExtId] VARCHAR (100),\n" +
            "PRIMARY KEY ([groupId], [ProductId], [ttExtId]));";

    /**
     * Groups keyed by id with name, color, sortId and description. checkRemains is NOT NULL with
     * default 0, so inserts may omit it.
     */
    public static final String CREATE_TABLE_PRODUCT_GROUPS = "DROP TABLE IF EXISTS ProductGroups; \n" +
            "CREATE TABLE [ProductGroups] (\n" +
            "[id] TEXT NOT NULL,\n" +
            "[extId] TEXT,\n" +
            "[name] TEXT,\n" +
            "[color] TEXT,\n" +
            "[sortId] INTEGER,\n" +
            "[description] TEXT,\n" +
            "[checkRemains] INTEGER NOT NULL DEFAULT 0,\n" +
            "PRIMARY KEY ([Id]));";

    /**
     * Required order quantity (NeedOrder) per promo action and product. PromoActionId is BIGINT
     * here (INTEGER affinity) but VARCHAR in TradePromoBenefits and TradeTwinPromoActions. A join
     * between them still compares numerically, because SQLite applies numeric affinity to the text
     * side when one operand is numeric.
     */
    public static final String CREATE_TABLE_TRADE_PROMO_NEED_SET = "DROP TABLE IF EXISTS TradePromoNeedSets; \n" +
            "CREATE TABLE [TradePromoNeedSets] (\n" +
            "[PromoActionId] BIGINT,\n" +
            "[ProductId] VARCHAR (100),\n" +
            "[NeedOrder] DOUBLE,\n" +
            "PRIMARY KEY ([PromoActionId], [ProductId]));";

    /**
     * Promo actions keyed by id, written as [ID] in the key. Each has start and end dates, Type,
     * Priority, NeedBuy and TotalQnt thresholds, and GiftChoiseAbility defaulting to 0. shortName
     * is VARCHAR(40), like DiscountProgram.shortName.
     */
    public static final String CREATE_TABLE_TRADE_PROMO_ACTION = "DROP TABLE IF EXISTS TradePromoActions; \n" +
            "CREATE TABLE [TradePromoActions] (\n" +
            "[id] VARCHAR (100) ,\n" +
            "[Name] VARCHAR (100),\n" +
            "[Description] VARCHAR (100),\n" +
            "[StartDate] DATETIME,\n" +
            "[EndDate] DATETIME,\n" +
            "[ExtId] VARCHAR (100),\n" +
            "[Type] INTEGER,\n" +
            "[NeedBuy] FLOAT,\n" +
            "[Priority] INTEGER,\n" +
            "[TotalQnt] FLOAT,\n" +
            "[GiftChoiseAbility] INT DEFAULT(0),\n" +
            "[shortName] VARCHAR (40),\n" +
            "PRIMARY KEY ([ID]));";

        /**
         * Which promo actions apply to which twin; the pair key rejects duplicates.
         */
        public static final String CREATE_TABLE_TRADE_TWIN_PROMO_ACTION = "DROP TABLE IF EXISTS TradeTwinPromoActions; \n" +
                "CREATE TABLE [TradeTwinPromoActions] (\n" +
                "[PromoActionId] VARCHAR(100),\n" +
                "[TwinId] VARCHAR(100),\n" +
                "PRIMARY KEY ([PromoActionId], [TwinId]));";

    /**
     * Per action and product: Discount, GiftPrice and GiftQnt as DOUBLE, with one row per pair.
     */
    public static final String CREATE_TABLE_TRADE_PROMO_BENEFIT = "DROP TABLE IF EXISTS TradePromoBenefits; \n" +
            "CREATE TABLE [TradePromoBenefits] (\n" +
            "[PromoActionId] VARCHAR (100),\n" +
            "[ProductId] VARCHAR (100),\n" +
            "[Discount] DOUBLE,\n" +
            "[GiftPrice] DOUBLE,\n" +
            "[GiftQnt] DOUBLE,\n" +
            "PRIMARY KEY ([PromoActionId], [ProductId]));";

    /**
     * Last order and last visit dates per extId, stored as VARCHAR text so they sort as strings.
     * There is no key.
     */
    public static final String CREATE_TABLE_VISIT_ORDER_INFO = "DROP TABLE IF EXISTS LastOrderAndVisits; \n" +
            "CREATE TABLE [LastOrderAndVisits] (\n" +
            "[extId] VARCHAR (100),\n" +
            "[lastOrderDate] VARCHAR (100), [lastVisitDate] VARCHAR (100));";

    /**
     * Attribute values per point of sale with original and localized names and a sortId.
     * showInSalerRoutes defaults to 0. There is no key, so one attribute may be stored more than
     * once for a point.
     */
    public static final String CREATE_TABLE_POINT_ATTRIBUTES = "DROP TABLE IF EXISTS AttributesForMK; \n" +
            "CREATE TABLE [AttributesForMK] (\n" +
            "[attributeId] VARCHAR (100),\n" +
            "[salePointId] VARCHAR (100),\n" +
            "[value] VARCHAR (100),\n" +
            "[originalName] VARCHAR (100),\n" +
            "[localizedName] VARCHAR (100),\n" +
            "[sortId] INTEGER,\n" +
            "[showInSalerRoutes] INTEGER default 0);";

    /**
     * Drops any earlier ContractHeaders, including one built from CREATE_CONTRACT_HEADER_TABLE,
     * and creates the wider layout keyed by id. It holds the client, code, contract and validity
     * dates, form, payment delay, credit limit and isDefault.
     */
    public static final String CREATE_TABLE_CONTRACT_HEADERS = "DROP TABLE IF EXISTS ContractHeaders; \n" +
            "CREATE TABLE [ContractHeaders] (\n" +
            "[id] VARCHAR (100),\n" +
            "[clientExtId] VARCHAR (100),\n" +
            "[name] VARCHAR (100),\n" +
            "[code] VARCHAR (100),\n" +
            "[contractDate] DATETIME,\n" +
            "[validFrom] DATETIME,\n" +
            "[validTo] DATETIME,\n" +
            "[form] INTEGER,\n" +
            "[paymentDelay] INTEGER,\n" +
            "[creditLimit] DOUBLE,\n" +
            "[isDefault] INTEGER,\n" +
            "PRIMARY KEY ([id]));";

    /**
     * Links a contract to a price header over validFrom to validTo. Each row is keyed by its own
     * id, so a contract can have several periods.
     */
    public static final String CREATE_TABLE_CONTRACT_PRICES = "DROP TABLE IF EXISTS ContractPrices; \n" +
            "CREATE TABLE [ContractPrices] (\n" +
            "[id] VARCHAR (100),\n" +
            "[contractId] VARCHAR (100),\n" +
            "[priceHeaderId] VARCHAR (100),\n" +
            "[validFrom] DATETIME,\n" +
            "[validTo] DATETIME,\n" +
            "PRIMARY KEY ([id]));";

    /**
     * Units with an INT id, name and shortName, no key, dropped and recreated each run.
     */
    public static final String CREATE_TABLE_PRODUCT_UNITS = "DROP TABLE IF EXISTS ProductUnits; \n" +
            "CREATE TABLE [ProductUnits] (\n" +
            "[id] INT,\n" + "[name] VARCHAR (100), [shortName] VARCHAR (100));";

    // Runs a script of several statements separated by ';'; stops silently at the first failing statement
    public static synchronized void execScript(SQLiteDatabase db, String script) {
        // A single try wraps the whole loop. The first exception ends it, statements that already
        // ran keep their effect, and the caller's transaction goes on as if the script had
        // succeeded.
        try {
            // Splits on every ';', including one inside a quoted literal, so scripts passed here
            // must not contain ';' in data. String.split drops trailing empty pieces, so a final
            // ';' adds no extra statement. CREATE_STAGES gives seven pieces: the CREATE and six
            // INSERTs.
            String[] statements = script.split(";");
            // Runs the pieces in text order, so a DROP stays before its CREATE and a CREATE before
            // its INSERTs.
            for (String statement : statements) {
                // Each piece keeps its surrounding spaces and line breaks, which SQLite skips.
                // Every piece must be a complete statement by itself.
                db.execSQL(statement);
            }
        } catch (Exception e) {
            // Only printed, not rethrown and not logged under the app's log tag, so the caller
            // cannot tell that the script stopped early.
            e.printStackTrace();
        }
    }

    /**
     * Must run while the plain-CREATE tables do not yet exist. A direct CREATE TABLE on an
     * existing table throws, lands in the catch, and rolls back everything this call did. Scripts
     * with DROP IF EXISTS rebuild their tables empty, and Settings, GridColumns and Products are
     * also recreated.
     */
    public static void createRenbevioDatabase() {
        // Declared before the try so the finally can see it. It stays null if createDataBase or
        // getWritableDatabase throws, and then the finally skips endTransaction.
        SQLiteDatabase database = null;
        try {
            // Called on the Db singleton before asking it for a writable database.
            Db.getInstance().createDataBase();
            database = Db.getInstance().getWritableDatabase();
            // From here every statement belongs to one transaction. Nothing is committed until
            // setTransactionSuccessful and endTransaction, so if the process dies first, SQLite
            // discards the partial work.
            database.beginTransaction();

            // SyncTables and SyncServices come first; both scripts drop their table before
            // creating it.
            execScript(database, CREATE_SYNCTABLES_TABLE);
            execScript(database, CREATE_SYNCSERVICE_TABLE);
            // Styles is created with no DROP in front. On a database that already has it, the
            // CREATE fails inside execScript, the three seed rows are skipped, and the transaction
            // carries on. The seeds use StyleIDs 1 to 3, and no key is declared.
            execScript(database, "CREATE TABLE Styles " +
                    "( StyleID [BIGINT] NOT NULL, " +
                    "StyleName [NVARCHAR] (50) NULL, " +
                    "Font [NVARCHAR] (30) NULL, " +
                    "FontStyle [SMALLINT] NULL, " +
                    "FontColor [INT] NULL, " +
                    "BackgroundColor [INT] NULL, " +
                    "ImageIndex [SMALLINT] NULL, " +
                    "PaintPriority [SMALLINT] NULL " +
                    ");\n" +
                    "INSERT INTO Styles (StyleID, StyleName, Font, FontStyle, FontColor, BackgroundColor, ImageIndex, PaintPriority) VALUES (1, 'Style Инициативы', 'Arial', 0, -15990784, -2752539, NULL, 4);\n" +
                    " INSERT INTO Styles (StyleID, StyleName, Font, FontStyle, FontColor, BackgroundColor, ImageIndex, PaintPriority) VALUES (2, 'Style Новинки', 'Arial', 0, -15990784, -2752539, NULL, 4);\n" +
                    "INSERT INTO Styles (StyleID, StyleName, Font, FontStyle, FontColor, BackgroundColor, ImageIndex, PaintPriority) VALUES (3, 'Style Unavailable', 'Arial', 0, -10592674, -1184275, NULL, 0);");
            // Drops and rebuilds GridColumns, then seeds the column layouts for SetIDs 1, 2, 4 and
            // 5. ID is the primary key, so a repeated ID would stop the script at that INSERT. In
            // SetID 2, Linked is 1 on the ...I columns, 2 on the ...II columns and -1 elsewhere,
            // and its lowest Ordinal is -4.
            execScript(database, "DROP TABLE IF EXISTS GridColumns;\n" +
                    "CREATE TABLE GridColumns ( ID [BIGINT] NOT NULL, SetID [INT] NOT NULL, Header [VARCHAR] ( 100 ) NOT NULL, DbField [VARCHAR] ( 100 ) NULL, Description [VARCHAR] ( 100 ) NULL, DataType INT , Ordinal [INT] NOT NULL, Width [INT] NOT NULL, Flags [INT] NOT NULL DEFAULT - 1, Linked [SMALLINT] NULL, Sent SMALLINT DEFAULT ( 0 ), isDeleted SMALLINT DEFAULT ( 0 ), CONSTRAINT [PK_GridColumns] PRIMARY KEY ( ID ) );\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (1,    1, 'header_extid',                  'ExtID',                 'description_extid',                  12,    0,   60,   8,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (20,   1, 'header_extbusid',               'ExtBusID',              'description_extbusid',               12,    1,   60,   8,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (2,    1, 'header_name',                   'Name',                  'description_name',                   12,    2,   230,  8,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (3,    1, 'header_amount',                 'Amount',                'description_amount',                 8,     4,   50,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (4,    1, 'header_price',                  'Price',                 'description_price',                  999,   4,   579,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (5,    1, 'header_ean',                    'EAN',                   'description_ean',                    12,    5,   637,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (6,    2, 'header_extid_',                 'ExtID',                 'description_extid_',                 12,    -4,  46,   520, -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (21,   2, 'header_extbusid_',              'ExtBusID',              'description_extbusid_',              12,    -3,  60,   520, -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (7,    2, 'header_name_',                  'Name',                  'description_name_',                  12,    -2,  191,  520, -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (8,    2, 'header_amount_',                'Amount',                'description_amount_',                8,     -1,  106,  512, -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (10,   2, 'header_ean_',                   'EAN',                   'description_ean_',                   12,    10,  85,   512, -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (11,   2, 'header_discounti',              'DiscountI',             'description_discounti',              8,     1,   69,   579,  1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (12,   2, 'header_discountii',             'DiscountII',            'description_discountii',             8,     0,   70,   579,  2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (13,   2, 'header_ordersi',                'OrdersI',               'description_ordersi',                8,     8,   50,   515,  1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (14,   2, 'header_ordersii',               'OrdersII',              'description_ordersii',               8,     9,   58,   515,  2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (15,   2, 'header_pricei',                 'PriceI',                'description_pricei',                 999,   6,   90,   581,  1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (17,   2, 'header_priceii',                'PriceII',               'description_priceii',                999,   7,   84,   581,  2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (18,   2, 'header_rowsumi',                'RowSumI',               'description_rowsumi',                8,     11,  132,  581,  1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (19,   2, 'header_rowsumii',               'RowSumII',              'description_rowsumii',               8,     12,  97,   581,  2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (161,  2, 'header_pricepromoi',            'PricePromoI',           'description_pricepromoi',            999,   8,   90,   0,    1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (162,  2, 'header_pricepromoii',           'PricePromoII',          'description_pricepromoii',           999,   9,   90,   0,    2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (163,  2, 'header_promoactioni',           'PromoActionI',          'description_promoactioni',           12,    8,   90,   0,    1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (164,  2, 'header_promoactionii',          'PromoActionII',         'description_promoactionii',          12,    9,   90,   0,    2,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (179,  2, 'header_remnants',               'Remnants',              'description_remnants',               8,     13,  50,   2,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (181,  2, 'header_weight',                 'Weight',                'description_weight',                 8,     9,   60,   69,  -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (148,  4, 'header_extid__',                'extID',                 'description_extid__',                12,    1,   50,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (149,  4, 'header_invdate',                'invDate',               'description_invdate',                91,    1,   100,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (150,  4, 'header_invdelaydate',           'invDelayDate',          'description_invdelaydate',           91,    2,   140,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (151,  4, 'header_invsum',                 'invSum',                'description_invsum',                 999,   4,   64,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (152,  4, 'header_invdebsum',              'invDebSum',             'description_invdebsum',              999,   5,   60,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (153,  4, 'header_clientname',             'clientName',            'description_clientname',             12,    7,   40,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (154,  4, 'header_employeename',           'employeeName',          'description_employeename',           12,    8,   80,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (155,  5, 'header_name__',                 'name',                  'description_name__',                 12,    1,   50,   0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (156,  5, 'header_obliq',                  'obliq',                 'description_obliq',                  91,    1,   100,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (157,  5, 'header_answerrecommend',        'answerRecommend',       'description_answerrecommend',        12,    2,   140,  0,   -1,  0, 0);\n" +
                    "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (158,  5, 'header_invsum_',                'invSum',                'description_invsum_',                999,   4,   64,   0,   -1,  0, 0);");
            // Adds the SetID 3 rows to the GridColumns table created by the script above, so the
            // two calls must stay in this order. The INSERTs are joined without line breaks, which
            // is fine because execScript splits on ';'.
            execScript(database, "INSERT INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (166,  3, 'header_id',                     'ID',                    'description_id',                     12,    0,   50,    1,    -1,  0,  0);" +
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
            // Settings is dropped and created on every run, so stored settings do not survive this
            // method.
            database.execSQL(DROP_SETTINGS_TABLE);
            database.execSQL(CREATE_SETTINGS_TABLE);
            // This and the other direct execSQL calls each hold one statement. Each one throws if
            // its table already exists, which skips the rest and rolls back the whole method.
            database.execSQL(CREATE_SYNC_LOG_TABLE);
            // ProductsPhotos comes with its index, so it needs execScript.
            execScript(database, CREATE_PRODUCTS_PHOTO_TABLE);
            database.execSQL(CREATE_TYPE_DOCS_TABLE);
            database.execSQL(CREATE_ROUTE_TABLE);
            database.execSQL(CREATE_USER_TABLE);
            database.execSQL(CREATE_FILES_TABLE);
            database.execSQL(CREATE_PARAMS_TABLE);
            database.execSQL(CREATE_CLIENTS_TABLE);
            database.execSQL(CREATE_TT_TABLE);
            database.execSQL(CREATE_EMPLOEES_TABLE);
            database.execSQL(CREATE_WAREHOUSES_TABLE);
            // Remains, PriceItems and ProductsLevel each carry a CREATE INDEX and go through
            // execScript. A failure there is swallowed rather than rolled back.
            execScript(database, CREATE_REMAINS_TABLE);
            database.execSQL(CREATE_PRICE_HEADERS_TABLE);
            execScript(database, CREATE_PRICE_ITEMS_TABLE);
            // ProductsLevel is created empty. create_products_level_table fills it, and it is not
            // called here.
            execScript(database, CREATE_PRODUCTS_LEVEL_TABLE);
            database.execSQL(CREATE_CONTACTS_TABLE);
            // ProductUnits is dropped and recreated.
            execScript(database, CREATE_TABLE_PRODUCT_UNITS);
            database.execSQL(CREATE_CHANNEL_SALES_TABLE);
            database.execSQL(CREATE_TWINS_TABLE);
            // Visits comes from CREATE_VISITS_TABLE_NEW, the only Visits definition in this class.
            database.execSQL(CREATE_VISITS_TABLE_NEW);
            database.execSQL(CREATE_VISIT_END_REASONS_TABLE);
            // VisitTypes is one statement but goes through execScript, so a failure here is
            // swallowed instead of rolling back the build.
            execScript(database, CREATE_VISIT_TYPES_TABLE);
            // IF NOT EXISTS makes this call harmless when VisitIDsTypes is already present.
            database.execSQL(CREATE_VISIT_IDS_TYPES_TABLE);
            // Stages with its six seed rows. Steps below is a single CREATE that also goes through
            // execScript.
            execScript(database, CREATE_STAGES);
            execScript(database, CREATE_STEPS);
            // OrderHeaders, TempOrderHeaders and TempOrderItems are direct calls, so an existing
            // copy of any of them aborts and rolls back the method.
            database.execSQL(CREATE_ORDER_HEADERS_TABLE);
            database.execSQL(CREATE_TEMP_ORDER_HEADERS_TABLE);
            database.execSQL(CREATE_TEMP_ORDER_ITEMS_TABLE);
            // The order's product-group sort (SortOrderDialog writes it, DocSale.getItemsCursor reads it).
            database.execSQL("CREATE TABLE TempProductGroupSort (groupId VARCHAR(100) PRIMARY KEY, sortId INTEGER);");
            database.execSQL(CREATE_ORDER_ITEMS_NEW_TABLE);
            // From here the document tables drop and recreate themselves through execScript, so
            // they start empty after every run.
            execScript(database, CREATE_RECOMMENDED_ORDER_TABLE);
            execScript(database, CREATE_PRODUCT_OF_SALES_CHANNEL_TABLE);
            execScript(database, CREATE_REMNANT_DOCUMENTS_TABLE);
            execScript(database, CREATE_REMNANT_DOCUMENTS_DETAILS_TABLE);
            execScript(database, CREATE_RETURN_DOCUMENTS_TABLE);
            // ReturnDocumentsDetails is built in the _v2 layout, with ReasonId in the key.
            execScript(database, CREATE_RETURN_DOCUMENTS_DETAILS_TABLE_v2);
            execScript(database, CREATE_RETURN_REASON_TABLE);
            // QuestHeaders is keyed by ID. VisitTypes is text defaulting to '', and IsMaster
            // defaults to 0.
            database.execSQL("CREATE TABLE [QuestHeaders] " +
                    "([ID] varchar(100) PRIMARY KEY NOT NULL, " +
                    "[Name] varchar(100) NOT NULL, " +
                    "[VisitTypes] VARCHAR (1000) DEFAULT '', " +
                    "[autofillAnswerId] INTEGER, " +
                    "[questFilter] INTEGER , " +
                    "[MasterQuestHeaderId]  VARCHAR (100), " +
                    "[IsMaster] SMALLINT default 0, " +
                    "[questHeaderTypeId] INTEGER ); ");
            // No key: each row links a questItemID to a paID, optionally per visitID, and the same
            // link may be stored twice.
            database.execSQL("CREATE TABLE [QItemPA] (" +
                    "[visitID] varchar(100), " +
                    "[questItemID] varchar(100) NOT NULL, " +
                    " [paID] varchar(100) NOT NULL" +
                    "); ");
            // Questionnaire items keyed by (iD, tTExtID, channelSaleID), so one item id recurs for
            // each point and channel. Dates are TEXT and catWeight is REAL. The isNeed flags,
            // sortID, eq_delete_flag (default 1), isEnabled (default 1), IsOnLineRecognition and
            // HideRecAnswer are NOT NULL with defaults, so inserts may omit them.
            database.execSQL("CREATE TABLE [QuestItems] ([iD] TEXT NOT NULL ,\n" +
                    "[questHeaderID] TEXT NOT NULL,[questCategoryID] TEXT,[channelSaleID] TEXT NOT NULL, \n" +
                    "[name] TEXT NOT NULL ,[startDate] TEXT NOT NULL , [endDate] TEXT NOT NULL , \n" +
                    "[answerFormatID] TEXT NOT NULL, [photoReport] INTEGER NOT NULL, [tTExtID] TEXT NOT NULL ,\n" +
                    "[answerRecommend] TEXT NULL,[catWeight] REAL NOT NULL, [activityFreq] TEXT, \n" +
                    "[activityMeasure] TEXT, [planCo] TEXT, [activityDesc] INTEGER, [activityTypeHQ] INTEGER,\n" +
                    "[categoryName] TEXT, [categoryNameEN] TEXT, [categoryPSR2] TEXT, [categoryRD] TEXT,\n" +
                    "[brand] TEXT,   [ProductCategoryId] TEXT, [RetailerId]TEXT, [ProductCategoryName] TEXT, [mnfct] TEXT, " +
                    "[LinkItemTypeId] INTEGER, [LinkItemName] TEXT, [LinkItemId] TEXT, " +
                    "[isNeedDL] INTEGER DEFAULT(0) NOT NULL, [isNeedIR] INTEGER DEFAULT(0) NOT NULL, [isNeedCS] INTEGER DEFAULT(0) NOT NULL, " +
                    "[sortID] INTEGER DEFAULT(0) NOT NULL, [category] TEXT,[obligatoryFlag] INTEGER,[eq_guid] TEXT, " +
                    "[eq_delete_flag] INTEGER default 1 NOT NULL, [eq_order] INTEGER DEFAULT(0), [isEnabled] INTEGER DEFAULT(1) NOT NULL, " +
                    "[ProductPhotoName] TEXT, [ObligatoryCommentId] INTEGER, [ObligatoryCommentValue] REAL, [AutoAnswer] TEXT,[ProductEAN] TEXT, " +
                    "[IsOnLineRecognition] INTEGER DEFAULT(0) NOT NULL,[Description] TEXT,[HideRecAnswer] INTEGER DEFAULT(0) NOT NULL,  " +
                    "PRIMARY KEY (iD,tTExtID,channelSaleID));");
            // IsRepeatingCategory is BOOLEAN with DEFAULT('false'). Under NUMERIC affinity the
            // text 'false' cannot be converted, so the default is stored as the string 'false',
            // not as 0.
            database.execSQL("CREATE TABLE [QuestCategories] " +
                    "([ID] varchar(100) PRIMARY KEY NOT NULL, " +
                    "[Name] varchar(100) NOT NULL, " +
                    "[CalcFlag] SMALLINT, " +
                    "[IsRepeatingCategory] BOOLEAN DEFAULT('false')); ");
            // Seeds six answer formats with IDs 1 to 6 and Russian names for yes/no, date,
            // percent, text, decimal number and integer. ID is varchar (TEXT affinity), so the
            // numeric literals are stored as the text '1' to '6'.
            execScript(database, "CREATE TABLE [AnswerFormats] ([ID] varchar(100) PRIMARY KEY NOT NULL , " +
                    "[Name] varchar(100) NOT NULL );" +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (1, 'Да/нет'); " +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (2, 'Дата'); " +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (3, 'Процент'); " +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (4, 'Текст'); " +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (5, 'Число дробное'); " +
                    "INSERT INTO AnswerFormats (ID, Name) VALUES (6, 'Число целое')");
            // Answers keyed by ID, each tied to a required VisitID and QuestItemID. Sent,
            // SentLastAnswer and isObligatory default to 0. Answer is declared varchar(1024), but
            // SQLite does not check the length.
            database.execSQL("CREATE TABLE [QuestAnswers] ( " +
                    "[ID] varchar(100) NOT NULL PRIMARY KEY, " +
                    "[VisitID] varchar(100) NOT NULL, " +
                    " [QuestItemID] varchar(100) NOT NULL, " +
                    " [Answer] varchar(1024), " +
                    " [Comments] varchar(1000), " +
                    "[Sent] SMALLINT DEFAULT(0), " +
                    "[questType] SMALLINT, [eq_guid] varchar(100), " +
                    "  [urg_id] varchar(100), [answerCategoryGroupName] varchar(100), " +
                    "[SentLastAnswer] SMALLINT DEFAULT(0), " +
                    "[isObligatory] SMALLINT DEFAULT(0));");
            // Rebuilt empty. The key (questItemId, ttId) keeps one last answer per item and point,
            // and begDate is a required REAL.
            execScript(database, " DROP TABLE IF EXISTS LastAnswers; CREATE TABLE [LastAnswers] ([questItemId] TEXT NOT NULL,            [ttId] TEXT NOT NULL,            [begDate] REAL NOT NULL,             [questAnswerId] TEXT NOT NULL,            [answerText] TEXT,             [answerComment] TEXT,            [answerCreator] TEXT,             [employeeRole] TEXT ,              PRIMARY KEY (questItemId,ttId))");
            // Storage files keyed by iD. begDate, endDate and changeDateTime are required.
            database.execSQL("CREATE TABLE [StorageFiles] ([iD] varchar(450) PRIMARY KEY NOT NULL, " +
                    "[FileName] varchar(450), " +
                    "[folderID]  varchar(200), " +
                    " [begDate] DATE NOT NULL, " +
                    "[endDate] DATE NOT NULL , " +
                    "[changeDateTime] DATETIME  NOT NULL" +
                    ");");
            // Folder names keyed by ID.
            database.execSQL("CREATE TABLE [StorageFolders] " +
                    "([ID] varchar(100) PRIMARY KEY NOT NULL, " +
                    "[FolderName]  varchar(100));");
            // StorageFileID is the key, so each file has at most one channel row here;
            // StorageFileQuestHeaders below works the same way. StorageFileTT has no key and may
            // list one file for many points.
            database.execSQL("CREATE TABLE [StorageFileChannelSales] " +
                    "([StorageFileID]  varchar(100) PRIMARY KEY NOT NULL , " +
                    "[ChannelSaleID] varchar(100));");
            // StorageFileTT is dropped first, so it starts empty.
            execScript(database, "DROP TABLE IF EXISTS StorageFileTT; " +
                    "CREATE TABLE [StorageFileTT] ([StorageFileID]  varchar(100) , " +
                    "[TTExtID] varchar(100));");
            database.execSQL("CREATE TABLE [StorageFileQuestHeaders] " +
                    "([StorageFileID]  varchar(100) PRIMARY KEY NOT NULL, " +
                    "[QuestHeaderID] varchar(100));");
            // Named comments keyed by iD and grouped by questCategoryID.
            database.execSQL("CREATE TABLE [QuestAnswerComments]" +
                    " ([iD] varchar(100) PRIMARY KEY NOT NULL, " +
                    "[questCategoryID] varchar(100), " +
                    "[name] varchar(500));");
            // CodeBasic is required but not a key.
            database.execSQL("CREATE TABLE [Catmatch] (" +
                    "[CodeBasic] varchar(100) NOT NULL, " +
                    "[NameRU] varchar(100));");
            // StepsLogs is keyed by ID, with InProgress, Sent and isFake defaulting to 0. This
            // direct call throws if the table exists.
            database.execSQL(CREATE_STEPS_LOG_TABLE);
            // Invoices and Balances are dropped and recreated, so their rows are lost each run.
            execScript(database, CREATE_INVOICES_TABLE);
            execScript(database, CREATE_BALANCES_TABLE);
            database.execSQL(CREATE_COLLECT_MONEY_TABLE);
            // PersonalAssignments requires tradePointId, title, startDate and endDate. sent
            // defaults to 1, and most of the text columns default to ''.
            database.execSQL(CREATE_ASSIGNMENTS_TABLE);
            // GPSLog, FilesPA, BatLog and the scripts after them drop their tables first, so every
            // run of this method clears them.
            execScript(database, CREATE_GPS_LOGING_TABLE);
            execScript(database, CREATE_PA_FILES_TABLE);
            execScript(database, CREATE_BATTERY_LOGING_TABLE);
            execScript(database, CREATE_WEBROLES_TABLE);
            execScript(database, CREATE_SYNCLOGER_TABLE);
            execScript(database, RATING_TABLE);
            execScript(database, CREATE_ASSGNMENTS_TYPES_TABLE);
            execScript(database, CREATE_FAKEEVENT_TABLE);
            // PriceForTwins, then the manufacturer, brand and sub-brand tables, created before
            // Products is rebuilt.
            execScript(database, CREATE_PRICE_FOR_TWIN_TABLE);
            execScript(database, CREATE_MANUFACTURER_TABLE);
            execScript(database, CREATE_BRANDS_TABLE);
            execScript(database, CREATE_SUB_BRANDS_TABLE);
            // Products is dropped and rebuilt here, late in the sequence, in the ProductId-keyed
            // layout.
            execScript(database, UPDATE_PRODUCTS_TABLE);
            // Promo tables follow: actions, their twin links, need sets and benefits.
            execScript(database, CREATE_TABLE_TRADE_PROMO_ACTION);
            execScript(database, CREATE_TABLE_TRADE_TWIN_PROMO_ACTION);
            execScript(database, CREATE_TABLE_TRADE_PROMO_NEED_SET);
            execScript(database, CREATE_TABLE_TRADE_PROMO_BENEFIT);
            // ProductGroups and ProductsInGroups are recreated empty, followed by Payments.
            execScript(database, CREATE_TABLE_PRODUCT_GROUPS);
            execScript(database, CREATE_TABLE_PRODUCTS_IN_GROUPS);
            execScript(database, CREATE_TABLE_PAYMENTS);
            // StepsTemp has the Steps layout and is dropped first. The trailing line break after
            // the closing parenthesis is only whitespace.
            execScript(database, "DROP TABLE IF EXISTS StepsTemp;" +
                    "CREATE TABLE StepsTemp (StepID VARCHAR(100) NOT NULL, StageID BIGINT NOT NULL,\n" +
                    "            Name VARCHAR(100) NOT NULL, QuestHeaderID VARCHAR(100), QuestType SMALLINT,\n" +
                    "            IsObligatory INT NOT NULL, SortID INT NOT NULL, [Done] SMALLINT DEFAULT(0))\n");
            // The background GPS log and the equipment quantities are both rebuilt empty.
            execScript(database, CREATE_GPS_LOGING_FOREGROUND);
            execScript(database, CREATE_EQPOINTS_TABLE);
            execScript(database, CREATE_LAST_FILES_TABLE);
            execScript(database, CREATE_TABLE_VISIT_ORDER_INFO);
            execScript(database, CREATE_TABLE_POINT_ATTRIBUTES);
            // ContractHeaders and ContractPrices are recreated here in the wider layout.
            execScript(database, CREATE_TABLE_CONTRACT_HEADERS);
            execScript(database, CREATE_TABLE_CONTRACT_PRICES);
            execScript(database, CREATE_GROUPS_OF_PRODUCTS_TABLE);
            execScript(database, CREATE_CATEGORIES_OF_PRODUCTS_TABLE);
            execScript(database, CREATE_LICENSES_TABLE);
            // UrgentActivity is keyed by id. status defaults to 2, and questItemQty,
            // preparationTimeMin, isStatSent and isResultsSent default to 0.
            execScript(database, "DROP TABLE IF EXISTS UrgentActivity;  \n" +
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
                    "PRIMARY KEY ([id]));");
            // QuestItemsUrgent is keyed by id. startDate and endDate are VARCHAR text,
            // obligatoryFlag and sortId default to 0, and photoReport is BOOLEAN.
            execScript(database, "DROP TABLE IF EXISTS QuestItemsUrgent; " +
                    "CREATE TABLE [QuestItemsUrgent] ([id] varchar(100) PRIMARY KEY NOT NULL ,\n" +
                    "[name] varchar(500) NULL, [answerRecommend] varchar(4000) NULL, [answerFormatId] varchar(100),[brand] varchar(500) NULL, \n" +
                    "[category] VARCHAR(500), \n" +
                    "[endDate] VARCHAR(100), \n" +
                    "[obligatoryFlag] smallint DEFAULT(0), \n" +
                    "[photoReport] BOOLEAN, \n" +
                    "[planCo] VARCHAR(500), \n" +
                    "[questCategoryId] VARCHAR(100), \n" +
                    "[autoAnswer] VARCHAR (4000), \n" +
                    "[questHeaderId] VARCHAR(100), \n" +
                    "[sortId] smallint DEFAULT(0), \n" +
                    "[startDate] VARCHAR(100));");
            // Online recognition status and result tables, both recreated empty.
            execScript(database, CREATE_ONLINE_RECOGNITION_STATUS_TABLE);
            execScript(database, CREATE_ONLINE_RECOGNITION_RESULTS_TABLE);
            execScript(database, CREATE_FINANCE_INFO_TABLE);
            // OrderPaymentForm is the last table built; its script drops the table and then
            // creates it.
            execScript(database, CREATE_ORDER_PAYMENT_FORM_TABLE);

            // Reached only when no direct execSQL threw. Failures inside execScript do not stop
            // it, so a partly built set of tables can still be committed.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception from a direct execSQL, createDataBase, getWritableDatabase or
            // beginTransaction lands here. It is printed and logged but not rethrown, so callers
            // cannot tell the schema was not built.
            e.printStackTrace();
            Log.e("RENBEVIO_log", e.getMessage());
        } finally {
            // endTransaction commits if setTransactionSuccessful was reached and rolls back
            // otherwise. The null check covers a failure before a database was obtained.
            if (database != null) {
                database.endTransaction();
            }
        }
    }
}
