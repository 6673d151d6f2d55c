/*
 * Binds a list of Chu_Recyle01 rows into an inflated layout. It reports row taps, checkbox
 * changes, long presses and end-image taps to two optional listeners. Look settings (height, text
 * colours, paddings) live in fields, and each setter changes its field and calls
 * notifyDataSetChanged; onBindViewHolder then applies them to every row. Selection mode is the
 * showChecks flag plus a set of ticked positions. setData(list, boolean, boolean) resets both, and
 * a long press calls it to show the checkboxes with none ticked.
 */
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of icon, title, subtitle and end image. A long press enters selection mode (a checkbox per
 * row); setData(list, false, false) leaves it.
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.Holder> {
    private final Context context;
    private List<Chu_Recyle01> list;
    private final boolean showImg;
    private final int background;
    private int linsize;
    private int color1;
    private int color2;
    private int[] padding01;
    private int[] padding02;
    private boolean showChecks;
    /**
     * Holds adapter positions, not items, so ticks stay on positions when the second setData swaps
     * the list.
     */
    private final Set<Integer> checked = new HashSet<>();
    private onChu_Recyle01Listner listener;
    private OnChu_Recyle01ImgListner02 imgListener;

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean showImg, int background) {
        this.context = context;
        this.list = list;
        this.showImg = showImg;
        this.background = background;
    }

    /** Row height in dp. */
    public void set_linsize(int dp) {
        // A value of 0 or less makes rows wrap their content.
        linsize = dp;
        notifyDataSetChanged();
    }

    /** Colours of t1 and t2; 0 keeps the default. */
    public void textcolor(int t1, int t2) {
        color1 = t1;
        color2 = t2;
        notifyDataSetChanged();
    }

    public void setpadding01(int l, int t, int r, int b) {
        // These values are applied as pixels, not dp.
        padding01 = new int[]{l, t, r, b};
        notifyDataSetChanged();
    }

    public void setpadding02(int l, int t, int r, int b) {
        padding02 = new int[]{l, t, r, b};
        notifyDataSetChanged();
    }

    public void setClick(onChu_Recyle01Listner listener) {
        this.listener = listener;
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 imgListener) {
        this.imgListener = imgListener;
    }

    /** New rows; checkboxes shown or not, all ticked or none. */
    public void setData(List<Chu_Recyle01> list, boolean showChecks, boolean allChecked) {
        this.list = list;
        this.showChecks = showChecks;
        // Every call clears the earlier ticks. With allChecked, positions 0 to size-1 are added;
        // for example, three rows give {0, 1, 2}.
        checked.clear();
        if (allChecked) {
            for (int i = 0; i < list.size(); i++) {
                checked.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /** New rows, selection mode unchanged. */
    public void setData(List<Chu_Recyle01> list, String s) {
        // Only the rows change: showChecks and the ticked positions stay as they are, and s is not
        // read.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.mylib_chu_recyle01_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        Chu_Recyle01 item = list.get(position);
        h.itemView.setBackgroundResource(background);
        // Example: linsize 48 at density 2.0 gives rows 96 px high.
        h.itemView.getLayoutParams().height = linsize > 0
                ? (int) (linsize * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // GONE removes the icon's space. INVISIBLE, used for a row with no icon, keeps the space
        // so its titles line up with rows that have one.
        if (!showImg) {
            h.img.setVisibility(View.GONE);
        } else if (item.getImg() == 0) {
            h.img.setVisibility(View.INVISIBLE);
        } else {
            h.img.setVisibility(View.VISIBLE);
            h.img.setImageResource(item.getImg());
        }
        h.t1.setText(item.getT1());
        h.t2.setText(item.getT2());
        // A null or empty subtitle is hidden, so no blank line is left under the title.
        h.t2.setVisibility(item.getT2() == null || item.getT2().isEmpty() ? View.GONE : View.VISIBLE);
        // A colour of 0 or a null padding leaves the view as it is, which on a recycled row can be
        // what an earlier bind set.
        if (color1 != 0) {
            h.t1.setTextColor(color1);
        }
        if (color2 != 0) {
            h.t2.setTextColor(color2);
        }
        if (padding01 != null) {
            h.t1.setPadding(padding01[0], padding01[1], padding01[2], padding01[3]);
        }
        if (padding02 != null) {
            h.t2.setPadding(padding02[0], padding02[1], padding02[2], padding02[3]);
        }
        if (item.getDrawable() == 0) {
            h.img2.setVisibility(View.GONE);
        } else {
            h.img2.setVisibility(View.VISIBLE);
            h.img2.setImageResource(item.getDrawable());
        }
        // The old listener is removed first, so setChecked for this position doesn't fire the
        // listener left over from the row this holder showed before.
        h.check.setOnCheckedChangeListener(null);
        h.check.setVisibility(showChecks ? View.VISIBLE : View.GONE);
        h.check.setChecked(checked.contains(position));
        h.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                // The position is read when the event happens, since the position given to
                // onBindViewHolder can be stale after inserts or moves.
                int pos = h.getAdapterPosition();
                if (isChecked) {
                    checked.add(pos);
                } else {
                    checked.remove(pos);
                }
                if (listener != null) {
                    listener.checkclick(isChecked, pos);
                }
            }
        });
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(h.getAdapterPosition());
                }
            }
        });
        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Enters selection mode with nothing ticked. setData notifies the adapter, so
                // every row rebinds with its checkbox shown.
                setData(list, true, false);
                if (listener != null) {
                    listener.longclick();
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        h.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgListener != null) {
                    imgListener.click(h.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five child views once for each inflated row, by their ids.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView t1;
        final TextView t2;
        final ImageView img2;
        final CheckBox check;

        Holder(View v) {
            super(v);
            img = v.findViewById(R.id.chu_recyle01_img);
            t1 = v.findViewById(R.id.chu_recyle01_t1);
            t2 = v.findViewById(R.id.chu_recyle01_t2);
            img2 = v.findViewById(R.id.chu_recyle01_img2);
            check = v.findViewById(R.id.chu_recyle01_check);
        }
    }

    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean checked, int position);

        void longclick();
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }
}
