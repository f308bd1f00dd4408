/*
 * Wires FullSangamFragment's fields and click handlers to the views of its inflated layout. The
 * constructor finds each view by id and fails when one is missing or has the wrong type. It
 * attaches listeners that forward clicks on submit, add and back to submitClick, onAddClick and
 * onBack. It keeps the three clickable views so that unbind can detach their listeners after
 * setting the fields to null.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class FullSangamFragment_ViewBinding implements Unbinder {
  private FullSangamFragment target;

  private View btnSubmitView;

  private View btnAddView;

  private View linBackView;

  public FullSangamFragment_ViewBinding(final FullSangamFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rvRecords, "field 'rvRecords'", RecyclerView.class);
    target.txtOpenPanna = Utils.findRequiredViewAsType(source, R.id.txtOpenPanna, "field 'txtOpenPanna'", TextView.class);
    target.txtClosePanna = Utils.findRequiredViewAsType(source, R.id.txtClosePanna, "field 'txtClosePanna'", TextView.class);
    target.txtWalletBalance = Utils.findRequiredViewAsType(source, R.id.txtWalletBalance, "field 'txtWalletBalance'", TextView.class);
    target.txt_total_point = Utils.findRequiredViewAsType(source, R.id.txt_total_point, "field 'txt_total_point'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", AutoCompleteTextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", AutoCompleteTextView.class);
    target.edtPoints = Utils.findRequiredViewAsType(source, R.id.edtPoints, "field 'edtPoints'", EditText.class);
    target.txt_loss = Utils.findRequiredViewAsType(source, R.id.txt_loss, "field 'txt_loss'", TextView.class);
    target.txt_win = Utils.findRequiredViewAsType(source, R.id.txt_win, "field 'txt_win'", TextView.class);
    // btnSubmit is both a field and a click target. It is looked up once, cast to Button for the
    // field, and kept so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls submitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // The add button and the back area have no field, so only their views are stored.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAddClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FullSangamFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecords = null;
    target.txtOpenPanna = null;
    target.txtClosePanna = null;
    target.txtWalletBalance = null;
    target.txt_total_point = null;
    target.edt1 = null;
    target.edt2 = null;
    target.edtPoints = null;
    target.txt_loss = null;
    target.txt_win = null;
    target.btnSubmit = null;
    target.txtTitle = null;
    target.txtDate = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose view fields
    // are now null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
