/*
 * Maps a nullable integer reason id to an order reason, where a null id denotes ORDER.
 */
package renbevio.app.com.renbevio.main.enums;

public enum OrderReasonTypes {
    ORDER(null),
    NEED_SET(1),
    BENEFIT(2);

    public Integer id;

    OrderReasonTypes(Integer id){
        this.id = id;
    }

    public static OrderReasonTypes getById(Integer pId){
        for (OrderReasonTypes type : values())
            if (pId == null && type.id == null)
                return type;
            else if (pId != null && pId.equals(type.id))
                return type;

        // Unmatched non-null ids, for example 5, also resolve to ORDER.
        return ORDER;
    }
}
