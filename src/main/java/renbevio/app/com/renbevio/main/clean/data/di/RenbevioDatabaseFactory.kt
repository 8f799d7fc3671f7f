/*
 * Creates the Room database that every DAO provider in this package reads from, and registers the
 * chain of schema upgrades it needs. Room reads the version stored in the file. When that differs
 * from the version declared on RenbevioRoomDataBase, Room applies consecutive steps from this
 * list. For example, if the declared version is 945, a file at 940 runs 940_941, 941_942, 942_943,
 * 943_944 and 944_945 in that order. No destructive fallback is configured, so a file whose
 * version has no path through these steps, such as one older than 910, makes opening fail. Each
 * new schema version needs its step added to this chain.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_910_911
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_911_912
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_912_913
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_913_914
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_914_915
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_915_916
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_916_917
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_917_918
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_918_919
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_919_920
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_920_921
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_921_922
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_922_923
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_923_924
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_924_925
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_925_926
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_926_927
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_927_928
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_928_929
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_929_930
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_930_931
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_931_932
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_932_933
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_933_934
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_934_935
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_935_936
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_936_937
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_937_938
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_938_939
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_939_940
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_940_941
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_941_942
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_942_943
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_943_944
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_944_945
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the Room database file "renbevio.db" from the Context resolved in the Koin scope. The
 * definition parameters are ignored. As a single, it runs once per Koin container.
 */
internal class RenbevioDatabaseFactory : (Scope, DefinitionParameters) -> RenbevioRoomDataBase {
  /**
   * The Context comes from the scope, and Koin throws if none is defined. allowMainThreadQueries
   * turns off Room's main-thread check, so DAO calls made on the UI thread run and block it
   * instead of throwing. TRUNCATE makes SQLite keep a rollback journal that is truncated after
   * each transaction. Room would otherwise choose the write-ahead log on devices that are not low
   * on RAM. build() only creates the object; the file is opened, and the migrations run, on first
   * database access.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): RenbevioRoomDataBase = Room.databaseBuilder(scope.get<Context>(), RenbevioRoomDataBase::class.java, "renbevio.db")
    .allowMainThreadQueries().setJournalMode(RoomDatabase.JournalMode.TRUNCATE).addMigrations(Migration_910_911())
    .addMigrations(Migration_911_912()).addMigrations(Migration_912_913()).addMigrations(Migration_913_914()).addMigrations(Migration_914_915())
    .addMigrations(Migration_915_916()).addMigrations(Migration_916_917()).addMigrations(Migration_917_918()).addMigrations(Migration_918_919())
    .addMigrations(Migration_919_920()).addMigrations(Migration_920_921()).addMigrations(Migration_921_922()).addMigrations(Migration_922_923())
    .addMigrations(Migration_923_924()).addMigrations(Migration_924_925()).addMigrations(Migration_925_926()).addMigrations(Migration_926_927())
    .addMigrations(Migration_927_928()).addMigrations(Migration_928_929()).addMigrations(Migration_929_930()).addMigrations(Migration_930_931())
    .addMigrations(Migration_931_932()).addMigrations(Migration_932_933()).addMigrations(Migration_933_934()).addMigrations(Migration_934_935())
    .addMigrations(Migration_935_936()).addMigrations(Migration_936_937()).addMigrations(Migration_937_938()).addMigrations(Migration_938_939())
    .addMigrations(Migration_939_940()).addMigrations(Migration_940_941()).addMigrations(Migration_941_942()).addMigrations(Migration_942_943())
    .addMigrations(Migration_943_944()).addMigrations(Migration_944_945()).build()

  companion object {
    // INSTANCE holds one stateless factory, but each invoke still builds a fresh database object.
    // How often that happens therefore rests on how the definition that uses INSTANCE is
    // registered.
    internal val INSTANCE: (Scope, DefinitionParameters) -> RenbevioRoomDataBase = RenbevioDatabaseFactory()
  }
}
