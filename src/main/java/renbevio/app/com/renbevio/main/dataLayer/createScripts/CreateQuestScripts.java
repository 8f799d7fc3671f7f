/*
 * Holds the SQLite DDL text for the questionnaire tables as string constants; nothing here runs
 * SQL, and callers pass the strings to an executor. Several constants bundle more than one
 * statement separated by semicolons, either a DROP TABLE IF EXISTS before the CREATE or a CREATE
 * followed by six INSERTs, so the executor has to run each statement and not only the first.
 * Scripts that begin with the drop can be rerun and leave an empty table, while plain CREATE TABLE
 * scripts fail if the table already exists. Two constants build the same QItemPA table, one with
 * the drop prefix and one without.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

/**
 * QuestItems is keyed on iD, tTExtID and channelSaleID together, so one iD can repeat once for
 * each different pair of the other two. LastAnswers keeps one row per questItemId and ttId pair.
 * StorageFileChannelSales and StorageFileQuestHeaders allow one row per StorageFileID, while
 * StorageFileTT and QItemPA have no key and accept duplicates. AnswerFormats is seeded with IDs 1
 * to 6, stored as text because the column is varchar. Flags such as Sent, Done and the isNeed
 * columns default to 0, isEnabled and eq_delete_flag default to 1, and IsRepeatingCategory
 * defaults to the text 'false', not 0.
 */
public class CreateQuestScripts {

	// Таблица категорий вопросов QuestCategories
	public static final String CREATE_QUEST_CATEGORIES_TABLE = "CREATE TABLE [QuestCategories] ([ID] varchar(100) PRIMARY KEY NOT NULL, [Name] varchar(100) NOT NULL, [CalcFlag] SMALLINT, [IsRepeatingCategory] BOOLEAN DEFAULT('false')); ";

	// Таблица шапок списка вопросов QuestHeaders
	public static final String CREATE_QUEST_HEADER_TABLE = "CREATE TABLE [QuestHeaders] ([ID] varchar(100) PRIMARY KEY NOT NULL, [Name] varchar(100) NOT NULL, [VisitTypes] VARCHAR (1000) DEFAULT '', [autofillAnswerId] INTEGER, [questFilter] INTEGER , [MasterQuestHeaderId]  VARCHAR (100), [IsMaster] SMALLINT default 0, [questHeaderTypeId] INTEGER ); ";

	// Таблица вопросов QuestItems
	public static final String CREATE_QUEST_ITEMS_TABLE = "CREATE TABLE [QuestItems] ([iD] TEXT NOT NULL ,\n"
			+ "[questHeaderID] TEXT NOT NULL,"
			+ "[questCategoryID] TEXT,"
			+ "[channelSaleID] TEXT NOT NULL, \n"
			+ "[name] TEXT NOT NULL ,"
			+ "[startDate] TEXT NOT NULL , [endDate] TEXT NOT NULL , \n"
			+ "[answerFormatID] TEXT NOT NULL, [photoReport] INTEGER NOT NULL, [tTExtID] TEXT NOT NULL ,\n"
			+ "[answerRecommend] TEXT NULL,"
			+ "[catWeight] REAL NOT NULL, [activityFreq] TEXT, \n"
			+ "[activityMeasure] TEXT, [planCo] TEXT, [activityDesc] INTEGER, [activityTypeHQ] INTEGER,\n"
			+ "[categoryName] TEXT, [categoryNameEN] TEXT, [categoryPSR2] TEXT, [categoryRD] TEXT,\n"
			+ "[brand] TEXT,   [ProductCategoryId] TEXT, [RetailerId]TEXT, [ProductCategoryName] TEXT, [mnfct] TEXT, [LinkItemTypeId] INTEGER, [LinkItemName] TEXT, [LinkItemId] TEXT, [isNeedDL] INTEGER DEFAULT(0) NOT NULL, [isNeedIR] INTEGER DEFAULT(0) NOT NULL, [isNeedCS] INTEGER DEFAULT(0) NOT NULL, [sortID] INTEGER DEFAULT(0) NOT NULL, [category] TEXT,[obligatoryFlag] INTEGER,[eq_guid] TEXT, [eq_delete_flag] INTEGER default 1 NOT NULL, [eq_order] INTEGER DEFAULT(0), [isEnabled] INTEGER DEFAULT(1) NOT NULL, [ProductPhotoName] TEXT, [ObligatoryCommentId] INTEGER, [ObligatoryCommentValue] REAL, [AutoAnswer] TEXT,"
			+ "[ProductEAN] TEXT, [IsOnLineRecognition] INTEGER DEFAULT(0) NOT NULL,"
			+ "[Description] TEXT,"
			+ "[HideRecAnswer] INTEGER DEFAULT(0) NOT NULL, "
			+ " PRIMARY KEY (iD,tTExtID,channelSaleID));";

