package com.example.pwx.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.pwx.demo.R;

/**
 * Rows of the error-report popup, one text per choice.
 */
public class ListPopuAdapter extends BaseAdapter {
    /**
     * items is kept as passed; getCount, getItem and getView index into it, so it must not be
     * null.
     */
    private Context context;
    private String[] items;

    public ListPopuAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The parent supplies layout params, but attach stays
        // false because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_popu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_popu_item)).setText(items[position]);
        return convertView;
    }
}
