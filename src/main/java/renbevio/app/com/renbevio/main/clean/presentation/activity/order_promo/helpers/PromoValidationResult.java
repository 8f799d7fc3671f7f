package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers;

/**
 * Starts as failed with an empty message until a validator fills it in.
 */
public class PromoValidationResult {
    public boolean result = false;
    public String errorMessage = "";
}
