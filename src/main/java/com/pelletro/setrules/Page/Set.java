/*
 * Shows the settings screen as a one-column list built from Custom_Enums.Set_Enity, plus a button
 * that calls the application's exit(). Tapping a row and tapping its image go through the same
 * position switch: feedback, go_new, the private.html and server.html pages opened in
 * WebViewActivity, or the two YYSDK share screens. Row positions follow the enum's declaration
 * order, so the enum and both switches must change together. Setup runs in onActivityCreated,
 * after onCreateView has inflated the layout, because the views are looked up through the
 * activity.
 */
package com.pelletro.setrules.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.Enity.Custom_Enums;
import com.pelletro.setrules.Handle.HandleFunction01;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.WebViewActivity;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Set extends Fragment implements View.OnClickListener {
    private RecyclerView mSetItems;
    private Button mSetB1;
    private GridLayoutManager mLayoutManager;
    /**
     * Kept as a field so the long-click handler can hand the same list back to the adapter.
     */
    private List<Chu_Recyle01> list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Lookups go through the activity, so the fragment's layout must already be in the
        // activity's view hierarchy; otherwise these return null and the setOnClickListener call
        // below throws.
        mSetItems=getActivity().findViewById(R.id.set_items);
        mSetB1=getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);
        // A span count of 1 makes the grid lay rows out as a plain vertical list.
        mLayoutManager=new GridLayoutManager(getContext(),1);
        mSetItems.setLayoutManager(mLayoutManager);
        DefaultItemDecoration decoration=new DefaultItemDecoration(getResources().getColor(R.color.divider_color),5,20,99);
        mSetItems.addItemDecoration(decoration);
        // One row per enum constant, in declaration order; each row gets the enum's image and
        // text, the shared set_go arrow drawable from the library module, and an empty third
        // string.
        list= Arrays.asList(Custom_Enums.Set_Enity.values()).stream().map(e->new Chu_Recyle01(e.getImgs(),com.pelletro.mylibrary.R.drawable.set_go,e.getT1(),""))
                .collect(Collectors.toList());
        Chu_Recyle_Adapter01 mAdapter=new Chu_Recyle_Adapter01(getContext(),list,true,R.drawable.bianhua01);
        mAdapter.set_linsize(45);
        mAdapter.textcolor(Color.parseColor("#F0EFEB"),Color.parseColor("#F0EFEB"));
        mSetItems.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // Position is the row index, so case 0 is the first enum constant; any position
                // above 5 falls through with no action.
                switch (position)
                {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(),"《隐私政策》",ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(),"《服务协议》",ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                }
            }

            @Override
            public void longclick() {
                mAdapter.setData(list,false,false);
            }

            @Override
            public void checkclick(boolean ischack, int positiom) {

            }
        });
        // Taps on a row's image repeat the row-click switch exactly, so both must be kept in step
        // when rows are added or reordered.
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int positiom, View img) {
                switch (positiom)
                {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(),"《隐私政策》",ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(),"《服务协议》",ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only set_b1 is registered with this listener, so any other id is ignored.
        switch (v.getId())
        {
            case R.id.set_b1:
                SetRulesApplication.getInstance().exit();
                break;
        }
    }
    /**
     * Opens WebViewActivity with the page title and address as the title and url extras; the url
     * is ADSDK.HOST, then appFlag, then the page file name, joined by slashes.
     */
    private void Jump_web(Context mContext, String title, String url)
    {
        Intent mIntent01=new Intent(mContext, WebViewActivity.class);
        mIntent01.putExtra("title",title);
        mIntent01.putExtra("url",url);
        startActivity(mIntent01);
    }
}
