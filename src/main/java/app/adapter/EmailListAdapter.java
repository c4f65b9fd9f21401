/*
 * Binds a list of Emails to RecyclerView rows showing the name, the address, the authentication
 * state and the default-address controls. How a row looks depends on isAuth. "Y" enables the edit
 * and check areas and hides the extra action button. Any other value greys the row out, disables
 * those areas and shows the button. Taps on the edit, delete, check or action control go to the
 * EmailButtonListener with the row position and an operation code from 1 to 4. All data changes
 * are left to the caller.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.Emails;

import java.util.List;

public class EmailListAdapter extends RecyclerView.Adapter<EmailListAdapter.EmailViewHolder> {

    private LayoutInflater inflater;
    private List<Emails> emails;
    private EmailItemClickListener itemClickListener;
    private EmailButtonListener buttonListener;

    public EmailListAdapter(Context context, List<Emails> data) {
        this.inflater = LayoutInflater.from(context);
        this.emails = data;
    }

    /**
     * Optional: every click handler checks for null, so taps are ignored while no listener is set.
     */
    public void setButtonListener(EmailButtonListener buttonInterface){
        this.buttonListener = buttonInterface;
    }

    @Override
    public EmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_emaillist, null);
        return new EmailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmailViewHolder holder, int position) {
        Emails item = emails.get(position);
        holder.name.setText(item.getName());
        holder.email.setText("邮箱地址: "+item.getEmail());
        // The checkbox state is read from the model on every bind. The adapter never writes
        // isIscheck; a tap on the check area only calls the listener, so the box changes only
        // after the caller updates the model and the row is bound again.
        holder.checkBox.setChecked(item.isIscheck());
        String isAuth = item.getIsAuth();
        // Writing "Y".equals(isAuth) treats a null isAuth as unauthenticated instead of throwing.
        // Both branches set every colour, enabled flag, visibility and resource they touch, so a
        // recycled holder shows only this row's state.
        if("Y".equals(isAuth)){
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.email.setTextColor(Color.parseColor("#666666"));
            holder.checkLayout.setEnabled(true);
            holder.editorLayout.setEnabled(true);
            holder.editorIcon.setColorFilter(Color.parseColor("#333333"));
            holder.editorText.setTextColor(Color.parseColor("#333333"));
            holder.defaultText.setText("默认邮箱");
            holder.defaultText.setTextColor(Color.parseColor("#333333"));
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.authText.setText("已认证");
            holder.authText.setTextColor(Color.parseColor("#06c877"));
            holder.authIcon.setBackgroundResource(R.mipmap.email_icon_yrz);
            holder.checkBox.setBackgroundResource(R.drawable.checkbox_email);
            // Among authenticated rows, only a checked address keeps the default label, and an
            // unchecked one gets the set-as-default wording. Unauthenticated rows always get the
            // set-as-default wording, from the else branch.
            if(item.isIscheck()){
                holder.defaultText.setText("默认邮箱");
            }else{
                holder.defaultText.setText("设为默认邮箱");
            }
        }else{
            holder.name.setTextColor(Color.parseColor("#999999"));
            holder.email.setTextColor(Color.parseColor("#999999"));
            // Disabled views do not run their click listeners, so on unauthenticated rows only the
            // delete area and the action button reach the listener.
            holder.checkLayout.setEnabled(false);
            holder.editorLayout.setEnabled(false);
            holder.editorText.setTextColor(Color.parseColor("#999999"));
            holder.defaultText.setText("设为默认邮箱");
            holder.defaultText.setTextColor(Color.parseColor("#999999"));
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.editorIcon.setColorFilter(Color.parseColor("#999999"));
            holder.authText.setText("未认证");
            holder.authText.setTextColor(Color.parseColor("#999999"));
            holder.authIcon.setBackgroundResource(R.mipmap.email_icon_wrz);
            holder.checkBox.setBackgroundResource(R.mipmap.list_icon_check_nor);
        }
        // Operation codes sent as the third argument are 1 for the edit area, 2 for delete, 3 for
        // the check area and 4 for the action button. A new listener is installed on each bind, so
        // it carries the position of the row now bound.
        holder.editorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonListener!=null){
                    buttonListener.onButtonClick(view,position,1);
                }
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonListener!=null){
                    buttonListener.onButtonClick(view,position,2);
                }
            }
        });
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonListener!=null){
                    buttonListener.onButtonClick(view,position,3);
                }
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonListener!=null){
                    buttonListener.onButtonClick(view,position,4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is supplied.
        return emails == null ? 0 : emails.size();
    }

    public class EmailViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView email;
        private TextView authText;
        private CheckBox checkBox;
        private ImageView authIcon;
        private ImageView  editorIcon;
        private LinearLayout editorLayout;
        private LinearLayout deleteLayout;
        private LinearLayout checkLayout;
        private Button actionButton;
        private TextView editorText;
        private TextView defaultText;

        public EmailViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.cb_check);
            email = itemView.findViewById(R.id.tv_email);
            authText = itemView.findViewById(R.id.rz_text);
            defaultText = itemView.findViewById(R.id.tv_moren);
            editorText = itemView.findViewById(R.id.tv_editor);
            authIcon = itemView.findViewById(R.id.rz_img);
            editorIcon = itemView.findViewById(R.id.img_editor);
            actionButton = itemView.findViewById(R.id.btn_zz);
            editorLayout = itemView.findViewById(R.id.ll_editor);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
            checkLayout = itemView.findViewById(R.id.ll_check);
            // Uses getAdapterPosition at click time rather than a captured position, so the
            // reported position follows moves made after binding. RecyclerView returns NO_POSITION
            // for a row that is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface EmailItemClickListener {
        void onItemClick(int position);
    }

    /**
     * operate holds the code of the tapped control, assigned by the click handlers in
     * onBindViewHolder.
     */
    public interface EmailButtonListener{
        void onButtonClick(View view, int position,int operate);
    }
}
