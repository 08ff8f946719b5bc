// Stand-in for Android-PickerView 3.2.x (com.contrarywind:Android-PickerView is not served): shows the options as a list dialog and reports the tapped index.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> items;
    private boolean outSideCancelable = true;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        title = builder.title;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
    }

    /**
     * Shows a plain list dialog instead of the library's wheels and confirm button; a tap reports
     * its row at once, with 0 for the second and third indices.
     */
    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setItems(labels,
                (d, which) -> listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView())).create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
