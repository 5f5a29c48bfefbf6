/*
 * Binds MainFragment's view fields to views inside a given source view and sends clicks on five of
 * those views to the fragment's onClick. The constructor looks each view up by resource id and
 * casts it to the field's type. It keeps the clickable views in private fields so unbind can
 * detach their listeners later. unbind nulls every fragment field and every stored view, then
 * clears target, so a second unbind throws. The expected use is one construction followed by
 * exactly one unbind when the fragment's views go away.
 */
package com.first.lawyer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.lawyer.R;

/**
 * T lets the binding serve MainFragment or a subclass of it, and target is the fragment whose
 * fields get filled.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, even though the fragment also reaches this
   * view through its own field.
   */
  private View ivOrderGetRobRemind;

  private View ivWork;

  /**
   * tvGiveUp, tvSubmitAgain and tvKnow have no fragment field, so these private references are the
   * only way to clear their listeners.
   */
  private View tvGiveUp;

  private View tvSubmitAgain;

  private View tvKnow;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so one reference can be cast into the field, saved for unbind
    // and given a listener.
    View view;
    target.llLawyerCertificationIng = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_certification_ing, "field 'llLawyerCertificationIng'", LinearLayout.class);
    target.llLawyerCertificationResult = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_certification_result, "field 'llLawyerCertificationResult'", LinearLayout.class);
    target.llLawyerCertificationFail = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_certification_fail, "field 'llLawyerCertificationFail'", LinearLayout.class);
    target.tvCertificationFailRemind = Utils.findRequiredViewAsType(source, R.id.tv_certification_fail_remind, "field 'tvCertificationFailRemind'", TextView.class);
    target.rlCertificationFailBtn = Utils.findRequiredViewAsType(source, R.id.rl_certification_fail_btn, "field 'rlCertificationFailBtn'", RelativeLayout.class);
    target.llLawyerCertificationSuccess = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_certification_success, "field 'llLawyerCertificationSuccess'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llOrderRemind = Utils.findRequiredViewAsType(source, R.id.ll_order_remind, "field 'llOrderRemind'", LinearLayout.class);
    target.ivRemindImage = Utils.findRequiredViewAsType(source, R.id.iv_remind_image, "field 'ivRemindImage'", ImageView.class);
    target.tvRemindText = Utils.findRequiredViewAsType(source, R.id.tv_remind_text, "field 'tvRemindText'", TextView.class);
    target.llOrderGetRob = Utils.findRequiredViewAsType(source, R.id.ll_order_get_rob, "field 'llOrderGetRob'", LinearLayout.class);
    target.llOrderGetRobTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_order_get_rob_top_btn, "field 'llOrderGetRobTopBtn'", LinearLayout.class);
    target.tvOrdergetRobRemind = Utils.findRequiredViewAsType(source, R.id.tv_order_get_rob_remind, "field 'tvOrdergetRobRemind'", TextView.class);
    // Found untyped first because this view also gets a listener; castView then checks that it is
    // an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_order_get_rob_remind, "field 'ivOrderGetRobRemind' and method 'onClick'");
    target.ivOrderGetRobRemind = Utils.castView(view, R.id.iv_order_get_rob_remind, "field 'ivOrderGetRobRemind'", ImageView.class);
    ivOrderGetRobRemind = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
    // listener here passes the clicked view on, so the fragment's onClick must tell the five views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderGetOrderSuccess = Utils.findRequiredViewAsType(source, R.id.ll_order_get_order_success, "field 'llOrderGetOrderSuccess'", LinearLayout.class);
    target.tvOrderuse = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderuse'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvTopBtn = Utils.findRequiredViewAsType(source, R.id.tv_top_btn, "field 'tvTopBtn'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork' and method 'onClick'");
    target.ivWork = Utils.castView(view, R.id.iv_work, "field 'ivWork'", ImageView.class);
    ivWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, and the description names just the method because no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "method 'onClick'");
    tvGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_again, "method 'onClick'");
    tvSubmitAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    tvKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and the clearing work on one value; a second unbind is
    // reported as an error rather than ignored.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLawyerCertificationIng = null;
    target.llLawyerCertificationResult = null;
    target.llLawyerCertificationFail = null;
    target.tvCertificationFailRemind = null;
    target.rlCertificationFailBtn = null;
    target.llLawyerCertificationSuccess = null;
    target.llOrder = null;
    target.llOrderRemind = null;
    target.ivRemindImage = null;
    target.tvRemindText = null;
    target.llOrderGetRob = null;
    target.llOrderGetRobTopBtn = null;
    target.tvOrdergetRobRemind = null;
    target.ivOrderGetRobRemind = null;
    target.llOrderGetOrderSuccess = null;
    target.tvOrderuse = null;
    target.tvOrderType = null;
    target.tvOrderPhone = null;
    target.tvTopBtn = null;
    target.rlBottom = null;
    target.tvWorkStatus = null;
    target.ivWork = null;

    // Listener removal needs the saved view references, so it must come before they are nulled; it
    // also drops each anonymous listener's hold on target.
    ivOrderGetRobRemind.setOnClickListener(null);
    ivOrderGetRobRemind = null;
    ivWork.setOnClickListener(null);
    ivWork = null;
    tvGiveUp.setOnClickListener(null);
    tvGiveUp = null;
    tvSubmitAgain.setOnClickListener(null);
    tvSubmitAgain = null;
    tvKnow.setOnClickListener(null);
    tvKnow = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
