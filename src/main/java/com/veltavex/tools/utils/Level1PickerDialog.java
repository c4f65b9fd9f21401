/*
 * Bottom dialog with three linked wheels for year, edition and machine type. On confirm it returns
 * the three chosen strings through a StringTripleCallback. Each wheel's listener stores its value
 * in a field and then calls updateMachineOptions. That method refills the machine-type list and
 * may overwrite the stored machine type to match the year and edition. The fields start at the
 * first item of each list, so confirming without scrolling reports 2019年, 标准版 and 销售机.
 */
package com.veltavex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.agent.callback.StringTripleCallback;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.veltavex.agentmanage.R;

import java.util.ArrayList;
import java.util.List;

public class Level1PickerDialog extends Dialog {
    private String selectedYear = "2019年";
    private String selectedEdition = "标准版";
    private String selectedMachineType = "销售机";

    /**
     * Backing list of the machine-type wheel. updateMachineOptions clears and refills this same
     * list, and the wheel's listener indexes into it, so a selected index is looked up in the
     * current contents.
     */
    private List<String> machineTypes;
    private WheelView machineTypeWheel,yearWheel,editionWheel;
    public Level1PickerDialog(Context context, StringTripleCallback leve1DialogListener) {
        super(context, R.style.processDialog);
        setupView(context,  leve1DialogListener);
    }

    /**
     * Inflates the layout, wires cancel and confirm, and configures the wheels. It then sets the
     * view and pins the window to the bottom at full width.
     */
    public void setupView(Context context,  final StringTripleCallback leve1DialogListener) {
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
                // Reports the stored fields in year, edition, type order, then closes. A second
                // tap within 1000 ms is dropped by the debounce base.
                leve1DialogListener.onStringsResult(selectedYear,selectedEdition,selectedMachineType);
                dismiss();
            }
        });
        yearWheel = (WheelView) view.findViewById(R.id.wheelview);
        editionWheel = (WheelView) view.findViewById(R.id.wheelview1);
        machineTypeWheel = (WheelView) view.findViewById(R.id.wheelview2);
        // Has to run after the three wheel fields are assigned above, because configureWheels uses
        // all of them.
        configureWheels();
        setContentView(view);
        Window window = getWindow();
        // getWindow can return null, so the gravity, size and animation are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_in_and_out);
        }
    }

    /**
     * Makes every wheel non-cyclic with text size 15 and gives each one a list adapter. The year
     * and edition lists stay local, captured by their listeners. machineTypes is kept as a field
     * so updateMachineOptions can swap its contents.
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
        machineTypes.add("销售机");
        machineTypes.add("激活赠机");
        machineTypes.add("活动机");

        yearWheel.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Any wheel change re-derives the machine options, whichever wheel moved.
                selectedYear =  mOptionsItems.get(index);
                updateMachineOptions();
            }
        });
        editionWheel.setAdapter(new ArrayWheelAdapter<>(mOptionsItems1));
        editionWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedEdition = mOptionsItems1.get(index);
                updateMachineOptions();
            }
        });
        machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
        machineTypeWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMachineType = machineTypes.get(index);
                updateMachineOptions();
            }
        });
    }

    public void showDialog() {
        show();
    }

    /**
     * Refills machineTypes from the current year and edition and gives the machine wheel a new
     * adapter. It replaces selectedMachineType when that value is not in the new list. The checks
     * are separate ifs, but only one can match, because each tests a distinct year/edition pair.
     * Example: going from 2020年 back to 2019年 with 标准版 finds the stored type 无 and resets it to
     * 销售机.
     */
    private void updateMachineOptions() {
        if("2019年".equals(selectedYear) && "积分版".equals(selectedEdition)){
            selectedMachineType="无";
            machineTypes.clear();
            machineTypes.add("无");
            machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
        }
        if("2019年".equals(selectedYear) && "免押版".equals(selectedEdition)){
            machineTypes.clear();
            machineTypes.add("销售机");
            machineTypes.add("活动机");
            machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
            // Only 销售机 and 活动机 are offered here, so a stored 无 or 激活赠机 is replaced by the first
            // item.
            if("无".equals(selectedMachineType) || "激活赠机".equals(selectedMachineType)){
                selectedMachineType = "销售机";
            }
        }
        if("2019年".equals(selectedYear) && "标准版".equals(selectedEdition)){
            machineTypes.clear();
            machineTypes.add("销售机");
            machineTypes.add("激活赠机");
            machineTypes.add("活动机");
            machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
            if("无".equals(selectedMachineType)){
                selectedMachineType = "销售机";
            }
        }

        // The year 2020年 offers only 无 for every edition, and the stored type is forced to 无 to
        // match.
        if("2020年".equals(selectedYear)){
            machineTypes.clear();
            machineTypes.add("无");
            machineTypeWheel.setAdapter(new ArrayWheelAdapter<>(machineTypes));
            selectedMachineType = "无";
        }
    }
}
