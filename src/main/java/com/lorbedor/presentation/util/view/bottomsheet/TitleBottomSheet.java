/*
 * Builds a bottom sheet dialog that lists titled entries with icons under an optional heading, and
 * reports the id of the entry tapped. The Builder keeps the caller's entity list itself, so
 * setBottomSheetItemStatus changes those entities and they stay changed in the caller's list. show
 * then builds a row for each enabled entity in list order.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;

/**
 * A bottom sheet of titled entries.
 */
public class TitleBottomSheet {
    public interface ItemClickListener {
        void itemClick(int id, BottomSheetDialog dialog);
    }

    /**
     * Builds a sheet of titled entries; each entry can be turned off by its id.
     */
    public static class Builder {
        private final Context mContext;
        private List<TitleBottomSheetEntity> mEntities;
        private String mTitle;
        private ItemClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setEntityList(List<TitleBottomSheetEntity> entities) {
            mEntities = entities;
            return this;
        }

        /**
         * Needs setEntityList first, since it walks mEntities. Every entry with the id is changed,
         * not only the first.
         */
        public Builder setBottomSheetItemStatus(int id, boolean enabled) {
            for (TitleBottomSheetEntity entity : mEntities) {
                if (entity.mId == id) {
                    entity.mEnabled = enabled;
                }
            }
            return this;
        }

        public Builder setSheetTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current entities, and setEntityList must have
         * been called. Disabled entries get no row at all rather than a greyed one.
         */
        public void show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setPadding(32, 24, 32, 24);
                list.addView(title);
            }
            for (final TitleBottomSheetEntity entity : mEntities) {
                if (!entity.mEnabled) {
                    continue;
                }
                TextView item = new TextView(mContext);
                item.setText(entity.mTitle);
                // An icon resource of 0 leaves the row without an icon.
                item.setCompoundDrawablesWithIntrinsicBounds(entity.mIconRes, 0, 0, 0);
                item.setPadding(32, 24, 32, 24);
                item.setOnClickListener(v -> {
                    // The sheet is dismissed before the listener runs, so the dialog the listener
                    // receives is already closed.
                    dialog.dismiss();
                    if (mListener != null) {
                        mListener.itemClick(entity.mId, dialog);
                    }
                });
                list.addView(item);
            }
            dialog.setContentView(list);
            dialog.show();
        }
    }
}
