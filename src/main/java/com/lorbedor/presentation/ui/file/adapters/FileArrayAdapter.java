package com.lorbedor.presentation.ui.file.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.file.models.FileInfo;

import java.util.List;

/**
 * The file picker's rows: the name, and under it the size of a file, "Folder", or where the
 * parent row leads.
 */
public class FileArrayAdapter extends ArrayAdapter<FileInfo> {

    public FileArrayAdapter(Context context, List<FileInfo> items) {
        super(context, R.layout.item_file_chooser, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_file_chooser, parent, false);
        FileInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.tv_data)).setText(info.getData());
        return view;
    }
}
