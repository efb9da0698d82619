/*
 * Binds six views from HomePickFragment's layout into its fields, and nulls them again. bind finds
 * each required id through the Finder, which fails when the view is absent, then casts the view to
 * the field's type. unbind releases the views when HomePickFragment calls ButterKnife.unbind in
 * onDestroyView. The ids match those used by HomeCategoryFragment's binder, but this binder has no
 * order view and no loading view.
 */
package com.melmebex.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // R.id.y4 is bound to recyclerNewsArrival here, while HomeCategoryFragment binds the same id
    // to a BetterRecyclerView.
    target.recyclerNewsArrival = finder.castView(finder.findRequiredView(source, R.id.y4, "field 'recyclerNewsArrival'"), R.id.y4, "field 'recyclerNewsArrival'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'"), R.id.y1, "field 'mSwipeToLoadLayout'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
  }

  /**
   * Nulls exactly the six fields set in bind.
   */
  @Override public void unbind(T target) {
    target.recyclerNewsArrival = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
