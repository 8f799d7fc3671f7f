/*
 * Keeps an ordered list of input fields and a cursor that cycles through them; callers add fields,
 * read the id, database field name and screen name of the field under the cursor, and move on with
 * switchToNextField.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order;

import java.util.ArrayList;

public class InputFieldSwitcher {
    public static final char FIELD_ORDERS_I = 'W';
    public static final char FIELD_ORDERS_II = 'B';

    private final ArrayList<InputField> inputFields = new ArrayList<>();
    private int currentField = 0;

    public char getCurrentFieldId() {
        // With no fields added, index 0 is already past the end, so the fallback id is returned
        // instead of calling get, which would throw.
        if (currentField > inputFields.size() - 1) {
            return FIELD_ORDERS_I;
        }
        return inputFields.get(currentField).id;
    }

    public String getCurrentFieldName() {
        if (currentField > inputFields.size() - 1) {
            return "";
        }
        return inputFields.get(currentField).dbField;
    }

    public String getCurrentScreenName() {
        if (currentField > inputFields.size() - 1) {
            return "";
        }
        return inputFields.get(currentField).screenName;
    }

    public void add(InputField inputField) {
        inputFields.add(inputField);
    }

    public void switchToNextField() {
        // Wraps to the first field: with three fields, moving on from index 2 gives 3, which
        // equals the size, so the cursor goes back to 0.
        currentField++;
        if (currentField == inputFields.size())
            currentField = 0;
    }

    public static class InputField {
        final char id;
        final String dbField;
        final String screenName;

        public InputField(char idF, String nameF, String screeNameF) {
            id = idF;
            dbField = nameF;
            screenName = screeNameF;
        }
    }
}
