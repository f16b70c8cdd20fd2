/*
 * Connects a QuickSearchSelectTextFiledViewHolder to its row layout: bind finds the required
 * tv_control_name view in the source, casts it into mTvControlName, and returns an unbinder that
 * keeps the holder. Calling unbind clears that field and then drops the holder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchSelectTextFiledViewHolder$$ViewBinder<T extends QuickSearchSelectTextFiledViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected so that a subclass can return an InnerUnbinder that clears
        // more fields.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchSelectTextFiledViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The held target is set to null after the first unbind, which is how a second call is
            // detected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvControlName = null;
        }
    }
}
