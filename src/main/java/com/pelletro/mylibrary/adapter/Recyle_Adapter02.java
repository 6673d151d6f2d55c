/*
 * Shows each string in a centred TextView built in code, with text colour, background and height
 * fixed at construction. setCustomcolor changes the text size and padding of all items by
 * rebinding them. setClick sets the one listener that receives the tapped position.
 */
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.R;

import java.util.List;

/**
 * Grid of text buttons (id recyle02_text).
 */
public class Recyle_Adapter02 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> list;
    private final int textColor;
    private final int background;
    private final int height;
    private int textSize;
    private int padding;
    private onRecyle02Listner listener;

    /** height: item height in dp, 0 = wrap content. */
    public Recyle_Adapter02(Context context, List<String> list, int textColor, int background, int height) {
        this.context = context;
        this.list = list;
        this.textColor = textColor;
        this.background = background;
        this.height = height;
    }

    /** Text size in sp and padding in dp of every item. */
    public void setCustomcolor(int textSize, int padding) {
        this.textSize = textSize;
        this.padding = padding;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle02Listner listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setId(R.id.recyle02_text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        tv.setBackgroundResource(background);
        float d = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) (height * d) : ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        TextView tv = (TextView) h.itemView;
        tv.setText(list.get(position));
        // A textSize of 0 keeps the TextView's default size.
        if (textSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // Padding is set on every bind, so a padding of 0 removes all padding, including any that
        // comes from the background.
        int p = (int) (padding * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        // The listener field and the position are both read at tap time, so calling setClick after
        // binding still takes effect.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(h.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onRecyle02Listner {
        void click(int position);
    }
}
