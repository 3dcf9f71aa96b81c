/*
 * Backs a ListView of order receiving addresses: each row shows contact, address and phone, and
 * has an editable remark. setData and addData fill the adapter's own list, and getView binds each
 * row from it. The last row's button offers add and every earlier row offers remove; onClick reads
 * that choice back from the button's selected state. A remark edit is written into the matching
 * AddressBean by onTextChanged, but only for the row that onTouch last recorded. Clicks go to an
 * OnItemOpeListener, which decides what edit, add and delete do.
 */
package com.selrolor.tflower.app.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.lib.widget.FitEditText;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderReceiveAddressAdapter extends BaseAdapter implements View.OnClickListener,  FitEditText.OnTextChangeListener, View.OnTouchListener {

    /**
     * Created on the first setData or addData call and null until then, so getCount reports 0
     * before any data arrives.
     */
    private List<AddressBean> addressList;
    private Context context;
    /**
     * Row position last chosen by setChecked or by a row click. It defaults to 0 and is not
     * shifted when rows are removed.
     */
    private int checkId;
    private OnItemOpeListener itemOpeListener;
    /**
     * Position of the remark field that last got a finger lift. -1 means no touch yet, so no
     * remark is written back before the user touches a field.
     */
    private int touchEditIndex = -1;

    public OrderReceiveAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own ArrayList, so later changes to the caller's list
     * are not seen. The AddressBean objects are shared, so remark edits reach the caller's
     * objects. A null argument clears the rows, and both paths refresh the view.
     */
    public void setData(List<AddressBean> data) {
        if (addressList == null)
            addressList = new ArrayList<>();

        if (data != null) {
            addressList.clear();
            addressList.addAll(data);
            notifyDataSetChanged();
        } else {
            addressList.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Appends to the end of the list. A null argument leaves the list and the view unchanged.
     */
    public void addData(List<AddressBean> data) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }

        if (data != null) {
            addressList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions at or past the current size are ignored.
     */
    public void remove(int position) {
        if (addressList != null && addressList.size() > position) {
            addressList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setItemOpeListener(OnItemOpeListener itemOpeListener) {
        this.itemOpeListener = itemOpeListener;
    }

    public void setChecked(int checkId) {
        this.checkId = checkId;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 whenever there are no rows, so an old checkId left from a list that was later
     * emptied is not reported.
     */
    public int getCheckId() {
        if (addressList == null || addressList.size() == 0)
            return -1;
        return checkId;
    }

    @Override
    public int getCount() {
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its ViewHolder in its tag. A new row is inflated and tagged once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_order_receive_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Tagged before its text is set, so the text listener writes to this row.
        holder.et_remark.setTag(position);
        if (addressList.size() > position) {
            AddressBean address = addressList.get(position);
            if (address != null) {
                holder.tv_contact.setText(address.getPersion());
                holder.tv_address.setText(address.getAddressComplete());
                holder.tv_mobile_num.setText(address.getPhone());
                // The remark is always set, to "" when it is empty, so a recycled row never shows
                // the previous row's remark.
                if (!TextUtils.isEmpty(address.getRemark()))
                    holder.et_remark.setText(address.getRemark());
                else
                    holder.et_remark.setText("");
            }
        }

        // Only the last row gets the add action. With 3 addresses, position 2 shows add and
        // positions 0 and 1 show remove; with a single address, position 0 shows add. The selected
        // flag set here is what onClick reads.
        if (position == addressList.size() - 1) {
            holder.tv_address_ope.setSelected(false);
            holder.tv_address_ope.setText(R.string.text_order_add_address_ope);
        } else {
            holder.tv_address_ope.setSelected(true);
            holder.tv_address_ope.setText(R.string.text_order_remove_address_ope);
        }

        // The adapter itself listens on every bound row, and the row is identified by the view
        // tags.
        holder.et_remark.setOnTextChangeListener(this);
        holder.et_remark.setOnTouchListener(this);

        // Tags are refreshed on every bind because recycled views move between positions.
        holder.ll_addres_ope.setTag(position);
        holder.ll_addres_ope.setOnClickListener(this);
        holder.tv_address_ope.setTag(position);
        holder.tv_address_ope.setOnClickListener(this);

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    class ViewHolder {
        FitTextView tv_contact;
        FitTextView tv_mobile_num;
        FitTextView tv_address;
        FitEditText et_remark;
        FitTextView tv_address_ope;
        LinearLayout ll_addres_ope;

        public ViewHolder(View convertView) {
            tv_contact = (FitTextView) convertView.findViewById(R.id.tv_contact);
            tv_mobile_num = (FitTextView) convertView.findViewById(R.id.tv_mobile_num);
            tv_address = (FitTextView) convertView.findViewById(R.id.tv_address);
            et_remark = (FitEditText) convertView.findViewById(R.id.et_remark);
            tv_address_ope = (FitTextView) convertView.findViewById(R.id.tv_address_ope);
            ll_addres_ope = (LinearLayout) convertView.findViewById(R.id.ll_addres_ope);
        }
    }

    /**
     * A click on the row area marks the row checked and asks the listener to edit it. The action
     * button instead asks for delete or add. Views without an Integer tag are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addres_ope:
                if (v.getTag() == null || !(v.getTag() instanceof Integer))
                    break;
                int pos = (int) v.getTag();
                setChecked(pos);
                if (itemOpeListener != null)
                    itemOpeListener.onEditAddress(v, pos);
                break;
            case R.id.tv_address_ope:
                if (v.getTag() == null || !(v.getTag() instanceof Integer))
                    break;
                int pos2 = (int) v.getTag();
                // Selected means a row that is not last (see getView), so it deletes; the last row
                // adds.
                if (v.isSelected()) {
                    if (itemOpeListener != null)
                        itemOpeListener.onDelAddress(v, pos2);
                } else {
                    if (itemOpeListener != null)
                        itemOpeListener.onAddAddress(v, pos2);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
        
    }

    /**
     * Setting text in getView also fires this callback. The focus check and the touchEditIndex
     * match limit writes to typing in the field the user last touched. For example, if
     * touchEditIndex is 1, a bind that sets text in row 3's field is ignored because 3 differs
     * from 1.
     */
    @Override
    public void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
        if (editText.getTag() == null || !editText.isFocused())
            return;

        int position = (int) editText.getTag();

        // only the remark field last touched by the user writes back into the list
        if (position != touchEditIndex)
            return;

        // Writing into the shared AddressBean keeps the remark across scrolling, since getView
        // restores it on every rebind.
        if (addressList.size() > position) {
            AddressBean addressBean = addressList.get(position);
            addressBean.setRemark(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(EditText editText, Editable editable) {
        
    }

    /**
     * Records the row only on finger lift, and returns false so the EditText still takes the touch
     * for focus and cursor.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            touchEditIndex = (int) view.getTag();
        }
        return false;
    }

    /**
     * Row action callbacks; each one gets the clicked view and its row position.
     */
    public interface OnItemOpeListener {
        void onEditAddress(View view, int position);

        void onAddAddress(View view, int position);

        void onDelAddress(View view, int position);
    }
}
