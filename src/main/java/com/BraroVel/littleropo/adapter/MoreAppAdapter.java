/*
 * Turns a list of Devdata into grid cards showing a title and a cover image loaded by Glide.
 * Tapping a card sends its link to whatever app handles an ACTION_VIEW intent. The list and the
 * context come from the constructor. The item count and every bind and click read the list at the
 * moment they run.
 */
package com.BraroVel.littleropo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroVel.littleropo.R;
import com.BraroVel.littleropo.model.Devdata;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    /**
     * The caller's list is stored, not copied. getItemCount, binding and clicks all index into it.
     */
    private ArrayList<Devdata> devdata;
    /**
     * Used both for Glide loads and for starting activities. It may be a non-activity context.
     */
    private Context context;

    public MoreAppAdapter(ArrayList<Devdata> devdata, Context context) {
        this.devdata = devdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_more,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.titleMore.setText(devdata.get(position).getTitle());
        // Glide loads the cover asynchronously and tracks the request against the ImageView, so a
        // recycled view gets the newer item's image.
        Glide
                .with(context)
                .load(devdata.get(position).getCover())
                .into(holder.imgMore);
    }

    @Override
    public int getItemCount() {
        return devdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgMore;
        TextView titleMore;
        TextView devMore;

        public ViewHolder(View itemView) {
            super(itemView);

            imgMore = itemView.findViewById(R.id.imgMore);
            titleMore = itemView.findViewById(R.id.titleMore);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind. A recycled holder
                    // therefore opens the item it currently shows.
                    int position = getAdapterPosition();
                    String url = devdata.get(position).getLink();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Starting an activity from a non-activity context requires a new task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }
            });
        }
    }
}
