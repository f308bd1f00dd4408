/*
 * Shows a short message in a dialog with no title bar, whose heading and colour depend on a type
 * code. The type and text are kept in the fragment's arguments and read back when the view is
 * built, so a dialog the framework re-creates shows the same content.
 */
package com.cyverio.bossmatka.toast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cyverio.bossmatka.R;

/**
 * Message dialog shown under the tag "TOAST": type 1 is an error, type 2 a success.
 */
public class ToastDialogFrag extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_MESSAGE = "message";

    /**
     * The framework re-creates fragments through this no-argument constructor, and the content
     * then comes from the restored arguments.
     */
    public ToastDialogFrag() {
    }

    public ToastDialogFrag(int type, String msg) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_MESSAGE, msg);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style removes the dialog's own title bar, and theme 0 leaves the theme choice to
        // DialogFragment.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_dialog_toast, container, false);

        // requireArguments throws IllegalStateException when there are no arguments, and a missing
        // type key reads as 0.
        int type = requireArguments().getInt(ARG_TYPE);
        String msg = requireArguments().getString(ARG_MESSAGE);

        TextView txtTitle = view.findViewById(R.id.core_toast_title);
        TextView txtMessage = view.findViewById(R.id.core_toast_message);
        TextView txtOk = view.findViewById(R.id.core_toast_ok);

        // Only type 2 gives the green success heading. Type 1 and every other value, including 0,
        // give the red error heading.
        if (type == 2) {
            txtTitle.setText(R.string.core_toast_success);
            txtTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
        } else {
            txtTitle.setText(R.string.core_toast_error);
            txtTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        }
        txtMessage.setText(msg);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only dismisses the dialog and reports nothing back to the caller.
                dismiss();
            }
        });
        return view;
    }
}
