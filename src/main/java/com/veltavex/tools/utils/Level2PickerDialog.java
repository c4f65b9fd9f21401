/*
 * Bottom dialog with three wheels for year, edition and machine type. On confirm it returns the
 * chosen strings through a StringTripleListener. It inflates the same layout as the level-1
 * picker, but the wheels are independent: each listener only stores its own value. The
 * machine-type wheel holds the single option 无, so the reported type is always 无. Confirming
 * without scrolling reports 2019年, 标准版 and 无.
 */
package com.veltavex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.agent.callback.StringTripleListener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.veltavex.agentmanage.R;

import java.util.ArrayList;
import java.util.List;

public class Level2PickerDialog extends Dialog {
    private String selectedYear = "2019年";
    private String selectedEdition = "标准版";
    private String selectedMachineType = "无";

    /**
     * Holds only 无 and is not changed after configureWheels.
     */
    private List<String> machineTypes;
    private WheelView machineTypeWheel,yearWheel,editionWheel;
    public Level2PickerDialog(Context context, StringTripleListener leve2DialogListener) {
        super(context, R.style.processDialog);
        setupView(context,  leve2DialogListener);
    }

    /**
     * Wires cancel and confirm, then configures the wheels once the three WheelView fields are
     * found. The window is placed at the bottom at full width only if getWindow returns one.
     */
    public void setupView(Context context,  final StringTripleListener leve2DialogListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_level1label, null, false);
        View tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        View tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Passes the stored fields in year, edition, type order before closing. The
                // debounce base drops repeat taps within 1000 ms.
                leve2DialogListener.onStringsChanged(selectedYear,selectedEdition,selectedMachineType);
                dismiss();
            }
        });
        yearWheel = (WheelView) view.findViewById(R.id.wheelview);
        editionWheel = (WheelView) view.findViewById(R.id.wheelview1);
        machineTypeWheel = (WheelView) view.findViewById(R.id.wheelview2);
        configureWheels();
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_in_and_out);
        }
    }

    /**
     * Makes each wheel non-cyclic with text size 15 and attaches list adapters. Each listener maps
     * the selected index back into its list, so each list must keep the order its adapter was
     * built from.
     */
    private void configureWheels() {
        // 设置不循环滚动
        yearWheel.setCyclic(false);
        editionWheel.setCyclic(false);
        machineTypeWheel.setCyclic(false);

        machineTypeWheel.setTextSize(15);
        editionWheel.setTextSize(15);
        yearWheel.setTextSize(15);

        //年份选项
        final List<String> mOptionsItems= new ArrayList<>();
        mOptionsItems.add("2019年");
        mOptionsItems.add("2020年");
        //版本选项
        final List<String> mOptionsItems1 = new ArrayList<>();
        mOptionsItems1.add("标准版");
        mOptionsItems1.add("积分版");
        mOptionsItems1.add("免押版");
        //机器类型选项
        machineTypes = new ArrayList<>();
        machineTypes.add("无");

        yearWheel.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // No cross-wheel update: choosing a year or an edition never changes the machine
                // list.
                selectedYear =  mOptionsItems.get(index);
            }
        });
        editionWheel.setAdapter(new ArrayWheelAdapter<>(mOptionsItems1));
        editionWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedEdition = mOptionsItems1.get(index);
            }
        });
        machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
        machineTypeWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMachineType = machineTypes.get(index);
            }
        });
    }

    public void showDialog() {
        show();
    }

}
