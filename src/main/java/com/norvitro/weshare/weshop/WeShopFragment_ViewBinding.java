/*
 * Binds a WeShopFragment to the views of an inflated layout. The constructor finds each view by
 * resource id, checks it against the declared type and stores it in the fragment's field. Eight of
 * those views are also wired to the fragment's single onViewClicked handler. unbind undoes all of
 * it: it nulls every field, detaches each listener, and may succeed only once per binding. The
 * fragment's view fields hold real views only between construction and unbind, so code that runs
 * outside that window sees null.
 */
package com.norvitro.weshare.weshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.norvitro.weshare.R;
import com.norvitro.weshare.widget.TagsGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.to.aboomy.banner.Banner;

public class WeShopFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a later unbind call checks for
   * that.
   */
  private WeShopFragment target;

  /**
   * The eight fields ending in View keep their own reference to each clickable view. unbind nulls
   * the fragment's fields first, so without these copies it could not reach the views to remove
   * their listeners.
   */
  private View tvSearchView;

  private View tvMoreView;

  private View cardViewView;

  private View cardView1View;

  private View cardView2View;

  private View tvMore1View;

  private View fabShopCarView;

  private View fabTopView;

  /**
   * Precondition: source must already contain every id used below, each with a view of the stated
   * class. The first missing or mistyped view throws IllegalStateException with its description,
   * such as "field 'edSearch'". Every field assigned before that point stays set, and every field
   * after it is left unset.
   */
  public WeShopFragment_ViewBinding(final WeShopFragment target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    // findRequiredView and castView are used as a pair instead of findRequiredViewAsType. The
    // untyped view is needed too, both for the listener and for the saved reference that unbind
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // turns it back on with a post to the main thread. A second tap on any of the eight wired
    // views before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the eight wired views calls this same method and passes the view that was
        // tapped. The fragment has to tell them apart from that argument.
        target.onViewClicked(clickedView);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // banner comes from the com.to.aboomy library, while banner1 and banner2 use
    // com.youth.banner.Banner. Each fragment field must be declared with its matching class, or
    // the type check throws while binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.rlMenus = Utils.findRequiredViewAsType(source, R.id.rl_menus, "field 'rlMenus'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
    target.tvGroupSeckill = Utils.findRequiredViewAsType(source, R.id.tv_group_seckill, "field 'tvGroupSeckill'", TextView.class);
    target.ivBestSellers1 = Utils.findRequiredViewAsType(source, R.id.iv_best_sellers_1, "field 'ivBestSellers1'", ImageView.class);
    // tvMore1 follows the same find, cast, save and listen sequence as tvSearch, so unbind can
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_more_1, "field 'tvMore1' and method 'onViewClicked'");
    target.tvMore1 = Utils.castView(view, R.id.tv_more_1, "field 'tvMore1'", TextView.class);
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more_1, "field 'ivMore1'", ImageView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", com.youth.banner.Banner.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlGroupSkill = Utils.findRequiredViewAsType(source, R.id.rl_group_skill, "field 'rlGroupSkill'", RelativeLayout.class);
    target.rl_be_group_skill = Utils.findRequiredViewAsType(source, R.id.rl_be_group_skill, "field 'rl_be_group_skill'", RelativeLayout.class);
    // The card is bound as a CardView and is clickable as a whole. The banner2, type and time
    // views that follow it are plain fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    cardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", com.youth.banner.Banner.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView1, "field 'cardView1' and method 'onViewClicked'");
    target.cardView1 = Utils.castView(view, R.id.cardView1, "field 'cardView1'", CardView.class);
    cardView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_picture2, "field 'ivPicture2'", ImageView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView2, "field 'cardView2' and method 'onViewClicked'");
    target.cardView2 = Utils.castView(view, R.id.cardView2, "field 'cardView2'", CardView.class);
    cardView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", TagsGridView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvKaiqiang = Utils.findRequiredViewAsType(source, R.id.tv_kaiqiang, "field 'tvKaiqiang'", TextView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.ivBestSellers = Utils.findRequiredViewAsType(source, R.id.iv_best_sellers, "field 'ivBestSellers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rvFavorite = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'rvFavorite'", RecyclerView.class);
    target.rv_rand_list = Utils.findRequiredViewAsType(source, R.id.rv_rand_list, "field 'rv_rand_list'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.uploadEvent = Utils.findRequiredViewAsType(source, R.id.upload_event, "field 'uploadEvent'", ImageView.class);
    // fabShopCar and fabTop are ShadowLayout containers. The click listener sits on the container
    // itself, not on the icon bound between them.
    view = Utils.findRequiredView(source, R.id.fab_shop_car, "field 'fabShopCar' and method 'onViewClicked'");
    target.fabShopCar = Utils.castView(view, R.id.fab_shop_car, "field 'fabShopCar'", ShadowLayout.class);
    fabShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_top, "field 'fabTop' and method 'onViewClicked'");
    target.fabTop = Utils.castView(view, R.id.fab_top, "field 'fabTop'", ShadowLayout.class);
    fabTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // refresh is looked up last. Any failure in an earlier lookup leaves it unassigned in the
    // fragment.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The nulling below still needs a
    // handle on the fragment.
    WeShopFragment target = this.target;
    // A repeated call stops here before changing anything, because the first call already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. After that it no longer keeps the fragment
    // reachable, even if a later step throws.
    this.target = null;

    // Nulling these fields lets the old view tree be garbage-collected while the fragment object
    // lives on. Fragment code that reads a view field after this point gets null.
    target.edSearch = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.banner = null;
    target.ivMenu = null;
    target.rvMenus = null;
    target.rlMenus = null;
    target.marqueeView = null;
    target.llMarqueeView = null;
    target.tvGroupSeckill = null;
    target.ivBestSellers1 = null;
    target.tvMore1 = null;
    target.ivMore1 = null;
    target.banner1 = null;
    target.tvType = null;
    target.tvTime = null;
    target.rlGroupSkill = null;
    target.rl_be_group_skill = null;
    target.cardView = null;
    target.banner2 = null;
    target.tvType1 = null;
    target.tvTime1 = null;
    target.cardView1 = null;
    target.ivPicture2 = null;
    target.tvType2 = null;
    target.tvTime2 = null;
    target.cardView2 = null;
    target.llRecommend = null;
    target.gridView = null;
    target.tvRecommend = null;
    target.ivRight = null;
    target.tvKaiqiang = null;
    target.rlRecommend = null;
    target.rvRecommend = null;
    target.tvFavorite = null;
    target.ivBestSellers = null;
    target.tvMore = null;
    target.ivMore = null;
    target.rvFavorite = null;
    target.rv_rand_list = null;
    target.scrollview = null;
    target.uploadEvent = null;
    target.fabShopCar = null;
    target.icon2 = null;
    target.fabTop = null;
    target.refresh = null;

    // Listeners are removed through the saved references because the fragment's copies were just
    // nulled. Each anonymous listener captures target, so leaving one attached would keep the
    // fragment reachable from its view.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    cardViewView.setOnClickListener(null);
    cardViewView = null;
    cardView1View.setOnClickListener(null);
    cardView1View = null;
    cardView2View.setOnClickListener(null);
    cardView2View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    fabShopCarView.setOnClickListener(null);
    fabShopCarView = null;
    fabTopView.setOnClickListener(null);
    fabTopView = null;
  }
}
