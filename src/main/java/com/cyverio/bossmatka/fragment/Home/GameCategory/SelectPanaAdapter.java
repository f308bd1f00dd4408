/*
 * Shows a list of pana bids as rows, each with the digit, its points, an Open or Close label and a
 * delete icon. The adapter keeps the very list object the caller passes in, so a deletion here
 * also changes the caller's list. After each deletion it recomputes the total with
 * SelectPanaFragment.calculatePoint, writes it into the given TextView and redraws every row.
 */
package com.cyverio.bossmatka.fragment.Home.GameCategory;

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
import com.cyverio.bossmatka.model.SelectPanaModel;

import java.util.ArrayList;
import java.util.List;

public class SelectPanaAdapter extends RecyclerView.Adapter<SelectPanaAdapter.SelectPanaHolder> {
    private List<SelectPanaModel> bidList = new ArrayList<>();
    private Activity activity;
    private TextView totalPoints;
    private Resources resources;


    /**
     * The list is stored by reference, so the caller and this adapter share one list.
     */
    SelectPanaAdapter(List<SelectPanaModel> bidList, Activity activity, TextView totalPoints, Resources resources) {
        this.activity = activity;
        this.bidList = bidList;
        this.totalPoints = totalPoints;
        this.resources = resources;

    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setBidList(List<SelectPanaModel> bidList) {
        this.bidList = bidList;
    }

    @NonNull
    @Override
    public SelectPanaAdapter.SelectPanaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( activity ).inflate( R.layout.row_item_half_sangam, parent, false );
        return new SelectPanaHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPanaHolder holder, int position) {
        final SelectPanaModel currentModel = bidList.get(position);
        holder.txt_bid_number.setText(currentModel.digit);
        holder.txt_points.setText( String.valueOf(currentModel.points ) );

        // Any gameType other than CLOSE, including null, is labelled "Open".
        if(currentModel.gameType == SelectPanaModel.GameType.CLOSE){
            holder.txt_game_type.setText( "Close" );
        }else {
            holder.txt_game_type.setText( "Open" );
        }
        holder.deleteButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by value, using the model captured when the row was bound, rather than
                // by the row's current position.
                bidList.remove(currentModel);
                // The total is rebuilt from the shortened list and shown below the label, for
                // example the label, then a new line, then the new sum.
                totalPoints.setText( resources.getString(R.string.total_point) + "\n" + SelectPanaFragment.calculatePoint( bidList) );
                // Rebinds every row, so each delete listener captures its current model again
                // after the positions have shifted.
                notifyDataSetChanged();

            }
        });
    }

    public List<SelectPanaModel> getBidList() {
        return bidList;
    }

    @Override
    public int getItemCount() {
        return bidList.size();
    }

    public class SelectPanaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSangam)
        TextView txt_bid_number;
        @BindView(R.id.txtPoints)
        TextView txt_points;
        @BindView(R.id.txtGameType)
        TextView txt_game_type;
        @BindView(R.id.imgDelete)
        ImageView deleteButton;



        public SelectPanaHolder(@NonNull View itemView) {
            super( itemView );
             // Fills the four @BindView fields through the binding class that goes with this
             // holder.
             ButterKnife.bind(this,itemView);

        }

    }
}
