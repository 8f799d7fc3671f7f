/*
 * Two numeric unit kinds: whole numbers with code 0, fractional numbers with code 1.
 */
package renbevio.app.com.renbevio.main.enums;

public enum UnitTypes {
    INTEGERS(0),
    FLOATS(1);

    public int type;

    UnitTypes(int type){
        this.type = type;
    }
}
