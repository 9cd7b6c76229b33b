/*
 * Binds GoodsInfoFragment's view fields to the views in its inflated layout and attaches a click
 * listener to each of six tappable views. The constructor looks up each view by id, and keeps the
 * clickable ones in its own fields so that unbind can detach their listeners; unbind then sets
 * every view field on the fragment back to null. The bound layout must contain every id looked up
 * here.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.custom.BannerIndicator;
import com.galnenia.app.custom.SlideDetailsLayout;
import com.youth.banner.Banner;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, and unbind checks for that.
   */
  private GoodsInfoFragment target;

  /**
   * These six fields are kept only so unbind can remove their click listeners.
   */
  private View viewCurrentGoods;

  private View viewPullUp;

  private View viewFabUpSlide;

  private View viewContainerCart;

  private View viewAddCart;

  private View viewNowBuy;

  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the fragment's field, stored here,
    // and then given its listener.
    View view;
    // Required lookups throw when the id is missing from source, and the quoted text names the
    // field in that error; the AsType form also checks the view's class.
    target.ll_container_goods_info = Utils.findRequiredViewAsType(source, R.id.ll_container_goods_info, "field 'll_container_goods_info'", LinearLayout.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    // The banner field is bound to roll_pager and the indicator to item_notice_num, ids that
    // differ from the field names.
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'mVPager'", Banner.class);
    target.mItemNoticeNum = Utils.findRequiredViewAsType(source, R.id.item_notice_num, "field 'mItemNoticeNum'", BannerIndicator.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_goods_address = Utils.findRequiredViewAsType(source, R.id.tv_goods_address, "field 'tv_goods_address'", TextView.class);
    // castView gives the field a typed reference, while the plain View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_current_goods, "field 'll_current_goods' and method 'onViewClicked'");
    target.ll_current_goods = Utils.castView(view, R.id.ll_current_goods, "field 'll_current_goods'", LinearLayout.class);
    viewCurrentGoods = view;
    // The listener is built with both this binding and the fragment, so it keeps a reference to
    // the fragment until unbind detaches it.
    view.setOnClickListener(new GoodsInfoCurrentGoodsClickListener(this, target));
    target.tv_current_goods = Utils.findRequiredViewAsType(source, R.id.tv_current_goods, "field 'tv_current_goods'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'll_pull_up' and method 'onViewClicked'");
    target.ll_pull_up = Utils.castView(view, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    viewPullUp = view;
    view.setOnClickListener(new GoodsInfoPullUpClickListener(this, target));
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onViewClicked'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    viewFabUpSlide = view;
    view.setOnClickListener(new GoodsInfoUpSlideClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_container_cart, "field 'll_container_cart' and method 'onViewClicked'");
    target.ll_container_cart = Utils.castView(view, R.id.ll_container_cart, "field 'll_container_cart'", LinearLayout.class);
    viewContainerCart = view;
    view.setOnClickListener(new GoodsInfoCartClickListener(this, target));
    target.ll_red_dot = Utils.findRequiredViewAsType(source, R.id.ll_red_dot, "field 'll_red_dot'", LinearLayout.class);
    target.tv_red_dot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tv_red_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'onViewClicked'");
    target.tv_add_cart = Utils.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new GoodsInfoAddCartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tv_now_buy' and method 'onViewClicked'");
    target.tv_now_buy = Utils.castView(view, R.id.tv_now_buy, "field 'tv_now_buy'", TextView.class);
    viewNowBuy = view;
    view.setOnClickListener(new GoodsInfoNowBuyClickListener(this, target));
  }

  /**
   * Nulling the fields and removing the listeners drops every reference to the views, so they can
   * be collected once the layout is discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // Only the first call gets past this check, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container_goods_info = null;
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.mVPager = null;
    target.mItemNoticeNum = null;
    target.tv_new_price = null;
    target.tv_goods_title = null;
    target.tv_goods_content = null;
    target.tv_goods_address = null;
    target.ll_current_goods = null;
    target.tv_current_goods = null;
    target.irc = null;
    target.ll_pull_up = null;
    target.fl_content = null;
    target.fab_up_slide = null;
    target.ll_container_cart = null;
    target.ll_red_dot = null;
    target.tv_red_dot = null;
    target.tv_add_cart = null;
    target.tv_now_buy = null;

    // Each listener is detached before the stored view is dropped, which releases the handlers
    // that hold the fragment.
    viewCurrentGoods.setOnClickListener(null);
    viewCurrentGoods = null;
    viewPullUp.setOnClickListener(null);
    viewPullUp = null;
    viewFabUpSlide.setOnClickListener(null);
    viewFabUpSlide = null;
    viewContainerCart.setOnClickListener(null);
    viewContainerCart = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewNowBuy.setOnClickListener(null);
    viewNowBuy = null;
  }
}
