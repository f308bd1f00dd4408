/*
 * Shows one content page chosen by cms_type. It sets a heading from a fixed set of slugs, then,
 * when online, posts the slug to the cms endpoint and renders the returned HTML with inline images
 * and tappable links. cms_type is saved to and restored from instance state, because a fragment
 * recreated by the system goes through the no-argument constructor and would otherwise lose the
 * slug. The back control pops the parent back stack.
 */
package com.cyverio.bossmatka.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;

import org.json.JSONObject;

public class CmsFragment extends BaseFragment {
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.txt_cms_heading)
    TextView txt_cms_heading;

    String cms_type = "";

    /**
     * Needed when the system recreates the fragment; in that case cms_type comes from the saved
     * state in onCreate.
     */
    public CmsFragment() {
    }

    public CmsFragment(String cms_type) {
        this.cms_type = cms_type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initView sees the restored slug.
        if (savedInstanceState != null) {
            cms_type = savedInstanceState.getString("cms_type", "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cms_type", cms_type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cms, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void initView() {
        // A slug outside the four cases leaves the heading empty, but the request is still sent
        // with that slug.
        switch (cms_type) {
            case "about_us":
                txt_cms_heading.setText(R.string.about_us);
                break;
            case "contact_us":
                txt_cms_heading.setText(R.string.contact_us);
                break;
            case "privacy_policy":
                txt_cms_heading.setText(R.string.privacy_policy);
                break;
            case "terms_and_conditions":
                txt_cms_heading.setText(R.string.tearms_condition);
                break;
            default:
                txt_cms_heading.setText("");
                break;
        }

        // When offline, no request is made and the content text keeps whatever the layout defines.
        if (AppConstant.isOnline(activity)) {
            callCMSApi();
        }
    }

    @Override
    @OnClick({R.id.lin_back})
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * If the response has status true and a non-empty result.content, that content is rendered. If
     * status is false, the message is shown in a short Toast. Any parse failure, such as a missing
     * result object, is caught and only printed, and the view is left unchanged.
     */
    void callCMSApi() {
        RequestParams params = new RequestParams();
        params.put("slug", cms_type);

        WebApiHelper.callPostApi(activity, "cms", params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optBoolean("status")) {
                        JSONObject jsonObjectInner = jsonObject.getJSONObject("result");
                        // getString throws when content is absent, and the catch below handles it;
                        // an empty string leaves the previous text in place.
                        if (jsonObjectInner.getString("content") != null && !jsonObjectInner.getString("content").isEmpty()) {

                            // URLImageParser loads img tags into txt_content, and the movement
                            // method set next makes anchors in the HTML tappable.
                            txt_content.setText(Html.fromHtml(jsonObjectInner.optString("content"),
                                    new AppConstant.URLImageParser(txt_content, activity), null));

                            txt_content.setMovementMethod(LinkMovementMethod.getInstance());

                        }
                    } else {
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
