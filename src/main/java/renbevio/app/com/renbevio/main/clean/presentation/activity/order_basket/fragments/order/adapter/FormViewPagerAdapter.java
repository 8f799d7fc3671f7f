package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter;

import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.adapter.BasketViewPagerAdapter;

/**
 * Pages of the order forms (I and II) inside the basket's order tab.
 */
public class FormViewPagerAdapter extends BasketViewPagerAdapter {

    public FormViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
