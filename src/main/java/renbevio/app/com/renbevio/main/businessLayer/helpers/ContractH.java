/*
 * Moves contract headers and their price links between parsed JSON objects and the ContractHeaders
 * and ContractPrices tables. insert flattens headers, each with nested prices, into parameter
 * arrays and writes them in one transaction, tagging every price row with its parent header id.
 * fillContracts and getContractsForClient read headers back by client ExtID and re-print the three
 * stored date columns with Convert.FORMAT_ANSWER_DATE. The first covers many clients and pads
 * clients that have no contracts; the second covers one client and keeps nullable numbers as null.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractPrices;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ContractH {

    /**
     * Returns true only when all rows were written and the transaction committed. Any exception
     * gives false after it is printed, including a ClassCastException when objs holds something
     * other than ContractHeaders, or a null price list.
     */
    public static boolean insert(List<?> objs, boolean isTruncate) {
        boolean success = false;
        try {
            // The vacuum calls run before the transaction opens, so a later failed insert does not
            // undo them.
            if (isTruncate) {
                VacuumTablesScript.vacuumTable("ContractHeaders");
                VacuumTablesScript.vacuumTable("ContractPrices");
            }
            ArrayList<Object[]> contarctHeaders = new ArrayList<>();
            ArrayList<Object[]> contracts = new ArrayList<>();

            // All rows are built in memory first, so the database work below is one pass inside
            // one transaction.
            for (ContractHeaders obj : (List<ContractHeaders>) objs) {
                // Element order must match the column list of the ContractHeaders INSERT below,
                // from id through creditLimit.
                Object[] contracthead = new Object[]{obj.getId(),
                        obj.getClientExtId(),
                        obj.getName(),
                        obj.getCode(),
                        obj.getContractDate(),
                        obj.getValidFrom(),
                        obj.getValidTo(),
                        obj.getForm(),
                        obj.getPaymentDelay(),
                        obj.getIsDefault(),
                        obj.getCreditLimit()};
                contarctHeaders.add(contracthead);

                for (ContractPrices cont : obj.getContractPrices()) {
                    // The parent header's id fills the contractId column, so a header with two
                    // prices yields two ContractPrices rows sharing that id.
                    Object[] contract = new Object[]{cont.getId(),
                            obj.getId(),
                            cont.getPriceHeaderId(),
                            cont.getValidFrom(),
                            cont.getValidTo()};
                    contracts.add(contract);
                }
            }

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            // If any execSQL throws, endTransaction runs without setTransactionSuccessful, and
            // every header and price from this call is rolled back.
            db.beginTransaction();
            try {
            for (Object[] item : contarctHeaders) {
                // INSERT OR REPLACE lets a header whose id already exists overwrite the stored row
                // instead of failing.
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO ContractHeaders (id, clientExtId, name, code, contractDate, " +
                        "validFrom, validTo, form, paymentDelay,isDefault, creditLimit) " +
                        "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", item);
            }
            for (Object[] item : contracts) {
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO ContractPrices (id, contractId, priceHeaderId, validFrom, validTo) " +
                        "VALUES ( ?, ?, ?, ?, ?)", item);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Reached only after the commit, so a rollback leaves success false.
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Queries ContractHeaders once per client, in list order, into one flat list. A client with no
     * stored contracts still adds one placeholder, so client A with two contracts and client B
     * with none give three entries: A's two, then B's blank one. An error is passed to
     * ErrorHandler and drops only the rest of that client's rows.
     */
    public static List<ContractHeaders> fillContracts(List<Clients> clients) {
        List<ContractHeaders> contracts = new ContractHeaders.ContractHeadersList();
        for (int i = 0; i < clients.size(); i++) {
            String extId = clients.get(i).getExtID();
            // Single quotes are doubled to keep the ExtID inside the SQL literal. A null ExtID is
            // formatted as the text null, so it matches only rows holding that text.
            String sql = String.format("SELECT * FROM ContractHeaders WHERE clientExtId = '%s'", extId == null ? null : extId.replace("'", "''"));
            Cursor cursor = Db.getInstance().selectSQL(sql);
            // A null cursor is skipped, adding neither rows nor a placeholder for that client.
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        int idIndx = cursor.getColumnIndex("id");
                        int clientExtIdIndx = cursor.getColumnIndex("clientExtId");
                        int nameIndx = cursor.getColumnIndex("name");
                        int codeIndx = cursor.getColumnIndex("code");
                        int contractDateIndx = cursor.getColumnIndex("contractDate");
                        int validFromIndx = cursor.getColumnIndex("validFrom");
                        int validToIndx = cursor.getColumnIndex("validTo");
                        int formIndx = cursor.getColumnIndex("form");
                        int paymentDelayIndx = cursor.getColumnIndex("paymentDelay");
                        int creditLimitIndx = cursor.getColumnIndex("creditLimit");
                        int isDefaultIndx = cursor.getColumnIndex("isDefault");
                        // Each stored date string is parsed by Convert.getDateFromString and
                        // re-printed in this format. If that throws, the catch below ends this
                        // client's rows and keeps the ones already added.
                        SimpleDateFormat formatter = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE);
                        for (int j = 0; j < cursor.getCount(); j++) {
                            cursor.moveToPosition(j);
                            ContractHeaders contarctHeader = new ContractHeaders();
                            contarctHeader.setId(cursor.getString(idIndx));
                            contarctHeader.setClientExtId(cursor.getString(clientExtIdIndx));
                            contarctHeader.setName(cursor.getString(nameIndx));
                            contarctHeader.setCode(cursor.getString(codeIndx));
                            // With SQLite cursors a NULL form, paymentDelay or creditLimit reads
                            // as 0 here, unlike getContractsForClient, which keeps them null.
                            contarctHeader.setForm(cursor.getInt(formIndx));
                            contarctHeader.setPaymentDelay(cursor.getInt(paymentDelayIndx));
                            contarctHeader.setCreditLimit(cursor.getDouble(creditLimitIndx));
                            contarctHeader.setIsDefault(cursor.getInt(isDefaultIndx));
                            contarctHeader.setContractDate(formatter.format(Convert.getDateFromString(cursor.getString(contractDateIndx)).getTime()));
                            contarctHeader.setValidFrom(formatter.format(Convert.getDateFromString(cursor.getString(validFromIndx)).getTime()));
                            contarctHeader.setValidTo(formatter.format(Convert.getDateFromString(cursor.getString(validToIndx)).getTime()));
                            contracts.add(contarctHeader);
                        }
                    } else {
                        // Placeholder for a client without contracts: empty strings, form 1 and
                        // zeros, with an empty id instead of a real key.
                        ContractHeaders contarctHeader = new ContractHeaders();
                        contarctHeader.setId("");
                        contarctHeader.setClientExtId("");
                        contarctHeader.setName("");
                        contarctHeader.setCode("");
                        contarctHeader.setContractDate("");
                        contarctHeader.setValidFrom("");
                        contarctHeader.setValidTo("");
                        contarctHeader.setForm(1);
                        contarctHeader.setPaymentDelay(0);
                        contarctHeader.setCreditLimit(0.0);
                        contarctHeader.setIsDefault(0);
                        contracts.add(contarctHeader);
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in ClientForm.fillContacts()", e);
                } finally {
                    // Closed whether rows were read, the placeholder was added or an exception was
                    // caught.
                    cursor.close();
                }
        }
        return contracts;
    }

    /**
     * Returns only this client's contracts, in cursor order. The list is empty when there are
     * none, when the cursor is null, or when the first row fails.
     */
    public static List<ContractHeaders> getContractsForClient(Clients client) {
        SimpleDateFormat formatter = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE);
        List<ContractHeaders> contractsFinal = new ContractHeaders.ContractHeadersList();
        String extId = client.getExtID();
        String sql = String.format("SELECT * FROM ContractHeaders WHERE clientExtId = '%s'", extId == null ? null : extId.replace("'", "''"));
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null)
            try {
                if (cursor.moveToFirst()) {
                    int idIndx = cursor.getColumnIndex("id");
                    int clientExtIdIndx = cursor.getColumnIndex("clientExtId");
                    int nameIndx = cursor.getColumnIndex("name");
                    int codeIndx = cursor.getColumnIndex("code");
                    int contractDateIndx = cursor.getColumnIndex("contractDate");
                    int validFromIndx = cursor.getColumnIndex("validFrom");
                    int validToIndx = cursor.getColumnIndex("validTo");
                    int formIndx = cursor.getColumnIndex("form");
                    int paymentDelayIndx = cursor.getColumnIndex("paymentDelay");
                    int creditLimitIndx = cursor.getColumnIndex("creditLimit");
                    int isDefaultIndx = cursor.getColumnIndex("isDefault");
                    do {
                        ContractHeaders contractFinal = new ContractHeaders();
                        contractFinal.setId(cursor.getString(idIndx));
                        contractFinal.setClientExtId(cursor.getString(clientExtIdIndx));
                        contractFinal.setName(cursor.getString(nameIndx));
                        contractFinal.setCode(cursor.getString(codeIndx));
                        // The isNull checks keep a NULL form, paymentDelay or creditLimit as null
                        // instead of the 0 that getInt or getDouble would give.
                        contractFinal.setForm(cursor.isNull(formIndx)?null:cursor.getInt(formIndx));
                        contractFinal.setPaymentDelay(cursor.isNull(paymentDelayIndx)?null:cursor.getInt(paymentDelayIndx));
                        contractFinal.setCreditLimit(cursor.isNull(creditLimitIndx)?null:cursor.getDouble(creditLimitIndx));
                        // isDefault has no null check, so a NULL value reads as 0.
                        contractFinal.setIsDefault(cursor.getInt(isDefaultIndx));
                        contractFinal.setContractDate(formatter.format(Convert.getDateFromString(cursor.getString(contractDateIndx)).getTime()));
                        contractFinal.setValidFrom(formatter.format(Convert.getDateFromString(cursor.getString(validFromIndx)).getTime()));
                        contractFinal.setValidTo(formatter.format(Convert.getDateFromString(cursor.getString(validToIndx)).getTime()));
                        contractsFinal.add(contractFinal);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in ClientForm.fillContacts()", e);
            } finally {
                cursor.close();
            }
        return contractsFinal;
    }

}
