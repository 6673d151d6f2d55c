/*
 * Lists text rows, each with a checkbox, and records the checked positions in datalists so a
 * rebound row shows its box state again. Tapping a row toggles its box, and each box change is
 * reported to the listener set through click, with the new state and the position. Toggling and
 * recording happen only once a listener is set.
 */
package com.pelletro.setrules.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IsNeed_Adapter01 extends RecyclerView.Adapter<IsNeed_Adapter01.MyViewHolder> {

    private List<String> itemlists;
    private Context context;
    private int drawable;
    /**
     * Checked positions; the HashSet keeps each position once, however often it is checked.
     */
    private Set<Integer> datalists = new HashSet<>();
    private onChu_Recyle01Listner onChu_Recyle01Listner;

    public IsNeed_Adapter01(Context context, List<String> itemlists) {
        this.itemlists = itemlists;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.isneed, parent, false);
        return new MyViewHolder(inflate);
    }

    public void click(onChu_Recyle01Listner onChu_Recyle01Listner) {
        this.onChu_Recyle01Listner = onChu_Recyle01Listner;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setTextViewContent(itemlists.get(position));
        // Holders are not recycled: a row scrolled back in gets a new holder, so its box is set
        // from datalists before the listener is attached.
        holder.setIsRecyclable(false);
        // The box is set before its listener is attached, so restoring its state reports nothing
        // to the listener.
        holder.mRecyleListRadio.setChecked(datalists.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChu_Recyle01Listner != null) {
                    // Toggling here fires the box's change listener below, which does the
                    // reporting and recording.
                    if (holder.mRecyleListRadio.isChecked()) {
                        holder.mRecyleListRadio.setChecked(false);
                    } else {
                        holder.mRecyleListRadio.setChecked(true);
                    }
                }
            }
        });

        holder.mRecyleListRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.checkclick(b, position);
                    if (b == true) {
                        datalists.add(position);
                    } else {
                        // Set.remove takes an Object, so position is boxed and removed as a value,
                        // not as an index.
                        datalists.remove(position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mRecyleListT1;
        private CheckBox mRecyleListRadio;
        private LinearLayout mChu_recyle01_lin1;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRecyleListT1 = itemView.findViewById(R.id.isneed_t1);
            mRecyleListRadio = itemView.findViewById(R.id.isneed_radio);
            mChu_recyle01_lin1 = itemView.findViewById(R.id.chu_recyle01_lin1);

            // The background is set once per holder, when the holder is created.
            mChu_recyle01_lin1.setBackgroundResource(R.drawable.bianhua02);

        }

        public void setTextViewContent(String content) {
            mRecyleListT1.setText(content);
        }

    }

    public interface onChu_Recyle01Listner {
        public void checkclick(boolean a, int position);
    }
}
