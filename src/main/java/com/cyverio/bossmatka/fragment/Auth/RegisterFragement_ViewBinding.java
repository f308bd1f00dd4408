/*
 * Connects the registration layout to RegisterFragement, matching that class's @BindView and
 * @OnClick annotations. The constructor fills five view fields and attaches debounced click
 * listeners that call onBack, profilepickSelect and createAccountClick. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is missing or the view has the wrong type, using the
 * quoted description in the error. unbind reverses this once, clearing the fields and listeners.
 */
package com.cyverio.bossmatka.fragment.Auth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyverio.bossmatka.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterFragement_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RegisterFragement target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewLinBack;

  private View viewRelProfilePick;

  private View viewBtnCreateAccount;

  public RegisterFragement_ViewBinding(final RegisterFragement target, View source) {
    this.target = target;

    View view;
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.edt_fullname = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'edt_fullname'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.confeti = Utils.findRequiredViewAsType(source, R.id.confeti, "field 'confeti'", LinearLayout.class);
    target.confetiLottie = Utils.findRequiredViewAsType(source, R.id.confeti_lottie, "field 'confetiLottie'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    viewLinBack = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one quick double tap does not,
    // for example, send two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_profile_pick, "method 'profilepickSelect'");
    viewRelProfilePick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profilepickSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'createAccountClick'");
    viewBtnCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragement target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.img_profile = null;
    target.edt_fullname = null;
    target.edt_email = null;
    target.confeti = null;
    target.confetiLottie = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewRelProfilePick.setOnClickListener(null);
    viewRelProfilePick = null;
    viewBtnCreateAccount.setOnClickListener(null);
    viewBtnCreateAccount = null;
  }
}
