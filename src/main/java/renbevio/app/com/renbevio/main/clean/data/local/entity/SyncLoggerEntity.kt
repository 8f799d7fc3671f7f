package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Data class, so copy() can change sent or inProgress and keep every other field. id defaults to 0
 * when it is not passed. syncGuid and logId are the only non-null strings.
 */
data class SyncLoggerEntity (
    val id:Int=0,

    val syncGuid: String,		//Идентификатор сеанса обмена
    val logId: String,			//Бизнес-идентификатор записи
    val connectionType: String?,	//Тип подключения
    val deviceModel: String?,		//Модель устройства
    val mobileClientVersion: String?,//Версия эффи
    val imei: String?,			//Imei устройства
    val beginDate: String?,		//Дата-время синхронизации
    val endDate: String?,		//Дата-время окончания синхронизации
    val status: String?,			//Статус запроса
    val userGuid: String?,		//Идентификатор пользователя
    val userName: String?,		//Имя пользователя
    val login: String?,			//Логин пользователя
    val schemaName: String?,		//Наименование компании, к которой подключается пользователь
    val sent: Int,				//Передан на сервер? 0 - нет, 1 - да
    val inProgress: Int			//В процессе?  0 - нет, 1 - да
)
