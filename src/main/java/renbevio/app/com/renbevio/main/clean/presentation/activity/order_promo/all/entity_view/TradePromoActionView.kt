/*
 * Holds the ready-to-show state of one promo action row, whose fields ActionsAdapter binds
 * directly to its views.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view

/**
 * The remaining-limit line appears only when totalLimit and usedLimit are both non-null.
 */
class TradePromoActionView(
    var id : String,
    var extId : String?,
    var name : String,
    var description : String,
    var needSet : Double = 0.0,
    var doneUse : Double = 0.0,
    var progressColor : Int,
    var progressMax : Int,
    var progressValue : Int,
    var progressText : String,
    var multiplyUse : String,
    var multiplyColor : Int,
    var multiplyShow : Boolean,
    var date : String,
    var isSelected : Boolean = false,
    var totalLimit : Int?,
    var usedLimit : Int?,
    var balance : String? = null
)
