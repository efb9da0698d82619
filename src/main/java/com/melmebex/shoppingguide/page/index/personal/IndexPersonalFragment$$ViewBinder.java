/*
 * Wires IndexPersonalFragment's widget fields to views in its inflated layout, then clears them
 * again. bind looks up each id in source through the ButterKnife Finder, requires the view to
 * exist, casts it to the field's declared type and assigns it to the target. unbind sets the same
 * fields back to null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, and ButterKnife routes those calls here, so the fields are non-null only
 * between those two calls.
 */
package com.melmebex.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;

/**
 * The type parameter accepts IndexPersonalFragment or any subclass, so the same bind and unbind
 * code fills the inherited fields of either.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence. If one id is absent or has the wrong class, the error stops
   * the method there, leaving earlier fields assigned and later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; only the cast result is stored on the target.
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // description is what appears in that error, so it must name the field being filled.
    view = finder.findRequiredView(source, R.id.pz, "field 'linear_personal_title_base'");
    // castView converts to the field's declared type, here LinearLayout, inferred from the
    // assignment. A layout that puts another widget class under this id fails at this cast rather
    // than later inside the fragment.
    target.linear_personal_title_base = finder.castView(view, R.id.pz, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.q0, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.q0, "field 'linear_personal_to_setting'");
    // Must resolve to NotifyingScrollView, since the fragment attaches its scroll-change listener
    // through that type.
    view = finder.findRequiredView(source, R.id.wm, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.wm, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.gl, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.gl, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a2d, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a2d, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a2f, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a2f, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.pv, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.pv, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a2e, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a2e, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.sr, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.sr, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.sq, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.sq, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.pr, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.pr, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.ps, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.ps, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.py, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.py, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.pw, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.pw, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.pt, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.pt, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.px, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.px, "field 'linearPersonalShare'");
    // From here the Old and Pro update sections are bound as parallel groups: row, version-name
    // layout, remind, name and notification. They match the paired getters of IndexPersonalView,
    // and Pro alone also gets the download-status row and its text.
    view = finder.findRequiredView(source, R.id.q1, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.q1, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.ta, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.ta, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a2i, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a2i, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.q2, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.q2, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.tb, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.tb, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a2j, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a2j, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
    view = finder.findRequiredView(source, R.id.mz, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.mz, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a2b, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a2b, "field 'tv_personal_app_update_download_status'");
    // Last lookup. This row is also a click target, so it has to be bound before initViews
    // registers listeners on it.
    view = finder.findRequiredView(source, R.id.po, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.po, "field 'linearPersonalAboutUs'");
  }

  /**
   * Sets every field assigned in bind back to null, so after the fragment's onDestroyView its
   * getters return null and the old view tree is no longer reachable through these fields.
   */
  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
