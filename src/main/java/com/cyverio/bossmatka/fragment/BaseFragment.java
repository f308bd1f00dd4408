/*
 * Abstract base for the app's screens: subclasses supply a view, an initView step and a back
 * action, and inherit helpers that swap or stack fragments in the parent fragment manager and show
 * toast dialogs. The activity field is set when the fragment attaches and cleared on detach.
 * Subclasses may use it between those two callbacks, for example inside initView when it runs from
 * onCreateView.
 */
package com.cyverio.bossmatka.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.toast.ToastDialogFrag;

public abstract class BaseFragment extends Fragment {

    public abstract void onBack();

    public abstract void initView();

    @Nullable
    @Override
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public AppCompatActivity activity;

    /**
     * Replaces whatever sits in frame_main and adds no back-stack entry, so Back does not return
     * to the previous fragment.
     */
    public void loadFragmentMain(Fragment fragment, String fragTag) {
        getParentFragmentManager().beginTransaction().replace(R.id.frame_main, fragment, fragTag).commit();
    }

    /**
     * Adds on top of frame_full instead of replacing and records the transaction on the back
     * stack, so popBackStack removes the added fragment and reveals the one beneath it.
     */
    public void loadFragmentFull(Fragment fragment, String fragTag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out);
        ft.add(R.id.frame_full, fragment, fragTag).addToBackStack(null).commit();
    }

    /**
     * Same as loadFragmentFull but targets login_frame, so the host layout must contain that
     * container.
     */
    public void loadFragmentFullSignin(Fragment fragment, String fragTag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in, R.anim.back_slide_in, R.anim.slide_out, R.anim.back_slide_out);
        ft.add(R.id.login_frame, fragment, fragTag).addToBackStack(null).commit();
    }

    /**
     * Uses vertical slides; the four resources are, in setCustomAnimations order, enter, exit,
     * pop-enter and pop-exit.
     */
    public void loadFragmentFromBottom(Fragment fragment, String fragTag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_out_up, R.anim.slide_in_down);
        ft.add(R.id.frame_full, fragment, fragTag).addToBackStack(null).commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its old activity; callbacks that
        // arrive later see null.
        activity = null;
    }

    /**
     * The dialog is shown under the tag TOAST, and only while the manager is not destroyed.
     */
    public void showToast(int type, String messages) {
        FragmentManager manager = getParentFragmentManager();
        ToastDialogFrag dialogFragment = new ToastDialogFrag(type, messages);
        if (manager != null && !manager.isDestroyed()) {
            dialogFragment.show(manager, "TOAST");
        }
    }

}
