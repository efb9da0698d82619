/*
 * Binds and unbinds the views of an IndexNineNewFragment for ButterKnife. bind looks up each of
 * eight views in source by resource id through the finder, casts it to the target field's type and
 * assigns it. unbind sets those same eight fields back to null. The string passed with each id
 * names the field, for the message ButterKnife gives when a required view is missing.
 */
package com.melmebex.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from source, so a
        // layout that lacks any of these ids stops binding at that field.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.v3, "field 'recyclerNineNewNavigation'"),
                R.id.v3, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.y7, "field 'indicatorBase'"),
                R.id.y7, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a7j, "field 'viewpager'"),
                R.id.a7j, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"),
                R.id.p4, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"),
                R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"),
                R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"),
                R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"),
                R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to a view tree it no longer shows;
        // the fragment reaches this through ButterKnife.unbind in onDestroyView.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
