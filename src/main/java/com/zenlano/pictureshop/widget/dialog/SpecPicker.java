/*
 * Builds one SizeBean per entry of two parallel arrays, each a size name with its millimetre and
 * pixel sizes, and shows them in a vertical RecyclerView through SizeAdapter. A tap looks up the
 * SizeBean by adapter position and hands it to the listener. The dialog stays open after a choice.
 */
package com.zenlano.pictureshop.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.SizeBean;
import com.zenlano.pictureshop.ui.adapter.SizeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List of ID-photo sizes; a tap hands the size to the listener.
 */
public class SpecPicker extends AppCompatDialog {
    private static final String[] SPECS = {"一寸", "二寸", "小一寸", "大一寸", "小二寸", "身份证"};
    /**
     * DETAILS[i] belongs to SPECS[i], and the loop runs over SPECS.length, so both arrays must
     * keep the same length and order or building the list throws or pairs the wrong sizes.
     */
    private static final String[] DETAILS = {"25x35mm丨295x413px", "35x49mm丨413x579px", "22x32mm丨260x378px",
            "33x48mm丨390x567px", "35x45mm丨413x531px", "26x32mm丨358x441px"};
    private OnSpecSelectedListener onSpecSelectedListener;

    public SpecPicker(Context context) {
        super(context);
        setContentView(R.layout.dialog_spec_picker);
        List<SizeBean> sizes = new ArrayList<>();
        for (int i = 0; i < SPECS.length; i++) {
            sizes.add(new SizeBean(SPECS[i], DETAILS[i]));
        }
        SizeAdapter adapter = new SizeAdapter(sizes);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (onSpecSelectedListener != null) {
                // The adapter was built from this same list, so position 1 yields the SizeBean for
                // 二寸 with 35x49mm丨413x579px.
                onSpecSelectedListener.onSpecSelected(sizes.get(position));
            }
        });
        RecyclerView specList = findViewById(R.id.spec_list);
        specList.setLayoutManager(new LinearLayoutManager(context));
        specList.setAdapter(adapter);
    }

    public void setOnSpecSelectedListener(OnSpecSelectedListener onSpecSelectedListener) {
        this.onSpecSelectedListener = onSpecSelectedListener;
    }

    public interface OnSpecSelectedListener {
        void onSpecSelected(SizeBean sizeBean);
    }
}
