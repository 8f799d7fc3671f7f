/*
 * Helpers around org.json: a validity check, a parse that returns null on failure, and a debug
 * dump of an object's top-level keys.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONTools {

    /**
     * Returns true only for text that parses as a JSON object; a JSON array or a bare value
     * returns false, and null returns false without any parsing.
     */
    public static boolean isJSONValid(String test) {
        if (test == null) return false;
        try {
            new JSONObject(test);
        } catch (JSONException ex) {

            return false;
        }
        return true;
    }

    /**
     * Any exception, not just JSONException, yields null, so callers must check the result.
     */
    public static JSONObject getJSONObjectIfValid(String str){
        try {
            return new JSONObject(str);
        }catch (Exception e){
            return null;
        }

    }

    /**
     * Copies each top-level value as a string into a local map and only prints it; nothing is
     * returned, and invalid input throws JSONException to the caller.
     */
    public static void jsonToMap(String t) throws JSONException {

        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject jObject = new JSONObject(t);
        Iterator<?> keys = jObject.keys();

        while( keys.hasNext() ){
            String key = (String)keys.next();
            String value = jObject.getString(key);
            map.put(key, value);

        }

        System.out.println("json : "+jObject);
        System.out.println("map : "+map);
    }
}
