/*
 * Lists questions and answers fetched from get-faq in an expandable list, with one group per
 * FaqModel and the answer as that group's single child. When online, initView starts the request
 * and installs an expand listener that keeps at most one group open. The response replaces
 * list_faq and attaches a new adapter that reads list_faq directly. When offline, nothing is
 * requested and the list has no adapter.
 */
package com.cyverio.bossmatka.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.helper.AppConstant;
import com.cyverio.bossmatka.helper.CallBack;
import com.cyverio.bossmatka.helper.WebApiHelper;
import com.cyverio.bossmatka.model.FaqModel;
import com.cyverio.bossmatka.model.StatusModel;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends BaseFragment {
    @BindView(R.id.expanded_listview)
    ExpandableListView expanded_listview;

    List<FaqModel> list_faq;
    ExpandableListViewAdapter listAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_faq, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void initView() {
        // Reset on each initView; a later response replaces this list rather than adding to it.
        list_faq = new ArrayList<>();
        if (AppConstant.isOnline(activity)) {

            callFaqApi();

            expanded_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // State kept per listener, starting at -1, meaning no group has been opened yet.
                int previousGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    // For example, expanding group 3 after group 1 collapses 1 and records 3;
                    // re-expanding the group already recorded skips the collapse.
                    if (groupPosition != previousGroup)
                        expanded_listview.collapseGroup(previousGroup);
                    previousGroup = groupPosition;
                }
            });

        }
    }

    void callFaqApi() {
        WebApiHelper.callGetApi(activity, "get-faq", true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);

                    if (statusModel.getStatus()) {
                        // Assigning the field matters, because the adapter created next reads
                        // list_faq itself and holds no copy.
                        list_faq = statusModel.getFaqList();

                        // An empty list attaches no adapter, so the view stays blank.
                        if (list_faq.size() > 0) {
                            listAdapter = new ExpandableListViewAdapter();

                            expanded_listview.setAdapter(listAdapter);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * An inner class, so each call reads the fragment's current list_faq and uses getActivity.
     */
    class ExpandableListViewAdapter extends BaseExpandableListAdapter {

        public ExpandableListViewAdapter() {
            Log.d("DATA", list_faq.size() + "");
        }

        /**
         * childPosition is not used. With one child per group, the child is the group's own model,
         * and getChildView shows its description.
         */
        public FaqModel getChild(int groupPosition, int childPosition) {
            return list_faq.get(groupPosition);
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            final FaqModel faqChild = getChild(groupPosition, childPosition);

            // Inflates only when no recycled row is supplied; a reused row is refilled below. With
            // a null root, the list's layout params are not applied.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = infalInflater.inflate(R.layout.row_child_expandlist, null);
            }

            TextView txtListChild = convertView.findViewById(R.id.lblListItem);
            // The description is parsed as HTML, and the movement method makes its links tappable.
            txtListChild.setText(Html.fromHtml(faqChild.getFaqDescription()));
            txtListChild.setMovementMethod(LinkMovementMethod.getInstance());

            return convertView;
        }

        /**
         * Exactly one child per group: the answer.
         */
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        public FaqModel getGroup(int groupPosition) {
            return list_faq.get(groupPosition);
        }

        public int getGroupCount() {
            return list_faq.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            FaqModel faqGroup = getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.row_group_expandlist, null);
            }
            ImageView img_select = convertView.findViewById(R.id.img_select);
            // The arrow is set from isExpanded on every bind, so a recycled header never keeps a
            // stale arrow.
            if (isExpanded) {
                img_select.setImageResource(R.drawable.ic_arrow_up);
            } else {
                img_select.setImageResource(R.drawable.ic_arrow_down);
            }

            TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
            // The header text is the dot string, a space, then the question name.
            lblListHeader.setText(getString(R.string.dot) + " " + faqGroup.getFaqName());

            return convertView;
        }

        /**
         * Returns false because ids are positions, which refer to different items once the list is
         * replaced.
         */
        public boolean hasStableIds() {
            return false;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }
}
