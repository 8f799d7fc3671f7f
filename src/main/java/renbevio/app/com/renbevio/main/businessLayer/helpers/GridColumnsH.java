/*
 * Resets GridColumns to a fixed layout. In column set 2, most columns get bit 1 set and bit 512
 * cleared in Flags, while the listed IDs and one named DbField get the reverse. Those IDs then get
 * fixed widths scaled by screen density, and the last statement applies the reverse flags to every
 * group_ column.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.content.Context;

import renbevio.app.com.renbevio.main.dataLayer.Db;

public class GridColumnsH
{
    public static void setDefaultValue(Context context)
    {
        // SQLite gives & and | equal precedence and reads them left to right, so this is (Flags |
        // 1) & ~512, and the next line is (Flags & ~1) | 512.
        Db.getInstance().execSQL("update GridColumns set Flags = Flags |  1 & ~512 where SetID = 2 AND ID NOT IN (7, 8, 15,17, 13,14, 18,19, 179) and lower(DbField) != lower('group_F34A26D1-9724-41E7-89EB-EB241880B093');");
        Db.getInstance().execSQL("update GridColumns set Flags = Flags & ~1 |  512 where SetID = 2 AND (ID     IN (7, 8, 15,17, 13,14, 18,19, 179) or lower(DbField) = lower('group_F34A26D1-9724-41E7-89EB-EB241880B093'));");

        // Widths are dp values times display density, so at a density of 2.0 ID 7 gets 366.66666.
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 183.33333f) + " where ID = 7;");
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 33.333332f) + " where ID = 8;");
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 33.333332f) + " where ID IN (15, 17);");
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 21.666666f) + " where ID IN (13, 14);");
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 45f) + " where ID IN (18, 19);");
        Db.getInstance().execSQL("update GridColumns set Width = " + (context.getResources().getDisplayMetrics().density * 28.333334f) + " where ID = 179;");
        // Runs across all SetIDs. In LIKE the underscore matches any one character, so any DbField
        // that starts with group and has at least one more character matches.
        Db.getInstance().execSQL("UPDATE GridColumns SET Flags = Flags & ~1 | 512 WHERE lower(DbField) LIKE 'group_%';");
    }
}
