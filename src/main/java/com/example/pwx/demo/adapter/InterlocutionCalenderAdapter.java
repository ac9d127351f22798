package com.example.pwx.demo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.CalenderBean;

import java.util.List;

/**
 * 日历: one cell per day of the month grid; cells without id are the leading blanks, the cell whose
 * id is the selected date is highlighted.
 */
public class InterlocutionCalenderAdapter extends RecyclerView.Adapter<InterlocutionCalenderAdapter.CalenderViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes the caller makes need a notify before they show.
     */
    private List<CalenderBean> calenderBeans;
    private String selectedDate;

    public InterlocutionCalenderAdapter(Context context, List<CalenderBean> calenderBeans, String selectedDate) {
        this.context = context;
        this.calenderBeans = calenderBeans;
        this.selectedDate = selectedDate;
    }

    @NonNull
    @Override
    public CalenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalenderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calender_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalenderViewHolder holder, int position) {
        CalenderBean bean = calenderBeans.get(position);
        String id = bean.getId();
        // A blank cell clears all three parts, because holders are reused and would otherwise keep
        // an earlier day.
        if (id == null) {
            holder.tvDay.setText("");
            holder.tvLunar.setText("");
            holder.itemView.setBackground(null);
            return;
        }
        // The day of month is the last part of the id "yyyy-MM-dd".
        String day = id.substring(id.lastIndexOf('-') + 1);
        // A leading zero is dropped: "05" shows as "5", while "12" stays as it is.
        holder.tvDay.setText(day.startsWith("0") ? day.substring(1) : day);
        // A festival or solar term is shown instead of the lunar day when there is one.
        String lunar = bean.getCnday();
        // Only the first festival is used. A null or empty list, or a null first entry, falls back
        // to the solar term, then the lunar day.
        if (bean.getFestival() != null && bean.getFestival().size() > 0 && bean.getFestival().get(0) != null) {
            lunar = bean.getFestival().get(0);
        } else if (bean.getJieqi() != null && bean.getJieqi().length() > 0) {
            lunar = bean.getJieqi();
        }
        // With no lunar text at all, the label is emptied.
        holder.tvLunar.setText(lunar == null ? "" : lunar);
        // Compared as a string, so selectedDate must use exactly the id's "yyyy-MM-dd" form.
        if (id.equals(selectedDate)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_calender_selected);
        } else {
            // Clears the highlight a reused holder may carry from the selected day.
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return calenderBeans.size();
    }

    class CalenderViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvLunar;

        CalenderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_calender_day);
            tvLunar = itemView.findViewById(R.id.tv_calender_lunar);
        }
    }
}
