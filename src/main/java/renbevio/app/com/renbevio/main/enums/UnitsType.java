/*
 * Lazily builds one shared list of product units from the ProductUnits table, replacing the labels
 * of ids 1 to 6 with localized resource strings. get creates the instance on first use and every
 * later call reuses it, so the table is read at most once per process unless the static field is
 * reset. Lookups go through getById or the full list. Each UnitType is Parcelable so it can be
 * written into and rebuilt from a Parcel.
 */
package renbevio.app.com.renbevio.main.enums;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class UnitsType {
    /**
     * Cached singleton, null until the first get call.
     */
    private static UnitsType unitsType = null;

    private ArrayList<UnitType> unitsTypes;

    private UnitsType (Context pContext){
        unitsTypes = new ArrayList<>();

        String query = "select * from ProductUnits pu;";

        RenbevioCursorWrapper c = null;
        try {
            // The wrapper runs the query itself and exposes column values by column name.
            c = new RenbevioCursorWrapper(query);
            if(c.moveToFirst()){
                do{
                    int id = c.getInt("id");
                    String name = c.getString("name");
                    String shortName = c.getString("shortName");
                    // For ids without a localized override, the case label falls back to the
                    // database name.
                    String caseName = name;

                    // Ids 1 to 6 take full, short and case labels from resources; for example id 3
                    // takes the kilogram strings, while id 7 keeps its table values.
                    switch (id) {
                        case 1: {
                            name = pContext.getString(R.string.meter_full);
                            shortName = pContext.getString(R.string.meter_short);
                            caseName = pContext.getString(R.string.meter_case);
                            break;
                        }
                        case 2: {
                            name = pContext.getString(R.string.centimeter_full);
                            shortName = pContext.getString(R.string.centimeter_short);
                            caseName = pContext.getString(R.string.centimeter_case);
                            break;
                        }
                        case 3:
                            name = pContext.getString(R.string.kilogram_full);
                            shortName = pContext.getString(R.string.kilogram_short);
                            caseName = pContext.getString(R.string.kilogram_case);
                            break;
                        case 4:
                            name = pContext.getString(R.string.item_full);
                            shortName = pContext.getString(R.string.item_short);
                            caseName = pContext.getString(R.string.item_case);
                            break;
                        case 5:
                            name = pContext.getString(R.string.liter_full);
                            shortName = pContext.getString(R.string.liter_short);
                            caseName = pContext.getString(R.string.liter_case);
                            break;
                        case 6:
                            name = pContext.getString(R.string.gram_full);
                            shortName = pContext.getString(R.string.gram_short);
                            caseName = pContext.getString(R.string.gram_case);
                            break;
                    }

                    // Every row is added, localized or not, in the order the cursor returns it.
                    unitsTypes.add(new UnitType(id, name, shortName, caseName));
                }while (c.moveToNext());
            }
        }
        catch (Exception ex){
            // A query failure is only printed, leaving the list empty or partial; because get
            // still caches the instance, the table is not reread later.
            ex.printStackTrace();
        }
        finally {
            // Closing in finally releases the cursor even when reading fails.
            if (c != null && !c.isClosed())
                c.close();
        }
    }

    /**
     * Not synchronized; the first call reads RenbevioContext, which must already hold a context.
     */
    public static UnitsType get(){
        if (unitsType == null)
            unitsType = new UnitsType(RenbevioContext.getInstance().getContext());

        return unitsType;
    }

    public UnitType getById(int pId) {
        for (UnitType type : unitsTypes)
            if (type.id == pId)
                return type;

        // Unknown ids return null, so callers must check the result.
        return null;
    }

    public ArrayList<UnitType> getUnitsTypes(){
        // Returns the live list, not a copy.
        return unitsTypes;
    }

    public static class UnitType implements Parcelable {
        public int id;
        public String fullLabel;
        public String shortLabel;
        public String caseLabel;

        public UnitType(int id, String fullLabel, String shortLabel, String caseLabel){
            this.id = id;
            this.fullLabel = fullLabel;
            this.shortLabel = shortLabel;
            this.caseLabel = caseLabel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(fullLabel);
            dest.writeString(shortLabel);
            dest.writeString(caseLabel);
        }

        /**
         * createFromParcel reads fields in the same order writeToParcel writes them (id, full,
         * short, case); changing one order without the other would swap labels.
         */
        public final static Parcelable.Creator<UnitType> CREATOR = new Creator<UnitType>() {
            @Override
            public UnitType createFromParcel(Parcel source) {
                return new UnitType(source.readInt(), source.readString(), source.readString(), source.readString());
            }

            @Override
            public UnitType[] newArray(int size) {
                return new UnitType[size];
            }
        };
    }
}
