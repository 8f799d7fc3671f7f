package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table point_of_sale, keyed only by id. Every other column is nullable, so a row may lack a
 * name, address, coordinates or reception times, and readers must handle null. Reception times are
 * kept as raw strings and are not checked or parsed here. As a data class, equality compares every
 * field, not just id.
 */
@Entity(tableName = "point_of_sale")
data class PointsOfSaleEntity(
    @PrimaryKey val id: String,                             //Guid, ID
    val name: String?,                                      //String, Название точки продаж
    val legalAddress: String?,                              //String, Юридический адрес
    val streetAddress: String?,                             //String, Фактический адрес
    val address1: String?,                                  //String, Область
    val address2: String?,                                  //String, Регион
    val address3: String?,                                  //String, Город
    val address4: String?,                                  //String, Улица
    val customerISIS: String?,                              //String, Контрагент ИСИС
    val timeInTT: Int?,                                     //Int,	Норматив времени
    val recTimeBeg: String?,                                //String, Время начала приемки
    val recTimeEnd: String?,                                //String, Время окончания приемки
    val latitude: Double?,                                  //Double, Широта
    val longitude: Double?,                                 //Double, Долгота
    val retailerId: String?,                                //Guid, ID ритейлера
    val assortFormat: String?,                              //String, Класс ТТ
    val branchID: String?,                                  //Guid, ID сети
    val branchName: String?,                                //String, Сеть
    val customer: String?,
    val RD: String?,
    val RD_ISIS: String?,
    val segment: String?,
    val recDays: Int?,                                      //Int, Доставка
    val recurrence: Int?,
    val channelSaleID: String?,
    val wasVisitThisMonth: Boolean?,
    val banner: String?
) {
    companion object {
        const val TABLE_NAME = "PointsOfSale"
        const val EXT_CLIENT_ID = "ExtID"
    }
}
