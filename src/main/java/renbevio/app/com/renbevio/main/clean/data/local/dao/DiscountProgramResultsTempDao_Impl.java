/*
 * Implements a DAO interface with no queries. The class only keeps the database handle it is given
 * and reports that it needs no type converters.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramResultsTempDao_Impl implements DiscountProgramResultsTempDao {
  private final RoomDatabase __db;

  public DiscountProgramResultsTempDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
