/*
 * Binds SubmitIdeaFragment's text field and counter label by id, and routes clicks on the submit
 * button to submitIdeaClick. The button view is kept in a field so unbind can later remove its
 * listener.
 */
package com.cyverio.bossmatka.fragment.SubmitIdea;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverio.bossmatka.R;

public class SubmitIdeaFragment_ViewBinding implements Unbinder {
  private SubmitIdeaFragment target;

  private View submitButton;

  public SubmitIdeaFragment_ViewBinding(final SubmitIdeaFragment target, View source) {
    this.target = target;

    target.edt_idea = Utils.findRequiredViewAsType(source, R.id.edt_idea, "field 'edt_idea'", EditText.class);
    target.txt_desc_counter = Utils.findRequiredViewAsType(source, R.id.txt_desc_counter, "field 'txt_desc_counter'", TextView.class);
    submitButton = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitIdeaClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap gives one submitIdeaClick call.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitIdeaClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitIdeaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_idea = null;
    target.txt_desc_counter = null;

    // Removing the listener drops its reference to the fragment along with the button.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
