/*
 * Fills the home fragment's package-private view fields from a layout, and empties them again.
 * bind looks up each required view in the given source by resource id, casts it to the field's
 * declared type and stores it on the target. unbind sets the same sixteen fields back to null so
 * the fragment no longer holds those views.
 */
package com.melmebex.shoppingguide.page.index.home;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

/**
 * 首页
 */

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with a message naming the quoted field when the id is absent from
     * source, so every id here must exist in the layout; castView fails the same way when the
     * widget there is not of the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.sm, "field 'linearTitleSearchBac'"), R.id.sm, "field 'linearTitleSearchBac'");
        target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.a4q, "field 'tvTitleSearchDesc'"), R.id.a4q, "field 'tvTitleSearchDesc'");
        target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.sj, "field 'linearTitleFoot'"), R.id.sj, "field 'linearTitleFoot'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'linearTodayDeploy'"), R.id.sv, "field 'linearTodayDeploy'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.y7, "field 'tab'"), R.id.y7, "field 'tab'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.se, "field 'linearTab'"), R.id.se, "field 'linearTab'");
        target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.sf, "field 'linear_tab_pick'"), R.id.sf, "field 'linear_tab_pick'");
        target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.a5o, "field 'tv_tab_pick'"), R.id.a5o, "field 'tv_tab_pick'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
        target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.cl, "field 'dragFloatViewBase'"), R.id.cl, "field 'dragFloatViewBase'");
        target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.n8, "field 'linearFloatClose'"), R.id.n8, "field 'linearFloatClose'");
        target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.f7, "field 'imageFloatContent'"), R.id.f7, "field 'imageFloatContent'");
        // The field is a plain View, so the found view is assigned without a cast.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.a70, "field 'viewCutLineIndicator'");
    }

    /**
     * Must stay in step with bind: each field set there is cleared here, so the fragment keeps no
     * reference to views of a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
