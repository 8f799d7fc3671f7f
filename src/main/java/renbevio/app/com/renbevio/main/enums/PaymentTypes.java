/*
 * Lists the two payment kinds as spinner items, each carrying a numeric id used for lookup and a
 * string resource shown as its label.
 */
package renbevio.app.com.renbevio.main.enums;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.BaseSpinnerAdapter;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public enum PaymentTypes implements BaseSpinnerAdapter.Item {
    BANK(1, R.string.payment_type_bank),
    CASHBOX(0, R.string.payment_type_cashbox);

    public int id;
    public int label;

    PaymentTypes(int id, int label){
        this.id = id;
        this.label = label;
    }

    public static PaymentTypes getById(int pId){
        for (PaymentTypes type : values())
            if (type.id == pId)
                return type;

        // Any id other than 1 or 0, for example 7, resolves to CASHBOX, the id-0 entry.
        return CASHBOX;
    }

    @Override
    public BaseSpinnerAdapter.ItemTypes getType() {
        return BaseSpinnerAdapter.ItemTypes.ITEM;
    }

    @Override
    public String getName() {
        // Label text is resolved on every call, so RenbevioContext must already hold a context when
        // the spinner renders.
        return RenbevioContext.getInstance().getContext().getString(this.label);
    }

    @Override
    public long getId() {
        // The int id widens to the long the spinner adapter expects.
        return id;
    }
}
