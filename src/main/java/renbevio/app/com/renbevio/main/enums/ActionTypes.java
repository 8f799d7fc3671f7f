/*
 * Enumerates four action kinds, each with a numeric id and a name string equal to its constant
 * name, and maps stored ids back to constants.
 */
package renbevio.app.com.renbevio.main.enums;

public enum ActionTypes {
    BY_ALL_UNIQUE_GET_DISCOUNT(1, "BY_ALL_UNIQUE_GET_DISCOUNT"),
    BY_ANY_N_OF_M_RECEIVE_BONUS(2, "BY_ANY_N_OF_M_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS(3, "BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS(4, "BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS");

    public int id;
    public String typeName;

    ActionTypes(int id, String typeName){
        this.id = id;
        this.typeName = typeName;
    }

    public static ActionTypes getById(int pId){
        for (ActionTypes type : values())
            if (type.id == pId)
                return type;

        // Unknown ids, for example 9, fall back to the id-1 constant.
        return BY_ALL_UNIQUE_GET_DISCOUNT;
    }
}
