/*
 * Maps service name strings to the class that models each service's data, most of them nested list
 * types from the json_objects package. The public and private constants are the names used as
 * keys. The static map is filled only by the private constructor, which runs the first time
 * getInstance is called. getRequestServices reads that static field directly, so callers must call
 * getInstance at least once before it or they get null. Several keys share one class, and some
 * constants are never put into the map, so a get with them returns null unless another constant
 * holds the same string.
 */
package renbevio.app.com.renbevio.main.communication;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Balances;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.CategoriesOfProducts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Catmatch;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ChannelSales;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DocTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Employees;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FinanceInfo;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GroupsOfProducts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Invoices;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastOrderAndVisits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Manufacturers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Order;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderCommentPattern;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderPaymentForm;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceForTwins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductForTtByChannel;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductGroups;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductUnits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RecommendedOrders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Remains;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnReasons;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Settings;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SubCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SubCategoryLines;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradePromoActions;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradeTwinPromoActions;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitEndReasons;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Warehouses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;

import java.util.HashMap;

/**
 * Instances hold no state of their own; the single instance exists so that its construction fills
 * the static registry that getRequestServices exposes.
 */
public class ServiceSearcherHelper {

    /**
     * PAD and PAC are separate keys that both resolve to
     * PersonalAssignment.PersonalAssignmentsList, so the two services differ only by the key
     * string, not by the class returned.
     */
    public final static String PAD = "PersonalAssignmentsTradepoints";
    public static final String SEND_DOCUMENT_ATTRIBUTE_VALUES = "DocumentAttributeValues";
    public static final String SEND_GPS_BACK_LOG = "GPSBackgroundLogs";
    public static final String SEND_PAYMENTS = "Payments";
    public static final String GET_ATTRIBUTES_TT = "AttributesForMK";
    /**
     * Keyed by the exact service string, compared with String.equals, so case and spelling must
     * match. Values are raw Class objects so that unrelated model types can share one map. The
     * field stays null until the constructor assigns it.
     */
    private static HashMap<String, Class> requestServices;
    public static final String SEND_ORDERS = "Orders";
    public static final String SEND_ORDER_HEADERS = "OrderHeaders";
    public static final String SEND_ORDER_ITEMS = "OrderItems";
    public static final String SYNC_CLIENTS = "Clients";
    public static final String SEND_STEPS_LOG = "StepsLogs";
    public static final String SYNC_CONTRACTS = "Contracts";
    public static final String SYNC_DISCOUNT_PROGRAM = "DiscountProgram";
    public static final String SYNC_MANUFACTURERS = "Manufacturers";
    public static final String SEND_QUEST_ANSWERS_ITEMS = "QuestAnswers";
    public static final String SEND_VISITS = "Visits";
    public static final String SEND_REMNANTS = "RemnantDocuments";
    public static final String SEND_RETURNS = "ReturnDocuments";
    public static final String SYNC_REMAINS = "Remains";
    /**
     * The key string here is "TT", not the model class name, so lookups for points of sale must
     * use this constant or that exact literal.
     */
    public static final String SYNC_POINTS_OF_SALE = "TT";
    public static final String SYNC_PRODUCTS = "Products";
    public static final String SYNC_PRODUCTS_CHANNEL = "ProductForTtByChannel";
    public static final String SYNC_ROUTE = "SalerRoutes";
    public static final String SYNC_PRICE_HEADERS = "PriceHeaders";
    public static final String SYNC_PRICE_FOR_TWINS = "PriceForTwins";
    public static final String SYNC_PRICE_ITEMS = "PriceItems";
    public static final String SYNC_QUEST_HEADERS = "QuestHeaders";
    public static final String SYNC_QUEST_CATEGORIES = "QuestCategories";
    public static final String SYNC_QUEST_ITEMS = "QuestItems";
    /**
     * The key "StepConfigClient" differs from the class it maps to, Steps.StepsList, so the
     * constant rather than the class name has to be used for lookup.
     */
    public static final String SYNC_STEPS = "StepConfigClient";
    public final static String SEND_CONTACTS = "Contacts";
    private final static String SYNC_WAREHOUSES = "Warehouses";
    private final static String SYNC_ROLES = "WebRoles";
    private final static String SYNC_STAGES = "Stages";
    private final static String SYNC_DOC_TYPES = "DocTypes";
    private final static String SYNC_LICENSES = "Licenses";
    /**
     * "GetLastAnswers" is never put into the map; only POST_LAST_ANSWERS is registered for
     * LastAnswers.LastAnswersList, so a get with this constant returns null.
     */
    public final static String SYNC_LAST_ANSWERS = "GetLastAnswers";
    private final static String SYNC_CHANNEL_SALES = "ChannelSales";
    /**
     * "PaymentDocuments" is registered with the same Payments.PaymentsList class as SEND_PAYMENTS
     * ("Payments"), giving two keys for one type.
     */
    private final static String SYNC_PAYMENTS = "PaymentDocuments";
    private final static String SYNC_EMPLOYEES = "Employees";
    private final static String SYNC_ORDER_PAYMENTS_FORM = "OrderPaymentForm";
    private final static String SYNC_PRODUCT_UNITS = "ProductUnits";
    public static final String SYNC_INVOICES = "Invoices";
    private final static String SYNC_VISIT_END_REASONS = "VisitEndReasons";
    private final static String SYNC_CATEGORIESOFPRODUCTS = "CategoriesOfProducts";
    public static final String SYNC_QUEST_ITEMS_TT = "QuestItemsForTT";
    private final static String SYNC_DOCUMENT_ATTRIBUTES = "DocumentAttributes";
    private final static String SYNC_QUEST_CATMAT = "Catmatch";
    private final static String SYNC_SETTINGS_GLOBAL = "GlobalSettings";
    private final static String SYNC_PRODUCT_GROUPS = "ProductGroups";
    private final static String SYNC_GROUPS_OF_PRODUCTS = "GroupsOfProducts";
    private final static String PAC = "PersonalAssignmentsCreator";
    /**
     * Holds the same string as SEND_CONTACTS. Only SEND_CONTACTS is passed to put, but because
     * HashMap compares keys with equals, a get with this constant also finds
     * Contacts.ContactsList.
     */
    private final static String SYNC_CONTACTS = "Contacts";
    public static final String SYNC_BALANCES = "Balances";
    private final static String SYNC_RECOMMENDED_ORDERS = "RecommendedOrders";
    private final static String SYNC_QUEST_COMMENTS = "QuestAnswerComments";
    public static final String SYNC_TWINS = "Twins";
    public final static String SYNC_RETURN_REASONS = "ReturnReasons";
    public static final String SYNC_FINANCE_INFO = "FinanceInfo";
    public static final String SYNC_QUANTITY_BY_SALE_POINTS = "QuantityBySalePoints";
    public static final String SYNC_SUB_CATEGORIES = "GetSubCategories";
    public static final String SYNC_SUB_CATEGORY_LINES = "GetSubCategoryLines";
    private final static String SYNC_GET_COMMENTS = "GetComments";
    private final static String SYNC_SETTINGS_LOCALE = "LocalSettings";
    /**
     * The field's name matches the imported class name. In the constructor the first put argument
     * is this String field, while FEMerchRating.FEMerchRatingList.class names the nested class of
     * the imported type.
     */
    private final static String FEMerchRating = "FEMerchRating";
    /**
     * The key "UrgentPostResults" maps to UrgentActivityResults.UrgentActivityResultsList.
     * SEND_URGENT_ACTIVIS, whose value is "UrgentActivityResults", is not put into the map, so a
     * get with it returns null.
     */
    public static final String SEND_URGENT = "UrgentPostResults";
    public static final String SYNC_STORAGE_FILES ="StorageFiles";
    public static final String SYNC_VISIT_TYPES ="VisitTypes";
    public static final String SEND_URGENT_ACTIVIS = "UrgentActivityResults";
    public static final String GET_LAST_VISIT_ORDER = "LastOrderAndVisits";
    private final static String SYNC_AssignmentTypes = "AssignmentTypes";
    public static final String TRADE_PROMO_ACTION= "TradePromoActions";
    public static final String POST_LAST_ANSWERS = "PostLastAnswers";
    public static final String TRADE_TWIN_PROMO_ACTION= "TradeTwinPromoActions";

