/*
 * RecyclerView adapter for a drawer menu. Row 0 is a header and each later row shows
 * items[position - 1], so the list is one longer than the array. Every bound row, the header
 * included, passes taps to the ItemClickListener with its adapter position. The highlighted row
 * follows the static GlobalClass.selectedIndex, which this adapter only reads.
 */
package com.elvivio.learncounting123.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivio.learncounting123.R;
import com.elvivio.learncounting123.Utils.GlobalClass;

public class MenuAdapter extends RecyclerView.Adapter {
    private String[] items ;
    public ItemClickListener listener;
    /**
     * Used to load the title font from assets on each bind.
     */
    Context context;

    public MenuAdapter(String[] items, ItemClickListener listener,
                       Context c) {
        super();
        this.items = items;
        this.listener = listener;
        this.context = c;
    }

    private boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;
        }


        return false;

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three items give four rows, at positions 0 to 3.
        return items.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is a menu row; createMenuViewHolder and MenuViewHolder
        // branch on these same codes.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType) {
        return createMenuViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        // The cast holds because every holder this adapter receives is built by
        // createMenuViewHolder.
        bindMenuItem((MenuViewHolder) viewHolder, position);
    }

    public void bindMenuItem(MenuViewHolder baseViewHolder,
                             final int position) {
        if (baseViewHolder.viewType == 1) {

            // Example: with selectedIndex 2, row 2 gets the solid colour, and every other row gets
            // the drawer_item_pressed background, as do selected rows at position 8 or above.
            if (position == GlobalClass.selectedIndex && position < 8 ) {
                if(position != 7) {
                    baseViewHolder.container.setBackgroundColor(Color
                            .parseColor("#9A857B"));
                }
            }else{
                baseViewHolder.container.setBackgroundResource(R.drawable.drawer_item_pressed);
            }

            baseViewHolder.container.setVisibility(View.VISIBLE);

            // Subtracting one skips the header, so position 1 shows items[0].
            baseViewHolder.titleView.setText(items[position - 1]);
            Typeface font = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
            baseViewHolder.titleView.setTypeface(font);

            // Only the third menu row shows its divider; the else branch hides it so that a
            // recycled view does not carry it over.
            if(position == 3) {
                baseViewHolder.divider.setVisibility(View.VISIBLE);
            }else{
                baseViewHolder.divider.setVisibility(View.GONE);
            }
            
            baseViewHolder.iconView.setVisibility(View.GONE);
        }

        // Set for header and rows alike, so a header tap reports position 0; position is the final
        // value captured at bind time.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent,
                                               int viewType) {
        MenuViewHolder baseViewHolder = null;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_row1,
                            parent, false);
            baseViewHolder = new MenuViewHolder(view, viewType);
        } else if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header,
                            parent, false);
            baseViewHolder = new MenuViewHolder(view, viewType);
        }

        // Null is returned only for a view type other than 0 or 1, which getItemViewType never
        // returns.
        return baseViewHolder;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;
        RelativeLayout container;
        View divider;
        int viewType;

        public MenuViewHolder(View v, int viewType) {
            super(v);

            // Only row layouts have these child views. Header holders leave them null, which is
            // why bindMenuItem touches them only for type 1.
            if (viewType == 1) {
                container = v
                        .findViewById(R.id.layout1);
                titleView = v.findViewById(R.id.rowText);
                iconView = v.findViewById(R.id.rowIcon);
                divider = v.findViewById(R.id.line);
                this.viewType = 1;
            } else // Header
            {
                this.viewType = 0;
            }
        }

    }
}
