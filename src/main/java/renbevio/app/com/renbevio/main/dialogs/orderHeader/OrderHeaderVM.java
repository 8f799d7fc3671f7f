/*
 * Loads the choices for editing a sale document's header from the local database and stages the
 * edits. The choices are point of sale, clients, warehouses, contracts, price lists, contacts and
 * the license state. The constructor clones the header into tempDocHeader, so each loader reads
 * and writes the copy while docHeader stays as it was until saveEditedData copies the edited
 * fields back. loadPointOfSale must run before loadClients. Most later loaders read
 * tempDocHeader.twinID, so a client must be picked first. The license check also needs
 * tempDocHeader.price and stockID. Each loader clears and refills list or map fields that the
 * caller then reads.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsLogic;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsTypes;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class OrderHeaderVM extends AndroidViewModel {
    /**
     * Contact id of the extra row that loadContacts appends at the end of the contact list, after
     * the real contacts.
     */
    public static final String DEFAULT_CONTACT_ID = "-100";
    boolean isTemp = false;
    /**
     * Set only by loadPointOfSale; loadClients reads its ExtID, so it must be loaded before
     * clients are queried.
     */
    PointsOfSale currentPointsOfSale;
    //объект продажи для работы
    private DocSale docSale = null;
    //объект шапки документа
    DocSale.DocSaleHeader docHeader = null;

    private final DocAdditionalAttrsLogic docAdditionalAttrsLogic;
    /**
     * Non-blank when an existing document is being edited; loadPointOfSale then takes the point of
     * sale from the stored order instead of from the header.
     */
    private final String idEditedDoc;
    //переменная для хранения не актуальных данных шапки
    DocSale.DocSaleHeader tempDocHeader = null;

    /**
     * Client display name to ClientData, in query order (sorted by name). Since the name is the
     * key, two clients with the same name keep only the later row's data, at the first one's
     * position.
     */
    final Map<String,ClientData> clientsMap = new LinkedHashMap<>();
    final ArrayList<Contract> contracts = new ArrayList<>();
    /**
     * Warehouse display name to ExtID. warehousesList holds the same display names in the order
     * the query returned them.
     */
    final Map<String,String> warehousesMap = new HashMap<>();
    final ArrayList<String> warehousesList = new ArrayList<>();

    /**
     * Price-list names and ids are parallel lists: index i of pricesNamesList names the price
     * whose id is at index i of pricesIdsList.
     */
    final ArrayList<String> pricesNamesList = new ArrayList<>();
    final ArrayList<String> pricesIdsList = new ArrayList<>();
    Integer positionPriceByDefault = 0;

    /**
     * Largest payment delay among the client's contracts, or 0 when there is none or the value
     * cannot be read.
     */
    int maxRespite = 0;

    boolean existsProductsWithLicenses = false;
    ArrayList<Licenses> licenses = new ArrayList<>();
    Licenses currentLic = null;
    Licenses futureLic = null;
    /**
     * Both times are refreshed by loadLicenseState: currentTime to now, deliveryTime to the
     * header's document date.
     */
    long currentTime = Calendar.getInstance().getTimeInMillis();
    long deliveryTime = Calendar.getInstance().getTimeInMillis();
    /**
     * Outputs of loadLicenseState: whether to show the license line, its text and its colour.
     */
    boolean licenseVisibility = false;
    String licenseText = "";
    int licenseColor = Color.BLACK;
    final ArrayList<Contacts> contacts = new ArrayList<>();
    final HashMap<String,Contacts> contactMap = new HashMap<>();
    final ArrayList<String> contactsNamesList = new ArrayList<>();
    /**
     * Contract picked in the header. It starts from the header's contractId, changes through
     * changeContract and is written back to both headers by saveEditedData.
     */
    String selectedContractId = null;
    public OrderHeaderVM(Application application, DocSale docSale, String idEditedDoc) {
        super(application);
        DocumentAttributesDao documentAttributesDao = KoinJavaComponent.get(DocumentAttributesDao.class);
        DocumentAttributeValuesDao documentAttributeValuesDao = KoinJavaComponent.get(DocumentAttributeValuesDao.class);
        docAdditionalAttrsLogic = new DocAdditionalAttrsLogic(documentAttributesDao, documentAttributeValuesDao);

        // The dialog edits tempDocHeader; docHeader is the live header object of the sale and is
        // only changed in saveEditedData.
        this.docSale = docSale;
        this.docHeader = docSale.mDocHeader;
        this.isTemp = docSale.isTemp();
        this.idEditedDoc = idEditedDoc;
        this.selectedContractId = docHeader.contractId;

        try {
            // The clone and the seeding of the selected attributes share one try. If cloning
            // throws, the attributes are not seeded and tempDocHeader stays null.
            tempDocHeader = docHeader.clone();
            getSelectedAdditionalAttribute().putAll(docHeader.additionalAttributes);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
    void loadPointOfSale(){

        //если редактируется существующий документ
        if (!Convert.isNullOrBlank(idEditedDoc)) {
            // Editing case: walks OrderHeaders to Twins to PointsOfSale to find the point of sale
            // of the stored order.
            String sql =
                    String.format("select pos.ExtID" +
                            "\nfrom PointsOfSale pos" +
                            "\njoin Twins t on pos.ExtID = t.TTExtID" +
                            "\njoin OrderHeaders oh on oh.TwinID = t.ID" +
                            "\nwhere oh.ID = '%s'", idEditedDoc);
            currentPointsOfSale =
                    new PointsOfSale(Db.getInstance().getDataStringValue(sql, ""));
        } else
            currentPointsOfSale = new PointsOfSale(docHeader.posId);
    }

    boolean isContactFillObligatorySync(){
        return LocalSettings.isContactFillObligatory();
    }

    void loadClients(){
        // Lists every client linked through Twins to the current point of sale. Each row yields
        // the twin id, the client name and the client ExtID.
        String sql = "SELECT t.ID, cl.Name, t.ClientExtID FROM Twins t \n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID " +
                "     AND t.TTExtID = '" + currentPointsOfSale.getExtID() + "' " +
                "ORDER BY NAME; ";

        // Cleared first, so an empty or missing cursor leaves no clients from an earlier point of
        // sale.
        clientsMap.clear();

        Cursor cursor = Db.getInstance().selectSQL(sql);
        // moveToFirst also positions the cursor on the first row, which the do-while below needs.
        // An empty result returns here.
        if(cursor == null || !cursor.moveToFirst())
            return;
        try {
            int twinIdColumn = cursor.getColumnIndex("ID");
            int clientNameColumn = cursor.getColumnIndex("Name");
            int clientIdColumn = cursor.getColumnIndex("ClientExtID");

            do {
                String twinId = cursor.getString(twinIdColumn);
                String clientName = cursor.getString(clientNameColumn);
                String clientId = cursor.getString(clientIdColumn);
                clientsMap.put(clientName, new ClientData(twinId, clientName, clientId));
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError("Exception", e);
        } finally {
            // Closed in finally so an exception while reading rows still releases the cursor.
            cursor.close();
        }
    }

    void loadWarehouses(){
        warehousesList.clear();
        warehousesMap.clear();

        // Warehouses come back sorted by name, so duplicate names arrive next to each other.
        Cursor cursor = Db.getInstance().selectSQL("SELECT ExtID, Name FROM Warehouses ORDER BY Name");
        if (cursor == null)
            return;

        try {
            if (cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("ExtID");
                int nameIndex = cursor.getColumnIndex("Name");
                // One counter is shared by all repeated names. For rows Main, Main, North, North
                // the names become Main, Main2, North, North3.
                int suffix = 2;

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String warehouseName = cursor.getString(nameIndex);

                    // Looks up the name as read from the cursor, not the already suffixed one, to
                    // decide whether a suffix is needed.
                    if (warehousesMap.containsKey(cursor.getString(nameIndex))){
                        warehouseName += suffix;
                        suffix++;
                    }

                    warehousesMap.put(warehouseName, cursor.getString(idIndex));
                    warehousesList.add(warehouseName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError( "Exception", e);
        } finally {
            cursor.close();
        }
    }

    /**
     * One contract row. isDefault is compared with DEFAULT (1) to find the contract marked as
     * default.
     */
    protected class Contract {
        private String id;
        private String name;
        private String form;
        private int isDefault;

        public static final int DEFAULT = 1;

        public Contract(String id, String name, String form, int isDefault) {
            this.id = id;
            this.name = name;
            this.form = form;
            this.isDefault = isDefault;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int isDefault() {
            return isDefault;
        }
    }

    void loadContracts(String clientId) {
        // Takes only the client's contracts whose validity window contains the current SQLite
        // DATETIME(), sorted by name.
        String sql = "SELECT id, name, form, isDefault FROM ContractHeaders " +
                "WHERE clientExtId = '" + clientId + "' " +
                    "AND DATETIME() BETWEEN validFrom AND validTo " +
                "ORDER BY name;";

        // Emptied before querying, so a client with no valid contracts leaves the list empty.
        contracts.clear();

        Cursor cursor = Db.getInstance().selectSQL(sql);
        if(cursor == null || !cursor.moveToFirst())
            return;
        try {
            int contractIdColumn = cursor.getColumnIndex("id");
            int contactNameColumn = cursor.getColumnIndex("name");
            int formColumn = cursor.getColumnIndex("form");
            int isDefaultColumn = cursor.getColumnIndex("isDefault");

            do {
                String contractId = cursor.getString(contractIdColumn);
                String contactName = cursor.getString(contactNameColumn);
                String contactForm = cursor.getString(formColumn);
                int isDefaultContract = cursor.getInt(isDefaultColumn);
                contracts.add(new Contract(contractId, contactName, contactForm, isDefaultContract));
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError("Exception", e);
        } finally {
            cursor.close();
        }
    }

    /**
     * The position must index contracts, in the order loadContracts filled them. The price lists
     * are then reloaded, limited to the prices bound to that contract.
     */
    public void changeContract(int position) {
        Contract contract = contracts.get(position);
        this.selectedContractId = contract.id;
        loadPricesByContractId(contract.id);
    }

    void loadPrices(){
        // The null filter means all price lists linked to the current twin are loaded, with no
        // contract limit.
        loadPrices(null);
    }

    void loadPricesByContractId(String contractId){
        // Cleared first, so an empty contract id, or a contract with no prices, leaves both price
        // lists empty.
        pricesNamesList.clear();
        pricesIdsList.clear();

        if (TextUtils.isEmpty(contractId))
            return;

        // Reads the price headers bound to the contract, for use as an IN filter in loadPrices.
        String querySql = "SELECT priceHeaderId FROM ContractPrices " +
                "WHERE contractId = '" + contractId + "'";

        Cursor cursor = Db.getInstance().selectSQL(querySql);
        if(cursor == null || !cursor.moveToFirst())
            return;

        int priceHeaderIdColumn = cursor.getColumnIndex("priceHeaderId");
        StringBuilder priceHeaderIds = new StringBuilder();

        do {
            String priceHeaderId = cursor.getString(priceHeaderIdColumn);

            // Each id is quoted and followed by a comma. For ids A and B this builds 'A','B', with
            // the trailing comma removed below.
            priceHeaderIds
                    .append("'")
                    .append(priceHeaderId)
                    .append("'")
                    .append(",");

        } while (cursor.moveToNext());

        // At least one row was read here, so the builder ends in a comma that can be dropped.
        priceHeaderIds.deleteCharAt(priceHeaderIds.length() - 1);

        loadPrices(priceHeaderIds.toString());
    }

    private void loadPrices(String contractHeaderIDs){
        StringBuilder querySql = new StringBuilder();
        // Price lists are joined through PriceForTwins, so only prices assigned to the header's
        // twin are returned.
        querySql
                .append("SELECT ph.Id, ph.Name, pft.DefaultPrice ")
                .append("FROM PriceHeaders ph ")
                .append("JOIN PriceForTwins pft ON ph.Id = pft.PriceHeaderID ")
                    .append("WHERE pft.TwinID = '")
                    .append(tempDocHeader.twinID)
                    .append("' ");

        // With a contract filter the query adds AND id IN ('A','B'). Without one, all of the
        // twin's prices remain.
        if(!TextUtils.isEmpty(contractHeaderIDs)){
            querySql
                    .append("AND id IN (")
                    .append(contractHeaderIDs)
                    .append(")");
        }

        // DefaultPrice DESC puts the twin's default price lists first, then the rest sorted by
        // name.
        querySql.append(" ORDER BY pft.DefaultPrice DESC, ph.Name;");

        pricesNamesList.clear();
        pricesIdsList.clear();
        Cursor cursor = Db.getInstance().selectSQL(querySql.toString());
        if (cursor == null)
            return;

        try {
            if (cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("Id");
                int nameIndex = cursor.getColumnIndex("Name");
                int defaultIndex = cursor.getColumnIndex("DefaultPrice");

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String priceName = cursor.getString(nameIndex);
                    String priceId = cursor.getString(idIndex);
                    pricesIdsList.add(priceId);
                    pricesNamesList.add(priceName);

                    // Records the index of the first row flagged as default price, but only while
                    // positionPriceByDefault is null.
                    if (positionPriceByDefault == null && cursor.getInt(defaultIndex) > 0)
                        positionPriceByDefault = i;
                }
            } else {
                // No price list fits the twin or contract, so the staged price is cleared.
                // searchProductsWithLicense then reports no licensed products.
                tempDocHeader.price = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError( "Exception", e);
        } finally {
            cursor.close();
        }
    }

    void loadMaxRespite(){
        // Reset before the query, so a failed lookup or a parse error leaves 0 rather than the
        // previous client's value.
        maxRespite = 0;
        try {
            String querySql =
                String.format("SELECT MAX(ch.paymentDelay) FROM ContractHeaders ch JOIN Twins t ON ch.clientExtId = t.ClientExtID WHERE t.ID = '%s'", tempDocHeader.twinID);
            String maxRespiteStr = Db.getInstance().selectValue(querySql);

            if (!TextUtils.isEmpty(maxRespiteStr))
                maxRespite = Integer.parseInt(maxRespiteStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean searchProductsWithLicense(){
        // Without a chosen price list there are no products to check, so no license is needed.
        if( tempDocHeader.price == null) {
            return false;
        }
        String querySql;
        // Sums the License flag of products that have remains in the chosen warehouse and appear
        // in the chosen price list. Any sum above 0 means at least one licensed product can be
        // ordered.
        querySql = "SELECT sum(p.License)\n" +
                    "FROM Products p \n" +
                    "JOIN Remains r ON r.ProductID = p.ProductID AND r.WarehouseExtID = '" + tempDocHeader.stockID + "' \n" +
                    "JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = '" + tempDocHeader.price.id + "' \n" +
                    "where p.License == 1;";
        return Db.getInstance().getDataIntValue(querySql, 0) > 0;
    }

    void loadLicenseState(){
        String sql;
        // The license text and colour depend on this flag. When it is false, the license line is
        // hidden and the header is marked valid.
        existsProductsWithLicenses = searchProductsWithLicense();
        if (existsProductsWithLicenses){
            // Licenses are matched both by the twin's client and by the header's point of sale.
            sql = "SELECT * \n" +
                    "FROM Licenses \n" +
                    "WHERE clientExtId = (SELECT ClientExtID \n" +
                    "                     FROM Twins \n" +
                    "                     WHERE ID = '" + tempDocHeader.twinID + "')\n" +
                    "      AND salePointExtId = '" + tempDocHeader.posId + "';";
            // The list is cleared only here, when licensed products exist. Otherwise it keeps its
            // previous contents, but that path does not read it.
            licenses.clear();
            RenbevioCursorWrapper renbevioCursor = null;
            try{
                renbevioCursor = new RenbevioCursorWrapper(sql);
                if (renbevioCursor.moveToFirst()) {
                    // validFrom and validTill are stored as text and parsed into milliseconds for
                    // the comparisons below.
                    SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormatWithT);
                    do {
                        Licenses license_value = new Licenses();
                        license_value.id =  renbevioCursor.getString("id");
                        license_value.extId = renbevioCursor.getString("extId");
                        license_value.clientExtId = renbevioCursor.getString("clientExtId");
                        license_value.salePointExtId = renbevioCursor.getString("salePointExtId");
                        license_value.descript = renbevioCursor.getString("descript");
                        license_value.validFrom = renbevioCursor.getString("validFrom");
                        license_value.validTill = renbevioCursor.getString("validTill");
                        license_value.validFromT = sdf.parse(license_value.validFrom).getTime();
                        license_value.validTillT = sdf.parse(license_value.validTill).getTime();
                        licenses.add(license_value);
                    } while (renbevioCursor.moveToNext());
                }
            } catch (Exception e) {
                // A parse or read error stops the loop; licenses read before the failing row stay
                // in the list.
                e.printStackTrace();
            } finally {
                if (renbevioCursor != null && !renbevioCursor.isClosed())
                    renbevioCursor.close();
            }

            // Both are reset before each evaluation so a license from an earlier client cannot
            // carry over.
            currentLic = null;
            futureLic = null;
            currentTime = Calendar.getInstance().getTimeInMillis();
            deliveryTime = tempDocHeader.docDate.getTimeInMillis();

            if (licenses.size() > 0){
                for (Licenses license : licenses){
                    // Among licenses whose window contains now, the one ending last becomes
                    // currentLic.
                    if (license.validFromT <= currentTime &&
                            currentTime <= license.validTillT){
                        if (currentLic != null){
                            if (currentLic.validTillT < license.validTillT){
                                currentLic = license;
                            }
                        }else {
                            currentLic = license;
                        }
                    }
                    else if (license.validFromT <= currentTime &&
                            currentTime <= license.validTillT){
                        if (futureLic != null){
                            if (futureLic.validTillT < license.validTillT){
                                futureLic = license;
                            }
                        }else {
                            futureLic = license;
                        }
                    }
                }
            }
        }
        if (existsProductsWithLicenses) {
            licenseVisibility = true;
            SimpleDateFormat sdf1 = new SimpleDateFormat(C.dateFormatFullYear);
            boolean enableCreateOrderWithLicenseExpired = LocalSettings.isEnableCreateOrderWithLicenseExpired();
            if (licenses.size() > 0) {
                if (currentLic != null) {
                    // Delivery after the current license's end, and after any futureLic's end,
                    // marks the header invalid with red text. The wording depends on whether
                    // ordering with an expired license is allowed.
                    if ((deliveryTime > currentLic.validTillT)
                            && (futureLic == null || deliveryTime > futureLic.validTillT)) {
                        if (enableCreateOrderWithLicenseExpired)
                            licenseText = getApplication().getString(R.string.license_will_end_with_enable_setting);
                        else
                            licenseText = getApplication().getString(R.string.license_will_end);
                        licenseColor = Color.RED;
                        tempDocHeader.isLicenseValid = false;
                    }
                    // лицензия заканчивается в ближайшие 14 дней
                    else if (((currentTime + 1209600000L) > currentLic.validTillT)
                            && (futureLic == null || (currentTime + 1209600000L) > futureLic.validTillT)) {
                        licenseColor = ContextCompat.getColor(getApplication(), R.color.license_14_days);
                        licenseText = getApplication().getString(R.string.license_license_will_end_untill_date
                                , sdf1.format(new Date(currentLic.validTillT)));
                        tempDocHeader.isLicenseValid = true;
                    } else {
                        // License covers both now and the delivery and has more than 14 days left:
                        // the end date is shown in the normal text colour.
                        licenseColor = ContextCompat.getColor(getApplication(), R.color.defaultTextColor);
                        licenseText = getApplication().getString(R.string.license_valid_until,
                                sdf1.format(new Date(currentLic.validTillT)));
                        tempDocHeader.isLicenseValid = true;
                    }
                }
                else {
                    // Licenses exist but none is valid now: the text is red and the header is
                    // marked invalid.
                    if (enableCreateOrderWithLicenseExpired)
                        licenseText = getApplication().getString(R.string.license_already_end_wuth_enable_setting);
                    else
                        licenseText = getApplication().getString(R.string.license_already_end);
                    licenseColor = Color.RED;
                    tempDocHeader.isLicenseValid = false;
                }
            }
            else {
                // Licensed products exist but the client has no license rows at all: red text is
                // shown, yet the header is still marked valid.
                licenseColor = Color.RED;
                licenseText = getApplication().getString(R.string.license_unavailable);
                tempDocHeader.isLicenseValid = true;
            }
        }
        else {
            licenseVisibility = false;
            tempDocHeader.isLicenseValid = true;
        }
    }

    void loadContractAllowedForms() {
        SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormatWithT);

            // Adds up the distinct form values of the client's contracts valid now. For example,
            // contracts with forms 1, 1 and 2 give distinct 1 and 2, so the result is 3.
            tempDocHeader.contractAllowedForms=
                    Db.getInstance().getDataIntValue("select sum(x.form) from (select distinct form \n" +
                            "from ContractHeaders \n" +
                            "where clientExtId = (select ClientExtID \n" +
                            "                     from Twins \n" +
                            "                     where ID = '" + tempDocHeader.twinID + "') \n" +
                            "      and datetime('" + sdf.format(new Date(Calendar.getInstance().getTimeInMillis())) + "') " +
                            "BETWEEN datetime(validFrom) AND datetime(validTo)) as x ;", -1);
    }

    void lookingFormForContractsByDefault() {
        SimpleDateFormat sdf = new SimpleDateFormat(C.dateTimeFormatWithT);

            // Same sum as loadContractAllowedForms, limited to contracts flagged isDefault = 1.
            tempDocHeader.formContractByDefault = Db.getInstance().getDataIntValue("select sum(x.form) from (select distinct form \n" +
                    "from ContractHeaders \n" +
                    "where clientExtId = (select ClientExtID \n" +
                        "                     from Twins \n" +
                        "                     where ID = '" + tempDocHeader.twinID + "') \n" +
                        "      and datetime('" + sdf.format(new Date(Calendar.getInstance().getTimeInMillis())) + "') " +
                        "BETWEEN datetime(validFrom) AND datetime(validTo)" +
                        "      and isDefault = 1) as x ;", -1);
    }

    boolean validateComment(String comment){
        // Up to 255 characters inclusive pass. The comment must not be null, since length() is
        // called on it.
        return comment.length() <= 255;
    }

    void loadContacts() {
        // All three collections are cleared together, since contacts, contactsNamesList and
        // contactMap must stay aligned by row.
        this.contacts.clear();
        contactMap.clear();
        contactsNamesList.clear();

        String querySql = String.format("SELECT ExtID, FIO, Position, Phone, Email, Comments " +
                " FROM Contacts " +
                " WHERE TwinID = '%s'", tempDocHeader.twinID);

        Cursor cursor = Db.getInstance().selectSQL(querySql);
        if (cursor == null)
            return;

        try {
            if (cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex("ExtID");
                int nameIndex = cursor.getColumnIndex("FIO");
                int phoneIndex = cursor.getColumnIndex("Phone");

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    Contacts contact = new Contacts();
                    contact.extID(cursor.getString(idIndex));
                    contact.setFIO(cursor.getString(nameIndex));
                    // The phone is shown as a localized prefix string, then the number, then a
                    // closing parenthesis.
                    contact.setPhone(getApplication().getString(R.string.phone_dialog)
                            + cursor.getString(phoneIndex)+")");
                    contacts.add(contact);
                    contactMap.put(contact.extID(), contact);
                    contactsNamesList.add(cursor.getString(nameIndex));
                }
            }

            // A hint row with a null id is put at index 0 of both lists, so position 0 always
            // means no contact chosen. It is added even when the query returned no rows.
            Contacts contactRow = new Contacts();
            contactRow.extID(null);
            contactRow.setFIO(getApplication().getResources().getString(R.string.select_contact_hint));
            contactRow.setPhone("");
            contacts.add(0, contactRow);
            // HashMap accepts the null key, so the hint row can also be found in contactMap.
            contactMap.put(contactRow.extID(), contactRow);
            contactsNamesList.add(0, contactRow.getFIO());

            // The row with DEFAULT_CONTACT_ID goes last, so the list is: hint, real contacts in
            // query order, then the new-contact row.
            Contacts newContact = new Contacts();
            newContact.extID(DEFAULT_CONTACT_ID);
            newContact.setFIO(getApplication().getResources().getString(R.string.doc_list_newContact));
            newContact.setPhone("");
            contacts.add(newContact);
            contactMap.put(newContact.extID(), newContact);
            contactsNamesList.add(newContact.getFIO());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

    }

    void loadRemnantDocInfo(String remnantDocId) {
        // Reset to empty first, so a missing document leaves no warehouse or contract from earlier
        // choices.
        tempDocHeader.stockID = "";
        tempDocHeader.contractId = "";

        String querySql = "SELECT clientExtId, warehouseExtId, priceHeaderExtId, contractExtId" +
                " FROM RemnantDocuments" +
                " WHERE id = '" + remnantDocId + "'";

        Cursor cursor = Db.getInstance().selectSQL(querySql);
        if(cursor == null || !cursor.moveToFirst())
            return;
        try {
            int twinIdColumn = cursor.getColumnIndex("clientExtId");
            int warehouseIdColumn = cursor.getColumnIndex("warehouseExtId");
            int priceIdColumn = cursor.getColumnIndex("priceHeaderExtId");
            int contractIdColumn = cursor.getColumnIndex("contractExtId");

            // Copies the remnant document's client, warehouse, price and contract columns into the
            // staged header. If several rows match, the last row's values stay.
            do {
                tempDocHeader.twinID = cursor.getString(twinIdColumn);
                tempDocHeader.stockID = cursor.getString(warehouseIdColumn);
                tempDocHeader.price = new DocSale.Price(cursor.getString(priceIdColumn));
                tempDocHeader.contractId = cursor.getString(contractIdColumn);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError("Exception", e);
        } finally {
            cursor.close();
        }
    }

    /**
     * One client row as loaded by loadClients. toString returns the client name, so it shows as
     * its name wherever it is turned into text.
     */
    protected class ClientData {

        private String twinId;
        private String clientName;
        private String clientId;

        public ClientData(String twinId, String clientName, String clientId) {
            this.twinId = twinId;
            this.clientName = clientName;
            this.clientId = clientId;
        }

        @Override
        public String toString() {
            return clientName;
        }

        public String getTwinId() {
            return twinId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientId() {
            return clientId;
        }
    }

    //region Additional Attributes

    public void changeSelectedAdditionalAttribute(String attributeId, String attributeValueId) {
        // An empty value id removes the attribute from the selection instead of storing an empty
        // value, so only attributes with a chosen value are kept.
        if (TextUtils.isEmpty(attributeValueId))
            getSelectedAdditionalAttribute().remove(attributeId);
        else
            getSelectedAdditionalAttribute().put(attributeId, attributeValueId);

    }

    public LiveData<List<DocumentAttributes>> loadAdditionalAttributes(String docId) {
        // The load runs in the view model's scope, so it is tied to this view model's lifetime,
        // and the result comes back as LiveData.
        return docAdditionalAttrsLogic.loadAdditionalDocAttributes(
                docId,
                ViewModelKt.getViewModelScope(this),
                DocAdditionalAttrsTypes.ORDER);
    }

    /**
     * The selection map is owned by docAdditionalAttrsLogic. The constructor seeds it from the
     * header, and saveEditedData copies it back into both headers.
     */
    public Map<String, String> getSelectedAdditionalAttribute() {
        return docAdditionalAttrsLogic.getSelectedAdditionalAttribute();
    }

    //endregion

    public void saveEditedData(String comment, String comment2) {
        //скопировать данные из переменной с данными для редактирования
        docHeader.docRGB = tempDocHeader.docRGB;
        // Every edited field is taken from tempDocHeader except the comments, which come from the
        // arguments, and the contract, which comes from selectedContractId.
        docHeader.twinID = tempDocHeader.twinID;
        docHeader.docType = tempDocHeader.docType;
        docHeader.docDate = tempDocHeader.docDate;
        docHeader.respite = tempDocHeader.respite;
        //сохраняем введенный текст комментариев
        docHeader.comments = comment;
        docHeader.comments2 = comment2;
        docHeader.deliveryTimeFrom = tempDocHeader.deliveryTimeFrom;
        docHeader.deliveryTimeTo = tempDocHeader.deliveryTimeTo;
        docHeader.isLicenseValid = tempDocHeader.isLicenseValid;
        docHeader.contractAllowedForms = tempDocHeader.contractAllowedForms;
        docHeader.formContractByDefault = tempDocHeader.formContractByDefault;
        docHeader.isLicenseValid = tempDocHeader.isLicenseValid;
        docHeader.price = tempDocHeader.price;
        docHeader.stockID = tempDocHeader.stockID;
        docHeader.contractId = selectedContractId;

        // Replaced rather than merged, so attributes removed from the selection also disappear
        // from the saved header.
        docHeader.additionalAttributes.clear();
        docHeader.additionalAttributes.putAll(getSelectedAdditionalAttribute());

        //обновить данные для редактирования
        tempDocHeader.additionalAttributes.clear();
        // The staged header is brought in line with what was saved, so later edits start from the
        // saved attributes and contract.
        tempDocHeader.additionalAttributes.putAll(getSelectedAdditionalAttribute());
        tempDocHeader.contractId = selectedContractId;
    }
}
