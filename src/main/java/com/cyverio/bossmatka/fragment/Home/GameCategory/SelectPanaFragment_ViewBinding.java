/*
 * Connects SelectPanaFragment's fields to the views in its layout and sends clicks to its
 * handlers. The constructor looks up each view by id in source, and ButterKnife throws if a view
 * is missing or of the wrong type. It then attaches debounced click listeners on btnAdd, lin_back
 * and btnSubmit that call onAddClick, onBack and submitClick. unbind undoes all of this by
 * clearing the fragment's fields and the listeners, and it works once per binding.
 */
package com.cyverio.bossmatka.fragment.Home.GameCategory;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SelectPanaFragment_ViewBinding implements Unbinder {
  private SelectPanaFragment target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View btnAddView;

  private View linBackView;

  private View btnSubmitView;

  public SelectPanaFragment_ViewBinding(final SelectPanaFragment target, View source) {
    this.target = target;

    View view;
    target.txt_header_name = Utils.findRequiredViewAsType(source, R.id.txt_header_name, "field 'txt_header_name'", TextView.class);
    target.rec_digit = Utils.findRequiredViewAsType(source, R.id.rec_digit, "field 'rec_digit'", RecyclerView.class);
    target.txt_total_point = Utils.findRequiredViewAsType(source, R.id.txt_total_point, "field 'txt_total_point'", TextView.class);
    target.txtOpenPanna = Utils.findRequiredViewAsType(source, R.id.txtOpenPanna, "field 'txtOpenPanna'", TextView.class);
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recyclerTitle, "field 'recyclerTitle'", TextView.class);
    target.txtWalletBalance = Utils.findRequiredViewAsType(source, R.id.txtWalletBalance, "field 'txtWalletBalance'", TextView.class);
    target.bidTV = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'bidTV'", AutoCompleteTextView.class);
    target.radio_open = Utils.findRequiredViewAsType(source, R.id.radio_open, "field 'radio_open'", RadioButton.class);
    target.radio_close = Utils.findRequiredViewAsType(source, R.id.radio_close, "field 'radio_close'", RadioButton.class);
    target.edt_point = Utils.findRequiredViewAsType(source, R.id.edt_point, "field 'edt_point'", EditText.class);
    target.txt_loss = Utils.findRequiredViewAsType(source, R.id.txt_loss, "field 'txt_loss'", TextView.class);
    target.txt_win = Utils.findRequiredViewAsType(source, R.id.txt_win, "field 'txt_win'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.gameTypeRadio = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'gameTypeRadio'", RadioGroup.class);
    target.radioGroupTableRow = Utils.findRequiredViewAsType(source, R.id.radioGroupTableRow, "field 'radioGroupTableRow'", TableRow.class);
    // lin_back has no matching field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPanaFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header_name = null;
    target.rec_digit = null;
    target.txt_total_point = null;
    target.txtOpenPanna = null;
    target.recyclerTitle = null;
    target.txtWalletBalance = null;
    target.bidTV = null;
    target.radio_open = null;
    target.radio_close = null;
    target.edt_point = null;
    target.txt_loss = null;
    target.txt_win = null;
    target.btnAdd = null;
    target.gameTypeRadio = null;
    target.radioGroupTableRow = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
