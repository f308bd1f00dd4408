/*
 * Lists half-sangam bets as rows that show the combined number, the points and the open or close
 * side, and lets each row be deleted. setRecords replaces the list wholesale and getRecords
 * exposes it, so callers see deletions made here. A deletion also rewrites the supplied
 * total-points label using HalfSangamFragment.calculatePoint over the remaining records.
 */
package com.cyverio.bossmatka.fragment.Home;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyverio.bossmatka.R;
import com.cyverio.bossmatka.model.HalfSangamModel;

import java.util.ArrayList;
import java.util.List;

public class HalfSangamAdapter extends RecyclerView.Adapter<HalfSangamAdapter.ItemHolder> {

    /**
     * Starts empty so getItemCount works before setRecords; setRecords keeps the caller's list
     * itself, so removals here change that list too.
     */
    private List<HalfSangamModel> records = new ArrayList<>();
    private TextView totalPoints;
    private Activity activity;
    private Resources resources;

    public HalfSangamAdapter(Activity activity, TextView totalPoints, Resources resources) {
        this.activity = activity;
        this.totalPoints = totalPoints;
        this.resources = resources;
    }

    public List<HalfSangamModel> getRecords() {
        return records;
    }

    public void setRecords(List<HalfSangamModel> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_item_half_sangam, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        HalfSangamModel model = records.get(position);
        // Only the types Open and Close set the row's text.
        if (model.type.equals("Open")) {
            // Open shows panna, dash, digit, then the last digit of the panna's digit sum; for
            // panna 123 and digit 4 the sum is 6, giving "123-46".
            holder.txtSangam.setText(model.getPanna() + "-" + model.getDigit() + getTotalLastDigit(model.getPanna()));
            holder.txtPoints.setText("" + model.getPoints());
            holder.txtGameType.setText("Open");
        } else if (model.type.equals("Close")) {
            // Close puts the digit part first and the panna after the dash.
            holder.txtSangam.setText(model.getDigit() + getTotalLastDigit(model.getPanna()) + "-" + model.getPanna());
            holder.txtPoints.setText("" + model.getPoints());
            holder.txtGameType.setText("Close");
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than by position, so the deleted row is the one bound
                // here even if positions have shifted since.
                records.remove(model);
                totalPoints.setText(resources.getString(R.string.total_point) + "\n" + HalfSangamFragment.calculatePoint(records));
                // Refreshes the whole list, since every row after the removed one moves up a
                // position.
                notifyDataSetChanged();
            }
        });
    }

    // Last digit of the sum of the number's digits
    public Integer getTotalLastDigit(String number) {
        // For 123 the loop adds 3, 2 and 1 for a sum of 6 and returns 6; for 559 the sum 19 gives
        // 9. Zero or a negative value skips the loop and returns 0, and a non-numeric string makes
        // parseInt throw NumberFormatException.
        int sum = 0;
        int value = Integer.parseInt(number);
        while (value > 0) {
            sum += value % 10;
            value /= 10;
        }
        return sum % 10;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSangam)
        TextView txtSangam;

        @BindView(R.id.txtPoints)
        TextView txtPoints;

        @BindView(R.id.txtGameType)
        TextView txtGameType;

        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        public ItemHolder(View view) {
            super(view);
            // Fills the four fields through the generated ItemHolder view binding.
            ButterKnife.bind(this, view);
        }
    }

}
