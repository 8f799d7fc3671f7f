/*
 * Describes the QuestItems table for a migration: one constant per column name, a private
 * comma-separated list built from those constants, and a private builder for the CREATE TABLE
 * statement. questItemsMigration bundles three values into one RoomEntityMigration: the real table
 * name, the column list, and the CREATE statement for the name that createTempTableStr returns for
 * QuestItems. Adding or renaming a column means keeping the constants, the list and the DDL in
 * step with each other.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Column-name constants; each value names a column declared in createQuestItemsTable, and the
 * enumeration below is assembled from them.
 */
const val fieldQuestItemsAutoAnswer = "AutoAnswer"
const val fieldQuestItemsDescription = "Description"
const val fieldQuestItemsHideRecAnswer = "HideRecAnswer"
const val fieldQuestItemsIsOnLineRecognition = "IsOnLineRecognition"
const val fieldQuestItemsObligatoryCommentValue = "ObligatoryCommentValue"
const val fieldQuestItemsProductEAN = "ProductEAN"
const val fieldQuestItemsObligatoryCommentId = "ObligatoryCommentId"
const val fieldQuestItemsProductPhotoName = "ProductPhotoName"
const val fieldQuestItemsisEnabled = "isEnabled"
const val fieldQuestItemseq_order = "eq_order"
const val fieldQuestItemseq_delete_flag = "eq_delete_flag"
const val fieldQuestItemseq_guid = "eq_guid"
const val fieldQuestItemsobligatoryFlag = "obligatoryFlag"
const val fieldQuestItemscategory = "category"
const val fieldQuestItemssortID = "sortID"
const val fieldQuestItemsisNeedCS = "isNeedCS"
const val fieldQuestItemsisNeedIR = "isNeedIR"
const val fieldQuestItemslinkItemTypeId = "LinkItemTypeId"
const val fieldQuestItemsLinkItemName = "LinkItemName"
const val fieldQuestItemsLinkItemId = "LinkItemId"
const val fieldQuestItemsmnfct = "mnfct"
const val fieldQuestItemsProductCategoryName = "ProductCategoryName"
const val fieldQuestItemsRetailerId = "RetailerId"
const val fieldQuestItemsProductCategoryId = "ProductCategoryId"
const val fieldQuestItemsbrand = "brand"
const val fieldQuestItemscategoryRD = "categoryRD"
const val fieldQuestItemscategoryPSR2 = "categoryPSR2"
const val fieldQuestItemscategoryNameEN = "categoryNameEN"
const val fieldQuestItemscategoryName = "categoryName"
const val fieldQuestItemsactivityTypeHQ = "activityTypeHQ"
const val fieldQuestItemsactivityDesc = "activityDesc"
const val fieldQuestItemsplanCo = "planCo"
const val fieldQuestItemsactivityMeasure = "activityMeasure"
const val fieldQuestItemsactivityFreq = "activityFreq"
const val fieldQuestItemscatWeight = "catWeight"
const val fieldQuestItemsanswerRecommend = "answerRecommend"
const val fieldQuestItemstTExtID = "tTExtID"
const val fieldQuestItemsphotoReport = "photoReport"
const val fieldQuestItemsanswerFormatID = "answerFormatID"
const val fieldQuestItemsendDate = "endDate"
const val fieldQuestItemsstartDate = "startDate"
const val fieldQuestItemsname = "name"
const val fieldQuestItemschannelSaleID = "channelSaleID"
const val fieldQuestItemsquestCategoryID = "questCategoryID"
const val fieldQuestItemsquestHeaderID = "questHeaderID"
const val fieldQuestItemsiD = "iD"

/**
 * Real table name; it is passed both as tableName and into createTempTableStr, whose result
 * becomes the name in the CREATE statement.
 */
const val questItemsTable = "QuestItems"

/**
 * Columns in the same order that createQuestItemsTable declares them, except that isNeedDL has no
 * constant and is not listed. Because every part is a const, Kotlin joins the templates into one
 * string at compile time. A new column needs a constant, a place in this list and a declaration in
 * the DDL.
 */
