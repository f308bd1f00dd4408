/*
 * Bottom sheet with close, camera and gallery actions. Choosing camera or gallery posts a
 * PickOptionEvent on the default EventBus and then dismisses the sheet. The event carries the
 * view_type the sheet was built with and a pick type of 1 for camera or 2 for gallery. Subscribers
 * such as UpdateProfileFragment check view_type to know the event is theirs. view_type is written
 * to the saved state so it survives recreation.
 */
package com.cyverio.bossmatka.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.event.PickOptionEvent;

import org.greenrobot.eventbus.EventBus;

public class PickerBottomSheet extends BottomSheetDialogFragment {
    /**
     * Tag sent back in each event; it stays 0 when neither the constructor nor saved state sets
     * it.
     */
    int view_type;
    public PickerBottomSheet() {

    }

    public PickerBottomSheet(int view_type) {
        this.view_type = view_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Clears the background of the parent that holds this sheet's view, so only the inflated
        // layout's own background shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the framework rebuilds the fragment it uses the no-argument constructor, so
        // view_type is read back from the saved state here.
        if (savedInstanceState != null) {
            view_type = savedInstanceState.getInt("view_type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("view_type", view_type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_picker, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.lin_close)
    public void onBackClick() {
        dismiss();
    }

    @OnClick(R.id.lin_camera)
    public void onLinCameraClick() {
        // Pick type 1 means camera; the sheet closes after posting.
        EventBus.getDefault().post(new PickOptionEvent(view_type,1));
        dismiss();
    }

    @OnClick(R.id.lin_gallery)
    public void onGallaryClick() {
        // Pick type 2 means gallery.
        EventBus.getDefault().post(new PickOptionEvent(view_type,2));
        dismiss();
    }
}
