/*
 * RecyclerView adapter that renders a mixed list of InfoList.TextItem entries, choosing one of
 * four row layouts from each item's type field. getItemViewType returns item.type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back
 * using the same codes. The two switches must therefore stay in step, or a cast will fail. When an
 * ItemBinder is set, each row click goes through DailyBriefClickListener to ItemBinder.bind.
 * Folding-cell rows fold or unfold according to expandedPositions.
 */
package com.renvaza.hjhvh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.f.adapter.binder.ItemBinder;
import com.renvaza.hjhvh.f.info.InfoList;
import com.ramotion.foldingcell.FoldingCell;

import java.util.HashSet;
import java.util.List;

public class DailyBriefAdapter extends RecyclerView.Adapter {

    /**
     * Adapter positions whose folding cell binds unfolded. Any position not in the set binds
     * folded.
     */
    private HashSet<Integer> expandedPositions = new HashSet<>();

    private List<InfoList.TextItem> items;
    /**
     * Package-private so DailyBriefClickListener can reach it at click time. It is read during
     * bind, so a listener set later reaches only rows bound after that.
     */
    ItemBinder listener;

    public DailyBriefAdapter(List<InfoList.TextItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // The item's type doubles as the view type, so any value other than 1, 2 or 4 gets the
        // detail layout.
        return items.get(pos).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type, which equals items.get(position).type because
        // getItemViewType supplied it at creation.
        int type = holder.getItemViewType();
        final InfoList.TextItem item = items.get(position);

        if (listener != null) {
            // A new click listener replaces the old one on each bind of a recycled view. It
            // captures this bind's holder, item and position.
            holder.itemView.setOnClickListener(new DailyBriefClickListener(this, holder, item, position));
        }

        // 1: image, 2: title, 4: folding cell, anything else: detail row
        switch (type) {
            default:
                DetailHolder detailHolder = (DetailHolder) holder;
                detailHolder.titleText.setText(item.title);
                detailHolder.subtitleText.setText(item.value);
                break;
            case 2:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(item.title);
                break;
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                // For image rows, item.title carries the drawable resource id as decimal text.
                // Integer.valueOf throws NumberFormatException if the text is not numeric.
                final Integer id = Integer.valueOf(item.title);
                imageHolder.image.setImageResource(id);
                break;
            case 4:
                FoldingCellHolder foldingCellHolder = (FoldingCellHolder) holder;
                final FoldingCell cell = foldingCellHolder.cell;
                // Expanded state is keyed by adapter position, not by item. Expanded positions
                // unfold and all others fold.
                if (expandedPositions.contains(position)) {
                    cell.unfold(true);
                } else {
                    cell.fold(true);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch catches every unmatched type, so holder is never null when returned.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 2:
                holder = new TitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lv_item_daily_brief_title, parent, false));
                break;
            case 1:
                holder = new ImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lv_item_daily_brief_image, parent, false));
                break;
            case 4:
                holder = new FoldingCellHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lv_item_daily_brief_folding_cell, parent, false));
                break;
            default:
                holder = new DetailHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lv_item_daily_brief, parent, false));
        }

        return holder;
    }

    /**
     * Holder for the default detail row, with the title in text1 and the value in text2.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView subtitleText;

        public DetailHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.text1);
            subtitleText = (TextView) itemView.findViewById(R.id.text2);
        }
    }

    /**
     * Holder for type 2 rows, which fill only text1 with the item title.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TitleHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.text1);
        }
    }

    /**
     * Holder for type 1 rows, which show a drawable resource parsed from the item title.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Holder for type 4 rows, which wraps the FoldingCell looked up by id cell.
     */
    public class FoldingCellHolder extends RecyclerView.ViewHolder {

        public FoldingCell cell;

        public FoldingCellHolder(View itemView) {
            super(itemView);

            cell = (FoldingCell) itemView.findViewById(R.id.cell);
        }
    }
}
