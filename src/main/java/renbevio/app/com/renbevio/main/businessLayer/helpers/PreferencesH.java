/*
 * Converts fixed dp sizes for grid rows and grid text into pixels for the current activity's
 * screen density, and fills in an EditTextPreference's default value and summary.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.preference.EditTextPreference;

import renbevio.app.com.renbevio.main.clean.App;

public class PreferencesH {
 public static int gridRowHeight() {
  // With density 2.0 the row height is round(26.67) = 27 px, and both text sizes below come to 20
  // px.
  return Math.round(13.333333f * App.getCurrentActivity()
    .getResources().getDisplayMetrics().density);
 }

 public static int gridHeaderTextSize() {
  return Math.round(10.0f * App.getCurrentActivity()
    .getResources().getDisplayMetrics().density);
 }

 public static int gridTextSize() {
  return Math.round(10.0f * App.getCurrentActivity()
    .getResources().getDisplayMetrics().density);
 }

 public static void setToEditTextPreference(EditTextPreference edittextpref, int resid, int size) {
  edittextpref.setDefaultValue(size);
  // Every "%%" in the string resource is replaced by the size.
  edittextpref.setSummary(App.getCurrentActivity().
    getString(resid).replace("%%", size + ""));
 }
}
