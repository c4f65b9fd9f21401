/*
 * Searches by name the sub entries passed in from MainBusChooseActivity. initData flattens the
 * mccList extra into allSubMccList, pairing each sub entry with its parent's mcc. A text watcher
 * refilters that list on every edit into resultSubMccList, which ResultAdapter displays. Tapping a
 * result returns its mcc and name with OpenMposThirdActivity.mainBusRequestCode as the result code
 * and closes the screen.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MCC;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainBusSearchActivity extends BaseActivity {


    ListView listviewItem;
    EditText editSearch;
    private ArrayList<MCC> mccList;
    /**
     * Every sub entry of every MCC, each carrying its parent's mcc so a result can be returned
     * without looking the parent up again. For example, A with subs x and y plus B with z gives
     * three entries: (A,x), (A,y) and (B,z).
     */
    private ArrayList<MCC.MccSubBean> allSubMccList;
    private ArrayList<MCC.MccSubBean> resultSubMccList;
    private ResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainbussearch);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // The extra must be present and each MCC's sub list must be non-null.
        // MainBusChooseActivity builds every MCC with a sub list, which is empty when the response
        // has none.
        mccList = (ArrayList<MCC>) getIntent().getSerializableExtra("mccList");
        allSubMccList = new ArrayList<>();
        resultSubMccList = new ArrayList<>();
        for (int i = 0; i < mccList.size(); i++) {
            List<MCC.MccSubBean> mccSubBeanList = mccList.get(i).getMccSub();
            String mcc = mccList.get(i).getMcc();
            for (int j = 0; j < mccSubBeanList.size(); j++) {
                allSubMccList.add(new MCC.MccSubBean(mcc, mccSubBeanList.get(j).getSubMccName()));
            }
        }

        adapter = new ResultAdapter();
        listviewItem.setAdapter(adapter);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A non-empty query replaces the result list with a freshly filtered one. Clearing
                // the field empties the current result list, which is never allSubMccList itself,
                // so the source entries are kept.
                if (!TextUtils.isEmpty(temp)) {
                    resultSubMccList = filterByName(temp, allSubMccList);
                } else {
                    resultSubMccList.clear();
                }
                // ResultAdapter reads resultSubMccList on every call, so the reassigned list is
                // shown after this notification.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_right:
                // Closes without calling setResult, returning to the category screen.
                finish();
                break;
        }
    }

    private class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return resultSubMccList.size();
        }

        @Override
        public Object getItem(int position) {
            return resultSubMccList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainBusSearchActivity.this).inflate(R.layout.listitem_mainbusssearch, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.ip_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(resultSubMccList.get(position).getSubMccName());
            // The listener is replaced on each bind, so a recycled row returns the entry now at
            // its position.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("mccno", resultSubMccList.get(position).getMcc());
                    intent.putExtra("subMccName", resultSubMccList.get(position).getSubMccName());
                    setResult(OpenMposThirdActivity.mainBusRequestCode, intent);
                    finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView textView;
        }
    }

    /**
     * Returns, in source order, the entries whose sub entry name contains name as a case-sensitive
     * substring, and skips entries whose name is null or empty. For example, name "Rest" keeps
     * "Restaurants" but not "Car rest".
     */
    private ArrayList<MCC.MccSubBean> filterByName(String name, ArrayList<MCC.MccSubBean> list) {
        ArrayList<MCC.MccSubBean> results = new ArrayList<>();
        // the typed text is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(name));
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getSubMccName())) {

                Matcher m = p.matcher(list.get(i).getSubMccName());
                if (m.find()) {
                    results.add(list.get(i));
                }
            }
        }
        return results;
    }
}
