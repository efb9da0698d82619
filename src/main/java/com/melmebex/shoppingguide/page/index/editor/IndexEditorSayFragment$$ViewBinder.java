/*
 * Fills the seven annotated view fields of IndexEditorSayFragment and clears them again. bind
 * looks up each view by id in source through the finder and casts it to the field's type. unbind
 * sets the same seven fields to null, so the target must not use them after unbinding until it is
 * bound again. The web view is not among these fields.
 */
package com.melmebex.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is absent from source, and the quoted field description
    // goes into that failure message. castView also names the field when the found view has the
    // wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.hf, "field 'tvWebTitle'");
    target.tvWebTitle = finder.castView(view, R.id.hf, "field 'tvWebTitle'");
    view = finder.findRequiredView(source, R.id.ul, "field 'progressBarWeb'");
    target.progressBarWeb = finder.castView(view, R.id.ul, "field 'progressBarWeb'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
