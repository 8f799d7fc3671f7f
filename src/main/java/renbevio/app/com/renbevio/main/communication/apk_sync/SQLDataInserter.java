/*
 * Stores a downloaded sync response in the local SQLite database, in the table named by the
 * request. FinanceInfo and several document or promo requests go to dedicated helpers, and
 * Products is skipped. The rest are written generically by reflection: the first item's
 * JsonProperty-annotated fields become columns, and every item goes through INSERT OR REPLACE in
 * one transaction. Most tables are passed to vacuumTable first, except the seven listed below. The
 * method returns true on success and false after any exception; getTableNameByClass derives the
 * same kind of table name from a list class.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.helpers.ContractH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.FinanceInfoH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.OrdersH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductForTtByChannelH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductGroupsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.RemnantsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.TradePromoActionsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.TradeTwinPromoActionsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FinanceInfo;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SQLDataInserter {

    /**
     * Synchronized on the class, so responses are stored one at a time. result must be a
     * FinanceInfo for that request and a List for every other; otherwise a cast throws and false
     * is returned.
     */
    public synchronized static boolean insertJSONtoDb(String requestName, Object result) {
        try {
            if (requestName.equals("FinanceInfo")) {
                FinanceInfoH.insert((FinanceInfo) result);
                return true;
            }

            List listObjectToInserting = ((List) result);

            // Runs before the empty check, so both tables are vacuumed even when the response has
            // no rows.
            if (requestName.equals("DocumentAttributes")) {
                VacuumTablesScript.vacuumTable("DocumentAttributes");
                VacuumTablesScript.vacuumTable("DocumentAttributeValues");
            }

            if (!listObjectToInserting.isEmpty()) {
                String nameNotNameList = requestName;
                Log.d("START INSERT JSONS IN ", requestName);
                // The listed requests skip the vacuum. Their rows go to helpers or, for Settings
                // and PersonalAssignments, to INSERT OR REPLACE over existing rows.
                if (!requestName.equals("Settings") && !requestName.equals(StorageFilesFromApi2.class.getSimpleName()) && !requestName.equals("PersonalAssignments") && !requestName.equals("OrderHeaders") && !requestName.equals("RemnantDocuments") && !requestName.equals("ReturnDocuments") && !nameNotNameList.equals("Payments")) {
                    VacuumTablesScript.vacuumTable(nameNotNameList);
                }

                // These rows belong to the StorageFiles table, so that table is vacuumed by its
                // own name before insertion.
                if (nameNotNameList.equals(StorageFilesFromApi2.class.getSimpleName())) {
                    VacuumTablesScript.vacuumTable("StorageFiles");
                    StorageFilesFromApi2.insertStorageFiles((StorageFilesFromApi2.StorageFilesFromApi2List) listObjectToInserting);
                } else if (nameNotNameList.equals("TradePromoActions")) {
                    TradePromoActionsH.insert(listObjectToInserting, true);
                } else if (nameNotNameList.equals("TradeTwinPromoActions")) {
                    TradeTwinPromoActionsH.insert(listObjectToInserting, true);
                } else if (nameNotNameList.equals("ProductForTtByChannel")) {
                    ProductForTtByChannelH.insert(listObjectToInserting);
                } else if (nameNotNameList.equals("RemnantDocuments")) {
                    RemnantsH.insert(listObjectToInserting);
                } else if (nameNotNameList.equals("OrderHeaders")) {
                    OrdersH.insert(listObjectToInserting);
                } else if (nameNotNameList.equals("ProductGroups")) {
                    ProductGroupsH.insert(listObjectToInserting, false, null);
                } else if (nameNotNameList.equals("ContractHeaders")) {
                    ContractH.insert(listObjectToInserting, true);
                } else if (requestName.equals("ReturnDocuments")) {
                    ReturnDocumentsH.insert(listObjectToInserting);
                } else if (requestName.equals("Payments"))
                    PaymentDocumentsH.insert(listObjectToInserting);
                else if (requestName.equals("Products")) {
                    // products are not inserted here
                } else {
                    SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                    // Columns come from the first item's class only; getDeclaredFields omits
                    // inherited fields, and an item of another class would make Field.get throw.
                    Field classGetFields[] = (listObjectToInserting.get(0)).getClass().getDeclaredFields();
                    db.beginTransaction();
                    SQLiteStatement statement = null;
                    try {
                    List<Field> fieldValueList = new ArrayList<>();
                    StringBuilder fieldBuilder = new StringBuilder();
                    StringBuilder qForValueBuild = new StringBuilder();
                    boolean containsAnnotation;
                    for (Field field : classGetFields) {
                        // userGuid and userName are never written as columns, even when annotated.
                        if (!field.getName().equals("userGuid") && !field.getName().equals("userName")) {
                            // Matches on the text of the annotation list, so any annotation whose
                            // printed form contains JsonProperty counts.
                            containsAnnotation = Arrays.toString(field.getDeclaredAnnotations()).contains("JsonProperty");
                            if (containsAnnotation) {
                                field.setAccessible(true);
                                fieldBuilder.append(field.getName()).append(",");
                                qForValueBuild.append("?,");
                                fieldValueList.add(field);
                            }
                        }
                    }

                    // Visits get the literal 1 in the sent column, written into the SQL rather
                    // than bound, so the placeholder count still equals fieldValueList's size.
                    if (nameNotNameList.equals("Visits")) {
                        fieldBuilder.append("sent").append(",");
                        qForValueBuild.append("1,");
                    }
                    //removed last ','
                    qForValueBuild.delete(qForValueBuild.length() - 1, qForValueBuild.length());
                    // If no field qualifies and the table is not Visits, both builders are empty,
                    // delete(-1, 0) throws, and the method returns false.
                    fieldBuilder.delete(fieldBuilder.length() - 1, fieldBuilder.length());
                    // Example: fields id and name on Visits give INSERT OR REPLACE INTO
                    // Visits(id,name,sent) VALUES(?,?,1);
                    statement = db.compileStatement("INSERT OR REPLACE INTO " + nameNotNameList + "(" + fieldBuilder + ") VALUES(" + qForValueBuild + ");");
                    for (Object item : listObjectToInserting) {
                        String[] values = new String[fieldValueList.size()];
                        for (int i = 0; i < fieldValueList.size(); i++) {
                            Object value = null;
                            try {
                                value = fieldValueList.get(i).get(item);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }

                            // Nulls are stored as empty strings, and every value is bound as its
                            // toString text, so numbers and booleans reach SQLite as text.
                            if (value == null) value = "";

                            values[i] = value.toString();
                        }
                        // One compiled statement serves every item; clearBindings resets it before
                        // the next item's values.
                        statement.bindAllArgsAsStrings(values);
                        statement.executeInsert();
                        statement.clearBindings();
                    }
                    // If any item throws first, endTransaction in finally rolls back, so none of
                    // this response's rows are kept.
                    db.setTransactionSuccessful();
                    } finally {
                        if (statement != null) statement.close();
                        db.endTransaction();
                    }
                    Log.d("FINISH INSERT JSONS IN ", requestName);
                    if (nameNotNameList.equals("Visits")) {
                        // Runs only after the transaction has ended, so it sees the newly inserted
                        // visits.
                        Visits.setNonActive();
                    }

                    //разрешаем или запрещаем изменение цен в заказах в зависимости от настроек
                    if (nameNotNameList.equals("Settings")) {
                        // These GridColumns updates run outside the insert transaction, each as a
                        // separate statement.
                        LocalSettings.set_isNeedReinit(true);
                        if (LocalSettings.isEnableEditingOrderPrice()) {
                            db.execSQL("UPDATE GridColumns SET Flags = 515, DataType = 8 WHERE Header IN ('header_pricei', 'header_priceii')");
                            db.execSQL("UPDATE GridColumns SET Flags = 67 WHERE Header IN ('header_discounti', 'header_discountii')");
                        } else {
                            db.execSQL("UPDATE GridColumns SET Flags = 581, DataType = 999 WHERE Header IN ('header_pricei', 'header_priceii')");
                        }
                    }

                }
            } else {
                // An empty response writes no rows. Contacts and StorageFiles are still vacuumed,
                // and an empty ProductGroups response triggers the update below.
                if (requestName.equals("Contacts")) {
                    VacuumTablesScript.vacuumTable(requestName);
                }

                if (requestName.equals(StorageFilesFromApi2.class.getSimpleName())) {
                    VacuumTablesScript.vacuumTable("StorageFiles");
                }
                if (requestName.equalsIgnoreCase("ProductGroups")) {
                    // Flags GridColumns rows with ID 1000 or above as deleted instead of removing
                    // them.
                    String query = "UPDATE GridColumns SET isDeleted = 1 WHERE ID >= 1000";
                    Db.getInstance().execSQL(query);
                }
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the same rule as SQLDataGetter: Outer$VisitsList gives Visits, and a class name without
     * "List" falls back to its simple name.
     */
    public static String getTableNameByClass(Class objectClass) {
        return objectClass.getName().contains("List") ? objectClass.getName().substring
                (objectClass
                        .getName()
                        .lastIndexOf('$') + 1, objectClass.getName().indexOf("List")) : objectClass.getSimpleName();
    }
}
