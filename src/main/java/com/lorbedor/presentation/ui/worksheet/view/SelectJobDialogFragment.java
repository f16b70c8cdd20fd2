/*
 * Lets the user tick company jobs in a multi-choice dialog. The dialog is built with no items, the
 * company's jobs are fetched for mProjectId, and onNext fills the items and ticks the jobs already
 * in mSelectedJobs. On OK, the ticked indices map back into mJobs, and the picked jobs go out on
 * the bus as EventSlectJobs with mClass and mId. The subscription is cancelled in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Lists the company's jobs to tick, the given ones ticked; OK answers the opener (class and id)
 * with EventSlectJobs.
 */
@RequireBundler
public class SelectJobDialogFragment extends DialogFragment {
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<CompanyJob> mSelectedJobs;

    /**
     * Kept in the same order as the dialog items, so a ticked index is also an index into this
     * list.
     */
    private final List<CompanyJob> mJobs = new ArrayList<>();
    private Subscription mSubscription;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Has to run first: every @Arg field read below is null until the arguments are injected.
        Bundler.inject(this);
        // The items start empty and arrive with the jobs; the callback returns true, so every tick
        // change is accepted.
        final MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.select_job)
                .items(new ArrayList<CharSequence>())
                .itemsCallbackMultiChoice(null, (d, which, text) -> true)
                .onPositive((d, which) -> {
                    ArrayList<CompanyJob> picked = new ArrayList<>();
                    // With jobs [X, Y, Z] and ticks at 0 and 2, the picked list is [X, Z].
                    for (Integer index : d.getSelectedIndices()) {
                        picked.add(mJobs.get(index));
                    }
                    MDEventBus.getBus().post(new EventSlectJobs(mClass, mId, picked));
                })
                .build();
        CompanyViewData companyViewData = new CompanyViewData(LorbedorApp.getInstance().getApplicationComponent().apiClient());
        // The subscription is kept so onDestroy can cancel a fetch that has not finished.
        mSubscription = companyViewData.getCompanyJobs(mProjectId).subscribe(new SimpleSubscriber<List<CompanyJob>>() {
            @Override
            public void onNext(List<CompanyJob> jobs) {
                mJobs.addAll(jobs);
                List<CharSequence> names = new ArrayList<>();
                List<Integer> ticked = new ArrayList<>();
                for (int i = 0; i < jobs.size(); i++) {
                    names.add(jobs.get(i).job_name);
                    // contains compares with CompanyJob.equals, so a preselected job is ticked
                    // only when it equals a fetched one.
                    if (mSelectedJobs != null && mSelectedJobs.contains(jobs.get(i))) {
                        ticked.add(i);
                    }
                }
                dialog.setItems(names.toArray(new CharSequence[0]));
                dialog.setSelectedIndices(ticked.toArray(new Integer[0]));
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancels the fetch, so a late result does not reach the dialog after the fragment is
        // gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
