/*
 * Shows the caller's picked LocalMedia items in a grid, followed by an add cell only while fewer
 * than selectMax are shown. getItemCount and getItemViewType both derive the add cell from
 * list.size(), so the list and the notifications must change together, as the delete handler does.
 * Taps on the add cell go to the constructor's listener. Taps on a picture go to the optional item
 * listener with the picture's current position.
 */
package com.torvero.zcx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvero.zcx.R;
import com.torvero.zcx.tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures, each with a delete button, followed by an "add" cell while fewer than
 * selectMax are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types: the add cell (TYPE_CAMERA) versus a chosen picture.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater inflater;
    private final onAddPicClickListener onAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. setSelectMax does not refresh the grid, so call it before data is shown or
     * notify afterwards.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter shows (and its delete button removes from) the given list itself.
     */
    public void setList(List<LocalMedia> list) {
        // Does not notify; the caller refreshes the grid after setting the list.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells, and 9 pictures give 9 cells with no
        // add cell. A list longer than selectMax is still shown in full.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(), one past the last picture; when the grid is
        // full, no position reaches it.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivPic.setImageResource(R.mipmap.n8_bg_1);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.ivPic.setOnClickListener(v -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used when it exists; otherwise the original path is used.
        String path = AppUtil.isNoEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because earlier
            // removals shift rows; NO_POSITION means the row is mid-removal or mid-layout.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // A full grid shows no add cell; with one picture gone it comes back at the end.
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                // Rebinds from the removed slot through the add cell. Example: with 5 pictures,
                // deleting index 1 leaves 4, so positions 1 to 4 are refreshed (count 4).
                notifyItemRangeChanged(index, list.size() + 1 - index);
            }
        });
        Glide.with(holder.itemView.getContext()).load(path).apply(new RequestOptions().centerCrop()).into(holder.ivPic);
        holder.ivPic.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position may be NO_POSITION (-1) if the tap lands during a layout change; it
                // is passed on unchanged.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