    // Таблица привязки QuestItems к ProductArea и TradingArea
    public static final String CREATE_QUEST_ITEM_PA_TA = "DROP TABLE IF EXISTS QItemPA; CREATE TABLE [QItemPA] ([visitID] varchar(100), [questItemID] varchar(100) NOT NULL,  [paID] varchar(100) NOT NULL) ";

    // Таблица привязки QuestItems к ProductArea и TradingArea
	public static final String CREATE_QUEST_ITEM_PA_TABLE = "CREATE TABLE [QItemPA] ([visitID] varchar(100), [questItemID] varchar(100) NOT NULL,  [paID] varchar(100) NOT NULL); ";

    // Таблица последних ответов по вопросам
	public static final String CREATE_QUEST_LAST_ANSWERS = " DROP TABLE IF EXISTS LastAnswers; CREATE TABLE [LastAnswers] ([questItemId] TEXT NOT NULL,            [ttId] TEXT NOT NULL,            [begDate] REAL NOT NULL,             [questAnswerId] TEXT NOT NULL,            [answerText] TEXT,             [answerComment] TEXT,            [answerCreator] TEXT,             [employeeRole] TEXT ,              PRIMARY KEY (questItemId,ttId))";

    // Временная таблица шагов StepsTemp
	public final static String CREATE_STEPS_TEMP = "DROP TABLE IF EXISTS StepsTemp;CREATE TABLE StepsTemp (StepID VARCHAR(100) NOT NULL, StageID BIGINT NOT NULL,\n"
			+ "            Name VARCHAR(100) NOT NULL, QuestHeaderID VARCHAR(100), QuestType SMALLINT,\n"
			+ "            IsObligatory INT NOT NULL, SortID INT NOT NULL, [Done] SMALLINT DEFAULT(0))\n";
	// Таблица ответов на вопросы QuestAnswers
	public static final String QUEST_ITEMS_ANSWERS_TABLE = "CREATE TABLE [QuestAnswers] ( [ID] varchar(100) NOT NULL PRIMARY KEY, [VisitID] varchar(100) NOT NULL,  [QuestItemID] varchar(100) NOT NULL,  [Answer] varchar(1024),  [Comments] varchar(1000), [Sent] SMALLINT DEFAULT(0), [questType] SMALLINT, [eq_guid] varchar(100),   [urg_id] varchar(100), [answerCategoryGroupName] varchar(100), [SentLastAnswer] SMALLINT DEFAULT(0), [isObligatory] SMALLINT DEFAULT(0));";

	// Таблица форматов ответов на вопросы AnswerFormats
	public static final String QUEST_ITEMS_ANSWER_FORMATS_SCRIPT = "CREATE TABLE [AnswerFormats] ([ID] varchar(100) PRIMARY KEY NOT NULL , [Name] varchar(100) NOT NULL );" +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (1, 'Да/нет'); " +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (2, 'Дата'); " +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (3, 'Процент'); " +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (4, 'Текст'); " +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (5, 'Число дробное'); " +
			"INSERT INTO AnswerFormats (ID, Name) VALUES (6, 'Число целое')";

	// Таблица файлов активити StorageFileChannelSales
	public static final String STORAGE_FILES_CHANELL_SALES = "CREATE TABLE [StorageFileChannelSales] ([StorageFileID]  varchar(100) PRIMARY KEY NOT NULL , [ChannelSaleID] varchar(100));";
	// Таблица файлов активити StorageFileTT
	public static final String STORAGE_FILES_TT = "DROP TABLE IF EXISTS StorageFileTT; CREATE TABLE [StorageFileTT] ([StorageFileID]  varchar(100) , [TTExtID] varchar(100));";
	// Таблица файлов активити StorageFileQuestHeaders
	public static final String STORAGE_FILE_QUEST_HEADER = "CREATE TABLE [StorageFileQuestHeaders] ([StorageFileID]  varchar(100) PRIMARY KEY NOT NULL, [QuestHeaderID] varchar(100));";
	// Таблица StorageFolders
	public static final String STORAGE_FOLDERS = "CREATE TABLE [StorageFolders] ([ID] varchar(100) PRIMARY KEY NOT NULL, [FolderName]  varchar(100));";
	// Таблица StorageFiles
	public static final String STORAGE_FILES = "CREATE TABLE [StorageFiles] ([iD] varchar(450) PRIMARY KEY NOT NULL, [FileName] varchar(450), [folderID]  varchar(200),  [begDate] DATE NOT NULL, [endDate] DATE NOT NULL , [changeDateTime] DATETIME  NOT NULL);";

    // Таблица справочника комментариев к ответам
	public static final String QUEST_ANSWERS_COMMENTS = "CREATE TABLE [QuestAnswerComments] ([iD] varchar(100) PRIMARY KEY NOT NULL, [questCategoryID] varchar(100), [name] varchar(500));";

    // Таблица соответствий Категорий вопросв
	public static final String QUEST_CATMATCHS = "CREATE TABLE [Catmatch] ([CodeBasic] varchar(100) NOT NULL, [NameRU] varchar(100));";

}
