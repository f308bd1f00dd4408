/*
 * Binds HalfSangamFragment's annotated fields and click handlers to the views of a layout root,
 * and releases them later. The constructor looks up each required view by id, casts it, and stores
 * it in the target's field. It then installs debouncing click listeners that forward to
 * submitClick, onAddClick, onChangeClick and onBack. The clicked views are kept so unbind can
 * detach those listeners and null every field; unbind works only once.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class HalfSangamFragment_ViewBinding implements Unbinder {
  private HalfSangamFragment target;

  /**
   * These views are held only so unbind can remove their listeners. btnAdd, cardChange and
   * lin_back have no field on the target.
   */
  private View viewBtnSubmit;

  private View viewBtnAdd;

  private View viewCardChange;

  private View viewLinBack;

  public HalfSangamFragment_ViewBinding(final HalfSangamFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has the wrong type.
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rvRecords, "field 'rvRecords'", RecyclerView.class);
    target.txtWalletBalance = Utils.findRequiredViewAsType(source, R.id.txtWalletBalance, "field 'txtWalletBalance'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", AutoCompleteTextView.class);
    target.edt1cp = Utils.findRequiredViewAsType(source, R.id.edt1cp, "field 'edt1cp'", AutoCompleteTextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", AutoCompleteTextView.class);
    target.txt_total_point = Utils.findRequiredViewAsType(source, R.id.txt_total_point, "field 'txt_total_point'", TextView.class);
    target.edt2OD = Utils.findRequiredViewAsType(source, R.id.edt2OD, "field 'edt2OD'", AutoCompleteTextView.class);
    target.edtPoints = Utils.findRequiredViewAsType(source, R.id.edtPoints, "field 'edtPoints'", EditText.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.txt_loss = Utils.findRequiredViewAsType(source, R.id.txt_loss, "field 'txt_loss'", TextView.class);
    target.txt_win = Utils.findRequiredViewAsType(source, R.id.txt_win, "field 'txt_win'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // btnSubmit is both a field and a click target, so it is looked up once and then cast. The
    // other three views are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has been posted, so a quick double tap runs submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardChange, "method 'onChangeClick'");
    viewCardChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    HalfSangamFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to the destroyed view hierarchy.
    target.rvRecords = null;
    target.txtWalletBalance = null;
    target.edt1 = null;
    target.edt1cp = null;
    target.edt2 = null;
    target.txt_total_point = null;
    target.edt2OD = null;
    target.edtPoints = null;
    target.lin1 = null;
    target.lin2 = null;
    target.txt_loss = null;
    target.txt_win = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.btnSubmit = null;

    // Removes the listeners so the views no longer hold listeners that reference the target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewCardChange.setOnClickListener(null);
    viewCardChange = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
