/*
 * Turns a layout resource id and an inflated view into the matching binding object for the
 * nineteen layouts listed here, and also answers reverse and name lookups. getDataBinder first
 * maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 19. It then
 * checks that the view's tag is the exact string expected for that layout before it constructs the
 * binding class. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString maps the ids held in BR back to their names.
 */
package renbevio.app.com.renbevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.databinding.ActivityOrderBasketBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityOrderRewardsByPromoBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoActionOneBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoActionsBindingImpl;
import renbevio.app.com.renbevio.databinding.ActivityPromoDiscountBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemPromoActionBindingImpl;
import renbevio.app.com.renbevio.databinding.ItemPromotionsRewardBindingImpl;
import renbevio.app.com.renbevio.databinding.MenuOrderPromoVariantsBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFormFragmentBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFragmentBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBoldBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBindingImpl;
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here overrides DataBinderMapper, and the class keeps no instance state, so
 * all of its lookups go through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 is reserved
   * to mean that the layout does not belong to this mapper; renumbering any constant to 0 would
   * make that layout silently unbindable.
   */
  private static final int LAYOUT_ACTIVITYORDERBASKET = 1;

  private static final int LAYOUT_ACTIVITYORDERREWARDSBYPROMO = 2;

  private static final int LAYOUT_ACTIVITYPROMOACTIONONE = 3;

  private static final int LAYOUT_ACTIVITYPROMOACTIONS = 4;

  private static final int LAYOUT_ACTIVITYPROMODISCOUNT = 5;

  private static final int LAYOUT_ITEMDISCOUNT = 6;

  private static final int LAYOUT_ITEMDISCOUNTITEMTARGET = 7;

  private static final int LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER = 8;

  private static final int LAYOUT_ITEMPRODUCTPROMOACTION = 9;

  private static final int LAYOUT_ITEMPROMOACTION = 10;

  private static final int LAYOUT_ITEMPROMOTIONSREWARD = 11;

  private static final int LAYOUT_MENUORDERPROMOVARIANTS = 12;

  private static final int LAYOUT_ORDERBASKETORDERFORMFRAGMENT = 13;

  private static final int LAYOUT_ORDERBASKETORDERFRAGMENT = 14;

  private static final int LAYOUT_ORDERBASKETORDERPRODUCTITEM = 15;

  private static final int LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD = 16;

  private static final int LAYOUT_ORDERBASKETORDERPROMOITEM = 17;

  private static final int LAYOUT_ORDERBASKETORDERPROMOITEMBOLD = 18;

  private static final int LAYOUT_ORDERBASKETORDERPROMONAMEITEM = 19;

  /**
   * Keyed by R.layout resource id, with the local constants as values; 19 is only the starting
   * capacity, and it equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put links one R.layout id to its local constant; if a layout is left out here,
    // getDataBinder returns null for it even when its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_basket, LAYOUT_ACTIVITYORDERBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_rewards_by_promo, LAYOUT_ACTIVITYORDERREWARDSBYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_action_one, LAYOUT_ACTIVITYPROMOACTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_actions, LAYOUT_ACTIVITYPROMOACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_discount, LAYOUT_ACTIVITYPROMODISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_item_target, LAYOUT_ITEMDISCOUNTITEMTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_item_target_divider, LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_promo_action, LAYOUT_ITEMPRODUCTPROMOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo_action, LAYOUT_ITEMPROMOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotions_reward, LAYOUT_ITEMPROMOTIONSREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_order_promo_variants, LAYOUT_MENUORDERPROMOVARIANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_form_fragment, LAYOUT_ORDERBASKETORDERFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_fragment, LAYOUT_ORDERBASKETORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_product_item, LAYOUT_ORDERBASKETORDERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_product_item_bold, LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_promo_item, LAYOUT_ORDERBASKETORDERPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_promo_item_bold, LAYOUT_ORDERBASKETORDERPROMOITEMBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_basket_order_promo_name_item, LAYOUT_ORDERBASKETORDERPROMONAMEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and skip straight to the final null; for example,
    // R.layout.item_discount gives 6, which selects the item_discount case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper owns, so an untagged view passed with a foreign
      // layout id returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a mismatch, such as a view tagged for
      // item_discount passed with the id of item_discount_item_target, throws
      // IllegalArgumentException carrying the received tag instead of building a binding over the
      // wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERBASKET: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false and reaches the throw.
          if ("layout/activity_order_basket_0".equals(tag)) {
            return new ActivityOrderBasketBindingImpl(component, view);
          }
          // The message names the layout this id selected and prints the tag actually found, which
          // makes a mix-up between two layouts visible.
          throw new IllegalArgumentException("The tag for activity_order_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREWARDSBYPROMO: {
          if ("layout/activity_order_rewards_by_promo_0".equals(tag)) {
            return new ActivityOrderRewardsByPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_rewards_by_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOACTIONONE: {
          if ("layout/activity_promo_action_one_0".equals(tag)) {
            return new ActivityPromoActionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_action_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMOACTIONS: {
          if ("layout/activity_promo_actions_0".equals(tag)) {
            return new ActivityPromoActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMODISCOUNT: {
          if ("layout/activity_promo_discount_0".equals(tag)) {
            return new ActivityPromoDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNT: {
          if ("layout/item_discount_0".equals(tag)) {
            return new ItemDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTITEMTARGET: {
          if ("layout/item_discount_item_target_0".equals(tag)) {
            return new ItemDiscountItemTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_item_target is invalid. Received: " + tag);
        }
        // The divider row is its own layout, with constant 8 and its own tag, so it cannot reuse
        // the item_discount_item_target binding.
        case  LAYOUT_ITEMDISCOUNTITEMTARGETDIVIDER: {
          if ("layout/item_discount_item_target_divider_0".equals(tag)) {
            return new ItemDiscountItemTargetDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_item_target_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTPROMOACTION: {
          if ("layout/item_product_promo_action_0".equals(tag)) {
            return new ItemProductPromoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_promo_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOACTION: {
          if ("layout/item_promo_action_0".equals(tag)) {
            return new ItemPromoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONSREWARD: {
          if ("layout/item_promotions_reward_0".equals(tag)) {
            return new ItemPromotionsRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotions_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUORDERPROMOVARIANTS: {
          if ("layout/menu_order_promo_variants_0".equals(tag)) {
            return new MenuOrderPromoVariantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_order_promo_variants is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERFORMFRAGMENT: {
          if ("layout/order_basket_order_form_fragment_0".equals(tag)) {
            return new OrderBasketOrderFormFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_form_fragment is invalid. Received: " + tag);
        }
        // The fragment layout and the form fragment layout have distinct tags, constants 14 and
        // 13, and binding classes; neither tag is accepted by the other's case.
        case  LAYOUT_ORDERBASKETORDERFRAGMENT: {
          if ("layout/order_basket_order_fragment_0".equals(tag)) {
            return new OrderBasketOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPRODUCTITEM: {
          if ("layout/order_basket_order_product_item_0".equals(tag)) {
            return new OrderBasketOrderProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_product_item is invalid. Received: " + tag);
        }
        // The bold product row is a separate layout with constant 16 and its own tag and binding
        // class; a bold view passed under the plain product item's id fails the plain tag check
        // and throws.
        case  LAYOUT_ORDERBASKETORDERPRODUCTITEMBOLD: {
          if ("layout/order_basket_order_product_item_bold_0".equals(tag)) {
            return new OrderBasketOrderProductItemBoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_product_item_bold is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPROMOITEM: {
          if ("layout/order_basket_order_promo_item_0".equals(tag)) {
            return new OrderBasketOrderPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBASKETORDERPROMOITEMBOLD: {
          if ("layout/order_basket_order_promo_item_bold_0".equals(tag)) {
            return new OrderBasketOrderPromoItemBoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_item_bold is invalid. Received: " + tag);
        }
        // This is the last of the 19 cases; because every value in the lookup table is covered, a
        // positive local id never falls out of the switch.
        case  LAYOUT_ORDERBASKETORDERPROMONAMEITEM: {
          if ("layout/order_basket_order_promo_name_item_0".equals(tag)) {
            return new OrderBasketOrderPromoNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_basket_order_promo_name_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form for a binding spread over several root views; its switch has no cases, so for any
   * of these 19 ids it returns null once the first view's tag is present, and it throws only when
   * that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder, so its HashMap is built the first time this line
    // runs rather than when the outer class loads; for example, "layout/item_discount_0" yields
    // R.layout.item_discount, while any string outside the 19 keys yields null and is returned as
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; any other id, such as 2, gets null from SparseArray.get, and
    // that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency this mapper reports, and each call builds a
    // fresh instance of it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors BR: the keys 0 and 1 must match BR._all and BR.viewModel, or convertBrIdToString
   * reports the wrong name for an id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; each key must equal, character for
   * character, the tag that the matching switch case accepts, and a layout added to one table must
   * be added to both, together with a constant and a case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Values are the raw R.layout ids, not the local constants, because getLayoutId returns a
      // resource id.
      sKeys.put("layout/activity_order_basket_0", R.layout.activity_order_basket);
      sKeys.put("layout/activity_order_rewards_by_promo_0", R.layout.activity_order_rewards_by_promo);
      sKeys.put("layout/activity_promo_action_one_0", R.layout.activity_promo_action_one);
      sKeys.put("layout/activity_promo_actions_0", R.layout.activity_promo_actions);
      sKeys.put("layout/activity_promo_discount_0", R.layout.activity_promo_discount);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_discount_item_target_0", R.layout.item_discount_item_target);
      sKeys.put("layout/item_discount_item_target_divider_0", R.layout.item_discount_item_target_divider);
      sKeys.put("layout/item_product_promo_action_0", R.layout.item_product_promo_action);
      sKeys.put("layout/item_promo_action_0", R.layout.item_promo_action);
      sKeys.put("layout/item_promotions_reward_0", R.layout.item_promotions_reward);
      // The menu layout is keyed like the others, so getLayoutId treats it no differently from an
      // activity or item layout.
      sKeys.put("layout/menu_order_promo_variants_0", R.layout.menu_order_promo_variants);
      sKeys.put("layout/order_basket_order_form_fragment_0", R.layout.order_basket_order_form_fragment);
      sKeys.put("layout/order_basket_order_fragment_0", R.layout.order_basket_order_fragment);
      sKeys.put("layout/order_basket_order_product_item_0", R.layout.order_basket_order_product_item);
      sKeys.put("layout/order_basket_order_product_item_bold_0", R.layout.order_basket_order_product_item_bold);
      sKeys.put("layout/order_basket_order_promo_item_0", R.layout.order_basket_order_promo_item);
      sKeys.put("layout/order_basket_order_promo_item_bold_0", R.layout.order_basket_order_promo_item_bold);
      sKeys.put("layout/order_basket_order_promo_name_item_0", R.layout.order_basket_order_promo_name_item);
    }
  }
}