    /**
     * Null until the first getInstance call; after that every call returns this same object.
     */
    private static ServiceSearcherHelper _instance;

    /**
     * Assigns a fresh map to the static field before filling it, so any construction replaces the
     * whole registry. Because the constructor is private, only getInstance creates an instance,
     * and it does so only while _instance is null. Every key put here is a distinct string, so no
     * later put overwrites an earlier entry.
     */
    private ServiceSearcherHelper()
    {
        requestServices = new HashMap<String, Class>();
        // The plain and the "ForTT" quest item services share QuestItems.QuestItemsList; the two
        // keys return the same class.
        requestServices.put(SYNC_QUEST_ITEMS, QuestItems.QuestItemsList.class);
        requestServices.put(SYNC_QUEST_ITEMS_TT, QuestItems.QuestItemsList.class);
        requestServices.put(SYNC_CLIENTS, Clients.ClientsList.class);
        requestServices.put(SYNC_POINTS_OF_SALE, PointsOfSale.PointsOfSaleList.class);
        requestServices.put(SYNC_EMPLOYEES, Employees.EmployeesList.class);
        // Local and global settings both map to Settings.SettingsList, so the class alone cannot
        // tell which of the two a response belongs to.
        requestServices.put(SYNC_SETTINGS_LOCALE, Settings.SettingsList.class);
        requestServices.put(SYNC_SETTINGS_GLOBAL, Settings.SettingsList.class);
        requestServices.put(SYNC_DOC_TYPES, DocTypes.DocTypesList.class);
        requestServices.put(SYNC_PRODUCTS, Products.ProductsList.class);
        requestServices.put(SYNC_MANUFACTURERS, Manufacturers.ManufacturersList.class);
        requestServices.put(SYNC_PRODUCT_UNITS, ProductUnits.ProductUnitsList.class);
        requestServices.put(SYNC_WAREHOUSES, Warehouses.WarehousesList.class);
        requestServices.put(SYNC_REMAINS, Remains.RemainsList.class);
        requestServices.put(SYNC_PRICE_HEADERS, PriceHeaders.PriceHeadersList.class);
        requestServices.put(SYNC_PRICE_ITEMS, PriceItems.PriceItemsList.class);
        requestServices.put(SYNC_CONTRACTS, ContractHeaders.ContractHeadersList.class);
        requestServices.put(SYNC_VISIT_TYPES, VisitTypes.VisitTypesList.class);
        requestServices.put(SYNC_VISIT_END_REASONS, VisitEndReasons.VisitEndReasonsList.class);
        requestServices.put(SYNC_STEPS, Steps.StepsList.class);
        requestServices.put(SYNC_STAGES, Stages.StagesList.class);
        requestServices.put(SYNC_CHANNEL_SALES, ChannelSales.ChannelSalesList.class);
        requestServices.put(SYNC_TWINS, Twins.TwinsList.class);
        requestServices.put(SYNC_ROUTE, SalerRoutes.SalerRoutesList.class);
        requestServices.put(SYNC_PRODUCTS_CHANNEL, ProductForTtByChannel.ProductForTtByChannelList.class);
        requestServices.put(SYNC_PRICE_FOR_TWINS, PriceForTwins.PriceForTwinsList.class);
        requestServices.put(SYNC_RECOMMENDED_ORDERS, RecommendedOrders.RecommendedOrdersList.class);
        requestServices.put(SYNC_PRODUCT_GROUPS, ProductGroups.ProductGroupsList.class);
        requestServices.put(SYNC_GROUPS_OF_PRODUCTS, GroupsOfProducts.GroupsOfProductsList.class);
        requestServices.put(SYNC_CATEGORIESOFPRODUCTS, CategoriesOfProducts.CategoriesOfProductsList.class);
        requestServices.put(SYNC_ORDER_PAYMENTS_FORM, OrderPaymentForm.OrderPaymentFormList.class);
        requestServices.put(SYNC_DISCOUNT_PROGRAM, DiscountProgramResponseJava.DiscountProgramResponseList.class);
        // This value comes from the local entity package rather than from json_objects, as does
        // DocumentAttributeValues further down.
        requestServices.put(SYNC_DOCUMENT_ATTRIBUTES, DocumentAttributes.DocumentAttributesList.class);
        requestServices.put(SYNC_GET_COMMENTS, OrderCommentPattern.OrderCommentPatternsList.class);
        requestServices.put(SYNC_SUB_CATEGORIES, SubCategories.SubCategoriesList.class);
        requestServices.put(SYNC_SUB_CATEGORY_LINES, SubCategoryLines.SubCategoryLinesList.class);
        requestServices.put(SYNC_QUEST_HEADERS, QuestHeaders.QuestHeadersList.class);
        requestServices.put(SYNC_QUEST_CATEGORIES, QuestCategories.QuestCategoriesList.class);
        requestServices.put(SYNC_QUEST_COMMENTS, QuestAnswerComments.QuestAnswerCommentsList.class);
        requestServices.put(SYNC_QUEST_CATMAT, Catmatch.CatmatchList.class);
        // Registered under POST_LAST_ANSWERS ("PostLastAnswers"), not under SYNC_LAST_ANSWERS.
        requestServices.put(POST_LAST_ANSWERS, LastAnswers.LastAnswersList.class);
        requestServices.put(SYNC_INVOICES, Invoices.InvoicesList.class);
        requestServices.put(SYNC_BALANCES, Balances.BalancesList.class);
        requestServices.put(SYNC_RETURN_REASONS, ReturnReasons.ReturnReasonsList.class);
        // Registered as FinanceInfo itself rather than a nested list type, unlike the other
        // entries in this map.
        requestServices.put(SYNC_FINANCE_INFO, FinanceInfo.class);
        // Covers both SEND_CONTACTS and SYNC_CONTACTS, since the two constants hold the same
        // string.
        requestServices.put(SEND_CONTACTS, Contacts.ContactsList.class);
        requestServices.put(SEND_VISITS, Visits.VisitsList.class);
        requestServices.put(SEND_ORDER_HEADERS, OrderHeaders.OrderHeadersList.class);
        requestServices.put(SEND_ORDER_ITEMS, OrderItems.OrderItemsList.class);
        requestServices.put(SEND_QUEST_ANSWERS_ITEMS, QuestAnswers.QuestAnswersList.class);
        requestServices.put(SEND_STEPS_LOG, StepsLogs.StepsLogsList.class);
        requestServices.put(SEND_REMNANTS, RemnantDocuments.RemnantDocumentsList.class);
        requestServices.put(SEND_RETURNS, ReturnDocuments.ReturnDocumentsList.class);
        // Payments.PaymentsList is also registered below under SYNC_PAYMENTS ("PaymentDocuments").
        requestServices.put(SEND_PAYMENTS, Payments.PaymentsList.class);
        requestServices.put(SEND_ORDERS, Order.OrdersList.class);
        requestServices.put(SEND_URGENT, UrgentActivityResults.UrgentActivityResultsList.class);
        requestServices.put(SEND_DOCUMENT_ATTRIBUTE_VALUES, DocumentAttributeValues.DocumentAttributeValuesList.class);
        requestServices.put(SYNC_STORAGE_FILES, StorageFilesFromApi2.StorageFilesFromApi2List.class);
        // PAC and PAD both map to PersonalAssignment.PersonalAssignmentsList.
        requestServices.put(PAC, PersonalAssignment.PersonalAssignmentsList.class);
        requestServices.put(PAD, PersonalAssignment.PersonalAssignmentsList.class);
        requestServices.put(FEMerchRating, FEMerchRating.FEMerchRatingList.class);
        requestServices.put(SYNC_ROLES, WebRoles.WebRolesList.class);
        requestServices.put(TRADE_TWIN_PROMO_ACTION, TradeTwinPromoActions.TradeTwinPromoActionsList.class);
        requestServices.put(TRADE_PROMO_ACTION, TradePromoActions.TradePromoActionsList.class);
        requestServices.put(SYNC_AssignmentTypes, AssignmentTypes.AssignmentTypesList.class);
        requestServices.put(SEND_GPS_BACK_LOG, GPSBackgroundLog.GPSBackgroundLogsList.class);
        requestServices.put(SYNC_QUANTITY_BY_SALE_POINTS, QuantityBySalePoints.QuantityBySalePointsList.class);
        requestServices.put(GET_LAST_VISIT_ORDER, LastOrderAndVisits.LastOrderAndVisitsList.class);
        requestServices.put(GET_ATTRIBUTES_TT, AttributesForMK.AttributesForMKList.class);
        requestServices.put(SYNC_LICENSES, Licenses.LicensesList.class);
        requestServices.put(SYNC_PAYMENTS, Payments.PaymentsList.class);
    }

    /**
     * Returns the live static map itself, not a copy, so a put by any caller is seen by all later
     * callers. Returns null if getInstance has not run yet.
     */
    public static HashMap<String, Class> getRequestServices() {
        return requestServices;
    }

    /**
     * Builds the instance, and with it the map, on the first call.
     */
    public static ServiceSearcherHelper getInstance(){
        if(_instance==null)
        {
            _instance = new ServiceSearcherHelper();
        }

        return _instance;
    }

}