private const val questItemsFieldsEnumeration =
    "$fieldQuestItemsiD, $fieldQuestItemsquestHeaderID, $fieldQuestItemsquestCategoryID, $fieldQuestItemschannelSaleID, $fieldQuestItemsname, " +
            "$fieldQuestItemsstartDate, $fieldQuestItemsendDate, $fieldQuestItemsanswerFormatID, $fieldQuestItemsphotoReport, $fieldQuestItemstTExtID, " +
            "$fieldQuestItemsanswerRecommend, $fieldQuestItemscatWeight, $fieldQuestItemsactivityFreq, $fieldQuestItemsactivityMeasure, $fieldQuestItemsplanCo, " +
            "$fieldQuestItemsactivityDesc, $fieldQuestItemsactivityTypeHQ, $fieldQuestItemscategoryName, $fieldQuestItemscategoryNameEN, $fieldQuestItemscategoryPSR2, " +
            "$fieldQuestItemscategoryRD, $fieldQuestItemsbrand, $fieldQuestItemsProductCategoryId, $fieldQuestItemsRetailerId, $fieldQuestItemsProductCategoryName, " +
            "$fieldQuestItemsmnfct, $fieldQuestItemslinkItemTypeId, $fieldQuestItemsLinkItemName, $fieldQuestItemsLinkItemId, $fieldQuestItemsisNeedIR, " +
            "$fieldQuestItemsisNeedCS, $fieldQuestItemssortID, $fieldQuestItemscategory, $fieldQuestItemsobligatoryFlag, $fieldQuestItemseq_guid, " +
            "$fieldQuestItemseq_delete_flag, $fieldQuestItemseq_order, $fieldQuestItemsisEnabled, $fieldQuestItemsProductPhotoName, $fieldQuestItemsObligatoryCommentId, " +
            "$fieldQuestItemsObligatoryCommentValue, $fieldQuestItemsAutoAnswer, $fieldQuestItemsProductEAN, $fieldQuestItemsIsOnLineRecognition, $fieldQuestItemsDescription, " +
            "$fieldQuestItemsHideRecAnswer"


/**
 * Splices tableName in without quoting; the square brackets are SQLite identifier quoting. The
 * composite key (iD, tTExtID, channelSaleID) allows one iD per tTExtID and channelSaleID pair:
 * ("A","T1","C1") and ("A","T2","C1") can coexist, but a second ("A","T1","C1") is rejected.
 * isNeedIR, isNeedCS, sortID, IsOnLineRecognition and HideRecAnswer default to 0, while
 * eq_delete_flag and isEnabled default to 1. isNeedDL is declared with DEFAULT(0) but is absent
 * from the column list.
 */
private fun createQuestItemsTable(tableName: String = "QuestItems") =
    "CREATE TABLE $tableName" +
            " ([iD] TEXT NOT NULL ,\n" +
            "[questHeaderID] TEXT NOT NULL,[questCategoryID] TEXT,[channelSaleID] TEXT NOT NULL, \n" +
            "[name] TEXT NOT NULL ,[startDate] TEXT NOT NULL , [endDate] TEXT NOT NULL , \n" +
            "[answerFormatID] TEXT NOT NULL, [photoReport] INTEGER NOT NULL, [tTExtID] TEXT NOT NULL ,\n[answerRecommend] TEXT NULL," +
            "[catWeight] REAL NOT NULL, [activityFreq] TEXT, \n" +
            "[activityMeasure] TEXT, [planCo] TEXT, [activityDesc] INTEGER, [activityTypeHQ] INTEGER,\n" +
            "[categoryName] TEXT, [categoryNameEN] TEXT, [categoryPSR2] TEXT, [categoryRD] TEXT,\n" +
            "[brand] TEXT," +
            "   [ProductCategoryId] TEXT, [RetailerId]TEXT, [ProductCategoryName] TEXT, [mnfct] TEXT, [LinkItemTypeId] INTEGER, [LinkItemName] TEXT, [LinkItemId] TEXT, " +
            "[isNeedDL] INTEGER DEFAULT(0) NOT NULL, [isNeedIR] INTEGER DEFAULT(0) NOT NULL, [isNeedCS] INTEGER DEFAULT(0) NOT NULL, " +
            "[sortID] INTEGER DEFAULT(0) NOT NULL, [category] TEXT,[obligatoryFlag] INTEGER,[eq_guid] TEXT, [eq_delete_flag] INTEGER default 1 NOT NULL, " +
            "[eq_order] INTEGER DEFAULT(0), [isEnabled] INTEGER DEFAULT(1) NOT NULL, " +
            "[ProductPhotoName] TEXT, [ObligatoryCommentId] INTEGER, [ObligatoryCommentValue] REAL, " +
            "[AutoAnswer] TEXT,[ProductEAN] TEXT, [IsOnLineRecognition] INTEGER DEFAULT(0) NOT NULL,[Description] TEXT,[HideRecAnswer] INTEGER DEFAULT(0) NOT NULL,  " +
            "PRIMARY KEY (iD,tTExtID,channelSaleID));"

/**
 * Anonymous subclass, needed because RoomEntityMigration is abstract; it adds no members, so its
 * constructor values are all it carries. The builder always receives the createTempTableStr
 * result, so its default name is never used.
 */
val questItemsMigration =
    object : RoomEntityMigration(
        tableName = questItemsTable, tableFieldsEnumerationStr = questItemsFieldsEnumeration,
        createTableStr = createQuestItemsTable(
            createTempTableStr(
                questItemsTable
            )
        )
    ) {}
