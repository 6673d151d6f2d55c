/*
 * Shows one editable row per unit name and converts a single typed amount into every unit, using a
 * factor list that matches the names by index. The adapter keeps the row that was typed in (sy)
 * and the amount (value). Binding a row fills it with that amount converted from the typed row's
 * unit into the row's own unit. An edit in the focused row updates sy and value and reports the
 * position to the listener set through click. setData swaps both lists and restarts the conversion
 * from row 0.
 */
package com.pelletro.setrules.Tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Comp_Adapter extends RecyclerView.Adapter<Comp_Adapter.MyViewHolder> {


    private List<String> itemlists;
    private String type;
    private Context context;
    /**
     * Amount in the unit of row sy. It starts at 1, so the first display shows one of row 0's unit
     * converted into every unit.
     */
    private Double value = Double.valueOf(1);
    /**
     * Index of the row the amount was typed in; conversion always starts from this row's unit.
     */
    private int sy = 0;
    private onRecyleListner onRecyleListner;
    /**
     * Factors matching itemlists by index. A row's amount times its factor gives the base amount.
     */
    private List<Double> values;
    private String betch;
    private boolean symbol = false;

    public Comp_Adapter(Context context, List<String> itemlists, List<Double> values, String betch) {
        this.itemlists = itemlists;
        this.context = context;
        this.values = values;
        this.betch = betch;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.coversion, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mConversionT1.setText(itemlists.get(position));
        holder.setIsRecyclable(true);

        // Each row shows value converted from row sy's unit into this row's unit.
        holder.mConversionE1.setText(ChangetoUnitarea(itemlists.get(sy), value, itemlists.get(position)));
        if (sy == position) {//正在输入的项重新获取焦点
            holder.mConversionE1.requestFocus();
            // The typed row converts to itself, so its text is value in the same format. Its
            // length puts the cursor at the end: for example, 2.5 shows "2.5" and the cursor goes
            // to position 3.
            BigDecimal bigDecimal = new BigDecimal(convertToScientificNotation(value));
            holder.mConversionE1.setSelection(bigDecimal.stripTrailingZeros().toPlainString().length());
        }

        holder.mConversionE1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String svalue = holder.mConversionE1.getText().toString();
                // setText during binding also fires this watcher. Only the focused row updates sy
                // and value, so refilled rows do not overwrite the typed amount. A recycled row keeps
                // the watchers of its earlier positions, so only the one bound at its present
                // position acts.
                if (holder.mConversionE1.hasFocus() && holder.getAdapterPosition() == position) {//通过焦点实现这个数据改变，只会对一个进行操作
                    sy = position;//对不同的自定义单位进行不同的转化
                    // Blank or unparsable text counts as 0, so every row then shows 0.
                    if (svalue.replace(" ", "").equals("")) {
                        value = Double.valueOf(0);
                    } else {
                        try {
                            value = Double.parseDouble(svalue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();

                            value = Double.valueOf(0);
                        }

                    }

                    // Only the listener hears of the change; the adapter itself does not refresh
                    // the other rows here.
                    if (onRecyleListner != null) {
                        onRecyleListner.click(position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    public void setType(String type) {
        this.type = type;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private EditText mConversionE1;
        private TextView mConversionT1;


        public MyViewHolder(View itemView) {
            super(itemView);
            mConversionE1 = itemView.findViewById(R.id.conversion_e1);
            mConversionT1 = itemView.findViewById(R.id.conversion_t1);

        }


        public void setcustom(String s) {
            mConversionE1.setText(s);
        }
    }

    public void setData(List<String> content1, List<Double> content2) {
        // The typed amount carries over as the benchmark amount, and the list converts from row 0.
        value = value * values.get(sy);
        sy = 0;
        this.itemlists = content1;
        this.values = content2;
        notifyDataSetChanged();
    }

    public interface onRecyleListner {
        public void click(int position);
    }

    public void click(onRecyleListner onRecyleListner) {
        this.onRecyleListner = onRecyleListner;
    }

    /**
     * Multiplies n by the factor of fromUnit to get a base amount, then divides that by the factor
     * of toUnit. Example: with m=1 and cm=0.01, 250 cm gives 2.5 base, which is 2.5 m. If a name
     * appears twice, the last match wins.
     */
    public String ChangetoUnitarea(String fromUnit, Double n, String toUnit) {
        // If fromUnit matches no name, n is used unscaled as the base amount.
        Double result = n;
        for (int i = 0; i < itemlists.size(); i++) {
            if (fromUnit.equals(itemlists.get(i))) {
                result = n * values.get(i);
            }
        }
        Double result01 = null;
        for (int i = 0; i < itemlists.size(); i++) {
            if (toUnit.equals(itemlists.get(i))) {
                result01 = result / values.get(i);
                Log.d("测试", "测试在此aaaa" + String.valueOf(values.get(i)));
            }
        }
        //科学计数法转换
        BigDecimal resu = new BigDecimal(convertToScientificNotation(result01));
        return resu.stripTrailingZeros().toPlainString();


    }

    //科学计数法转换
    public static String convertToScientificNotation(double d) {
        if (d == Math.floor(d)) {//判断是否整数
            long l = (long) d;
            return String.valueOf(l);
        }
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setMaximumFractionDigits(6);
        decimalFormat.setMinimumFractionDigits(6);
        decimalFormat.setGroupingUsed(false);
        return decimalFormat.format(d);
    }

}
