/*
 * Copies view references from an inflated layout into an IndexCollectFragment and clears them
 * again. bind takes a ButterKnife Finder and a source, which is the object searched for views. For
 * each field it asks the finder for the view with that resource id, casts it to the field's
 * declared type and stores it on the target. unbind sets those same fields back to null, so the
 * fragment holds no views once its layout is gone. bind must run after the layout exists and
 * before any of these fields are read; after unbind they stay null until bind runs again.
 */
package com.melmebex.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

/**
 * The bound on T lets one binder serve IndexCollectFragment and any subclass of it, since only
 * fields declared on IndexCollectFragment are touched.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each view sits there only between its find and
        // its cast, so pairs can be reordered as long as each find stays right before its own
        // cast.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted text names the field in that failure. A layout missing any of these ids
        // therefore stops binding at the first missing one, and later fields stay unset.
        view = finder.findRequiredView(source, R.id.a0q, "field 'tvGoodsListTitle'");
        // castView returns the view typed as the target field, here a TextView; a view of another
        // type fails the cast, with the same field text in the message.
        target.tvGoodsListTitle = finder.castView(view, R.id.a0q, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.p1, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.p1, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.mm, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.mm, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.zh, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.zh, "field 'tv_collect_manage'");
        // The next seven pairs fill the fields whose names contain invalid, which the fragment
        // passes to its presenter through getters such as getLinearInvalidBase and
        // getCheckboxCollectInvalid.
        view = finder.findRequiredView(source, R.id.og, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.og, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.oh, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.oh, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.b3, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.b3, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.zg, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.zg, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.zd, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.zd, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.zf, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.zf, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.ze, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.ze, "field 'tv_collect_invalid_bracket2'");
        // These seven pairs mirror the invalid group for the fields named with all, in the same
        // order: base, cbx, checkbox, remind, bracket1, num, bracket2.
        view = finder.findRequiredView(source, R.id.mb, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.mb, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.mc, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.mc, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.b2, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.b2, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.zc, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.zc, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.z_, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.z_, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.zb, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.zb, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.za, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.za, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.ml, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.ml, "field 'linear_collect_delete'");
        // initData in the fragment registers its refresh listener directly on mSwipeToLoadLayout,
        // so this field must already be bound when initData runs.
        view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.va, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.va, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.n6, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.n6, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.a09, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a09, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.a0_, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.a0_, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.n7, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.n7, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.c1, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.c1, "field 'tvLoadingMessage'");
        // linear_not_login is exposed through a fragment getter, while btn_to_login is bound here
        // but has no getter in the fragment.
        view = finder.findRequiredView(source, R.id.pb, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.pb, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.ao, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.ao, "field 'btn_to_login'");
    }

    /**
     * unbind clears exactly the thirty-four fields that bind sets, in the same order, so a field
     * added to one method needs a matching line in the other. It does not touch source or any
     * listener set on these views.
     */
    @Override
    public void unbind(T target) {
        // Once a field is null, the fragment's matching getter returns null, so presenter code
        // that calls those getters after unbind gets null rather than a stale view.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
