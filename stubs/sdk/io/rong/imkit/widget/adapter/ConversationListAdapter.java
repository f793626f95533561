// Stand-in for RongCloud's io.rong.imkit.widget.adapter.ConversationListAdapter: a BaseAdapter of UIConversation rows built by newView/bindView.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<UIConversation> mList = new ArrayList<>();
    private OnPortraitItemClick mOnPortraitItemClick;

    public ConversationListAdapter(Context context) { mContext = context; }

    public void clear() { mList.clear(); }

    public void add(UIConversation item) { mList.add(item); }

    public void addCollection(Collection<UIConversation> items) { mList.addAll(items); }

    public void remove(int position) { mList.remove(position); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public UIConversation getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /** Default row: one TextView. */
    protected View newView(Context context, int position, ViewGroup group) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Default row text: title, unread count and latest message. */
    protected void bindView(View v, int position, UIConversation data) {
        if (!(v instanceof TextView)) return;
        int unread = data.getUnReadMessageCount();
        CharSequence content = data.getConversationContent();
        ((TextView) v).setText(data.getUIConversationTitle() + (unread > 0 ? " (" + unread + ")" : "")
                + "\n" + (content == null ? "" : content));
        // This stub never calls onPortraitItemClick, and the long press covers the whole row. The
        // library ties both callbacks to the row's portrait image.
        v.setOnLongClickListener(view -> mOnPortraitItemClick != null && mOnPortraitItemClick.onPortraitItemLongClick(view, data));
    }

    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) { mOnPortraitItemClick = onPortraitItemClick; }

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View v, UIConversation data);

        boolean onPortraitItemLongClick(View v, UIConversation data);
    }
}
