/*
 * Lets the user type an idea of up to 500 characters and send it to the server. initView caps the
 * text length and keeps a counter label in step with the field. The submit click, wired through
 * the binding class, checks connectivity and posts the trimmed text to "submit-idea". On success
 * it shows the server message and empties the field; a failed status shows the message instead.
 */
package com.cyverio.bossmatka.fragment.SubmitIdea;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.fragment.BaseFragment;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.StatusModel;

public class SubmitIdeaFragment extends BaseFragment {

    @BindView(R.id.edt_idea)
    EditText edt_idea;
    @BindView(R.id.txt_desc_counter)
    TextView txt_desc_counter;

    public SubmitIdeaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_submit_idea, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // The length filter and the counter's "/500" suffix both use 500, so a change to the limit
        // has to touch both.
        edt_idea.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        edt_idea.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after each edit, so the counter shows the current length.
            public void afterTextChanged(Editable s) {
                // Example: after typing "hello" the label reads 5/500.
                txt_desc_counter.setText(edt_idea.length() + "/500");
            }
        });
    }

    @Override
    public void onBack() {
    }

    @OnClick(R.id.btnSubmit)
    void submitIdeaClick() {
        if (!AppConstant.isOnline(activity)) {
            // Offline: shows the no-internet string and sends nothing.
            showToast(1, getString(R.string.nointernet));
            return;
        }
        RequestParams params = new RequestParams();
        // The text is trimmed before sending, so a whitespace-only entry is posted as an empty
        // string.
        params.put("idea", edt_idea.getText().toString().trim());

        WebApiHelper.callPostApi(activity, "submit-idea", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);
                    if (statusModel.getStatus()) {
                        showToast(2, statusModel.getMessage());
                        // Clearing the field also fires the text watcher, which resets the counter
                        // to 0/500.
                        edt_idea.setText("");
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
