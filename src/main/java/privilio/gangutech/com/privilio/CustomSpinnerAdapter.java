/*
 * Spinner adapter that shows a substitute label in the first slot while the spinner is closed,
 * then puts the real first entry back the first time the drop-down list is built. Rows are drawn
 * from the items list and not from the adapter's own data, so only items carries the swap; the row
 * count still comes from the array or list passed to the superclass.
 */
package privilio.gangutech.com.privilio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

class CustomSpinnerAdapter extends ArrayAdapter<String> {
    Context context;
    String[] values;
    /**
     * Text source for every row. The array constructor gives it a separate copy, but the list
     * constructor uses the caller's list itself, so the swap at index 0 shows there too.
     */
    ArrayList<String> items;
    String firstItem;
    boolean pendingRestore;

    public CustomSpinnerAdapter(Context context, int textViewResourceId, String[] objects, String newFirstItem) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.values = objects;
        this.items = new ArrayList<>(Arrays.asList(objects));
        this.pendingRestore = true;
        this.replaceFirstItem(newFirstItem);
    }

    public View buildView(int position, View revertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // A new view is inflated on every call and the recycled view is ignored.
        View view = inflater.inflate(R.layout.myspinner, parent, false);
        TextView tv = (TextView)view.findViewById(android.R.id.text1);
        tv.setText(this.items.get(position));
        return view;
    }

    // Shows newValue as the first entry until the drop-down is opened for the first time
    public void replaceFirstItem(String newValue) {
        // items.get(0) throws IndexOutOfBoundsException on an empty array or list, so both
        // constructors need at least one entry.
        this.firstItem = this.items.get(0);
        this.items.set(0, newValue);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (this.pendingRestore) {
            this.items.set(0, this.firstItem);
            this.pendingRestore = false;
        }

        return this.buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.notifyDataSetChanged();
        return this.buildView(position, convertView, parent);
    }

    public CustomSpinnerAdapter(Context context, int textViewResourceId, ArrayList<String> objects, String newFirstItem) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
        this.pendingRestore = true;
        this.replaceFirstItem(newFirstItem);
    }
}
