/*
 * Derives display text for questionnaire data from bracketed ids embedded in strings.
 * getCategoryPG replaces a category with its Catmatch mapping. makeNameForPGQuest prefixes an item
 * name with the brand text before its bracket for a few category ids. Both fall back to the input
 * on any failure.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Catmatch;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.utils.Convert;

public class PGQuestionaries {

    /**
     * Returns the mapped value only when the category holds a bracketed id found in the Catmatch
     * map and the mapped value itself contains '['. For "Juice [12]" the id "12" is looked up. A
     * missing key gives null and returns the input, and text without '[' leaves pgCategory empty,
     * which also returns the input.
     */
    public static String getCategoryPG(String category) {
        String pgCategory = "";
        if (!category.equals("")) {
            try {
                if (category.contains("[")) {
                    // If ']' is missing or comes before '[', substring throws and the catch
                    // returns the original category.
                    String catID = category.substring(category.indexOf("[") + 1, category.indexOf("]"));
                    pgCategory = Catmatch.getInstance().getPgCatmatch().get(catID);
                }
                if (pgCategory == null)
                    return category;

                if (!pgCategory.contains("["))
                    return category;

            } catch (Exception e) {
                e.printStackTrace();
                return category;
            }
        } else return category;
        return pgCategory;
    }

    /**
     * Only category ids 5, 6, 9, 10 and 11 add a brand prefix. A blank or non-integer id, any
     * other id, or an empty brand returns the plain name. With brand "Acme [3]" and name "Cola"
     * the result is "Acme  - Cola", keeping the space that precedes the bracket. A brand without
     * '[' leaves the name unchanged.
     */
    public static String makeNameForPGQuest(QuestItems item) {
        String result_with_brand = item.name;
        try {
            if (item.getQuestCategoryID().equals("") || !Convert.isInteger(item.getQuestCategoryID()))
                return result_with_brand;
            switch (Integer.parseInt(item.getQuestCategoryID())) {
                // Id 5 cuts at the last '[' while the other ids cut at the first, which differs
                // only when the brand holds more than one bracket.
                case 5:
                    if (!item.getBrand().equals("")) {
                        String brand = item.getBrand();
                        try {
                            if (brand.contains("["))
                                result_with_brand = brand.substring(0, brand.lastIndexOf("[")) + " - " + item.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        return item.name;

                    break;
                case 6:
                    if (!item.getBrand().equals("")) {
                        String brand = item.getBrand();
                        try {
                            if (brand.contains("["))
                                result_with_brand = brand.substring(0, brand.indexOf("[")) + " - " + item.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        return item.name;
                    break;
                case 9:
                    if (!item.getBrand().equals("")) {
                        String brand = item.getBrand();
                        try {
                            if (brand.contains("["))
                                result_with_brand = brand.substring(0, brand.indexOf("[")) + " - " + item.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        return item.name;
                    break;
                case 10:
                    if (!item.getBrand().equals("")) {
                        String brand = item.getBrand();
                        try {
                            if (brand.contains("["))
                                result_with_brand = brand.substring(0, brand.indexOf("[")) + " - " + item.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        return item.name;
                    break;
                case 11:
                    if (!item.getBrand().equals("")) {
                        String brand = item.getBrand();
                        try {
                            if (brand.contains("["))
                                result_with_brand = brand.substring(0, brand.indexOf("[")) + " - " + item.name;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        return item.name;
                    break;

                default:
                    return item.name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return item.name;
        }
        return result_with_brand;
    }

}
